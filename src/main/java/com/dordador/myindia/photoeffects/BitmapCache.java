/*
 * Bitmap cache keyed by string whose capacity is measured through sizeOf, so LruCache evicts the
 * least recently used bitmaps once their summed sizes pass the constructor's limit.
 */
package com.dordador.myindia.photoeffects;

import android.graphics.Bitmap;
import android.os.Build;
import android.util.LruCache;

class BitmapCache extends LruCache<String, Bitmap> {
    final ThumbnailAdapter adapter;

    BitmapCache(ThumbnailAdapter adapter, int cacheSize) {
        super(cacheSize);
        this.adapter = adapter;
    }

    @Override
    protected int sizeOf(String key, Bitmap bitmap) {
        return getBitmapSize(key, bitmap);
    }

    protected int getBitmapSize(String key, Bitmap bitmap) {
        int bitmapSize = 0;

        // getByteCount exists from API 12 on; older devices get the same figure as bytes per row
        // times rows, e.g. 100 rows of 400 bytes give 40000.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
            bitmapSize = bitmap.getByteCount();
        } else {
            bitmapSize = bitmap.getRowBytes() * bitmap.getHeight();
        }

        return bitmapSize;
    }
}
