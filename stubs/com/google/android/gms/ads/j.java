// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here; see README).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * An interstitial ad. Every load succeeds on the main thread after a(d_2) returns; show() of a
 * loaded ad uses it up and reports onAdClosed, as if the user closed it at once.
 */
public class j {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AdListener listener;
    private boolean loaded;

    public j(Context context) {
    }

    /** Sets the ad unit id; the stand-in serves every unit alike. */
    public void a(String adUnitId) {
    }

    /** Loads an ad for the request. */
    public void a(d_2 request) {
        mainHandler.post(() -> {
            loaded = true;
            if (listener != null) {
                listener.onAdLoaded();
            }
        });
    }

    public void a(AdListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onAdClosed();
            }
        });
    }
}
