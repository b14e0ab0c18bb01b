/*
 * Shows template images in a list with one native ad row at adapter position 4. getItemViewType
 * marks that position as type 0, onCreateViewHolder builds an ad holder for type 0 and an image
 * holder otherwise, and onBindViewHolder either starts the ad request or loads the template image
 * and sets its click handler. The loaded flag is shared across binds, so after the first ad
 * callback later binds of the ad row start no new request.
 */
package com.torronix.securereader.adapter;

import app.ads.PiccoloAdLayouts;

import app.ads.nativead.NativeAd;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import ad.loader.AdCallback;
import ad.loader.AdManager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.Glide;
import com.torronix.securereader.databinding.AdapterTemplates1Binding;
import com.torronix.securereader.databinding.AdapterTemplatesBinding;
import com.torronix.securereader.model.TemplateBody;
import com.torronix.securereader.utils.ReaderUtils;
import com.torronix.securereader.views.SquareView;

import java.util.List;

public class TemplatesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Activity activity;

    public List<TemplateBody> templates;

    public OnTemplateListener listener;

    /**
     * Becomes true when the ad callback reports a result, ad or not; while it is true, binding the
     * ad row leaves the holder untouched.
     */
    public boolean loaded = false;

    public static interface OnTemplateListener {
        void onTemplateClick(int position);

        void onTemplateLoaded(NativeAd ad);
    }

    public TemplatesAdapter(Activity activity, List<TemplateBody> templates, OnTemplateListener listener) {
        this.activity = activity;
        this.templates = templates;
        this.listener = listener;
    }

    public class AdViewHolder extends RecyclerView.ViewHolder {

        public FrameLayout container;

        public View lineTop;

        public View lineBottom;

        public AdViewHolder(@NonNull AdapterTemplates1Binding binding) {
            super(binding.getRoot());
            container = binding.frame;
            lineTop = binding.nativeLineTop;
            lineBottom = binding.nativeLineBottom;
        }
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {

        public SquareView image;

        public ImageViewHolder(@NonNull AdapterTemplatesBinding binding) {
            super(binding.getRoot());
            image = binding.image;
        }
    }

    @Override
    public int getItemCount() {
        // The ad row is counted inside templates.size(), so it takes the place of the template at
        // index 4; with fewer than five templates no ad row appears.
        return templates.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with eight templates, positions 0 to 3 and 5 to 7 are image rows (type 1) and
        // position 4 is the ad row (type 0).
        return position == 4 ? 0 : 1;
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof AdViewHolder) {
            final AdViewHolder adHolder = (AdViewHolder) holder;
            if (!loaded) {
                // The divider lines appear before the request and are hidden together
                // when there is no ad or it is closed.
                adHolder.lineTop.setVisibility(View.VISIBLE);
                adHolder.lineBottom.setVisibility(View.VISIBLE);
                // The container is prepared through PiccoloAdLayouts before the request is made,
                // and the callbacks below then fill or hide it.
                PiccoloAdLayouts.Companion.showReportPiccoloView1(activity, adHolder.container);
                AdManager.Companion.getInstance().showNative(activity, 475, new AdCallback() {
                    @Override
                    public boolean isAvailable() {
                        // Answers true only while the activity exists and is not finishing.
                        return activity != null && !activity.isFinishing();
                    }

                    @Override
                    public void onAdLoaded(@Nullable NativeAd ad) {
                        // Set even when ad is null, so a load that returned nothing is not
                        // retried on rebind.
                        loaded = true;
                        if (ad != null) {
                            PiccoloAdLayouts.Companion.populateReportNativeAd1(activity, ad, adHolder.container);
                        } else {
                            // With no ad, the container and both divider lines are hidden so the row
                            // takes no visible space.
                            adHolder.container.setVisibility(View.GONE);
                            adHolder.lineTop.setVisibility(View.GONE);
                            adHolder.lineBottom.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onClosed() {
                        // Closing hides the same three views as an empty load, but leaves loaded
                        // unchanged.
                        adHolder.container.setVisibility(View.GONE);
                        adHolder.lineTop.setVisibility(View.GONE);
                        adHolder.lineBottom.setVisibility(View.GONE);
                    }
                });
            }
        } else {
            // Any holder that is not an AdViewHolder is an ImageViewHolder, since
            // onCreateViewHolder creates only these two types.
            ImageViewHolder imageHolder = (ImageViewHolder) holder;
            // Corners here are 12 dp, applied after the center crop.
            Glide.with(activity).load(templates.get(position).getRes()).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(ReaderUtils.Companion.dpToPx(12F)))).into(imageHolder.image);
            imageHolder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener receives the template's own getPosition() value rather than the
                    // adapter position the row was bound at.
                    listener.onTemplateClick(templates.get(position).getPosition());
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 0 comes only from position 4 in getItemViewType.
        if (viewType == 0) {
            // Both layouts are inflated without a parent; RecyclerView attaches the root itself.
            AdapterTemplates1Binding binding = AdapterTemplates1Binding.inflate(LayoutInflater.from(activity), null, false);
            return new AdViewHolder(binding);
        } else {
            AdapterTemplatesBinding binding = AdapterTemplatesBinding.inflate(LayoutInflater.from(activity), null, false);
            return new ImageViewHolder(binding);
        }
    }
}
