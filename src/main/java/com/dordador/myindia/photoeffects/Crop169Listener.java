package com.dordador.myindia.photoeffects;

import android.view.View;
import android.widget.Toast;

/**
 * Button handler that fixes the crop frame to 16:9 only when the crop screen's isLargerThan check
 * passes for 16 by 9; otherwise a can-not-crop toast is shown.
 */
class Crop169Listener implements View.OnClickListener {
    final ActivityCrop cropActivity;

    Crop169Listener(ActivityCrop cropActivity) {
        this.cropActivity = cropActivity;
    }

    @Override
    public void onClick(View v) {
        if (cropActivity.isLargerThan(16, 9))
            cropActivity.cropView.setAspectRatio(16, 9);
        else
            Toast.makeText(cropActivity, R.string.can_not_crop, Toast.LENGTH_SHORT).show();
    }
}
