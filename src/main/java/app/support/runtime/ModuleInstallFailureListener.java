package app.support.runtime;

import android.util.Log;

/** A listener that logs failure if install request failed. */
public final class ModuleInstallFailureListener implements TaskCompletionSource.FailureListener {

  public static final ModuleInstallFailureListener instance = new ModuleInstallFailureListener();

  @Override
  public void onFailure(Exception e) {
    // Only logs; the failure goes no further than the log. Uses the same tag as the feature check
    // listener.
    Log.e("OptionalModuleUtils", "Failed to request modules install request", e);
  }
}
