package com.dordador.myindia.photoeffects;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class DoorAppClickListener implements View.OnClickListener {
    final FullDisplay fullDisplay;

    DoorAppClickListener(FullDisplay fullDisplay) {
        this.fullDisplay = fullDisplay;
    }

    @Override
    public void onClick(View v) {
        // Opens the store page of the door app.
        fullDisplay.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + fullDisplay.getString(R.string.door_app_id))));
    }
}
