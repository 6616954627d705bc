package com.dordador.myindia.photoeffects;

import android.content.Intent;
import android.view.View;

/**
 * Opens the effect screen above the start screen. The start screen stays on the back stack, so its
 * onBackPressed runs when the user returns.
 */
class OpenEffectListener implements View.OnClickListener {
    final StartActivity startActivity;

    OpenEffectListener(StartActivity startActivity) {
        this.startActivity = startActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(startActivity, EffectActivity.class);
        this.startActivity.startActivity(intent);
    }
}
