// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here; see README).
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A banner that layouts inflate. It shows a plain grey "Ad" box, and every load succeeds: the
 * listener hears onAdLoaded on the main thread after a(d_2) returns.
 */
public class AdView extends TextView {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AdListener listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Loads an ad for the request. */
    public void a(d_2 request) {
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onAdLoaded();
            }
        });
    }

    /** Resumes the banner; the stand-in has nothing to resume. */
    public void a() {
    }

    /** Pauses the banner; the stand-in has nothing to pause. */
    public void b() {
    }

    /** Destroys the banner: no event is reported after this. */
    public void c() {
        listener = null;
    }
}
