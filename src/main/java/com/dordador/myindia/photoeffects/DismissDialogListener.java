/*
 * Click handler that cancels the Dialog passed to its constructor; it accepts any Dialog type, not
 * only an AlertDialog, and changes no activity state.
 */
package com.dordador.myindia.photoeffects;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {

    final EffectActivity activity;
    private final Dialog dialog;

    DismissDialogListener(EffectActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        dialog.cancel();
    }

}
