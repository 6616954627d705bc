/*
 * Click listener bound to the FullDisplay viewer: on any click it reads door_app_id from the
 * viewer's resources and opens that app's store page.
 */
package com.dordador.myindia.photoeffects;

import android.view.View;

class DoorAppClickListener implements View.OnClickListener {
    final FullDisplay fullDisplay;

    DoorAppClickListener(FullDisplay fullDisplay) {
        this.fullDisplay = fullDisplay;
    }

    @Override
    public void onClick(View v) {
        // Opens the store page of the door app.
        AppUtils.openStorePage(fullDisplay, fullDisplay.getString(R.string.door_app_id));
    }
}
