package com.dordador.myindia.photoeffects;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

import java.io.File;

/**
 * Completes a delete that waited for an interstitial ad. When the ad closes, it requests the next
 * ad, removes the file at currentPath, and returns to the saved-photos list.
 */
class DeleteAfterAdListener extends AdListener {
    final FullDisplay fullDisplay;

    DeleteAfterAdListener(FullDisplay fullDisplay) {
        this.fullDisplay = fullDisplay;
    }

    @Override
    public void onAdClosed() {

        fullDisplay.loadInterstitialAd();

        File file = new File(fullDisplay.currentPath);
        if (file.exists()) {
            file.delete();
        }

        Intent i = new Intent(fullDisplay, SavedActivity.class);
        fullDisplay.startActivity(i);
        fullDisplay.finish();
    }
}
