package com.dordador.myindia.photoeffects;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

/**
 * Loads the chosen image off the UI thread and stores it in app state, then opens the crop screen
 * with request code 36 if it loaded. A non-cancelable loading dialog covers the wait.
 */
class EffectProcessTask extends AsyncTask<Void, Void, Void> {
    final EffectActivity effectActivity;
    LoadingDialog progressDialog;

    EffectProcessTask(EffectActivity effectActivity) {
        this.effectActivity = effectActivity;
    }

    protected Void processImage(Void... params) {
        Bitmap realImage = effectActivity.loadScaledBitmap(effectActivity.imagePath);

        this.effectActivity.appState.setOriginalBitmap(realImage);
        this.effectActivity.appState.setResultBitmap(realImage);
        return null;
    }

    protected void showCropScreen(Void result) {
        super.onPostExecute(result);

        // A failed dismiss is ignored so the crop screen still opens.
        try {
            progressDialog.dismiss();
        } catch (Exception e) {
        }

        // A photo that could not be loaded gets the photo-first toast instead of the crop screen.
        if (effectActivity.appState.getOriginalBitmap() == null) {
            Toast.makeText(effectActivity, R.string.text_photofirst, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent pi = new Intent(effectActivity, ActivityCrop.class);
        effectActivity.startActivityForResult(pi, 36);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        progressDialog = LoadingDialog.create(effectActivity,
                "",
                "");
        // Non-cancelable, so the dialog stays until the image is in app state.
        progressDialog.setCancelable(false);

        progressDialog.show();
    }

    @Override
    protected Void doInBackground(Void... params) {
        return processImage(params);
    }

    @Override
    protected void onPostExecute(Void result) {
        showCropScreen(result);
    }
}
