package com.dordador.myindia.photoeffects;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * Background decoder for one grid thumbnail. It decodes the file at a 100 by 100 target, caches
 * the bitmap in the adapter, and sets it on the ImageView if that view still exists.
 * ThumbnailAdapter.loadBitmap starts it, and cancelPotentialWork reads url to tell whether a
 * cell's task already serves the same path.
 */
class ThumbnailLoadTask extends AsyncTask<String, Integer, Bitmap> {
    final ThumbnailAdapter adapter;
    public String url;
    /**
     * Weak, so a destroyed cell can be collected while decoding still runs.
     */
    private final WeakReference<ImageView> imageViewReference;

    public ThumbnailLoadTask(ThumbnailAdapter adapter, ImageView imageView) {
        this.adapter = adapter;
        imageViewReference = new WeakReference<>(imageView);
    }

    /**
     * Sample size comes from the smaller ratio. For example, a 1000 by 800 file gives ratios 10
     * and 8, so it decodes at 1/8, which is 125 by 100.
     */
    protected Bitmap loadThumbnail(String... params) {
        Bitmap decodedBitmap = null;
        // url is set only when the background step starts, so it is null before then.
        url = params[0];

        // Decode bitmap with inSampleSize set

        decodedBitmap = ThumbnailAdapter.decodeSampledBitmap(new File(url),
                100, 100);

        // Adding bitmap to cache
        this.adapter.addBitmapToCache(params[0],
                decodedBitmap
        );
        return decodedBitmap;
    }

    protected void showThumbnail(Bitmap result) {
        if (imageViewReference != null) {

            // A file that failed to decode leaves the blank placeholder set by loadBitmap in
            // place.
            if (result != null) {
                ImageView imageView = imageViewReference.get();

                if (imageView != null) {

                    imageView.setImageBitmap(result);

                }

            }

        }
    }

    @Override
    protected Bitmap doInBackground(String... params) {

        return loadThumbnail(params);
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        showThumbnail(result);
    }
}
