/*
 * Holds the settings of an ad container and forwards them to a remote IAdManager, held in
 * adViewDelegate, which is created on the first loadAd or adopted through attachRemoteView. Each
 * setter stores its value in a field first and passes it to the delegate only if one exists.
 * loadAd builds the delegate from adSizes and adUnitId, replays the stored settings onto it, adds
 * its view to viewGroup and then sends the request. Getters prefer the delegate's answer and fall
 * back to local fields. Each remote call catches RemoteException, passes it to R1b.R1RK and
 * returns a default such as false or null.
 */
package ads.client;

import android.content.Context;
import android.os.RemoteException;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.internal.client.zzfl;
import com.google.android.gms.ads.internal.client.zzq;
import com.google.android.gms.internal.ads.DKK1bRh1;
import com.google.android.gms.internal.ads.K7zD;
import com.google.android.gms.internal.ads.KD_;
import com.google.android.gms.internal.ads.R1b;
import com.google.android.gms.internal.ads.bD7K;
import com.google.android.gms.internal.ads.bhh1Dz;
import com.google.android.gms.internal.ads.zb7bKK;

import java.util.concurrent.atomic.AtomicBoolean;

import ads.AdListener;
import ads.AdSize;
import ads.AdSizeFactory;
import ads.AppEventListener;
import ads.ResponseInfo;
import ads.VideoController;
import ads.VideoOptions;
import annotations.NotOnlyInitialized;
import events.OnPaidEventListener;
import util.VisibleForTesting;
import wrapper.IObjectWrapper;
import wrapper.ObjectWrapper;

public final class AdView {
    /**
     * Receives the delegate's view; its context is also used to build size parcels and request
     * parcels.
     */
    @NotOnlyInitialized
    public final ViewGroup viewGroup;
    /**
     * Created once and passed only to BannerAdManagerCreator, never to the search path.
     */
    public final bhh1Dz adRequestConfig;
    /**
     * Returned by both getControllerHolder and getControllerHolderOf; never replaced.
     */
    public final VideoController videoControllerHolder;
    /**
     * Stays null until loadAd or attachRemoteView sets it, which is why every forwarding method
     * checks it first.
     */
    @Nullable
    public IAdManager adViewDelegate;
    /**
     * Index 0 is the fallback answer of getAdSize and the size of the edit-mode preview.
     */
    public AdSize[] adSizes;
    public String adUnitId;
    /**
     * Kept so that loadAd can replay it onto a newly created delegate.
     */
    public boolean manualImpressionsEnabled;
    /**
     * The metadata listener; it is wrapped in a ForwardingAdListener whenever it is sent to the
     * delegate.
     */
    @Nullable
    public AdMetadataListener adListenerHolder;
    @Nullable
    public OnPaidEventListener onPaidEventListener;
    @Nullable
    public AppEventListener appEventListener;
    /**
     * Read only by getAdListener; events reach the listener through adListenerCallback instead.
     */
    public AdListener adListener;
    public VideoOptions videoOptions;
    /**
     * Lets destroy reach the delegate at most once, even when called concurrently.
     */
    public final AtomicBoolean destroyed;
    /**
     * Only the value 1 sets R17 to true on built size parcels; any other value sets it to false.
     */
    public int layoutFlags;
    /**
     * Turns each AdRequestData into the parcel that loadAd sends.
     */
    public final AdRequestParcelFactory adSizePolicy;
    /**
     * A single wrapper bound to this view; it is registered once with the delegate, so later
     * setAdListener calls take effect without a remote call.
     */
    @VisibleForTesting
    public final AdListenerWrapper adListenerCallback;

    /**
     * Uses no attributes, the shared parcel factory and flags 0, so sizes and the unit ID must be
     * set before loadAd.
     */
    public AdView(ViewGroup viewGroup) {
        this(viewGroup, null, false, AdRequestParcelFactory.INSTANCE, null, 0);
    }

    public AdView(ViewGroup viewGroup, int layoutFlags) {
        this(viewGroup, null, false, AdRequestParcelFactory.INSTANCE, null, layoutFlags);
    }

