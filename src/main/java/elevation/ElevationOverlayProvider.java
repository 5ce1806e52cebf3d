package elevation;

import android.content.Context;

import com.welnozo.supernaturalbooks.R;

import themeattrs.ThemeAttributes;

import themecolors.ThemeColors;

public final class ElevationOverlayProvider {
    /**
     * Math.round(5.1) gives the long 5, which is then cast to the int 5.
     */
    public static final int ACCENT_ALPHA = (int) Math.round(5.1000000000000005);
    public final boolean overlayEnabled;
    public final int overlayColor;
    public final int overlayAccentColor;
    public final int colorSurface;
    public final float displayDensity;

    /**
     * All values are read once here and kept in final fields. Later theme or density changes are
     * not reflected.
     */
    public ElevationOverlayProvider(Context context) {
        boolean enabled = ThemeAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        // Unlike resolveBoolean, ThemeColors.resolve takes the context as its last argument.
        int overlay = ThemeColors.resolve(R.attr.elevationOverlayColor, 0, context);
        int accent = ThemeColors.resolve(R.attr.elevationOverlayAccentColor, 0, context);
        int surface = ThemeColors.resolve(R.attr.colorSurface, 0, context);
        float density = context.getResources().getDisplayMetrics().density;
        this.overlayEnabled = enabled;
        this.overlayColor = overlay;
        this.overlayAccentColor = accent;
        this.colorSurface = surface;
        this.displayDensity = density;
    }
}
