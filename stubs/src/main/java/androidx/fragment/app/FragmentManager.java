/*
 * Adding a fragment only stores it and calls onCreate(null), where androidx runs the rest of the
 * fragment lifecycle too.
 */
package androidx.fragment.app;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for androidx FragmentManager: keeps the tagged headless fragments of one host. */
public class FragmentManager {
    private final FragmentActivity host;
    private final Map<String, Fragment> fragments = new HashMap<>();

    FragmentManager(FragmentActivity host) {
        this.host = host;
    }

    public Fragment findFragmentByTag(String tag) {
        return fragments.get(tag);
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    void add(Fragment fragment, String tag) {
        fragments.put(tag, fragment);
        fragment.host = host;
        fragment.onCreate(null);
    }
}
