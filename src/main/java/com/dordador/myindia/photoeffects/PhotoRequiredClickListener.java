package com.dordador.myindia.photoeffects;

import android.view.View;
import android.widget.Toast;

/**
 * Guards the opacity dialog, which opens only once app state holds an original bitmap, as stored
 * by EffectProcessTask or the crop save step. Otherwise a photo-first toast is shown.
 */
class PhotoRequiredClickListener implements View.OnClickListener {
    final EffectActivity effectActivity;

    PhotoRequiredClickListener(EffectActivity effectActivity) {
        this.effectActivity = effectActivity;
    }

    @Override
    public void onClick(View v) {
        if (effectActivity.appState.getOriginalBitmap() != null)
            effectActivity.showOpacityDialog();
        else
            Toast.makeText(
                    effectActivity.getApplicationContext(),
                    effectActivity.getString(R.string.text_photofirst),
                    Toast.LENGTH_SHORT).show();
    }
}
