/*
 * Here commitNow may run more than once and adds the fragments again each time; androidx throws on
 * a second commit.
 */
package androidx.fragment.app;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for androidx FragmentTransaction: adds headless fragments when committed. */
public class FragmentTransaction {
    private final FragmentManager manager;
    private final Map<Fragment, String> added = new LinkedHashMap<>();

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction add(Fragment fragment, String tag) {
        added.put(fragment, tag);
        return this;
    }

    public void commitNow() {
        for (Map.Entry<Fragment, String> e : added.entrySet()) manager.add(e.getKey(), e.getValue());
    }
}
