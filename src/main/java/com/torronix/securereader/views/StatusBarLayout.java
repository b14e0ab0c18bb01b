/*
 * Pads this LinearLayout at the top by the status bar height, applied once from every constructor.
 */
package com.torronix.securereader.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class StatusBarLayout extends LinearLayout {

    public StatusBarLayout(Context context) {
        super(context);
        applyStatusBarPadding();
    }

    public StatusBarLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        applyStatusBarPadding();
    }

    public StatusBarLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyStatusBarPadding();
    }
    /**
     * Runs after super, so any padding from XML attributes is replaced: left, right and bottom
     * become 0.
     */
    public final void applyStatusBarPadding() {

        // getIdentifier returns 0 when the platform has no such dimension. The fallback is then 24
        // dp, for example 66 px at density 2.75.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = 0;
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        } else {
            // 有时需要手动计算（兜底方案）
            statusBarHeight = (int) (24 * getResources().getDisplayMetrics().density); // 24dp
        }

        // 设置顶部padding
        setPadding(0, statusBarHeight, 0, 0);
    }
}
