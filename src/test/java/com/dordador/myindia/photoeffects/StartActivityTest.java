/*
 * Drives StartActivity under Robolectric to check its launch layout, where its two main buttons
 * lead, and how the back key either finishes at once or shows a rating dialog. The rating tests
 * seed and read the activity's private preferences, keyed by StartActivity.appPackage, through
 * prefs. Each scenario builds a fresh activity with start, so state carries between runs only
 * through those preferences.
 */
package com.dordador.myindia.photoeffects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.LinearLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class StartActivityTest extends AppHost {

    private static StartActivity start() {
        // setupActivity takes the activity through create, start and resume, so its views and
        // banner exist on return.
        return Robolectric.setupActivity(StartActivity.class);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(StartActivity.appPackage, Context.MODE_PRIVATE);
    }

    @Test
    public void launchShowsTheThreeButtonsAndTheBanner() {
        StartActivity activity = start();
        for (int id : new int[] {R.id.btn_app1, R.id.btn_start, R.id.btn_saved}) {
            assertTrue(activity.findViewById(id).isShown());
        }
        LinearLayout banner = activity.findViewById(R.id.ll_adView);
        // The banner holds exactly one child, the ad view, and it must be visible.
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof com.facebook.ads.AdView);
        assertEquals(View.VISIBLE, banner.getChildAt(0).getVisibility());
    }

    @Test
    public void startAndSavedOpenTheirScreens() {
        StartActivity activity = start();
        activity.findViewById(R.id.btn_start).performClick();
        assertEquals(EffectActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.btn_saved).performClick();
        assertEquals(SavedActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backOfflineFinishesAtOnce() {
        StartActivity activity = start();
        // Removing the active network makes the activity see itself offline, so back must finish
        // with no dialog.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void backOnlineAsksForARatingAndEitherAnswerIsStored() {
        // Runs the flow twice, answering yes and then no; each pass clears the preferences first,
        // so the earlier pass leaves nothing behind.
        for (boolean rate : new boolean[] {true, false}) {
            StartActivity activity = start();
            prefs(activity).edit().clear().commit();
            activity.onBackPressed();
            assertFalse(activity.isFinishing());
            ShadowDialog.getLatestDialog().findViewById(rate ? R.id.ok : R.id.no).performClick();
            Intent store = shadowOf(activity).getNextStartedActivity();
            if (rate) {
                assertEquals(Intent.ACTION_VIEW, store.getAction());
                // A yes opens the store page for this app's package.
                assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
            } else {
                assertNull(store);
            }
            // Either answer sets the counter to 1.
            assertEquals(1, prefs(activity).getInt("MyIndiaEffectRate", 0));
            // The default is the opposite of the expected value, so this fails if the flag was
            // never written; a yes stores true and a no stores false.
            assertEquals(rate, prefs(activity).getBoolean("isFirstt", !rate));
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void afterRatingEachBackCountsUpAndPastTenItAsksAgain() {
        // Seeds a past rating with the counter at ten, written through a throwaway activity
        // because the preferences need a context.
        prefs(start()).edit().putBoolean("isFirstt", true).putInt("MyIndiaEffectRate", 10).commit();
        StartActivity activity = start();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
        // At ten, back finishes without asking and raises the counter to eleven.
        assertEquals(11, prefs(activity).getInt("MyIndiaEffectRate", 0));

        activity = start();
        activity.onBackPressed();
        // At eleven, past ten, back shows the dialog instead of finishing and leaves the counter
        // unchanged.
        assertFalse(activity.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(11, prefs(activity).getInt("MyIndiaEffectRate", 0));
    }
}