    /**
     * multipleAdSizes is passed on to AdViewAttributes.getAdSizes when the sizes are read from
     * XML.
     */
    public AdView(ViewGroup viewGroup, AttributeSet attrs, boolean multipleAdSizes) {
        this(viewGroup, attrs, multipleAdSizes, AdRequestParcelFactory.INSTANCE, null, 0);
    }

    public AdView(ViewGroup viewGroup, AttributeSet attrs, boolean multipleAdSizes, int layoutFlags) {
        this(viewGroup, attrs, multipleAdSizes, AdRequestParcelFactory.INSTANCE, null, layoutFlags);
    }

    /**
     * Fixed collaborators are set up first; attributes, when given, then fill adSizes and adUnitId
     * and may draw a preview.
     */
    @VisibleForTesting
    public AdView(ViewGroup viewGroup, @Nullable AttributeSet attrs, boolean multipleAdSizes, AdRequestParcelFactory parcelFactory, @Nullable IAdManager adManager, int layoutFlags) {
        this.adRequestConfig = new bhh1Dz();
        this.videoControllerHolder = new VideoController();
        this.adListenerCallback = new AdViewListenerWrapper(this);
        this.viewGroup = viewGroup;
        this.adSizePolicy = parcelFactory;
        this.adViewDelegate = null;
        this.destroyed = new AtomicBoolean(false);
        this.layoutFlags = layoutFlags;
        if (attrs != null) {
            Context context = viewGroup.getContext();

            try {
                AdViewAttributes attributes = new AdViewAttributes(context, attrs);
                this.adSizes = attributes.getAdSizes(multipleAdSizes);
                this.adUnitId = attributes.getAdUnitId();
            } catch (IllegalArgumentException illegalArgumentException) {
                // A bad attribute shows the exception message in a BANNER-sized parcel and returns
                // early, skipping the preview and leaving unread fields null, so loadAd throws
                // until they are set.
                ClientSingletons.adUtil().D_(viewGroup, new zzq(context, AdSize.BANNER), illegalArgumentException.getMessage(), illegalArgumentException.getMessage());
                return;
            }

            // In the layout editor only a placeholder is drawn.
            if (viewGroup.isInEditMode()) {
                KD_ adUtil = ClientSingletons.adUtil();
                // Only the first size is previewed; an empty array would throw here.
                AdSize firstSize = this.adSizes[0];
                int flags = this.layoutFlags;
                zzq adSizeParcel;

                // FLUID gets the special bbKR parcel; only the first size is checked here, unlike
                // buildAdSizeConfig, which scans the whole array.
                if (firstSize.equals(AdSize.FLUID)) {
                    adSizeParcel = zzq.bbKR();
                } else {
                    adSizeParcel = new zzq(context, firstSize);
                    adSizeParcel.R17 = isFullWidthFlag(flags);
                }

                adUtil.b1(viewGroup, adSizeParcel, "Ads by Google");
            }
        }
    }

    /**
     * Exact comparison with no bit masking: flags 3 gives false.
     */
    public static boolean isFullWidthFlag(int layoutFlags) {
        return layoutFlags == 1;
    }

    public static VideoController getControllerHolderOf(AdView adView) {
        return adView.videoControllerHolder;
    }

    /**
     * Adopts an existing manager only if it exposes a view that has no parent. On success the view
     * is added and the manager becomes the delegate, so loadAd will skip creation. A null wrapper,
     * a parented view or a RemoteException returns false and leaves the delegate unchanged.
     */
    public final boolean attachRemoteView(IAdManager adManager) {
        try {
            IObjectWrapper viewWrapper = adManager.getViewWrapper();
            if (viewWrapper == null) {
                return false;
            } else {
                View view = (View) ObjectWrapper.unwrap(viewWrapper);
                if (view.getParent() != null) {
                    return false;
                } else {
                    this.viewGroup.addView(view);
                    this.adViewDelegate = adManager;
                    return true;
                }
            }
        } catch (RemoteException remoteException) {
            R1b.R1RK("#007 Could not call remote method.", remoteException);
            return false;
        }
    }

