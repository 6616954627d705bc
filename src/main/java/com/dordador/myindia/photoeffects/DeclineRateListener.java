package com.dordador.myindia.photoeffects;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

/**
 * Handles a refusal to rate by storing 1 as the counter and false for "isFirstt", then closing the
 * start screen. While that flag is false, StartActivity.onBackPressed shows the rate dialog on
 * each connected back press.
 */
class DeclineRateListener implements View.OnClickListener {
    final StartActivity startActivity;

    DeclineRateListener(StartActivity startActivity) {
        this.startActivity = startActivity;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences sharedPreferences = this.startActivity.getSharedPreferences(StartActivity.appPackage, Context.MODE_WORLD_READABLE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("MyIndiaEffectRate", 1);
        editor.putBoolean("isFirstt", false);
        editor.commit();

        startActivity.finish();
    }
}
