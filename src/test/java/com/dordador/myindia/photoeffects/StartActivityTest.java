package com.dordador.myindia.photoeffects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartActivityTest extends AppHost {

    @Test
    public void launchShowsTheThreeButtonsAndTheBanner() {
        StartActivity activity = Robolectric.setupActivity(StartActivity.class);
        for (int id : new int[] {R.id.btn_app1, R.id.btn_start, R.id.btn_saved}) {
            assertTrue(activity.findViewById(id).isShown());
        }
        LinearLayout banner = activity.findViewById(R.id.ll_adView);
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof com.facebook.ads.AdView);
        assertEquals(View.VISIBLE, banner.getChildAt(0).getVisibility());
    }
}
