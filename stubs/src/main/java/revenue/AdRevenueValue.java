package revenue;

/** Stand-in for the ad SDK's paid value (Google Mobile Ads' AdValue); the one revenue type the ad loaders report. */
public interface AdRevenueValue {
    long getValueMicros();

    String getCurrencyCode();
}
