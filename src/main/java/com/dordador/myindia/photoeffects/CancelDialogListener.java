/*
 * Click handler that cancels the alert dialog passed to its constructor, leaving the activity's
 * result bitmap and app state untouched.
 */
package com.dordador.myindia.photoeffects;

import android.app.AlertDialog;
import android.view.View;

class CancelDialogListener implements View.OnClickListener {

    final EffectActivity activity;
    private final AlertDialog dialog;

    CancelDialogListener(EffectActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        dialog.cancel();
    }

}
