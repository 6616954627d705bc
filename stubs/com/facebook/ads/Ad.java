// Stand-in for Facebook's Audience Network ads (an ad service, not rebuilt here; see README).
package com.facebook.ads;

/** An ad unit. */
public interface Ad {
}
