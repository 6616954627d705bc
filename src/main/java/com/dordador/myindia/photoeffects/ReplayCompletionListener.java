/*
 * Handles the end of a track: the music button first shows the play icon, then, if the
 * repeat_mantra preference is on, the activity's player restarts and the icon returns to pause.
 */
package com.dordador.myindia.photoeffects;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;

class ReplayCompletionListener implements MediaPlayer.OnCompletionListener {

    final EffectActivity activity;

    ReplayCompletionListener(EffectActivity activity) {
        this.activity = activity;
    }

    public void onCompletion(MediaPlayer mediaPlayer) {
        activity.musicButton.setImageResource(R.drawable.btn_play);
        SharedPreferences prefs = activity.getSharedPreferences(StartActivity.appPackage, Context.MODE_PRIVATE);
        // A missing preference defaults to true, so playback repeats unless the setting was saved
        // as false.
        boolean playMantra = prefs.getBoolean("repeat_mantra", true);
        if (playMantra) {
            activity.musicButton.setImageResource(R.drawable.btn_pause);
            activity.mediaPlayer.start();
        }
    }
}
