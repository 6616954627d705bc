package com.dordador.myindia.photoeffects;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

/**
 * Ad callbacks for the start screen banner. All three methods are empty, so load errors, loads and
 * clicks change nothing on screen.
 */
class StartAdListener implements AdListener {
    final StartActivity startActivity;

    StartAdListener(StartActivity startActivity) {
        this.startActivity = startActivity;
    }

    @Override
    public void onError(Ad ad, AdError error) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }
}
