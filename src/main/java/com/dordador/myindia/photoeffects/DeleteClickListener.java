package com.dordador.myindia.photoeffects;

import android.content.Intent;
import android.view.View;

import java.io.File;

/**
 * Delete button handler for the full-screen viewer. If an interstitial is ready, it is shown and
 * DeleteAfterAdListener deletes once it closes; otherwise the current photo's file is removed at
 * once.
 */
class DeleteClickListener implements View.OnClickListener {
    final FullDisplay fullDisplay;

    DeleteClickListener(FullDisplay fullDisplay) {
        this.fullDisplay = fullDisplay;
    }

    @Override
    public void onClick(View v) {

        if (fullDisplay.interstitialAd.isLoaded()) {
            fullDisplay.interstitialAd.show();
        } else {
            // The path is taken from the list at currentIndex. SavedActivity is then reopened so
            // the list appears again without the deleted file, and this screen is finished.
            fullDisplay.currentPath = fullDisplay.imagePaths.get(fullDisplay.currentIndex);
            File file = new File(fullDisplay.currentPath);
            if (file.exists()) {
                file.delete();
            }

            Intent i = new Intent(fullDisplay, SavedActivity.class);
            fullDisplay.startActivity(i);
            fullDisplay.finish();
        }
    }
}
