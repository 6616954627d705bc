/*
 * Click handler that shows the activity's interstitial ad when one is loaded; otherwise it saves
 * the result image directly, or shows the text_photofirst toast when no result bitmap exists.
 */
package com.dordador.myindia.photoeffects;

import android.view.View;
import android.widget.Toast;

class PreviewToggleClickListener implements View.OnClickListener {

    final EffectActivity activity;

    PreviewToggleClickListener(EffectActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.show();
        } else {
            if (activity.appState.getResultBitmap() != null) {
                activity.saveImage(true);
            } else {
                Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.text_photofirst), Toast.LENGTH_SHORT).show();
            }

        }

    }
}
