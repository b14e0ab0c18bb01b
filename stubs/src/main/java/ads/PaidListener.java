package ads;

import revenue.AdRevenueValue;

/** Stand-in for the ad SDK's paid-event listener (Google Mobile Ads' OnPaidEventListener). */
public interface PaidListener {
    void onPaid(AdRevenueValue revenue);
}
