package com.facebook.appevents;

import android.content.Context;

import java.math.BigDecimal;
import java.util.Currency;

/** Stand-in for Meta's AppEventsLogger, the analytics SDK's event logger: logs nothing. */
public class AppEventsLogger {
    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logPurchase(BigDecimal amount, Currency currency) {
    }
}
