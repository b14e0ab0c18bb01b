/*
 * Pairs an AdConfigurationListener with an extras Bundle. Both are stored by reference in public
 * final fields and read back unchanged by the getters.
 */
package lanmelia;

import android.os.Bundle;

import androidx.annotation.NonNull;

import ads.AdConfigurationListener;

public class AdConfiguration {
    @NonNull
    public static final String PARAMETER_KEY = "parameter";

    public final AdConfigurationListener listener;

    public final Bundle extras;

    public AdConfiguration(@NonNull final AdConfigurationListener listener, @NonNull final Bundle extras) {
        this.listener = listener;
        this.extras = extras;
    }

    @NonNull
    public AdConfigurationListener getListener() {
        return listener;
    }

    @NonNull
    public Bundle getExtras() {
        return extras;
    }
}
