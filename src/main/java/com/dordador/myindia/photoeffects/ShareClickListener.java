/*
 * Share handler for FullDisplay: currentPath is read at click time, so the photo the viewer shows
 * at that moment is the file handed to AppUtils.shareFile.
 */
package com.dordador.myindia.photoeffects;

import android.view.View;

import java.io.File;

class ShareClickListener implements View.OnClickListener {
    final FullDisplay fullDisplay;

    ShareClickListener(FullDisplay fullDisplay) {
        this.fullDisplay = fullDisplay;
    }

    @Override
    public void onClick(View v) {
        // Offers the shown file through the share chooser.
        AppUtils.shareFile(fullDisplay, new File(fullDisplay.currentPath));
    }
}
