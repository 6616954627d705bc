/*
 * Backs the effect Gallery with EffectActivity's effectDrawables, which is read again on each
 * call, so the count, items and images follow the array's current length and entries. The Gallery
 * asks getView for each visible position and passes back an earlier ImageView when it has one; a
 * new view is built only when it passes null.
 */
package com.dordador.myindia.photoeffects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

/**
 * The effect Gallery's adapter: one item per frame of effectDrawables, so a position is also an
 * effectIndex.
 */
class EffectGalleryAdapter extends BaseAdapter {
    final EffectActivity activity;

    EffectGalleryAdapter(EffectActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.effectDrawables.length;
    }

    @Override
    public Object getItem(int position) {
        return activity.effectDrawables[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(activity);
            // 72 dp converted to pixels and truncated: a density of 1.5 gives 108 pixels square.
            int size = (int) (72 * activity.getResources().getDisplayMetrics().density);
            imageView.setLayoutParams(new Gallery.LayoutParams(size, size));
            // FIT_XY stretches each frame to fill the square, whatever its own aspect.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        imageView.setImageResource(activity.effectDrawables[position]);
        return imageView;
    }
}
