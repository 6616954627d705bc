/*
 * Full-screen viewer for a list of image paths passed in the intent extras, starting at the given
 * position. Touch events are routed through a GestureDetector to SwipeGestureListener. showNext
 * and showPrevious step through the list with wrap-around, update currentPath and start a new
 * ImageLoadTask. A static helper decodes a file at reduced size and returns null on failure.
 * Share, delete and other-app buttons go to listener classes that receive this activity, and Back
 * reopens SavedActivity.
 */
package com.dordador.myindia.photoeffects;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.util.ArrayList;

public class FullDisplay extends Activity {

    String currentPath;
    int screenHeight, screenWidth;
    ArrayList<String> imagePaths = new ArrayList<>();
    int currentIndex = 0;
    private ImageView shareButton;
    private ImageView deleteButton;
    InterstitialAd interstitialAd;
    Bitmap displayedBitmap;
    AdView adView;

    /**
     * Picks the smaller of the rounded height and width ratios. For a 4000x3000 image with a
     * 1080x1920 request, heightRatio = round(3000/1920) = 2 and widthRatio = round(4000/1080) = 4,
     * so 2 is returned. An image within both limits gets 1. The result need not be a power of two;
     * BitmapFactory rounds such values down to one.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options,
                                            int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {

            // Calculate ratios of height and width to requested height and width
            final int heightRatio = Math.round((float) height / reqHeight);
            final int widthRatio = Math.round((float) width / reqWidth);
            // Choose the smallest ratio as inSampleSize value
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }

    /**
     * Reads only the bounds first, then decodes with the computed sample size. Any exception or
     * OutOfMemoryError yields null.
     */
    public static Bitmap decodeSampledFile(File imgFile, int reqWidth,
                                           int reqHeight) {
        Bitmap bitmap = null;
        try {
            // First decode with inJustDecodeBounds=true to check dimensions
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imgFile.getPath(), options);

            options.inSampleSize = calculateInSampleSize(options, reqWidth,
                    reqHeight);

            // Decode bitmap with inSampleSize set
            options.inJustDecodeBounds = false;

            bitmap = BitmapFactory.decodeFile(imgFile.getPath(), options);
        } catch (Exception | OutOfMemoryError e) {
            // unreadable or too large: return null
        }
        return bitmap;
    }

    ImageView displayView;

    GestureDetector.SimpleOnGestureListener gestureListener = new SwipeGestureListener(this);
    /**
     * gestureListener is declared above, so it is already set when this field is initialised.
     */
    GestureDetector gestureDetector = new GestureDetector(gestureListener);

    final void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Steps back one image, wrapping from the first to the last. The list must not be empty, or
     * get throws.
     */
    final void showPrevious() {
        currentIndex = currentIndex - 1;
        if (currentIndex < 0) {
            currentIndex = imagePaths.size() - 1;
        }
        currentPath = imagePaths.get(currentIndex);
        (new ImageLoadTask(this)).execute();
    }

    /**
     * Steps forward one image, wrapping from the last to index 0.
     */
    final void showNext() {
        currentIndex = currentIndex + 1;
        if (currentIndex > imagePaths.size() - 1) {
            currentIndex = 0;
        }
        currentPath = imagePaths.get(currentIndex);
        (new ImageLoadTask(this)).execute();
    }

    /**
     * After the default handling finishes this screen, SavedActivity is started again.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent saveIntent = new Intent(this, SavedActivity.class);
        startActivity(saveIntent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView.
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
        getActionBar().hide();
        setContentView(R.layout.full_display);
        Bundle extras = getIntent().getExtras();
        imagePaths.clear();
        // The intent must carry string_array and position. The list from the extras replaces the
        // field's initial list, and position must index into it.
        imagePaths = extras.getStringArrayList("string_array");
        currentIndex = extras.getInt("position");
        currentPath = imagePaths.get(currentIndex);
        displayView = ((ImageView) findViewById(R.id.display_view));
        // screenHeight and screenWidth are filled here, before the first ImageLoadTask is started.
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        screenHeight = outMetrics.heightPixels;
        screenWidth = outMetrics.widthPixels;
        (new ImageLoadTask(this)).execute();
        shareButton = (ImageView) findViewById(R.id.share);
        deleteButton = (ImageView) findViewById(R.id.del);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        loadInterstitialAd();
        interstitialAd.setAdListener(new DeleteAfterAdListener(this));

        deleteButton.setOnClickListener(new DeleteClickListener(this));
        shareButton.setOnClickListener(new ShareClickListener(this));

        adView = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new FullDisplayAdListener(this));

        Toast.makeText(this,
                getString(R.string.seeallphoto),
                Toast.LENGTH_SHORT).show();

        findViewById(R.id.flower_app).setOnClickListener(new FlowerAppClickListener(this));

        findViewById(R.id.door_app).setOnClickListener(new DoorAppClickListener(this));

        findViewById(R.id.nature_app).setOnClickListener(new NatureAppClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        adView.destroy();
        // Recycles the last displayed bitmap and drops the reference so its pixel memory can be
        // freed.
        if (displayedBitmap != null) {
            displayedBitmap.recycle();
            displayedBitmap = null;
            System.gc();
        }
    }

    @Override
    public void onPause() {
        adView.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        adView.resume();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch goes to the gesture detector, whose result is returned.
        return gestureDetector.onTouchEvent(event);
    }
}
