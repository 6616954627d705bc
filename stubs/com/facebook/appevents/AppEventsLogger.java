// Stand-in for the Facebook SDK (ads and analytics, not rebuilt here; see README).
package com.facebook.appevents;

import android.content.Context;

public final class AppEventsLogger {
    private AppEventsLogger() {
    }

    /** Logs an app activation; the stand-in sends nothing. */
    public static void activateApp(Context context) {
    }
}
