// Stand-in for the Google Mobile Ads SDK's logger, written from its callers.
package adsdk;

import android.util.Log;

public final class AdLog {
    public static final String TAG = "Ads";

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void warn(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
