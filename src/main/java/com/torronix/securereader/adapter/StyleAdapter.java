/*
 * Shows the image styles as rounded icons with titles, draws a highlight background behind the row
 * at selectedPosition, and on a tap stores the tapped position as the new selection before telling
 * the listener.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.Glide;
import com.torronix.securereader.R;
import com.torronix.securereader.databinding.AdapterStyleBinding;
import com.torronix.securereader.model.AiImageStyle;
import com.torronix.securereader.utils.ReaderUtils;

import java.util.List;

public class StyleAdapter extends RecyclerView.Adapter<StyleAdapter.StyleViewHolder> {

    public Context context;
    public OnStyleClickListener listener;
    public List<AiImageStyle> styles;
    /**
     * Index of the highlighted row; any value outside 0 to size-1 leaves every row unhighlighted.
     */
    public int selectedPosition;

    public interface OnStyleClickListener {
        void onStyleClick(int position);
    }

    public StyleAdapter(Context context, List<AiImageStyle> styles, int selectedPosition, OnStyleClickListener listener) {
        this.context = context;
        this.styles = styles;
        this.listener = listener;
        this.selectedPosition = selectedPosition;
    }

    @NonNull
    @Override
    public StyleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent; RecyclerView attaches the root when it lays out the row.
        AdapterStyleBinding binding = AdapterStyleBinding.inflate(LayoutInflater.from(context), null, false);
        return new StyleViewHolder(binding);
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull StyleViewHolder holder, final int position) {
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the field changes here; backgrounds are set in onBindViewHolder, so the new
                // highlight and the removal of the old one show once those rows are bound again.
                selectedPosition = position;
                listener.onStyleClick(position);
            }
        });
        // The icon is center-cropped and given 10 dp rounded corners, the same treatment as in the
        // scan style list.
        Glide.with(context).load(styles.get(position).getIcon()).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(ReaderUtils.Companion.dpToPx(10F)))).into(holder.icon);
        holder.title.setText(styles.get(position).getTitle());
        // Both branches set a background because holders are recycled: without the reset to 0, a
        // holder that once drew the selected row would keep its highlight for another row.
        if (position == selectedPosition) {
            holder.container.setBackgroundResource(R.drawable.shape_28);
        } else {
            holder.container.setBackgroundResource(0);
        }
    }

    @Override
    public int getItemCount() {
        return styles.size();
    }

    public class StyleViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout container;
        public ImageView icon;
        public TextView title;

        public StyleViewHolder(@NonNull AdapterStyleBinding binding) {
            super(binding.getRoot());
            container = binding.background;
            icon = binding.image;
            title = binding.text;
        }
    }
}
