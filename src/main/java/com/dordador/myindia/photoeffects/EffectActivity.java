/*
 * Main editing screen for an image that arrives through the request codes handled in
 * onActivityResult. The image is decoded at a size bounded by the screen, then drawn over one of
 * nine drawable frames with the photo's alpha set to a user-chosen opacity, and the result can be
 * saved to external storage as JPEG or shared. Dialogs, tasks and buttons are handled by helper
 * classes that receive this activity, so its package-private fields and methods such as
 * applyEffect, saveImage, effectIndex and opacity are reachable to them. The shared AppVarLiCt
 * instance carries the original and result bitmaps and the image path between steps.
 */
package com.dordador.myindia.photoeffects;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.media.ExifInterface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class EffectActivity extends Activity {

	ImageView effectView;
	ImageView selectedView;
	ImageView musicButton;
	Bitmap resultBitmap = null;
	int screenWidth;
	int screenHeight;
	int effectIndex = 0;
	MediaPlayer mediaPlayer = null;
	private ImageView galleryButton;
	private ImageView cameraButton;
	private ImageView saveButton;
	private ImageView shareButton;
	private ImageView clipartButton;
	String imagePath;
	LoadingDialog progressDialog;
	private int effectCount = 4;
	/**
	 * Frame overlays selected by effectIndex; valid indices run from 0 to 8.
	 */
	int[] effectDrawables = { R.drawable.k0, R.drawable.k1, R.drawable.k2,
			R.drawable.k3, R.drawable.k4, R.drawable.k5, R.drawable.k6,
			R.drawable.k7, R.drawable.k8, };
	/**
	 * Alpha that applyTint gives every photo pixel. It fills the top byte of each ARGB value, so
	 * it must stay within 0 to 255. It is also the starting position of the opacity seek bar.
	 */
	int opacity = 90;

	InterstitialAd interstitialAd;
	AppVarLiCt appState;
	AdView adView;

	private FrameLayout mainFrame;


	/**
	 * Copies all pixels into an int array, keeps each pixel's RGB and overwrites its alpha with
	 * opacity, then builds a new ARGB_8888 bitmap. With opacity 90, the pixel 0xFF336699 becomes
	 * 0x5A336699. The array holds width*height ints, so a 3000x2000 source needs 6,000,000
	 * entries, about 24 MB.
	 */
	private Bitmap applyTint(Bitmap src) {
		int width = src.getWidth();
		int height = src.getHeight();
		int[] argb = new int[width * height];
		src.getPixels(argb, 0, width, 0, 0, width, height);

		for (int i = 0; i < width * height; i++) {
			int currentRed = (argb[i] >> 16) & 0xFF;
			int currentGreen = (argb[i] >> 8) & 0xFF;
			int currentBlue = argb[i] & 0xFF;

			argb[i] = (opacity << 24) | (currentRed << 16) | (currentGreen << 8)
					| currentBlue;
		}
		return Bitmap
				.createBitmap(argb, 0, width, width, height, Bitmap.Config.ARGB_8888);
	}

	/**
	 * Draws innArg first and then outArg over it at the top-left corner, on a new bitmap with
	 * innArg's size and config. Any part of outArg beyond innArg's bounds is cut off. applyEffect
	 * passes the frame as innArg and the tinted photo as outArg, so the partly transparent photo
	 * sits on top of the frame.
	 */
	public static Bitmap overlayBitmaps(Bitmap innArg, Bitmap outArg) {
		Bitmap resultBitmap = Bitmap.createBitmap(innArg.getWidth(),
				innArg.getHeight(), innArg.getConfig());
		Canvas canvas = new Canvas(resultBitmap);
		canvas.drawBitmap(innArg, new Matrix(), null);
		canvas.drawBitmap(outArg, 0, 0, null);
		return resultBitmap;
	}

	Handler mHandler = new ProcessResultHandler(this);

	/**
	 * Decodes the file with a power-of-two sample size so its longer side ends at or below
	 * screenHeight, then rotates it according to EXIF. Returns null if the file can't be opened
	 * or decoded, or the rotate step fails.
	 */
	Bitmap loadScaledBitmap(String path) {

		Bitmap photoBitmap = null, dec_bitmap = null;
		int required_height = screenHeight;

		int actual_height = 0;
		int inSampleSize = 1;

		FileInputStream in = null;

		File file = new File(path);

		BitmapFactory.Options sampleOptions = new BitmapFactory.Options();
		sampleOptions.inJustDecodeBounds = true;
		//inJustDecodeBounds = true <-- will not load the bitmap into memory

		try {
			in = new FileInputStream(file);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return null;
		}

		BitmapFactory.decodeStream(in, null, sampleOptions);

		try {
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		actual_height = sampleOptions.outHeight;
		int actual_width = sampleOptions.outWidth;

		// Both sides are compared with screenHeight. The factor is 2 raised to ceil(log base 0.5
		// of screenHeight/longerSide). For screenHeight 1920 and a 4000x3000 photo: 1920/4000 =
		// 0.48, and log(0.48)/log(0.5) ≈ 1.06. The ceiling gives 2, so inSampleSize is 4 and the
		// decode comes out at 1000x750.
		if (actual_height > required_height || actual_width > required_height) {
			// how much have we to scale the image down
			inSampleSize = (int) Math.pow(
					2,
					(int) Math.ceil(Math.log((double) required_height
							/ (double) (Math.max(actual_height, actual_width)))
							/ Math.log(0.5)));
		}
		// Make a new bitmap but in smaller
		// decode the image with inSampleSize

		BitmapFactory.Options realOptions = new BitmapFactory.Options();

		realOptions.inSampleSize = inSampleSize;

		// A fresh stream is opened because the bounds pass has already consumed the first one.
		FileInputStream in2 = null;
		try {
			in2 = new FileInputStream(file);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		dec_bitmap = BitmapFactory.decodeStream(in2, null, realOptions);

		try {
			in2.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (dec_bitmap == null)
			return null;
		Matrix m = new Matrix();
		// A 90 or 270 degree EXIF angle also swaps the width and height of the final bitmap.
		m.postRotate(getExifRotation(path));
		int bitW = dec_bitmap.getWidth();
		int bitH = dec_bitmap.getHeight();
		try {
			// Filtering is on for smoother rotated output. If this throws, photoBitmap stays null
			// and null is returned.
			photoBitmap = Bitmap.createBitmap(dec_bitmap, 0, 0, bitW, bitH, m,
					true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return photoBitmap;
	}

	/**
	 * Writes resultBitmap as a quality-100 JPEG into the photoPath folder under external storage,
	 * named photo plus the current time in milliseconds. It returns that File whether or not the
	 * write worked. The toast appears only when message is true, and shareImage passes false.
	 * SavedActivity lists this same folder.
	 */
	File saveImage(boolean message) {
		Bitmap bitmap = resultBitmap;
		String path = Environment.getExternalStorageDirectory().toString();
		FileOutputStream fOutputStream = null;
		File dir = new File(path + "/" + getString(R.string.photoPath));
		dir.mkdirs();
		Long tsLong = new Date().getTime();
		String ts = tsLong.toString();
		File file = new File(dir, "/photo" + ts + ".jpg");
		if (file.exists())
			file.delete();
		try {
			fOutputStream = new FileOutputStream(file);
			try {
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOutputStream);
				fOutputStream.flush();
				fOutputStream.close();
				if (message) {

					Toast.makeText(this, "Image Saved Successfully in SDCARD/" + getString(R.string.photoPath),
							Toast.LENGTH_SHORT).show();
				}

			} catch (NullPointerException e) {
				// Reached when resultBitmap is null: compress throws, the stream is closed here,
				// no toast is shown and the opened file stays on disk.
				fOutputStream.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return file;

	}

	/**
	 * Maps the EXIF orientation tag to 90, 180 or 270 degrees. Any other value gives 0, including
	 * mirrored orientations, a missing tag or a file ExifInterface can't read.
	 */
	private float getExifRotation(String path) {
		float r = 0;
		try {
			ExifInterface exif = new ExifInterface(path);

			int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
				r = 90;
			} else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
				r = 180;
			} else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
				r = 270;
			}
		} catch (IOException e1) {
			// unreadable EXIF data: no rotation
		}
		return r;
	}

	final void loadInterstitialAd() {
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
	}

	/**
	 * Rebuilds resultBitmap from the original bitmap in AppVarLiCt. It tints the photo with the
	 * current opacity, scales the frame at effectIndex to the photo's exact size without
	 * filtering, and overlays the photo on the frame. It needs a non-null original and an
	 * effectIndex within effectDrawables. The result is stored only in this activity's field, not
	 * in AppVarLiCt.
	 */
	final void applyEffect() {
		Bitmap original = appState.getOriginalBitmap();
		Bitmap tinted = applyTint(original);
		Bitmap frame=BitmapFactory.decodeResource(getResources(), effectDrawables[effectIndex]) ;
		Bitmap scaledFrame=Bitmap.createScaledBitmap(frame, original.getWidth(), original.getHeight(),false);
		resultBitmap = overlayBitmaps(scaledFrame, tinted);
	}

	final void showOpacityDialog()
	{
		// This checks the result bitmap, while onActivityResult checks the original before calling
		// here, so a missing bitmap at either point shows the same toast.
		if (appState.getResultBitmap() != null) {
			final Dialog dialog = new Dialog(this,R.style.FullHeightDialog);
			dialog.setTitle("");
			dialog.setContentView(R.layout.overlappingdialog);
			dialog.setCancelable(false);
			ColorDrawable d = new ColorDrawable(
					Color.parseColor("#77ffffff"));
			dialog.getWindow().setBackgroundDrawable(d);
			Gallery gallery = (Gallery) dialog.findViewById(R.id.gallery1);
			SeekBar opacity_bar = (SeekBar) dialog
					.findViewById(R.id.opacity_bar);
			gallery.setAdapter(new EffectGalleryAdapter(this));
			gallery.setOnItemClickListener(new EffectSelectionClickListener(this));
			// The seek bar starts at the current opacity, so reopening the dialog keeps the last
			// value.
			opacity_bar.setProgress(opacity);
			opacity_bar.setOnSeekBarChangeListener(new IntensityChangeListener(this));
			selectedView = (ImageView) dialog
					.findViewById(R.id.image_selected);
			// The preview and resultBitmap start from the stored result, not from the original.
			resultBitmap = appState.getResultBitmap();
			selectedView.setImageBitmap(resultBitmap);
			TextView done = (TextView) dialog.findViewById(R.id.done);
			TextView cancel = (TextView) dialog.findViewById(R.id.cancel);
			done.setOnClickListener(new ApplyAndShowDialogListener(this,dialog));
			cancel.setOnClickListener(new DismissDialogListener(this,dialog));
			dialog.show();
		} else {
			Toast.makeText(getApplicationContext(), getString(R.string.text_photofirst), Toast.LENGTH_SHORT).show();
		}
		
	}

	/**
	 * Creates a uniquely named empty .jpg in the public Pictures folder, prefixed with a
	 * yyyyMMdd_HHmmss timestamp, and records its absolute path in AppVarLiCt. onActivityResult
	 * reads that path back for request code 16. It throws IOException if the file can't be
	 * created.
	 */
	final File createImageFile() throws IOException {
		// Create an image file name
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss")
				.format(new Date());
		String imageFileName = "JPEG_" + timeStamp + "_";
		File storageDir = Environment
				.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		File image = File.createTempFile(imageFileName, /* prefix */
				".jpg", /* suffix */
				storageDir /* directory */
				);
		appState.setImagePath(image.getAbsolutePath());
		return image;
	}
	
	/**
	 * setCancelable(false) keeps back presses from closing the dialog while ProcessingThread runs.
	 */
	final void showProgress()
	{
		progressDialog = LoadingDialog.create(this, "", "");
		progressDialog.setCancelable(false);
		progressDialog.show();
		(new ProcessingThread(this)).start();	
	}

	/**
	 * Builds the same overlapping dialog layout as showOpacityDialog, but inside an AlertDialog,
	 * with different listener classes and without checking that a result bitmap exists.
	 */
	public void OpenDialog(View v) {
		LayoutInflater factory = getLayoutInflater();
		final View dialoglayout = factory.inflate(R.layout.overlappingdialog,
				null);

		TextView done = (TextView) dialoglayout.findViewById(R.id.done);
		TextView cancel = (TextView) dialoglayout.findViewById(R.id.cancel);
		Gallery gallery = (Gallery) dialoglayout.findViewById(R.id.gallery1);
		SeekBar opacity_bar = (SeekBar) dialoglayout
				.findViewById(R.id.opacity_bar);
		gallery.setAdapter(new EffectGalleryAdapter(this));
		gallery.setOnItemClickListener(new EffectItemClickListener(this));
		opacity_bar.setProgress(opacity);
		opacity_bar.setOnSeekBarChangeListener(new IntensitySeekListener(this));
		selectedView = (ImageView) dialoglayout.findViewById(R.id.image_selected);
		resultBitmap = appState.getResultBitmap();
		selectedView.setImageBitmap(resultBitmap);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Chooose Offset and Radious");
		builder.setView(dialoglayout);
		builder.setCancelable(false);
		final AlertDialog dialog = builder.create();
		done.setOnClickListener(new ApplyEffectDialogListener(this,dialog));
		cancel.setOnClickListener(new CancelDialogListener(this,dialog));
		dialog.show();
	}

	/**
	 * Resolves a content URI to a file path through the MediaStore DATA column of the first row.
	 * If the query returns no cursor, it falls back to the URI's own path. A null URI gives null.
	 */
	public String getPathFromUri(Uri contentUri) {
		String res = null;
		if (contentUri != null) {
			String[] proj = { MediaStore.Images.Media.DATA };
			Cursor cursor = getContentResolver().query(contentUri, proj, null,
					null, null);
			if (cursor != null) {
				int columnIndex = cursor
						.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
				cursor.moveToFirst();
				res = cursor.getString(columnIndex);
				cursor.close();
			} else {
				res = contentUri.getPath();
			}
		}
		return res;
	}

	/**
	 * Saves resultBitmap without a toast and passes the new file to AppUtils.shareFile.
	 */
	void shareImage() {

		File mFileTemp = saveImage(false);
		AppUtils.shareFile(this, mFileTemp);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request codes 16 and 26 both start EffectProcessTask on the thread-pool executor, after
		// imagePath is set. Code 16 takes the path stored by createImageFile; code 26 derives it
		// from the returned URI, which is also kept in AppVarLiCt.
		if (requestCode == 16
				&& resultCode == EffectActivity.RESULT_OK) {
			imagePath = appState.getImagePath();
			new EffectProcessTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		}

		if (requestCode == 26 && resultCode == EffectActivity.RESULT_OK) {
			// data must be non-null here, because getData is called on it directly.
			Uri uri = data.getData();
			imagePath = getPathFromUri(uri);
			appState.setImageUri(uri);
			new EffectProcessTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

		}
		// Request 36 opens the opacity dialog only when an original bitmap exists.
		if (requestCode == 36
				&& resultCode == EffectActivity.RESULT_OK) {
			if (appState.getOriginalBitmap() != null) {
				showOpacityDialog();
			} else {
				Toast.makeText(getApplicationContext(), getString(R.string.text_photofirst), Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public void onBackPressed() {
		// Playback is stopped and released right away, not left until onDestroy.
		finish();
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.neweffect_layout);
		DisplayMetrics outMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
		// The screen height bounds both sides of photos decoded by loadScaledBitmap.
		screenHeight = outMetrics.heightPixels;
		screenWidth = outMetrics.widthPixels;
		mainFrame = (FrameLayout) findViewById(R.id.MainFrame);
		musicButton =(ImageView) findViewById(R.id.btn_music);
		effectView = (ImageView) findViewById(R.id.Effectview);
		appState = ((AppVarLiCt) getApplicationContext());
		galleryButton = (ImageView) findViewById(R.id.btn_gallery);
		cameraButton = (ImageView) findViewById(R.id.btn_camera);
		saveButton = (ImageView) findViewById(R.id.btn_save);
		shareButton = (ImageView) findViewById(R.id.btn_share);
		clipartButton = (ImageView) findViewById(R.id.btn_clipart);
		mediaPlayer = new MediaPlayer();
		try {
			// The track is read from the app assets by file descriptor. On any of the caught
			// errors, the trace is printed and the player is left without a data source.
			AssetFileDescriptor afd = getAssets()
					.openFd("janganman.mp3");
			mediaPlayer.setDataSource(afd.getFileDescriptor(),
					afd.getStartOffset(), afd.getLength());
			afd.close();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		saveButton.setOnClickListener(new PreviewToggleClickListener(this));
		shareButton.setOnClickListener(new ApplyClickListener(this));
		mediaPlayer.setOnCompletionListener(new ReplayCompletionListener(this));
		// Both listeners are set before prepareAsync, so the prepared callback can't be missed.
		mediaPlayer.setOnPreparedListener(new PlaybackPreparedListener(this));
		mediaPlayer.prepareAsync();
		musicButton.setOnClickListener(new MusicToggleClickListener(this));
		musicButton.setImageResource(R.drawable.btn_pause);
		// MediaPlayer keeps only one completion listener, so this replaces the
		// ReplayCompletionListener registered above.
		mediaPlayer.setOnCompletionListener(new MantraCompletionListener(this));
		clipartButton.setOnClickListener(new PhotoRequiredClickListener(this));
		galleryButton.setOnClickListener(new GalleryClickListener(this));
		cameraButton.setOnClickListener(new CameraClickListener(this));

		adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		adView.setAdListener(new EffectAdListener(this));
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
		loadInterstitialAd();
		interstitialAd.setAdListener(new AdCloseCallback(this));

	}

	@Override
	protected void onDestroy() {
		adView.destroy();
		// Also released when the screen goes other than by back, e.g. on rotation.
		if (mediaPlayer != null)
			mediaPlayer.release();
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
