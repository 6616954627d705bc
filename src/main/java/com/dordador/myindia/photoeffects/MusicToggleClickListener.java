/*
 * Toggles background music through the activity's shared mediaPlayer field. The first click
 * creates a player for the bundled janganman.mp3 asset, prepares it synchronously and starts it;
 * later clicks pause or resume that player and swap the button icon between play and pause.
 */
package com.dordador.myindia.photoeffects;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.view.View;

import java.io.IOException;

class MusicToggleClickListener implements View.OnClickListener {

    final EffectActivity activity;

    MusicToggleClickListener(EffectActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        if (activity.mediaPlayer != null) {
            if (activity.mediaPlayer.isPlaying()) {
                if (activity.mediaPlayer != null) {
                    activity.mediaPlayer.pause();
                    activity.musicButton.setImageResource(R.drawable.btn_play);
                }
            } else {
                if (activity.mediaPlayer != null) {
                    activity.mediaPlayer.start();
                    activity.musicButton.setImageResource(R.drawable.btn_pause);
                }
            }
        } else {
            // The pause icon is set before loading, so it stays shown even if opening or preparing
            // the asset throws.
            activity.musicButton.setImageResource(R.drawable.btn_pause);
            activity.mediaPlayer = new MediaPlayer();
            try {
                AssetFileDescriptor afd = activity.getAssets().openFd("janganman.mp3");
                activity.mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                afd.close();
                // The synchronous prepare must finish before start; with looping off, the player
                // completes at the end of the track instead of repeating on its own.
                activity.mediaPlayer.prepare();
                activity.mediaPlayer.setLooping(false);
                activity.mediaPlayer.start();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
