/*
 * Lets a GridView whose height is wrap_content grow tall enough for all its rows, by changing the
 * height spec it is measured with.
 */
package com.torronix.securereader.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.GridView;

public class MyGridView extends GridView {

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = heightMeasureSpec;
        // Needs layout params to be set. Integer.MAX_VALUE >> 2 is a very large limit that still
        // fits the 30 size bits of a MeasureSpec, and AT_MOST lets GridView add up the heights of
        // its rows.
        if (getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            height = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, height);
    }
}
