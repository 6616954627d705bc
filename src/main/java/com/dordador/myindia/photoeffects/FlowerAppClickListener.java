/*
 * Holds the FullDisplay viewer it was built for and, when clicked, resolves flower_app_id through
 * it and hands the id to AppUtils.openStorePage.
 */
package com.dordador.myindia.photoeffects;

import android.view.View;

class FlowerAppClickListener implements View.OnClickListener {
    final FullDisplay fullDisplay;

    FlowerAppClickListener(FullDisplay fullDisplay) {
        this.fullDisplay = fullDisplay;
    }

    @Override
    public void onClick(View v) {
        // Opens the store page of the flower app.
        AppUtils.openStorePage(fullDisplay, fullDisplay.getString(R.string.flower_app_id));
    }
}
