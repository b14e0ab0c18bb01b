/*
 * Builds a new RD1_7bh7 on each zzb call from three dependencies. The first is a static value
 * passed to dq1.zK71. The other two come from calling zzb on the second and third stored
 * providers.
 */
package com.google.android.gms.internal.ads;

public final class RRK71bbz implements vp1 {
    public final jq1 hR;
    public final jq1 zK71;
    public final jq1 _K_R_1D;

    @Override
    public final RD1_7bh7 zzb() {
        ru0 dependency1 = Khh1R7hz.hR;
        dq1.zK71(dependency1);
        // The casts need provider2 to be a DK1RzRKK and provider3 a _z7, or the call throws
        // ClassCastException.
        h__R dependency2 = ((DK1RzRKK) zK71).zzb();
        KRbR dependency3 = ((_z7) _K_R_1D).zzb();
        return new RD1_7bh7(dependency1, dependency2, dependency3);
    }

    public RRK71bbz(jq1 provider1, jq1 provider2, jq1 provider3) {
        this.hR = provider1;
        this.zK71 = provider2;
        this._K_R_1D = provider3;
    }
}
