/*
 * Reacts to an interstitial ad being closed: it asks the activity to load another ad, then saves
 * the current result image, or shows the text_photofirst toast when the app state holds no result
 * bitmap.
 */
package com.dordador.myindia.photoeffects;

import android.widget.Toast;

import com.google.android.gms.ads.AdListener;

class AdCloseCallback extends AdListener {

    final EffectActivity activity;

    AdCloseCallback(EffectActivity activity) {
        this.activity = activity;
    }

    public void onAdClosed() {
        activity.loadInterstitialAd();
        if (activity.appState.getResultBitmap() != null) {
            activity.saveImage(true);
        } else {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.text_photofirst), Toast.LENGTH_SHORT).show();
        }

    }

}
