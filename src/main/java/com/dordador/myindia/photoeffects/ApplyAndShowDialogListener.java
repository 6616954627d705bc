/*
 * Commits the activity's pending result bitmap to the shared app state, shows the committed bitmap
 * in the effect view, and then cancels the dialog it was built with.
 */
package com.dordador.myindia.photoeffects;

import android.app.Dialog;
import android.view.View;

class ApplyAndShowDialogListener implements View.OnClickListener {

    final EffectActivity activity;
    private final Dialog dialog;

    ApplyAndShowDialogListener(EffectActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        activity.appState.setResultBitmap(activity.resultBitmap);
        activity.effectView.setImageBitmap(activity.appState.getResultBitmap());
        dialog.cancel();
    }

}
