/*
 * Draws a single-colour shape: a rectangle over all of the view except its bottom arcHeight
 * pixels, closed underneath by a curve that bows downward across the full width. onMeasure stores
 * the sizes that onDraw uses.
 */
package com.torronix.securereader.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.torronix.securereader.utils.ReaderUtils;

public class ArcView extends View {
    public Context context;
    public int viewWidth;
    public int viewHeight;
    public Paint paint;
    public int arcColor = Color.parseColor("#02c3a1");
    public int arcHeight = ReaderUtils.Companion.dpToPx(50f);

    public ArcView(Context context) {
        this(context, null);
    }

    public ArcView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public ArcView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        paint = new Paint();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //先画矩形
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(arcColor);
        // The rectangle stops arcHeight above the bottom, and the curved path below fills part of
        // that strip.
        canvas.drawRect(new Rect(0, 0, viewWidth, viewHeight - arcHeight), paint);

        Path path = new Path();
        // Filling this open path closes it with a straight line back to the start, so the area
        // between that chord and the curve is painted. A quadratic curve reaches only halfway to
        // its control point: with viewHeight 300 and arcHeight 100, the lowest point is at 250,
        // not 300.
        path.moveTo(0, viewHeight - arcHeight);
        // 控制点位于 View 底部中间
        path.quadTo(viewWidth / 2, viewHeight, viewWidth, viewHeight - arcHeight);
        canvas.drawPath(path, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Only EXACTLY specs update the size. Any other mode reports the last stored values, which
        // start at 0, and these replace whatever super.onMeasure set.
        if (widthMode == MeasureSpec.EXACTLY) {
            viewWidth = widthSize;
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            viewHeight = heightSize;
        }
        setMeasuredDimension(viewWidth, viewHeight);

    }

}
