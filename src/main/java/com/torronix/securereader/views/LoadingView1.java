/*
 * Draws a wider, taller progress bar on the same plan: a grey rounded bar at a fixed totalWidth by
 * barHeight from the top-left, with a green rounded bar over it whose width is animated.
 * animateProgress maps start and end percentages to pixel widths and runs a linear ValueAnimator,
 * whose updates write progressWidth and redraw. fillProgress cancels any animation and fills the
 * bar. Both paints also stroke a 1-pixel outline.
 */
package com.torronix.securereader.views;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import com.torronix.securereader.utils.ReaderUtils;

import java.lang.reflect.InvocationTargetException;

public class LoadingView1 extends View {

    public Paint bgPaint;
    public Paint progressPaint;

    public int totalWidth = ReaderUtils.Companion.dpToPx(240f); // 双色条总宽度
    public float progressWidth = 0; // 当前进度宽度
    public int barHeight = ReaderUtils.Companion.dpToPx(10f);   // 高度
    public int cornerRadius = ReaderUtils.Companion.dpToPx(5f); // 圆角
    public LoadingView1(Context context) {
        super(context);
        initPaints();
    }

    public LoadingView1(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public LoadingView1(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    public final void initPaints() {
        // 灰色背景
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setColor(Color.parseColor("#E5E5E5")); // 灰色
        // FILL_AND_STROKE with the 1-pixel stroke set next makes each bar reach about half a pixel
        // beyond its rectangle on every side.
        bgPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // 设置描边宽度
        bgPaint.setStrokeWidth(1L);

        // 绿色进度
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setColor(Color.parseColor("#31BA6E")); // 绿色
        progressPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // 设置描边宽度
        progressPaint.setStrokeWidth(1L);
    }
    /**
     * Holds the current animation. animateProgress and fillProgress cancel it first, so an older
     * animation stops updating the width.
     */
    public ValueAnimator animator;


    private void updateProgress(ValueAnimator animation) {
        // The animator is built with ofFloat, so the value is a Float. invalidate schedules onDraw
        // with the new width.
        progressWidth = (float) animation.getAnimatedValue();
        invalidate();
    }

    /**
     * 动画更新进度
     *
     * @param start    起始进度（百分比）
     * @param end      结束进度（百分比）
     * @param playTime 执行时长
     */
    public void animateProgress(int start, int end, Long playTime) {
        // 如果已有动画，先停下来
        if (animator != null) {
            animator.cancel(); // 停止动画
            animator = null;
        }
        // Widths are truncated integers: with totalWidth 720 px, start 10 gives 72 px and end 55
        // gives 396 px. Values outside 0 to 100 are not clamped. A null playTime throws on
        // unboxing.
        int startWidth = totalWidth * start / 100;
        int endWidth = totalWidth * end / 100;
        animator = ValueAnimator.ofFloat(startWidth, endWidth);
        animator.setDuration(playTime);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(
                this::updateProgress
        );
        try {
            // setDurationScale is found by name at run time. If lookup or the call fails, the
            // trace is printed and start still runs.
            animator.getClass().getMethod("setDurationScale", float.class).invoke(animator, 1.0f);  // 设置速度倍率
        } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
            e.printStackTrace();
        }
        animator.start();// 启动动画
    }


    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 灰色背景
        RectF bgRect = new RectF(0, 0, totalWidth, barHeight);
        canvas.drawRoundRect(bgRect, cornerRadius, cornerRadius, bgPaint);

        // 绿色进度条
        if (progressWidth != 0) {
            RectF progressRect = new RectF(0, 0, progressWidth, barHeight);
            canvas.drawRoundRect(progressRect, cornerRadius, cornerRadius, progressPaint);
        }
    }


    // 让灰色条全绿
    public void fillProgress() {
        // 如果已有动画，先停下来
        if (animator != null) {
            animator.cancel(); // 停止动画
            animator = null;
        }
        // The animation is cancelled before this, so no later update shrinks the full bar.
        progressWidth = totalWidth;
        invalidate();
    }
}
