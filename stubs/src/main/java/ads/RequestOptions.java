package ads;

/** Stand-in for the ad SDK's request type that SplashAdController builds (Google Mobile Ads' AdRequest): empty. */
public class RequestOptions {
    public static class Builder {
        public RequestOptions build() {
            return new RequestOptions();
        }
    }
}
