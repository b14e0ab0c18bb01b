package ads;

/** Stand-in for the ad SDK's the video controller type that app.ads.nativead.NativeAd names; nothing calls into it. */
public interface AdVideoController {
}
