/*
 * Start screen with buttons to the effect screen, the saved photos and another app, plus a banner
 * ad. Back presses drive a rate prompt: with a network up, the preferences "MyIndiaEffectRate" and
 * "isFirstt" decide whether to show the rate dialog or quit. The dialog's two listeners write
 * those same keys back and then finish this activity.
 */
package com.dordador.myindia.photoeffects;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.facebook.FacebookSdk;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.appevents.AppEventsLogger;

public class StartActivity extends Activity {

	private AdView adView;
	
	/**
	 * Serves as the shared preferences file name for this screen and its listeners, so changing it
	 * loses the stored counter and flag.
	 */
	public static String appPackage="com.dordador.myindia.photoeffects";
	
	/**
	 * A device with no active network counts as offline.
	 */
	private boolean isNetworkConnected() {  
		ConnectivityManager connMgr = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);  
		NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();  
		if (networkInfo != null && networkInfo.isConnected()) {  
			return true;  
		}  

		return false;  
	}
	
	/**
	 * Each button's listener saves the counter and flag, then closes this screen. Cancelling the
	 * dialog with back calls neither listener and leaves preferences unchanged.
	 */
	public void showRateDialog()
	{
		final Dialog dialog = new Dialog(this, R.style.FullHeightDialog);
		dialog.setContentView(R.layout.sharesave);
		dialog.setTitle("");
		dialog.setCancelable(true);
		View v1=dialog.findViewById(R.id.ok);
		v1.setOnClickListener(new RateAppListener(this));

		View v2 = dialog.findViewById(R.id.no);
		v2.setOnClickListener(new DeclineRateListener(this));

		dialog.show();
	}
	
	public void onBackPressed() {
		// Offline, the app closes at once and the stored counter is not changed.
		if(isNetworkConnected())
		{
			SharedPreferences prefs = getSharedPreferences(appPackage, MODE_WORLD_READABLE);
			
			int countRate = prefs.getInt("MyIndiaEffectRate", 1); // 1 is the default value
			boolean hasRated = prefs.getBoolean("isFirstt", false); // false is the default value
			
			// After a rating, the counter is 1; each connected back press adds 1 and quits. Going
			// from 1 to 11 takes ten presses, so the eleventh shows the dialog. While the flag is
			// false or unset, every connected back press shows it.
			if(hasRated)
			{
				if(countRate>10)
				{
					showRateDialog();
				}
				else
				{
					countRate=countRate+1;
					SharedPreferences.Editor editor = prefs.edit();
					editor.putInt("MyIndiaEffectRate",countRate );
					editor.commit();
					
					finish();
				}
			}
			else
			{
				showRateDialog();
			}
		}
		else
		{
			finish();
		}
		
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		setContentView(R.layout.activity_start);

		// The SDK is initialised before activateApp, which relies on it.
		FacebookSdk.sdkInitialize(getApplicationContext());
		AppEventsLogger.activateApp(this);
		
		findViewById(R.id.btn_app1).setOnClickListener(new AppButtonListener(this));
		findViewById(R.id.btn_start).setOnClickListener(new OpenEffectListener(this));
		findViewById(R.id.btn_saved).setOnClickListener(new OpenSavedListener(this));

		// The placement id comes from resources, and the rectangle size needs a container tall
		// enough for 250 dp.
		adView = new AdView(this, getString(R.string.banner_placement_id), AdSize.RECTANGLE_HEIGHT_250);

		// Find the Ad Container
		LinearLayout adContainer = (LinearLayout) findViewById(R.id.ll_adView);

		// Add the ad view to your activity layout
		adContainer.addView(adView);

		// Set an ad listener 
		adView.setAdListener(new StartAdListener(this));

		// Request an ad
		adView.loadAd();

	}

	@Override
	protected void onDestroy() {
		// Destroys the ad view before the activity goes, so it stops loading and releases its
		// resources.
		adView.destroy();

		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	
}