    @Nullable
    public final AdSize getAdSize() {
        try {
            if (this.adViewDelegate != null) {
                zzq adSizeParcel = this.adViewDelegate.getAdSize();
                if (adSizeParcel != null) {
                    return AdSizeFactory.fromDimensions(adSizeParcel.bh, adSizeParcel.__7K_D, adSizeParcel.K1);
                }
            }
        } catch (RemoteException remoteException) {
            R1b.R1RK("#007 Could not call remote method.", remoteException);
        }

        return this.adSizes != null ? this.adSizes[0] : null;
    }

    public final AdSize[] getAdSizes() {
        return this.adSizes;
    }

    @Nullable
    public final OnPaidEventListener getOnPaidEventListener() {
        return this.onPaidEventListener;
    }

    public final boolean isLoading() {
        try {
            return this.adViewDelegate != null ? this.adViewDelegate.isLoading() : false;
        } catch (RemoteException remoteException) {
            R1b.R1RK("#007 Could not call remote method.", remoteException);
            return false;
        }
    }

    @Nullable
    public final AppEventListener getAppEventListener() {
        return this.appEventListener;
    }

    public final void resume() {
        try {
            if (this.adViewDelegate != null) {
                this.adViewDelegate.resume();
            }
        } catch (RemoteException remoteException) {
            R1b.R1RK("#007 Could not call remote method.", remoteException);
        }

    }

    /**
     * Null when there is no delegate or the remote call fails.
     */
    @Nullable
    public final IVideoController getVideoController() {
        IVideoController videoController = null;

        try {
            if (this.adViewDelegate != null) {
                videoController = this.adViewDelegate.getVideoController();
            }
        } catch (RemoteException remoteException) {
            R1b.R1RK("#007 Could not call remote method.", remoteException);
        }

        return videoController;
    }

    /**
     * The field is set before the remote call, so the value survives a failure and is replayed by
     * loadAd. A null listener is still wrapped in an adapter, whereas the paid-event and metadata
     * setters send null.
     */
    public final void setAppEventListener(@Nullable AppEventListener listener) {
        try {
            this.appEventListener = listener;
            if (this.adViewDelegate != null) {
                this.adViewDelegate.setAppEventListener(new AppEventListenerAdapter(listener));
            }
        } catch (RemoteException remoteException) {
            R1b.R1RK("#007 Could not call remote method.", remoteException);
        }

    }

    /**
     * No remote call is needed, because adListenerCallback is already registered with any
     * delegate.
     */
    public final void setAdListener(AdListener listener) {
        this.adListener = listener;
        this.adListenerCallback.setAdListener(listener);
    }

    public final void setManualImpressionsEnabled(boolean enabled) {
        this.manualImpressionsEnabled = enabled;

        try {
            if (this.adViewDelegate != null) {
                this.adViewDelegate.setManualImpressionsEnabled(enabled);
            }
        } catch (RemoteException remoteException) {
            R1b.R1RK("#007 Could not call remote method.", remoteException);
        }

    }

    /**
     * A null listener clears the delegate's listener by sending null.
     */
    public final void setOnPaidEventListener(@Nullable OnPaidEventListener listener) {
        try {
            this.onPaidEventListener = listener;
            if (this.adViewDelegate != null) {
                this.adViewDelegate.setOnPaidEventListener(listener != null ? new K7zD(listener) : null);
            }
        } catch (RemoteException remoteException) {
            R1b.R1RK("#007 Could not call remote method.", remoteException);
        }

    }

    @Nullable
    public final ResponseInfo getResponseInfo() {
        // Stays null when there is no delegate or the call fails, and is then passed to
        // ResponseInfo.wrap as null.
        IResponseInfo responseInfo = null;

        try {
            if (this.adViewDelegate != null) {
                responseInfo = this.adViewDelegate.getResponseInfo();
            }
        } catch (RemoteException remoteException) {
            R1b.R1RK("#007 Could not call remote method.", remoteException);
        }

        return ResponseInfo.wrap(responseInfo);
    }

    public final AdListener getAdListener() {
        return this.adListener;
    }

