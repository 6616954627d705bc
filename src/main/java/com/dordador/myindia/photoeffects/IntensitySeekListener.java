/*
 * Mirrors seek bar movement into the activity's opacity field on each progress change, whether
 * fromUser or not; showProgress runs once when touch tracking stops, not for every intermediate
 * value.
 */
package com.dordador.myindia.photoeffects;

import android.widget.SeekBar;

class IntensitySeekListener implements SeekBar.OnSeekBarChangeListener {

    final EffectActivity activity;

    IntensitySeekListener(EffectActivity activity) {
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
