package com.dordador.myindia.photoeffects;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class AppButtonListener implements View.OnClickListener {
    final StartActivity startActivity;

    AppButtonListener(StartActivity startActivity) {
        this.startActivity = startActivity;
    }

    @Override
    public void onClick(View v) {
        // Opens the store page of the app that btn_app1 promotes.
        try {
            startActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + startActivity.getString(R.string.app1_id))));
        } catch (ActivityNotFoundException e) {
            // No app store on this device: the page is not opened.
        }
    }
}