    public final void setAdMetadataListener(@Nullable AdMetadataListener listener) {
        try {
            this.adListenerHolder = listener;
            if (this.adViewDelegate != null) {
                this.adViewDelegate.setAdMetadataListener(listener != null ? new ForwardingAdListener(listener) : null);
            }
        } catch (RemoteException remoteException) {
            R1b.R1RK("#007 Could not call remote method.", remoteException);
        }

    }

    public final void recordManualImpression() {
        try {
            if (this.adViewDelegate != null) {
                this.adViewDelegate.recordManualImpression();
            }
        } catch (RemoteException remoteException) {
            R1b.R1RK("#007 Could not call remote method.", remoteException);
        }

    }

    /**
     * getAndSet lets only the first call reach the delegate. The flag is set even when no delegate
     * exists yet.
     */
    public final void destroy() {
        if (!this.destroyed.getAndSet(true)) {
            try {
                if (this.adViewDelegate != null) {
                    this.adViewDelegate.destroy();
                }
            } catch (RemoteException remoteException) {
                R1b.R1RK("#007 Could not call remote method.", remoteException);
            }

        }
    }

    /**
     * The first call builds and configures the delegate; later calls reuse it and only send the
     * new request.
     */
    public final void loadAd(AdRequestData request) {
        try {
            if (this.adViewDelegate == null) {
                if (this.adSizes == null || this.adUnitId == null) {
                    // Not a RemoteException, so this escapes the catch below and reaches the
                    // caller.
                    throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
                }

                Context context = this.viewGroup.getContext();
                zzq adSizeParcel = buildAdSizeConfig(context, this.adSizes, this.layoutFlags);
                IAdManager adManager;

                // The search manager is chosen only when the parcel's K1 is exactly "search_v2";
                // calling equals on the literal tolerates a null K1.
                if ("search_v2".equals(adSizeParcel.K1)) {
                    adManager = (IAdManager) (new SearchAdManagerCreator(ClientSingletons.clientApi(), context, adSizeParcel, this.adUnitId)).create(context, false);
                } else {
                    adManager = (IAdManager) (new BannerAdManagerCreator(ClientSingletons.clientApi(), context, adSizeParcel, this.adUnitId, this.adRequestConfig)).create(context, false);
                }

                // The delegate is stored before the settings are replayed. If a replay call
                // throws, the outer catch ends loadAd with the delegate kept, and later calls skip
                // creation and replay.
                this.adViewDelegate = adManager;
                adManager.setAdListener(new AdListenerProxy(this.adListenerCallback));
                if (this.adListenerHolder != null) {
                    this.adViewDelegate.setAdMetadataListener(new ForwardingAdListener(this.adListenerHolder));
                }

                if (this.onPaidEventListener != null) {
                    this.adViewDelegate.setOnPaidEventListener(new K7zD(this.onPaidEventListener));
                }

                if (this.videoOptions != null) {
                    this.adViewDelegate.setVideoOptions(new zzfl(this.videoOptions));
                }

                this.adViewDelegate.setAppEventListener(new AppEventListenerAdapter(this.appEventListener));
                this.adViewDelegate.setManualImpressionsEnabled(this.manualImpressionsEnabled);
                if (this.adViewDelegate != null) {
                    try {
                        IObjectWrapper viewWrapper = this.adViewDelegate.getViewWrapper();
                        if (viewWrapper != null) {
                            // Depending on the flags, the view is attached on the main handler instead of right away.
                            if ((Boolean) bD7K.z_.K_KbK()) {
                                // The attach is posted to KD_.zK71 only when both flags are true;
                                // otherwise the view is added synchronously before loadAd is sent.
                                DKK1bRh1 postAttachFlag = zb7bKK._hh_;
                                if ((Boolean) ClientFlagRegistry.flagStore().zK71(postAttachFlag)) {
                                    KD_.zK71.post(() -> viewGroup.addView((View) ObjectWrapper.unwrap(viewWrapper)));
                                } else {
                                    this.viewGroup.addView((View) ObjectWrapper.unwrap(viewWrapper));
                                }
                            } else {
                                this.viewGroup.addView((View) ObjectWrapper.unwrap(viewWrapper));
                            }
                        }
                    } catch (RemoteException remoteException) {
                        R1b.R1RK("#007 Could not call remote method.", remoteException);
                    }
                }
            }

            // Runs on every call, converting the request with the view's context through
            // adSizePolicy.
            this.adViewDelegate.loadAd(this.adSizePolicy.toParcel(this.viewGroup.getContext(), request));
        } catch (RemoteException remoteException) {
            R1b.R1RK("#007 Could not call remote method.", remoteException);
        }
    }

