/*
 * Starts playback once a MediaPlayer reports it is prepared, but it starts the activity's
 * mediaPlayer field rather than the player passed in.
 */
package com.dordador.myindia.photoeffects;

import android.media.MediaPlayer;

class PlaybackPreparedListener implements MediaPlayer.OnPreparedListener {

    final EffectActivity activity;

    PlaybackPreparedListener(EffectActivity activity) {
        this.activity = activity;
    }

    public void onPrepared(MediaPlayer mediaPlayer) {
        activity.mediaPlayer.start();
    }

}
