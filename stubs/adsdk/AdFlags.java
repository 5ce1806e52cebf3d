// Stand-in for the Google Mobile Ads SDK's flag store, written from its callers.
package adsdk;

import android.content.Context;
import android.content.SharedPreferences;

public final class AdFlags {
    public static SharedPreferences values;

    // Opens the stored flag values once; later calls keep them.
    public static synchronized void initialize(Context context) {
        if (values == null) {
            values = context.getSharedPreferences("google_ads_flags", Context.MODE_PRIVATE);
        }
    }
}
