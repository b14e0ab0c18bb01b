/*
 * Holds compile-time build settings: a release build type, debug off, and a package name.
 */
package bolts.config;

public final class BoltsConfig {
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.facebook.bolts";
}
