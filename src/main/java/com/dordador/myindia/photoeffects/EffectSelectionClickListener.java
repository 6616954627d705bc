/*
 * Writes the clicked item's zero-based position into the activity's effectIndex and then calls
 * showProgress, as EffectItemClickListener does; the row id is ignored.
 */
package com.dordador.myindia.photoeffects;

import android.view.View;
import android.widget.AdapterView;

class EffectSelectionClickListener implements AdapterView.OnItemClickListener {

    final EffectActivity activity;

    EffectSelectionClickListener(EffectActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.effectIndex = position;
        activity.showProgress();
    }

}
