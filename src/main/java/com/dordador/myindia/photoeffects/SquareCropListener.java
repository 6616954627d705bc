package com.dordador.myindia.photoeffects;

import android.view.View;
import android.widget.Toast;

/**
 * Button handler that fixes the crop frame to 1:1 only when the crop screen's isLargerThan check
 * passes for 1 by 1; otherwise a can-not-crop toast is shown.
 */
class SquareCropListener implements View.OnClickListener {
    final ActivityCrop cropActivity;

    SquareCropListener(ActivityCrop cropActivity) {
        this.cropActivity = cropActivity;
    }

    @Override
    public void onClick(View v) {
        if (cropActivity.isLargerThan(1, 1))
            cropActivity.cropView.setAspectRatio(1, 1);
        else
            Toast.makeText(cropActivity, R.string.can_not_crop, Toast.LENGTH_SHORT).show();
    }
}
