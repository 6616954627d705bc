// Small working replacement for the image crop library's view, which no registry here serves
// (see README). It crops the largest centred region of the chosen ratio; it has no drag handles.
package com.naver.android.helloyako.imagecrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ImageCropView extends ImageView {
    private Bitmap bitmap;
    private int aspectWidth;
    private int aspectHeight;

    public ImageCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(bm);
    }

    /** The bitmap last given to setImageBitmap. */
    public Bitmap getViewBitmap() {
        return bitmap;
    }

    public void setAspectRatio(int width, int height) {
        aspectWidth = width;
        aspectHeight = height;
    }

    /** True while the user drags the crop area; this view has no dragging, so never. */
    public boolean isCropping() {
        return false;
    }

    /** The largest centred region of the aspect ratio; the whole bitmap while none is set. */
    public Bitmap getCroppedImage() {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (aspectWidth > 0 && aspectHeight > 0) {
            if ((long) width * aspectHeight > (long) height * aspectWidth) {
                width = Math.max(1, height * aspectWidth / aspectHeight);
            } else {
                height = Math.max(1, width * aspectHeight / aspectWidth);
            }
        }
        return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2,
                (bitmap.getHeight() - height) / 2, width, height);
    }
}
