// Stand-in for Facebook's Audience Network ads (an ad service, not rebuilt here; see README).
package com.facebook.ads;

/** Why an ad failed; the stand-in never fails. */
public class AdError {
}
