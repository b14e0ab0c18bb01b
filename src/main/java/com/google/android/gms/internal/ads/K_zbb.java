/*
 * Declares one method, DR_Db, whose r60 result may be null.
 */
package com.google.android.gms.internal.ads;

import androidx.annotation.Nullable;

public interface K_zbb {

    @Nullable
    r60 DR_Db();
}
