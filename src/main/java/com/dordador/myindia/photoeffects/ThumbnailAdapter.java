package com.dordador.myindia.photoeffects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.io.File;
import java.util.ArrayList;

/**
 * Grid adapter over file path strings, with thumbnails decoded in the background.
 */
public class ThumbnailAdapter extends BaseAdapter {

    /**
     * The Items.
     */
    ArrayList<String> items;
    /**
     * The Context.
     */
    Context context;
    private LruCache<String, Bitmap> memoryCache;
    /**
     * The Inflater.
     */
    LayoutInflater inflater = null;
    /**
     * The Item width.
     */
    int itemWidth;
    /**
     * The Item height.
     */
    int itemHeight;

    /**
     * Instantiates a new Thumb grid adapter.
     *
     * @param context the context
     */
    public ThumbnailAdapter(Context context, ArrayList<String> items, int width, int height) {
        this.context = context;
        this.items = items;
        this.itemWidth = width;
        this.itemHeight = height;

        // The cache budget is one eighth of maxMemory divided by 1024; a 256 MB heap limit gives
        // 262144 and a cache of 32768.
        final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        final int cacheSize = maxMemory / 8;

        memoryCache = new BitmapCache(this, cacheSize);
    }

    /**
     * Method to calculate Bitmap InSampleSize.
     *
     * @param options   the options
     * @param reqWidth  the req width
     * @param reqHeight the req height
     * @return int inSampleSize
     */
    public static int calculateInSampleSize(

            BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        // Stays 1 when the image fits both bounds. Otherwise the smaller rounded ratio wins: 300
        // high by 400 wide against 100x100 gives 3 and 4, so 3. Rounding means a 140x140 image
        // still gets 1.
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            // Calculate ratios of height and width to requested height and
            // width
            int heightRatio = Math.round((float) height / (float) reqHeight);
            int widthRatio = Math.round((float) width / (float) reqWidth);

            // Choose the smallest ratio as inSampleSize value, this will
            // guarantee
            // a final image with both dimensions larger than or equal to the
            // requested height and width.
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }

        return inSampleSize;
    }

    /**
     * Method to decode Bitmap.
     *
     * @param file      the path
     * @param reqWidth  the req width
     * @param reqHeight the req height
     * @return Bitmap bitmap
     */
    public static Bitmap decodeSampledBitmap(File file, int reqWidth,
                                             int reqHeight) {

        // Null when the file can't be opened or decoded or decoding runs out of memory. Both
        // failures are swallowed.
        Bitmap bitmap = null;
        try {
            // First decode with inJustDecodeBounds=true to check dimensions
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // The bounds pass only fills outWidth/outHeight. Each decodeFile opens and closes its
            // own stream.
            BitmapFactory.decodeFile(file.getPath(), options);
            // Calculate inSampleSize
            options.inSampleSize = calculateInSampleSize(options, reqWidth,
                    reqHeight);

            // Decode bitmap with inSampleSize set
            options.inJustDecodeBounds = false;

            bitmap = BitmapFactory.decodeFile(file.getPath(), options);

        } catch (Exception e) {
        } catch (OutOfMemoryError err) {
        }

        return bitmap;

    }

    /**
     * Returns the task only when the view's drawable is a DownloadDrawable. A null view or any
     * other drawable gives null.
     */
    private static ThumbnailLoadTask getBitmapTask(ImageView imageView) {
        if (imageView != null) {
            final Drawable drawable = imageView.getDrawable();

            if (drawable instanceof DownloadDrawable) {
                final DownloadDrawable downloadedDrawable = (DownloadDrawable) drawable;
                return downloadedDrawable.getTask();
            }
        }
        return null;
    }

    /**
     * False when the attached task already holds this identical path reference, so no second task
     * starts. A task for anything else is cancelled and true is returned.
     */
    public static boolean cancelPotentialWork(String path, ImageView imageView) {
        final ThumbnailLoadTask bitmapTask = getBitmapTask(imageView);

        if (bitmapTask != null) {
            final String bitmapData = bitmapTask.url;

            // If bitmapData is not yet set or it differs from the new data
            if (bitmapData != path) {
                // Cancel previous task
                bitmapTask.cancel(true);
            } else {
                // The same work is already in progress
                return false;
            }
        }
        // No task associated with the ImageView, or an existing task was
        // cancelled
        return true;
    }

    public Bitmap getBitmapFromCache(String key) {

        // Null on a miss.
        return memoryCache.get(key);
    }

    public void addBitmapToCache(String key, Bitmap bitmap) {
        // Add bitmap to cache; a file that gave no bitmap is not cached, as LruCache takes no null
        if (bitmap != null && getBitmapFromCache(key) == null) {
            memoryCache.put(key, bitmap);
        }
    }

    public void loadBitmap(String data, ImageView imageView) {

        // Skips when the same work is already running. Otherwise the blank placeholder is shown
        // until the decode finishes.
        if (!cancelPotentialWork(data, imageView)) {
            return;
        }

        final ThumbnailLoadTask task = new ThumbnailLoadTask(this,
                imageView);
        imageView.setImageResource(R.drawable.ic_blank);
        task.execute(data);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        GridViewHolder holder = null;

        // New cells are inflated and tagged with a holder once; recycled cells reuse the holder
        // from the tag.
        if (convertView == null) {
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.grid_single, parent, false);
            holder = new GridViewHolder(this);
            holder.imageView = (ImageView) convertView.findViewById(R.id.grid_image);
            convertView.setTag(holder);

        } else {
            holder = (GridViewHolder) convertView.getTag();
        }

        String imagePath = items.get(position);
        loadBitmap(imagePath, holder.imageView);

        return convertView;
    }

}
