package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Stand-in for androidx ViewPager: shows the adapter's first page; no swiping, so the page never changes. */
public class ViewPager extends FrameLayout {
    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        removeAllViews();
        if (adapter.getCount() > 0) adapter.instantiateItem(this, 0);
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        // The page never changes here, so there is nothing to report.
    }

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}
