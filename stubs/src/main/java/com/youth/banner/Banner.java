package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.transformer.ScaleInTransformer;

/**
 * Stand-in for youth Banner: binds every page of its adapter and shows one at a time, moving to the next
 * every loop time while attached (no swiping, no slide animation).
 */
public class Banner extends FrameLayout {
    private long loopTime = 3000;
    private int current;
    private final Runnable loop = new Runnable() {
        @Override
        public void run() {
            int count = getChildCount();
            if (count > 1) {
                getChildAt(current).setVisibility(View.INVISIBLE);
                current = (current + 1) % count;
                getChildAt(current).setVisibility(View.VISIBLE);
            }
            postDelayed(this, loopTime);
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public <T> void setAdapter(BannerImageAdapter<T> adapter) {
        removeAllViews();
        current = 0;
        int size = adapter.getRealCount();
        for (int i = 0; i < size; i++) {
            BannerImageHolder holder = adapter.onCreateHolder(this, 0);
            adapter.onBindView(holder, adapter.getData(i), i, size);
            holder.itemView.setVisibility(i == 0 ? View.VISIBLE : View.INVISIBLE);
            addView(holder.itemView);
        }
        restart();
    }

    public void setLoopTime(long loopTime) {
        this.loopTime = loopTime;
    }

    public void setUserInputEnabled(boolean enabled) {
        // Pages are never swiped here, so there is no user input to turn on or off.
    }

    public void setPageTransformer(ScaleInTransformer transformer) {
        // Pages switch without sliding, so no transformer is applied.
    }

    private void restart() {
        removeCallbacks(loop);
        if (isAttachedToWindow()) postDelayed(loop, loopTime);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restart();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(loop);
        super.onDetachedFromWindow();
    }
}
