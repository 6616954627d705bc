package com.dordador.myindia.photoeffects;

import android.os.Handler;
import android.os.Message;

/**
 * Handles the end-of-processing message on the thread whose looper created the handler. It closes
 * the progress dialog and shows resultBitmap in the selected view; message contents are ignored.
 */
class ProcessResultHandler extends Handler {
    final EffectActivity effectActivity;

    ProcessResultHandler(EffectActivity effectActivity) {
        this.effectActivity = effectActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        this.effectActivity.progressDialog.dismiss();
        this.effectActivity.selectedView.setImageBitmap(this.effectActivity.resultBitmap);
    }
}
