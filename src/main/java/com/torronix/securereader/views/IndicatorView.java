/*
 * Draws a grey pill across the whole view and, over it, a green pill one third as wide that slides
 * along it. onLayout derives the width, height, corner radius and segment width from the laid-out
 * size. setPercent turns a fraction into a left offset and redraws. Before the first layout the
 * segment width is 0, so setPercent then gives offset 0.
 */
package com.torronix.securereader.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class IndicatorView extends View {
    public Paint bgPaint;
    public Paint progressPaint;
    public float viewWidth = 0;
    public float viewHeight = 0;
    public float segmentWidth = 0;
    public float cornerRadius = 0;
    public float progressOffset = 0;

    public IndicatorView(Context context) {
        super(context);
        initPaints();
    }

    public IndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public IndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    public final void initPaints() {
        // 灰色椭圆背景
        bgPaint = new Paint();
        bgPaint.setColor(Color.parseColor("#e1e1e1")); // 灰色
        bgPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        bgPaint.setAntiAlias(true);

        // 绿色段（覆盖在灰色背景上）
        progressPaint = new Paint();
        progressPaint.setColor(Color.parseColor("#02c3a1")); // 绿色
        progressPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        progressPaint.setAntiAlias(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 画背景
        canvas.drawRoundRect(new RectF(0, 0, viewWidth, viewHeight), cornerRadius, cornerRadius, bgPaint);

        // The offset is computed when setPercent is called and does not follow later size changes.
        // 画出绿色段（位于背景上）
        float greenLeft = progressOffset; // 从 0 开始移动
        float greenRight = greenLeft + segmentWidth;
        canvas.drawRoundRect(new RectF(greenLeft, 0, greenRight, viewHeight), cornerRadius, cornerRadius, progressPaint);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        viewWidth = getWidth();
        viewHeight = getHeight();
        // Using half the height as the radius gives both rectangles round ends.
        cornerRadius = viewHeight / 2f;

        // 每段长度为总宽度的 1/3
        segmentWidth = viewWidth / 3f;
    }

    public void setPercent(float percent) {
        // The offset is a multiple of the segment width. With a 300 px view the segment is 100 px,
        // so percent 1.5 draws green from 150 to 250, and percent 2 puts it flush with the right
        // end. The value is not clamped.
        progressOffset = segmentWidth * percent;
        invalidate();
    }
}
