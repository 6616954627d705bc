/*
 * Commits the activity's pending result bitmap to the shared app state and cancels the alert
 * dialog; unlike ApplyAndShowDialogListener, it does not refresh the effect view.
 */
package com.dordador.myindia.photoeffects;

import android.app.AlertDialog;
import android.view.View;

class ApplyEffectDialogListener implements View.OnClickListener {

    final EffectActivity activity;
    private final AlertDialog dialog;

    ApplyEffectDialogListener(EffectActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        activity.appState.setResultBitmap(activity.resultBitmap);
        dialog.cancel();
    }

}
