package com.dordador.myindia.photoeffects;

import android.widget.ImageView;

/**
 * Cached lookup for one grid cell, stored as the cell view's tag so recycled cells skip
 * findViewById.
 */
class GridViewHolder {
    final ThumbnailAdapter adapter;
    ImageView imageView;

    GridViewHolder(ThumbnailAdapter adapter) {
        this.adapter = adapter;
    }
}
