/*
 * Declares an empty final class with no members, so it carries no state and no behavior.
 */
package com.google.android.gms.common.api;

public final class b7R_2 {
}
