/*
 * Draws a fixed-size progress bar: a grey rounded bar with a green rounded bar over it from the
 * left, and it animates the green length. animateProgress converts start and end percentages into
 * pixel widths and runs a linear ValueAnimator, whose updates store the width and redraw.
 * fillProgress stops any running animation and jumps to full width. Both bars are drawn from the
 * view's top-left at totalWidth by barHeight, whatever size the view is given.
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

public class LoadingView extends View {

    public Paint bgPaint;
    public Paint progressPaint;

    public int totalWidth = ReaderUtils.Companion.dpToPx(100f); // 双色条总宽度
    public float progressWidth = 0; // 当前进度宽度
    public int barHeight = ReaderUtils.Companion.dpToPx(6f);   // 高度
    public int cornerRadius = ReaderUtils.Companion.dpToPx(3f); // 圆角

    public LoadingView(Context context) {
        super(context);
        initPaints();
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * Holds the current animation. Both entry points cancel and drop it before changing progress,
     * so an earlier animation stops writing progressWidth.
     */
    public ValueAnimator animator;

    private void updateProgress(ValueAnimator animation) {
        // An ofFloat animator yields a Float, so the cast holds. invalidate schedules onDraw with
        // the new width.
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
        // Integer arithmetic truncates: with totalWidth 300 px, start 33 gives 99 px. Percentages
        // are not clamped, so values above 100 draw past the grey bar. playTime is unboxed, so
        // null throws.
        int startWidth = totalWidth * start / 100;
        int endWidth = totalWidth * end / 100;
        animator = ValueAnimator.ofFloat(startWidth, endWidth);
        animator.setDuration(playTime);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(
                this::updateProgress
        );
        try {
            // setDurationScale is looked up by name at run time. If it is missing or the call
            // fails, the stack trace is printed and the animation starts anyway.
            animator.getClass().getMethod("setDurationScale", float.class).invoke(animator, 1.0f);  // 设置速度倍率
        } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
            e.printStackTrace();
        }
        animator.start();// 启动动画
    }

    public final void initPaints() {
        // 灰色背景
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setColor(Color.parseColor("#E5E5E5")); // 灰色
        bgPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        // 绿色进度
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setColor(Color.parseColor("#31BA6E")); // 绿色
        progressPaint.setStyle(Paint.Style.FILL_AND_STROKE);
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
        // Cancelling first keeps a late update from replacing this full width.
        progressWidth = totalWidth;
        invalidate();
    }
}
