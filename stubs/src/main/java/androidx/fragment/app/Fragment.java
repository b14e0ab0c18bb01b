package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;

/** Stand-in for androidx Fragment: a headless fragment attached to a FragmentActivity (no view, no back stack). */
public class Fragment {
    FragmentActivity host;
    private FragmentManager childFragmentManager;

    public void onCreate(Bundle savedInstanceState) {
    }

    public Context getContext() {
        return host;
    }

    public FragmentManager getChildFragmentManager() {
        if (childFragmentManager == null) childFragmentManager = new FragmentManager(host);
        return childFragmentManager;
    }

    public void setRetainInstance(boolean retain) {
        // Nothing to retain: the host is never recreated for a configuration change here.
    }

    public void requestPermissions(String[] permissions, int requestCode) {
        host.permissionRequester = this;
        host.requestPermissions(permissions, requestCode);
    }

    public boolean shouldShowRequestPermissionRationale(String permission) {
        return host.shouldShowRequestPermissionRationale(permission);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
