/*
 * Shows a list of scan styles, each a rounded icon and a title taken from two parallel lists by
 * the same position, and reports a tap on a row to a listener as that row's position.
 */
package com.torronix.securereader.adapter;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.Glide;
import com.torronix.securereader.databinding.AdapterScanStyleBinding;
import com.torronix.securereader.utils.ReaderUtils;

import java.util.List;

public class ScanStyleAdapter extends RecyclerView.Adapter<ScanStyleAdapter.ScanViewHolder> {

    public Context context;
    public OnItemClickListener listener;
    public List<String> titles;
    public List<Integer> iconResIds;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * titles and iconResIds are read at the same index, so iconResIds must hold at least as many
     * entries as titles, which alone sets the item count.
     */
    public ScanStyleAdapter(Context context, List<String> titles, List<Integer> iconResIds, OnItemClickListener listener) {
        this.context = context;
        this.titles = titles;
        this.iconResIds = iconResIds;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ScanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated without a parent, so it is not attached here; RecyclerView attaches
        // the returned holder's root itself.
        AdapterScanStyleBinding binding = AdapterScanStyleBinding.inflate(LayoutInflater.from(context), null, false);
        return new ScanViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ScanViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // The click listener is replaced on every bind, so a recycled holder reports the position
        // of its latest bind, not the one it was created for.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(position);
            }
        });
        // Each icon is center-cropped to the view and then given 10 dp corners, converted to
        // pixels before being passed to Glide.
        Glide.with(context).load(iconResIds.get(position)).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(ReaderUtils.Companion.dpToPx(10F)))).into(holder.icon);
        holder.title.setText(titles.get(position));
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    public class ScanViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public ImageView icon;
        public TextView title;

        public ScanViewHolder(@NonNull AdapterScanStyleBinding binding) {
            super(binding.getRoot());
            container = binding.background;
            icon = binding.image;
            title = binding.text;
        }
    }
}
