// Stand-in for the Google Mobile Ads SDK's context-carrying task target, written from its callers.
package adsdk;

import android.content.Context;

public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
