package com.dordador.myindia.photoeffects;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

/**
 * Accepts the rate request by opening the store page for this package, storing counter 1 with
 * "isFirstt" true, then finishing the start screen.
 */
class RateAppListener implements View.OnClickListener {
    final StartActivity startActivity;

    RateAppListener(StartActivity startActivity) {
        this.startActivity = startActivity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.openStorePage(startActivity, this.startActivity.getPackageName());

        SharedPreferences  sharedPreferences = this.startActivity.getSharedPreferences(StartActivity.appPackage, Context.MODE_WORLD_READABLE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // With the flag true, StartActivity.onBackPressed counts connected back presses from 1 and
        // shows the rate dialog again only once the counter passes 10.
        editor.putInt("MyIndiaEffectRate", 1);
        editor.putBoolean("isFirstt", true);
        editor.commit();

        startActivity.finish();
    }
}
