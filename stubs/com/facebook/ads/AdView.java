// Stand-in for Facebook's Audience Network ads (an ad service, not rebuilt here; see README).
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A banner of the given size. It shows a plain grey "Ad" box, and every load succeeds: the
 * listener hears onAdLoaded on the main thread after loadAd returns.
 */
public class AdView extends TextView implements Ad {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
        setHeight((int) (adSize.heightDp * context.getResources().getDisplayMetrics().density));
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onAdLoaded(this);
            }
        });
    }

    /** No event is reported after this. */
    public void destroy() {
        listener = null;
    }
}
