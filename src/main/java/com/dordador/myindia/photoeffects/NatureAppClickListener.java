/*
 * Viewer-bound click listener: it ignores the clicked view, looks up nature_app_id on the
 * FullDisplay and opens that id as a store page.
 */
package com.dordador.myindia.photoeffects;

import android.view.View;

class NatureAppClickListener implements View.OnClickListener {
    final FullDisplay fullDisplay;

    NatureAppClickListener(FullDisplay fullDisplay) {
        this.fullDisplay = fullDisplay;
    }

    @Override
    public void onClick(View v) {
        // Opens the store page of the nature app.
        AppUtils.openStorePage(fullDisplay, fullDisplay.getString(R.string.nature_app_id));
    }
}
