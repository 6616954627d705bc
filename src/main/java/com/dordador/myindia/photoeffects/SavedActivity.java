/*
 * Lists every file in the photoPath folder under external storage, the same folder saveImage
 * writes to, in a grid backed by ThumbnailAdapter, which also gets the screen size. A missing or
 * empty folder leaves the list empty and shows a toast. Item clicks go to OpenPhotoItemListener,
 * and a banner ad follows the activity lifecycle.
 */
package com.dordador.myindia.photoeffects;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.Window;
import android.widget.GridView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;

public class SavedActivity extends Activity {

	 ArrayList<String> savedPaths;
	private File[] savedFiles;
	private GridView gridView;
	private ThumbnailAdapter gridAdapter;
	AdView adView;
	private int screenWidth, screenHeight;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The action bar feature must be requested before setContentView, and is then hidden.
		getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
		getActionBar().hide();
		setContentView(R.layout.activity_saved);
		DisplayMetrics outMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
		screenHeight = outMetrics.heightPixels;
		screenWidth = outMetrics.widthPixels;
		savedPaths = new ArrayList<>();
		File path = Environment.getExternalStorageDirectory();
		File directory = new File(path, getString(R.string.photoPath) + "/");

		if (directory.isDirectory()) {
			savedFiles = directory.listFiles();
			savedPaths = new ArrayList<>();
			// listFiles returns null on an I/O error, so the loop condition guards it. Files keep
			// whatever order listFiles returns.
			for (int i = 0; savedFiles != null && i < savedFiles.length; i++) {
				savedPaths.add(savedFiles[i].getAbsolutePath());
			}
		}
		gridView = (GridView) findViewById(R.id.gridView);
		gridAdapter = new ThumbnailAdapter(this, savedPaths, screenWidth,
				screenHeight);
		gridView.setAdapter(gridAdapter);
		if (savedPaths != null && (savedPaths.size() == 0)) {
			Toast.makeText(this,
					getString(R.string.not_saved),
					Toast.LENGTH_SHORT).show();
		}

		gridView.setOnItemClickListener(new OpenPhotoItemListener(this));

		adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		adView.setAdListener(new SavedAdListener(this));
	}

	@Override
	public void onDestroy() {
		adView.destroy();
		super.onDestroy();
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
}
