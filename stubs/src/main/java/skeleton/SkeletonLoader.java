package skeleton;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

/** Stand-in for Piccolo's skeleton loader: covers a view with a plain light-grey placeholder (no shimmer). */
public class SkeletonLoader {
    private final View view;

    private SkeletonLoader(View view) {
        this.view = view;
    }

    public static SkeletonLoader of(View view) {
        return new SkeletonLoader(view);
    }

    public SkeletonLoader setAnimated(boolean animated) {
        // The placeholder is plain, so there is no shimmer to turn on.
        return this;
    }

    public void start() {
        view.setForeground(new ColorDrawable(0xFFE8E8E8));
    }
}
