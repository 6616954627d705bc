package com.dordador.myindia.photoeffects;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;

/**
 * Runs when the effect screen's music finishes. It shows the play icon, then, if "repeat_mantra"
 * is true or unset, switches to the pause icon and restarts playback.
 */
class MantraCompletionListener implements MediaPlayer.OnCompletionListener {
    final EffectActivity effectActivity;

    MantraCompletionListener(EffectActivity effectActivity) {
        this.effectActivity = effectActivity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        effectActivity.musicButton.setImageResource(R.drawable.img_btn_play);

        // Reads the preferences file named by StartActivity.appPackage, which the rate logic also
        // uses; a missing key counts as repeat on.
        SharedPreferences sharedPreferences = effectActivity.getSharedPreferences(StartActivity.appPackage, Context.MODE_PRIVATE);
        boolean repeatMusic = sharedPreferences.getBoolean("repeat_mantra", true);

        if (repeatMusic) {
            effectActivity.musicButton.setImageResource(R.drawable.img_btn_pause);
            effectActivity.mediaPlayer.start();
        }
    }
}
