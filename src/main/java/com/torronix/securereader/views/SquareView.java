/*
 * Sizes an image view as a square with the larger of its exactly specified sides. A side whose
 * spec is not EXACTLY counts as 0. The image view's own measuring is never called, so the
 * drawable's size plays no part.
 */
package com.torronix.securereader.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class SquareView extends AppCompatImageView {
    public SquareView(@NonNull Context context) {
        super(context);
    }

    public SquareView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;

        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            width = MeasureSpec.getSize(widthMeasureSpec);
        }
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        }

        // For example, width EXACTLY 300 and height AT_MOST 500 give 300 by 300. If neither side
        // is exact, the view measures 0 by 0.
        int result = Math.max(width, height);

        setMeasuredDimension(result, result);
    }
}
