package com.dordador.myindia.photoeffects;

import android.view.View;
import android.widget.Toast;

/**
 * Button handler that fixes the crop frame to 4:3 only when the crop screen's isLargerThan check
 * passes for 4 by 3; otherwise a can-not-crop toast is shown.
 */
class Crop43Listener implements View.OnClickListener {
    final ActivityCrop cropActivity;

    Crop43Listener(ActivityCrop cropActivity) {
        this.cropActivity = cropActivity;
    }

    @Override
    public void onClick(View v) {
        if (cropActivity.isLargerThan(4, 3))
            cropActivity.cropView.setAspectRatio(4, 3);
        else
            Toast.makeText(cropActivity, R.string.can_not_crop, Toast.LENGTH_SHORT).show();
    }
}
