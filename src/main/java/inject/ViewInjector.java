/*
 * Keeps a process-wide list of registered objects. On post, it hands one argument to each of their
 * methods whose InitTag tag matches. Delivery runs on the main looper, so post may be called from
 * any thread and returns before any method runs. Objects stay in the static list, and so stay
 * reachable, until release removes them.
 */
package inject;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Tag-based event bus: post(arg, tag) calls, on the main thread, every @InitTag(tag) method of the injected objects. */
public class ViewInjector {
    private static final ViewInjector INSTANCE = new ViewInjector();
    /**
     * Iteration works on a snapshot of this copy-on-write list, so a target injected or released
     * during delivery does not disturb the loop in progress.
     */
    private final List<Object> targets = new CopyOnWriteArrayList<>();

    public static ViewInjector getInstance() {
        return INSTANCE;
    }

    /**
     * The contains check keeps an object from being listed twice, so each post calls its methods
     * once.
     */
    public void inject(Object target) {
        if (!targets.contains(target)) targets.add(target);
    }

    public void release(Object target) {
        targets.remove(target);
    }

    /**
     * Only methods declared on the target's own class are scanned, not inherited ones. A matching
     * method has to accept the single arg, or invoke fails.
     */
    public void post(Object arg, String tag) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (Object target : targets) {
                for (Method method : target.getClass().getDeclaredMethods()) {
                    InitTag initTag = method.getAnnotation(InitTag.class);
                    if (initTag == null || !initTag.tag().equals(tag)) continue;
                    try {
                        method.setAccessible(true);
                        method.invoke(target, arg);
                    } catch (ReflectiveOperationException e) {
                        // A reflective failure is rethrown unchecked on the main thread, which
                        // stops delivery to the remaining targets and methods.
                        throw new RuntimeException(e);
                    }
                }
            }
        });
    }
}
