package com.dordador.myindia.photoeffects;

import android.view.View;

import com.google.android.gms.ads.AdListener;

/**
 * Shows the full-screen viewer's banner only after an ad has loaded, so the ad slot keeps its
 * layout visibility until an ad exists.
 */
class FullDisplayAdListener extends AdListener {
    final FullDisplay fullDisplay;

    FullDisplayAdListener(FullDisplay fullDisplay) {
        this.fullDisplay = fullDisplay;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();

        this.fullDisplay.adView.setVisibility(View.VISIBLE);
    }
}
