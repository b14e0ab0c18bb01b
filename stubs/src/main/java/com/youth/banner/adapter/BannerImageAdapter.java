package com.youth.banner.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.holder.IViewHolder;

import java.util.List;

/** Stand-in for youth Banner's BannerImageAdapter: one full-size, centre-cropped ImageView page per data item. */
public abstract class BannerImageAdapter<T> implements IViewHolder<T, BannerImageHolder> {
    private final List<T> datas;

    public BannerImageAdapter(List<T> datas) {
        this.datas = datas;
    }

    public int getRealCount() {
        return datas == null ? 0 : datas.size();
    }

    public T getData(int position) {
        return datas.get(position);
    }

    public BannerImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerImageHolder(imageView);
    }
}
