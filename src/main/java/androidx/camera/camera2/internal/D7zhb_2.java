/*
 * Declares an empty final class with no fields or methods.
 */
package androidx.camera.camera2.internal;

public final class D7zhb_2 {}
