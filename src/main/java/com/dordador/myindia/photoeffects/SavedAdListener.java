package com.dordador.myindia.photoeffects;

import android.view.View;

import com.google.android.gms.ads.AdListener;

/**
 * Shows the saved-photos screen's banner only after an ad has loaded, so the ad slot keeps its
 * layout visibility until an ad exists.
 */
class SavedAdListener extends AdListener {
    final SavedActivity savedActivity;

    SavedAdListener(SavedActivity savedActivity) {
        this.savedActivity = savedActivity;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();

        this.savedActivity.adView.setVisibility(View.VISIBLE);
    }
}
