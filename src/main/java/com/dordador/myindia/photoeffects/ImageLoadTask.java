package com.dordador.myindia.photoeffects;

import android.os.AsyncTask;

import java.io.File;

/**
 * Decodes the photo at the viewer's currentPath on a background thread, sized to the screen, then
 * shows it on the UI thread.
 */
class ImageLoadTask extends AsyncTask<Void, Void, Void> {
    final FullDisplay fullDisplay;

    ImageLoadTask(FullDisplay fullDisplay) {
        this.fullDisplay = fullDisplay;
    }

    protected Void loadImage(Void... params) {
        // The bitmap passes through the shared field displayedBitmap, so currentPath and the
        // screen size must be set before execute, and the field is read only after this background
        // step ends.
        fullDisplay.displayedBitmap = FullDisplay.decodeSampledFile(new File(fullDisplay.currentPath), fullDisplay.screenWidth, fullDisplay.screenHeight);
        return null;
    }

    protected void showLoadedImage(Void result) {
        super.onPostExecute(result);
        fullDisplay.displayView.setImageBitmap(fullDisplay.displayedBitmap);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Void doInBackground(Void... params) {
        return loadImage(params);
    }

    @Override
    protected void onPostExecute(Void result) {
        showLoadedImage(result);
    }
}
