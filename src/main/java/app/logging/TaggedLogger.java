/*
 * Wraps android.util.Log for one tag, putting a bracketed list of parts fixed at construction in
 * front of each message. The constructor builds that prefix and probes Log.isLoggable once,
 * caching the lowest enabled priority in level. Debug and verbose calls consult that cached value,
 * while info, warn, error and the wtf methods log unconditionally. Every method that takes message
 * text sends it through format, which applies Locale.US formatting only when arguments are given
 * and then prepends the prefix.
 */
package app.logging;

import keep.KeepAnnotation;
import connection.client.LogSink;

import android.util.Log;

import androidx.annotation.NonNull;

import java.util.Locale;

@KeepAnnotation
public class TaggedLogger {

    public final int level;
    public final String prefix;
    public final String tag;
    public final LogSink logSink;

    /**
     * @param tag   logcat tag
     * @param parts prefix parts, joined by commas inside square brackets
     */
    @KeepAnnotation
    public TaggedLogger(@NonNull String tag, @NonNull String... parts) {
        super();
        String loggerPrefix;
        int count = parts.length;
        // With no parts the prefix is empty, so messages get no bracketed lead-in.
        if (count == 0) {
            loggerPrefix = "";
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append('[');
            for (int p = 0; p < count; p++) {
                String part = parts[p];
                // A length above 1 means something already follows the opening bracket, so a comma
                // is needed: parts ("a", "b") give "[a,b] ", but ("", "b") gives "[b] " because
                // the empty first part leaves the length at 1.
                if (sb.length() > 1) {
                    sb.append(",");
                }
                sb.append(part);
            }
            sb.append("] ");
            loggerPrefix = sb.toString();
        }
        prefix = loggerPrefix;
        this.tag = tag;
        this.logSink = new LogSink(tag);
        int logGuard = 8; // above ASSERT: nothing is loggable for this tag
        // Probes VERBOSE (2) up to ASSERT (7) in ascending order and keeps the first loggable one;
        // this runs once, so later changes to the tag's log level are not seen by this instance.
        for (int t = 2; t <= 7; ++t) {
            if (Log.isLoggable(tag, t)) {
                logGuard = t;
                break;
            }
        }
        this.level = logGuard; // lowest loggable priority
    }

    @KeepAnnotation
    @NonNull
    public String format(@NonNull String message, @NonNull Object... args) {
        // Without arguments the message is used verbatim, so a literal % in it is never read as a
        // format specifier.
        if (args != null && args.length > 0) {
            message = String.format(Locale.US, message, args);
        }
        message = prefix.concat(message);
        return message;
    }

    @KeepAnnotation
    public boolean isLoggable(int level) {
        // True when the requested priority is at or above the cached minimum: with level 3
        // (DEBUG), DEBUG and WARN pass but VERBOSE (2) is rejected.
        return this.level <= level;
    }

    @KeepAnnotation
    public void error(@NonNull String str, @NonNull Object... args) {
        Log.e(tag, format(str, args));
    }

    @KeepAnnotation
    public void logWtf(@NonNull final Throwable exception) {
        Log.wtf(tag, exception);
    }

    @KeepAnnotation
    public void errorThrowable(@NonNull String str, @NonNull Throwable t, @NonNull Object... args) {
        Log.e(tag, format(str, args), t);
    }

    @KeepAnnotation
    public void info(@NonNull String str, @NonNull Object... args) {
        Log.i(tag, format(str, args));
    }

    @KeepAnnotation
    public void debug(@NonNull String str, @NonNull Object... args) {
        // Checking before formatting also skips the String.format cost when debug output is
        // disabled for the tag.
        if (isLoggable(Log.DEBUG)) {
            Log.d(tag, format(str, args));
        }
    }

    @KeepAnnotation
    public void warn(@NonNull String str, @NonNull Object... args) {
        Log.w(tag, format(str, args));
    }

    @KeepAnnotation
    public void verbose(@NonNull String str, @NonNull Object... args) {
        if (isLoggable(Log.VERBOSE)) {
            Log.v(tag, format(str, args));
        }
    }

    @KeepAnnotation
    public void verboseThrowable(@NonNull String str, @NonNull Throwable t, @NonNull Object... args) {
        if (isLoggable(Log.VERBOSE)) {
            Log.v(tag, format(str, args), t);
        }
    }

    @KeepAnnotation
    public void wtfThrowable(@NonNull String str, @NonNull Throwable t, @NonNull Object... args) {
        Log.wtf(tag, format(str, args), t);
    }

    @KeepAnnotation
    @NonNull
    public String getTag() {
        return tag;
    }
}
