package com.bumptech.glide;

import target.LoadTarget;
import target.SizeCallback;

import android.graphics.drawable.Drawable;
import android.widget.AbsListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.Queue;

import request.LoadRequest;
import transition.ResourceTransition;
import util.Utils;

/**
 * Preloads the items ahead of the scroll direction of an {@link AbsListView}.
 */
public class z__2<T> implements AbsListView.OnScrollListener {
    /**
     * The four collaborators below are fixed at construction; the int fields after them track list
     * size, scroll direction and the last preloaded range between scroll events.
     */
    public final hR__2 _K_R_1D;
    public final hR_2<T> DbKbDD;
    public final zK71_2<T> K_KbK;
    public final DbKbDD_2 zK71;
    // Number of items to preload ahead of the visible ones.
    public final int hR;
    // Total item count of the list.
    public int R1RK;
    // First visible item of the previous scroll event.
    public int K7 = -1;
    // Start of the last preloaded range.
    public int b1zK;
    // End of the last preloaded range.
    public int z_;
    // Whether the list is scrolling towards the end.
    public boolean __hK = true;

    public z__2(@NonNull hR__2 requestManager,
                      @NonNull hR_2<T> modelProvider,
                      @NonNull zK71_2<T> sizeProvider,
                      int maxPreload) {
        this._K_R_1D = requestManager;
        this.DbKbDD = modelProvider;
        this.K_KbK = sizeProvider;
        this.hR = maxPreload;
        // The pool holds one more target than the preload count, so maxPreload 5 gives 6 targets
        // reused in rotation.
        this.zK71 = new DbKbDD_2(maxPreload + 1);
    }

    /**
     * With reverseMode true the items of a position are visited first to last, otherwise last to
     * first, so requests follow the scroll direction. Each item keeps its index in the list.
     */
    public final void DbKbDD(List<T> items, int position, boolean reverseMode) {
        int size = items.size();
        if (reverseMode) {
            for (int i = 0; i < size; i++) {
                K_KbK(items.get(i), position, i);
            }
        } else {
            for (int i = size - 1; i >= 0; i--) {
                K_KbK(items.get(i), position, i);
            }
        }
    }

    /**
     * Null items, items without dimensions and items without a request are skipped quietly. Every
     * other item takes the next pooled target, so once the pool wraps an older target is reused.
     */
    public final void K_KbK(@Nullable T item, int position, int itemIndex) {
        if (item == null) {
            return;
        }
        int[] dimens = K_KbK.hR(item, position, itemIndex);
        if (dimens == null) {
            return;
        }

        D7bDKDKzb_2<?> request = DbKbDD.zK71(item);
        if (request == null) {
            return;
        }

        request.hz(
                zK71.hR(dimens[0], dimens[1])
        );
    }

    /**
     * A change of direction first runs hR() over the pool, then preloads the new range. With start
     * 20 and hR 5, forward covers 20 to 25 and backward 15 to 20.
     */
    public final void _K_R_1D(int start, boolean isForward) {
        if (this.__hK != isForward) {
            this.__hK = isForward;
            hR();
        }
        int end;
        end = isForward ? start + hR : start - hR;
        zK71(start, end);
    }

    /**
     * 取消预加载
     */
    public final void hR() {
        // Each call rotates the pool by one and resets that target's size to 0x0, so after size()
        // passes every pooled target has gone to _bbK_ exactly once.
        for (int i = 0; i < zK71.hR.size(); i++) {
            this._K_R_1D._bbK_(zK71.hR(0, 0));
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        R1RK = totalItemCount;
        // K7 starts at -1, so the first event counts as forward even at position 0. Forward
        // preloading starts just past the last visible item. An unchanged first position preloads
        // nothing.
        if (firstVisibleItem > K7) {
            _K_R_1D(firstVisibleItem + visibleItemCount, true);
        } else if (firstVisibleItem < K7) {
            _K_R_1D(firstVisibleItem, false);
        }
        K7 = firstVisibleItem;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /**
     * The range is clipped against the last one so positions already preloaded are not requested
     * again. After forward 20..25, a forward call with start 22 and end 27 loads only 25 and 26.
     */
    public final void zK71(int start, int end) {
        int min;
        int max;
        if (start < end) {
            min = Math.max(z_, start);
            max = end;
        } else {
            // Backward, the top is capped at the last range's start. With b1zK 15, start 18 and
            // end 13, only 14 and 13 are loaded.
            min = end;
            max = Math.min(b1zK, start);
        }

        // Both bounds are kept within [0, R1RK]. A negative backward range leaves max below min,
        // so the loop does not run.
        max = Math.min(R1RK, max);
        min = Math.min(R1RK, Math.max(0, min));

        if (start < end) {
            for (int i = min; i < max; i++) {
                DbKbDD(DbKbDD.hR(i), i, true);
            }
        } else {
            for (int i = max - 1; i >= min; i--) {
                DbKbDD(DbKbDD.hR(i), i, false);
            }
        }
        // The stored range is the clipped one, which the next call uses to skip positions already
        // covered.
        b1zK = min;
        z_ = max;
    }

    /**
     * Supplies the items to preload for a position and the request builder for each item, or
     * null if the item should not be preloaded.
     *
     * @param <U> The type of item to preload.
     */
    public interface hR_2<U> {
        @NonNull
        List<U> hR(int position);

        @Nullable
        D7bDKDKzb_2<?> zK71(@NonNull U item);
    }

    /**
     * Returns the dimensions of the view for the given item, or null if preloading should
     * be skipped for the given item.
     *
     * @param <U> The type of item to preload.
     */
    public interface zK71_2<U> {
        @Nullable
        int[] hR(@NonNull U item, int position, int index);
    }

    /**
     * Target that reports the size last written by the pool and ignores every resource and
     * lifecycle callback. It only keeps the request handed to it.
     */
    public static final class _K_R_1D implements LoadTarget<Object> {
        public int __7K_D;
        public int K1;
        @Nullable
        public LoadRequest zK;

        @Override
        public void getSize(@NonNull SizeCallback cb) {
            cb.onSizeReady(__7K_D, K1);
        }

        @Nullable
        @Override
        public LoadRequest getRequest() {
            return zK;
        }

        @Override
        public void setRequest(@Nullable LoadRequest request) {
            this.zK = request;
        }

        @Override
        public void onResourceReady(@NonNull Object resource, @Nullable ResourceTransition<? super Object> transition) {
            // Do nothing.
        }

        @Override
        public void onLoadStarted(@Nullable Drawable placeholder) {
        }

        @Override
        public void onLoadFailed(@Nullable Drawable errorDrawable) {
        }

        @Override
        public void onLoadCleared(@Nullable Drawable placeholder) {
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onStop() {
        }

        @Override
        public void onDestroy() {
        }

        @Override
        public void removeCallback(@NonNull SizeCallback cb) {
        }
    }

    /**
     * Fixed set of targets made up front. hR takes the head and puts it back at the tail, so
     * targets are reused round-robin and the count never changes.
     */
    public static final class DbKbDD_2 {
        public final Queue<_K_R_1D> hR;

        public DbKbDD_2(int size) {
            this.hR = Utils.createQueue(size);

            for (int i = 0; i < size; ++i) {
                this.hR.offer(new _K_R_1D());
            }
        }

        // Rotates through the pooled targets and sizes the next one.
        public _K_R_1D hR(int width, int height) {
            _K_R_1D result = this.hR.poll();
            this.hR.offer(result);
            result.__7K_D = width;
            result.K1 = height;
            return result;
        }
    }
}
