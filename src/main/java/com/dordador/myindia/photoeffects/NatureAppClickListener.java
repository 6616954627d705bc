package com.dordador.myindia.photoeffects;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class NatureAppClickListener implements View.OnClickListener {
    final FullDisplay fullDisplay;

    NatureAppClickListener(FullDisplay fullDisplay) {
        this.fullDisplay = fullDisplay;
    }

    @Override
    public void onClick(View v) {
        // Opens the store page of the nature app.
        try {
            fullDisplay.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + fullDisplay.getString(R.string.nature_app_id))));
        } catch (ActivityNotFoundException e) {
            // No app store on this device: the page is not opened.
        }
    }
}
