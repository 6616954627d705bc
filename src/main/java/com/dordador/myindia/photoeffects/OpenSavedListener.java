package com.dordador.myindia.photoeffects;

import android.content.Intent;
import android.view.View;

/**
 * Opens the saved-photos list while leaving the start screen on the back stack beneath it, so
 * pressing back returns there.
 */
class OpenSavedListener implements View.OnClickListener {
    final StartActivity startActivity;

    OpenSavedListener(StartActivity startActivity) {
        this.startActivity = startActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.startActivity, SavedActivity.class);
        this.startActivity.startActivity(intent);
    }
}
