package com.dordador.myindia.photoeffects;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.lang.ref.WeakReference;

/**
 * Placeholder drawable that remembers which thumbnail task fills its ImageView, so
 * ThumbnailAdapter can find that task and cancel stale work.
 */
class DownloadDrawable extends BitmapDrawable {

    /**
     * Weak, so the drawable does not keep a task alive; getTask returns null once the task is
     * collected.
     */
    private WeakReference<ThumbnailLoadTask> taskReference;

    DownloadDrawable(Resources res, Bitmap bitmap, ThumbnailLoadTask task) {
        super(res, bitmap);
        taskReference = new WeakReference<>(task);
    }

    public ThumbnailLoadTask getTask() {
        return taskReference.get();
    }
}
