package analytics;

import android.content.Context;

import java.math.BigDecimal;
import java.util.Currency;

/** Stand-in for the analytics SDK's event logger (the shape of Meta's AppEventsLogger): logs nothing. */
public class EventLogger {
    public static EventLogger newLogger(Context context) {
        return new EventLogger();
    }

    public void logPurchase(BigDecimal amount, Currency currency) {
    }
}
