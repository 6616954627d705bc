package com.dordador.myindia.photoeffects;

import android.view.View;

import com.google.android.gms.ads.AdListener;

/**
 * Shows the crop screen's banner only after an ad has loaded, so the ad slot keeps its layout
 * visibility until there is something to show.
 */
class CropAdListener extends AdListener {
    final ActivityCrop cropActivity;

    CropAdListener(ActivityCrop cropActivity) {
        this.cropActivity = cropActivity;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();

        cropActivity.adView.setVisibility(View.VISIBLE);
    }
}
