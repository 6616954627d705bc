package com.dordador.myindia.photoeffects;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

/**
 * Save handler for the crop screen that stores the cropped bitmap in app state and returns
 * RESULT_OK to the screen that opened it.
 */
class CropSaveListener implements View.OnClickListener {
    final ActivityCrop cropActivity;

    CropSaveListener(ActivityCrop cropActivity) {
        this.cropActivity = cropActivity;
    }

    @Override
    public void onClick(View v) {
        // While isCropping reports true, the tap is ignored and nothing is stored.
        if (cropActivity.cropView.isCropping())
            return;

        Bitmap croppedImage = cropActivity.cropView.getCroppedImage();

        cropActivity.appState.setOriginalBitmap(croppedImage);
        // Both slots get the same bitmap object; the result intent carries no data, since the
        // image travels through app state.
        cropActivity.appState.setResultBitmap(croppedImage);

        Intent resultIntent = new Intent();
        cropActivity.setResult(Activity.RESULT_OK, resultIntent);
        cropActivity.finish();
    }
}
