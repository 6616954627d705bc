package com.dordador.myindia.photoeffects;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the tapped grid item in the full-screen viewer, passing its position and the whole path
 * list so the viewer can page between photos, then finishes the list screen.
 */
class OpenPhotoItemListener implements AdapterView.OnItemClickListener {
    final SavedActivity savedActivity;

    OpenPhotoItemListener(SavedActivity savedActivity) {
        this.savedActivity = savedActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        Intent intent = new Intent(savedActivity, FullDisplay.class);
        intent.putExtra("position", position);
        // The position indexes into savedPaths, so that list must keep the grid's order.
        intent.putStringArrayListExtra("string_array", this.savedActivity.savedPaths);
        this.savedActivity.startActivity(intent);
        this.savedActivity.finish();
    }

}
