package androidx.core.content;

import android.content.Context;

import java.util.concurrent.Executor;

/** Stand-in for androidx ContextCompat: hands on to the platform Context calls. */
public class ContextCompat {
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }

    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }

    public static Executor getMainExecutor(Context context) {
        return context.getMainExecutor();
    }
}
