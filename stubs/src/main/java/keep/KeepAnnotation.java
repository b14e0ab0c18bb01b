package keep;

/** Stand-in for the SDK's keep marker (Play services' KeepForSdk): marks API kept from shrinking; no behaviour. */
public @interface KeepAnnotation {
}
