package com.dordador.myindia.photoeffects;

import android.view.View;

import com.google.android.gms.ads.AdListener;

/**
 * Shows the effect screen's banner only after an ad has loaded, so the ad slot keeps its layout
 * visibility until there is something to show.
 */
class EffectAdListener extends AdListener {
    final EffectActivity effectActivity;

    EffectAdListener(EffectActivity effectActivity) {
        this.effectActivity = effectActivity;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();

        this.effectActivity.adView.setVisibility(View.VISIBLE);
    }
}
