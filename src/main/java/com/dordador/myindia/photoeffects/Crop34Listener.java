package com.dordador.myindia.photoeffects;

import android.view.View;
import android.widget.Toast;

/**
 * Button handler that fixes the crop frame to 3:4 only when the crop screen's isLargerThan check
 * passes for 3 by 4; otherwise a can-not-crop toast is shown.
 */
class Crop34Listener implements View.OnClickListener {
    final ActivityCrop cropActivity;

    Crop34Listener(ActivityCrop cropActivity) {
        this.cropActivity = cropActivity;
    }

    @Override
    public void onClick(View v) {

        if (cropActivity.isLargerThan(3, 4))
            cropActivity.cropView.setAspectRatio(3, 4);
        else
            Toast.makeText(cropActivity, R.string.can_not_crop, Toast.LENGTH_SHORT).show();
    }
}
