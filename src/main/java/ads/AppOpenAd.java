/*
 * Ad type whose constructor forwards only the Context to AdBase.
 */
package ads;

import android.content.Context;

public final class AppOpenAd extends AdBase {
    public AppOpenAd(Context context, boolean flag, int firstValue, int secondValue) {
        super(context);
    }
}
