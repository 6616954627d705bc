/*
 * Tracks a seek bar as the activity's opacity: every progress change, from the user or from code,
 * overwrites the opacity field, and showProgress is called only when a drag ends.
 */
package com.dordador.myindia.photoeffects;

import android.widget.SeekBar;

class IntensityChangeListener implements SeekBar.OnSeekBarChangeListener {

    final EffectActivity activity;

    IntensityChangeListener(EffectActivity activity) {
        this.activity = activity;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        activity.opacity = progress;
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
        activity.showProgress();
    }

}
