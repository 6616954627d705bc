// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here; see README).
package com.google.android.gms.ads;

/** Builds an ad request. */
public final class f_2 {
    public d_2 a() {
        return new d_2();
    }
}
