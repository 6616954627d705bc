package com.dordador.myindia.photoeffects;

import android.view.View;

class AppButtonListener implements View.OnClickListener {
    final StartActivity startActivity;

    AppButtonListener(StartActivity startActivity) {
        this.startActivity = startActivity;
    }

    @Override
    public void onClick(View v) {
        // Opens the store page of the app that btn_app1 promotes.
        AppUtils.openStorePage(startActivity, startActivity.getString(R.string.app1_id));
    }
}