    public final void pause() {
        try {
            if (this.adViewDelegate != null) {
                this.adViewDelegate.pause();
            }
        } catch (RemoteException remoteException) {
            R1b.R1RK("#007 Could not call remote method.", remoteException);
        }

    }

    /**
     * Only one assignment is allowed. getAdUnitId can fill the field from the delegate, after
     * which this throws.
     */
    public final void setAdUnitId(String adUnitId) {
        if (this.adUnitId != null) {
            throw new IllegalStateException("The ad unit ID can only be set once on AdView.");
        } else {
            this.adUnitId = adUnitId;
        }
    }

    /**
     * Caches the delegate's unit ID in the field the first time it is asked for while the field is
     * null.
     */
    public final String getAdUnitId() {
        if (this.adUnitId == null && this.adViewDelegate != null) {
            try {
                this.adUnitId = this.adViewDelegate.getAdUnitId();
            } catch (RemoteException remoteException) {
                R1b.R1RK("#007 Could not call remote method.", remoteException);
            }
        }

        return this.adUnitId;
    }

    /**
     * Only one assignment is allowed here; setAdSizes has no such check and can replace the sizes
     * later.
     */
    public final void setAdSize(AdSize... sizes) {
        if (this.adSizes != null) {
            throw new IllegalStateException("The ad size can only be set once on AdView.");
        } else {
            this.setAdSizes(sizes);
        }
    }

    /**
     * requestLayout runs whether or not the remote call succeeds, so the container re-measures
     * with the new sizes.
     */
    public final void setAdSizes(AdSize... sizes) {
        this.adSizes = sizes;

        try {
            if (this.adViewDelegate != null) {
                this.adViewDelegate.setAdSize(buildAdSizeConfig(this.viewGroup.getContext(), this.adSizes, this.layoutFlags));
            }
        } catch (RemoteException remoteException) {
            R1b.R1RK("#007 Could not call remote method.", remoteException);
        }

        this.viewGroup.requestLayout();
    }

    /**
     * Passing null clears the delegate's options.
     */
    public final void setVideoOptions(VideoOptions options) {
        this.videoOptions = options;

        try {
            if (this.adViewDelegate != null) {
                this.adViewDelegate.setVideoOptions(options == null ? null : new zzfl(options));
            }
        } catch (RemoteException remoteException) {
            R1b.R1RK("#007 Could not call remote method.", remoteException);
        }

    }

    public final VideoOptions getVideoOptions() {
        return this.videoOptions;
    }

    public final VideoController getControllerHolder() {
        return this.videoControllerHolder;
    }

    // A fluid size anywhere in the list selects the special fluid parcel.
    public static zzq buildAdSizeConfig(Context context, AdSize[] sizes, int layoutFlags) {
        // Stops at the first FLUID. For example, {BANNER, FLUID} yields the bbKR parcel and
        // ignores BANNER, while {BANNER} with flags 1 yields a parcel built from all sizes with
        // R17 true.
        AdSize[] candidates = sizes;
        int count = sizes.length;
        boolean hasFluid = false;

        for (int index = 0; index < count; ++index) {
            if (candidates[index].equals(AdSize.FLUID)) {
                hasFluid = true;
                break;
            }
        }

        zzq adSizeParcel;
        if (hasFluid) {
            adSizeParcel = zzq.bbKR();
        } else {
            adSizeParcel = new zzq(context, sizes);
            adSizeParcel.R17 = isFullWidthFlag(layoutFlags);
        }

        return adSizeParcel;
    }
}
