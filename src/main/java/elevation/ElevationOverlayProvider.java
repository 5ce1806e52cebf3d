package elevation;

import android.content.Context;

import com.welnozo.supernaturalbooks.R;

import com.google.android.material.color.MaterialColors;

import com.google.android.material.resources.MaterialAttributes;

/**
 * Reads the Material elevation-overlay theme attributes and the display density once, when the
 * object is built, and keeps them in final fields. Missing attributes fall back to false for the
 * enabled flag and 0 for the colors.
 */
public final class ElevationOverlayProvider {
    /**
     * Math.round(5.1000000000000005) gives 5, the value stored here.
     */
    public static final int ACCENT_ALPHA = (int) Math.round(5.1000000000000005);
    public final boolean overlayEnabled;
    public final int overlayColor;
    public final int overlayAccentColor;
    public final int colorSurface;
    /**
     * Screen density as pixels per dp, for example 2.0 on an xhdpi screen.
     */
    public final float displayDensity;

    public ElevationOverlayProvider(Context context) {
        boolean enabled = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        int overlay = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
        int accent = MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0);
        int surface = MaterialColors.getColor(context, R.attr.colorSurface, 0);
        float density = context.getResources().getDisplayMetrics().density;
        this.overlayEnabled = enabled;
        this.overlayColor = overlay;
        this.overlayAccentColor = accent;
        this.colorSurface = surface;
        this.displayDensity = density;
    }
}
