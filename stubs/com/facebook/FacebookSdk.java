// Stand-in for the Facebook SDK (ads and analytics, not rebuilt here; see README).
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private FacebookSdk() {
    }

    /** Starts the SDK; the stand-in has nothing to start. */
    public static void sdkInitialize(Context context) {
    }
}
