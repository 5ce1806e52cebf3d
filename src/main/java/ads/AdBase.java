/*
 * Base for ad types, holding the Context given at construction.
 */
package ads;

import android.content.Context;

public class AdBase {
    public final Context context;

    public AdBase(Context context) {
        this.context = context;
    }
}
