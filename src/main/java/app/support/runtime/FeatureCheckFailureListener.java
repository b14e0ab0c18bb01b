package app.support.runtime;

import android.util.Log;

/** A listener that logs failure if the module feature check failed. */
public final class FeatureCheckFailureListener implements TaskCompletionSource.FailureListener {

  public static final FeatureCheckFailureListener instance = new FeatureCheckFailureListener();

  @Override
  public void onFailure(Exception e) {
    // Only logs; the failure goes no further than the log.
    Log.e("OptionalModuleUtils", "Failed to check feature availability", e);
  }
}
