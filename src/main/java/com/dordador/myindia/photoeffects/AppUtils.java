package com.dordador.myindia.photoeffects;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * Helpers shared by the screens; final, so it cannot be subclassed.
 */
public final class AppUtils {

    /** Opens the store page of the app with this package id; without an app store, nothing opens. */
    static void openStorePage(Activity activity, String appId) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appId)));
        } catch (ActivityNotFoundException e) {
            // No app store on this device: the page is not opened.
        }
    }

    /** Offers the file through the share chooser as a JPEG image. */
    static void shareFile(Activity activity, File file) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/jpg");
        Uri imageUri = Uri.fromFile(file);
        share.putExtra(Intent.EXTRA_STREAM, imageUri);
        activity.startActivity(Intent.createChooser(share, "Share image"));
    }
}
