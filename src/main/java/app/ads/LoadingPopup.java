/*
 * Covers the screen with a loading view made of a self-advancing banner of ten images, a progress
 * animation and a give-up button. The window is neither focusable nor outside-touchable, so a tap
 * outside does not close it. Its own way to close is a confirm in GiveUpDialog, which calls
 * LoadingListener.onConfirmed and then dismisses. Every dismissal calls LoadingListener.dismiss.
 */
package app.ads;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.bumptech.glide.request.RequestOptions;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.bumptech.glide.Glide;
import com.torronix.securereader.R;
import com.torronix.securereader.databinding.PopupWindowCreatingBinding;
import com.torronix.securereader.utils.ReaderUtils;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.transformer.ScaleInTransformer;

import java.util.Arrays;
import java.util.List;

/**
 * Loading popup window
 * Includes banner carousel and give-up button
 */
public class LoadingPopup extends PopupWindow {

    // Banner image list
    public List<Integer> bannerImages = Arrays.asList(
            R.mipmap.lun_bo_1, R.mipmap.lun_bo_2, R.mipmap.lun_bo_3, R.mipmap.lun_bo_4, R.mipmap.lun_bo_5,
            R.mipmap.ewm_2, R.mipmap.ewm_6, R.mipmap.ewm_8, R.mipmap.ewm_9, R.mipmap.ewm_10
    );

    public LoadingPopup(
            Context context,
            LoadingListener listener
    ) {
        super(context);
        initContent(context, listener);
    }

    public final void initContent(Context context, LoadingListener listener) {
        PopupWindowCreatingBinding binding = PopupWindowCreatingBinding.inflate(LayoutInflater.from(context));
        // MATCH_PARENT in both directions, with clipping disabled, lets the popup span the whole
        // screen area.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(binding.getRoot());
        setClippingEnabled(false);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Not focusable, so the popup does not take key events such as Back; not
        // outside-touchable, so a tap outside leaves it open.
        setFocusable(false);
        setOutsideTouchable(false);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                listener.dismiss();
            }
        });

        // Configure banner
        binding.banner.setUserInputEnabled(false);
        // Swiping is disabled, so the banner advances only on its own, every 1500 ms, with a
        // scale-in page effect.
        binding.banner.setLoopTime(1500);
        binding.banner.setPageTransformer(new ScaleInTransformer());
        binding.banner.setAdapter(new BannerImageAdapter(bannerImages) {

            @Override
            public void onBindView(Object holder, Object data, int position, int size) {

                // Only BannerImageHolder instances are bound. Here data is one drawable id from
                // bannerImages, which Glide center-crops and then rounds with a radius of 10 dp
                // converted to pixels, so the corners fit the cropped size.
                if (holder instanceof BannerImageHolder) {
                    BannerImageHolder bannerHolder = (BannerImageHolder) holder;
                    Glide.with(bannerHolder.itemView)
                            .load(data)
                            .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(ReaderUtils.Companion.dpToPx( 10.0F))))
                            .into(bannerHolder.imageView);
                }
            }

        });

        // Configure loading view
        binding.loadingView.animateProgress(0, 100, 120000L);
        
        // Configure give-up button
        binding.giveUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Giving up needs a confirm; onContinue does nothing, so the popup and its
                // progress animation carry on.
                GiveUpDialog dialog = new GiveUpDialog(context, new GiveUpDialog.GiveUpListener() {
                    @Override
                    public void onGiveUp() {
                        // onConfirmed runs before dismiss, so the listener sees the confirmation
                        // first.
                        listener.onConfirmed();
                        dismiss();
                    }

                    @Override
                    public void onContinue() {

                    }
                });
                dialog.show();
            }
        });
    }

    public interface LoadingListener {
        void onConfirmed();

        void dismiss();
    }
}
