package com.dordador.myindia.photoeffects;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;

class ShareClickListener implements View.OnClickListener {
    final FullDisplay fullDisplay;

    ShareClickListener(FullDisplay fullDisplay) {
        this.fullDisplay = fullDisplay;
    }

    @Override
    public void onClick(View v) {
        // Offers the shown file through the share chooser, as EffectActivity.shareImage does.
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/jpg");
        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(fullDisplay.currentPath)));
        fullDisplay.startActivity(Intent.createChooser(share, "Share image"));
    }
}
