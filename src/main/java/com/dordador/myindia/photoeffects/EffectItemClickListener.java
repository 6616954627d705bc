/*
 * Stores the tapped adapter position in the activity's effectIndex field, then calls showProgress;
 * the position is zero-based, so the first item gives index 0.
 */
package com.dordador.myindia.photoeffects;

import android.view.View;
import android.widget.AdapterView;

class EffectItemClickListener implements AdapterView.OnItemClickListener {

    final EffectActivity activity;

    EffectItemClickListener(EffectActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.effectIndex = position;
        activity.showProgress();
    }

}
