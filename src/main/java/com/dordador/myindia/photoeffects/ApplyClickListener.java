/*
 * Click handler that shares the current result image through the activity, or shows a short
 * text_photofirst toast when the shared app state holds no result bitmap yet.
 */
package com.dordador.myindia.photoeffects;

import android.view.View;
import android.widget.Toast;

class ApplyClickListener implements View.OnClickListener {

    final EffectActivity activity;

    ApplyClickListener(EffectActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (activity.appState.getResultBitmap() != null) {
            activity.shareImage();
        } else {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.text_photofirst), Toast.LENGTH_SHORT).show();
        }

    }
}
