package com.dordador.myindia.photoeffects;

import android.view.View;

/**
 * Closes the crop screen without touching app state or setting a result, so the caller receives
 * the default cancelled result.
 */
class CropCancelListener implements View.OnClickListener {
    final ActivityCrop cropActivity;

    CropCancelListener(ActivityCrop cropActivity) {
        this.cropActivity = cropActivity;
    }

    @Override
    public void onClick(View v) {
        cropActivity.finish();
    }
}
