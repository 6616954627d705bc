/*
 * Application subclass that carries images between screens. Activities get the single instance by
 * casting getApplicationContext() and read or replace the original and result bitmaps, the image
 * path and the URI. The setters store the given references as they are, so every screen that reads
 * them shares the same Bitmap objects.
 */
package com.dordador.myindia.photoeffects;

import android.app.Application;
import android.graphics.Bitmap;
import android.net.Uri;

public class AppVarLiCt extends Application {
    private boolean hasEdits = false;
    private boolean hasCrop = false;
    private boolean hasEffect = false;
    private boolean hasFilter = false;
    private boolean hasFrame = false;
    private boolean hasSticker = false;
    private boolean hasText = false;
    private Bitmap originalBitmap;
    private Bitmap resultBitmap;
    private String imagePath;
    private Uri imageUri;

    public Bitmap getOriginalBitmap() {
        return originalBitmap;
    }

    public void setOriginalBitmap(Bitmap inputBitmap) {
        originalBitmap = inputBitmap;
    }


    public void setImageUri(Uri uri) {
        this.imageUri = uri;
    }


    public void setImagePath(String path) {
        this.imagePath = path;
    }


    public Bitmap getResultBitmap() {
        return resultBitmap;
    }

    public void setResultBitmap(Bitmap bit) {
        resultBitmap = bit;
    }

    public String getImagePath() {
        return imagePath;
    }
}
