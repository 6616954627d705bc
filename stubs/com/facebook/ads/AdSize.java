// Stand-in for Facebook's Audience Network ads (an ad service, not rebuilt here; see README).
package com.facebook.ads;

/** A banner size: its height in dp. */
public final class AdSize {
    public static final AdSize RECTANGLE_HEIGHT_250 = new AdSize(250);

    final int heightDp;

    private AdSize(int heightDp) {
        this.heightDp = heightDp;
    }
}
