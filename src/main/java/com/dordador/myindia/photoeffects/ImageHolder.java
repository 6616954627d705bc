package com.dordador.myindia.photoeffects;

import android.widget.ImageView;

/**
 * Plain holder for one ImageView reference, with no behavior of its own.
 */
public class ImageHolder {
    /**
     * The Image view.
     */
    public ImageView imageView;
}
