package ads;

/** Stand-in for the ad SDK's load error (Google Mobile Ads' LoadAdError) that SplashAdController logs. */
public class LoadError {
    private final String message;

    public LoadError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
