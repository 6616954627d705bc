// Stand-in for Facebook's Audience Network ads (an ad service, not rebuilt here; see README).
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError error);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);
}
