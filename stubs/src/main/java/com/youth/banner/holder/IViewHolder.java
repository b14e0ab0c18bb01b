package com.youth.banner.holder;

/** Stand-in for youth Banner's IViewHolder: binds one page's data to its holder. */
public interface IViewHolder<T, VH> {
    void onBindView(VH holder, T data, int position, int size);
}
