/*
 * Click handler that launches a camera app to store a full photo in a file made by the effect
 * screen, with the outcome reported under request code 16 to that activity's onActivityResult.
 */
package com.dordador.myindia.photoeffects;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

class CameraClickListener implements View.OnClickListener {
    final EffectActivity effectActivity;

    CameraClickListener(EffectActivity effectActivity) {
        this.effectActivity = effectActivity;
    }

    @Override
    public void onClick(View v) {
        Intent cameraIntent = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);

        // When no activity answers the capture intent, the click does nothing, so
        // startActivityForResult is never reached without a camera app.
        if (cameraIntent.resolveActivity(this.effectActivity.getPackageManager()) != null) {

            File photoFile = null;

            try {
                // A failed file creation is told in a toast and nothing is launched.
                photoFile = this.effectActivity.createImageFile();
            } catch (IOException ex) {
                Toast.makeText(effectActivity, R.string.no_photo_file, Toast.LENGTH_SHORT).show();
            }
            // Continue only if the File was succesfully created

            if (photoFile != null) {
                // EXTRA_OUTPUT makes the camera write the picture into photoFile instead of
                // returning only a small thumbnail in the result intent.
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                this.effectActivity.startActivityForResult(cameraIntent, 16);

            }
        }
    }
}
