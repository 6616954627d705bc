package com.dordador.myindia.photoeffects;

import android.graphics.drawable.BitmapDrawable;

import java.lang.ref.WeakReference;

class DownloadDrawable extends BitmapDrawable {

    /**
     * Weak, so getTask gives null once the task has been collected.
     */
    private WeakReference taskReference;

    public ThumbnailLoadTask getTask() {
        return (ThumbnailLoadTask) taskReference.get();
    }
}
