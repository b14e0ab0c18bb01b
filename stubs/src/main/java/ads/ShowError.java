package ads;

/** Stand-in for the ad SDK's show error (Google Mobile Ads' AdError); the app reads none of its members. */
public class ShowError {
}
