/*
 * Shows the original bitmap from the shared AppVarLiCt instance in a crop view that starts at a
 * 1:1 aspect ratio. Buttons for other ratios, save and cancel are wired to separate listener
 * classes that each receive this activity. A banner ad is loaded in onCreate and paused, resumed
 * and destroyed along with the activity.
 */
package com.dordador.myindia.photoeffects;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.naver.android.helloyako.imagecrop.view.ImageCropView;

public class ActivityCrop extends Activity {
	ImageCropView cropView;
	AppVarLiCt appState;
	AdView adView;

	/**
	 * Returns true when either side of the bitmap in the crop view reaches the given size, not
	 * only when both do. For an 800x600 bitmap, isLargerThan(1000, 600) is true because the height
	 * equals 600.
	 */
	final boolean isLargerThan(int width, int height) {
		int bitmapWidth = cropView.getViewBitmap().getWidth();
		int bitmapHeight = cropView.getViewBitmap().getHeight();
		return (bitmapWidth >= width || bitmapHeight >= height);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_crop);
		appState = (AppVarLiCt) getApplicationContext();
		cropView = (ImageCropView) findViewById(R.id.image_crop);
		cropView.setImageBitmap(appState.getOriginalBitmap());
		cropView.setAspectRatio(1, 1);

		adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		adView.setAdListener(new CropAdListener(this));

		findViewById(R.id.ratio11btn).setOnClickListener(new SquareCropListener(this));

		findViewById(R.id.ratio34btn).setOnClickListener(new Crop34Listener(this));

		findViewById(R.id.ratio43btn).setOnClickListener(new Crop43Listener(this));

		findViewById(R.id.ratio169btn).setOnClickListener(new Crop169Listener(this));

		findViewById(R.id.ratio916btn).setOnClickListener(new Crop916Listener(this));

		findViewById(R.id.save).setOnClickListener(new CropSaveListener(this));

		findViewById(R.id.cancel).setOnClickListener(new CropCancelListener(this));
	}

	@Override
	protected void onDestroy() {
		adView.destroy();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		adView.pause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		adView.resume();
		super.onResume();
	}
}
