package com.dordador.myindia.photoeffects;

import android.view.View;
import android.widget.Toast;

/**
 * Button handler that fixes the crop frame to 9:16 only when the crop screen's isLargerThan check
 * passes for 9 by 16; otherwise a can-not-crop toast is shown.
 */
class Crop916Listener implements View.OnClickListener {
    final ActivityCrop cropActivity;

    Crop916Listener(ActivityCrop cropActivity) {
        this.cropActivity = cropActivity;
    }

    @Override
    public void onClick(View v) {
        if (cropActivity.isLargerThan(9, 16))
            cropActivity.cropView.setAspectRatio(9, 16);
        else
            Toast.makeText(cropActivity, R.string.can_not_crop, Toast.LENGTH_SHORT).show();

    }
}
