/*
 * Starts the system image picker over external media for the EffectActivity it holds; the pick
 * comes back to that activity under request code 26.
 */
package com.dordador.myindia.photoeffects;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

class GalleryClickListener implements View.OnClickListener {
    final EffectActivity effectActivity;

    GalleryClickListener(EffectActivity effectActivity) {
        this.effectActivity = effectActivity;
    }

    @Override
    public void onClick(View v) {
        // The picked image's URI comes back with request code 26.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        this.effectActivity.startActivityForResult(intent, 26);
    }
}
