package ads;

/** Stand-in for the ad SDK's full-screen content callback (Google Mobile Ads' FullScreenContentCallback). */
public interface ContentCallback {
    void onShown();

    void onImpression();

    void onShowFailed(ShowError error);

    void onClicked();

    void onDismissed();
}
