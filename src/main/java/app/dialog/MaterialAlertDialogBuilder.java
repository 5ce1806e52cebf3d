/*
 * Builds AppCompat alert dialogs whose window background is a Material shape drawable, shrunk by
 * theme-supplied margins. The constructor wraps the context in a Material theme overlay, reads
 * four insets and prepares a surface-colored shape. create() then gives that shape the window's
 * elevation, installs it inset as the window background, and attaches an OutsideTouchListener.
 * That listener makes taps in the transparent margin count as outside touches. The
 * backgroundInsets and backgroundDrawable fields pass state from the constructor to create().
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import com.welnozo.supernaturalbooks.R;

import com.google.android.material.shape.MaterialShapeDrawable;

import androidx.appcompat.view.ContextThemeWrapper;

import androidx.core.view.ViewCompat;

import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

public final class MaterialAlertDialogBuilder extends AlertDialog.Builder {
    public final Rect backgroundInsets;
    public MaterialShapeDrawable backgroundDrawable;

    public MaterialAlertDialogBuilder() {
        super(null);
        if (true) {
            throw null;
        }
    }

    /**
     * Applies the Material overlay first. If materialAlertDialogTheme resolves to a nonzero
     * resource, that theme is layered on top; an unresolved attribute or a zero value returns the
     * overlay-wrapped context alone.
     */
    private static Context createThemedContext(Context context) {
        TypedValue themeValue = MaterialAttributes.resolve(context, R.attr.materialAlertDialogTheme);
        int materialAlertDialogTheme = themeValue == null ? 0 : themeValue.data;
        Context materialAlertDialogContext = MaterialThemeOverlay.wrap(context, null, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents);
        if (materialAlertDialogTheme != 0) {
            materialAlertDialogContext = new ContextThemeWrapper(materialAlertDialogContext, materialAlertDialogTheme);
        }
        return materialAlertDialogContext;
    }

    /**
     * A nonzero caller theme is kept as given. With 0 the method falls back to
     * materialAlertDialogTheme, or to 0 if that is unset, which AlertDialog.Builder treats as its
     * default dialog theme.
     */
    private static int resolveOverrideTheme(Context context, int overrideThemeResId) {
        if (overrideThemeResId == 0) {
            TypedValue themeValue2 = MaterialAttributes.resolve(context, R.attr.materialAlertDialogTheme);
            overrideThemeResId = themeValue2 == null ? 0 : themeValue2.data;
        }
        return overrideThemeResId;
    }

    public MaterialAlertDialogBuilder(Context context, int overrideThemeResId) {
        // Both helpers resolve the attribute against the caller's context, not the wrapped one.
        super(createThemedContext(context), resolveOverrideTheme(context, overrideThemeResId));
        TypedArray themeObtainStyledAttributes;
        Context dialogContext = getContext();
        Resources.Theme surfaceColorTheme = dialogContext.getTheme();
        themeObtainStyledAttributes = ThemeEnforcement.obtainStyledAttributes(dialogContext, null, R.styleable.MaterialAlertDialog, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents);
        // Each inset uses its dimension resource when the style leaves it unset.
        int backgroundInsetStart = themeObtainStyledAttributes.getDimensionPixelSize(R.styleable.MaterialAlertDialog_backgroundInsetStart, dialogContext.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_start));
        int backgroundInsetTop = themeObtainStyledAttributes.getDimensionPixelSize(R.styleable.MaterialAlertDialog_backgroundInsetTop, dialogContext.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_top));
        int backgroundInsetEnd = themeObtainStyledAttributes.getDimensionPixelSize(R.styleable.MaterialAlertDialog_backgroundInsetEnd, dialogContext.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_end));
        int backgroundInsetBottom = themeObtainStyledAttributes.getDimensionPixelSize(R.styleable.MaterialAlertDialog_backgroundInsetBottom, dialogContext.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_bottom));
        themeObtainStyledAttributes.recycle();
        // Right-to-left layouts swap the start and end insets.
        if (dialogContext.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            int swap = backgroundInsetEnd;
            backgroundInsetEnd = backgroundInsetStart;
            backgroundInsetStart = swap;
        }
        // Example: in a right-to-left layout with start 24 and end 16, the swap gives left 16 and
        // right 24.
        this.backgroundInsets = new Rect(backgroundInsetStart, backgroundInsetTop, backgroundInsetEnd, backgroundInsetBottom);
        // If colorSurface is not defined, MaterialColors raises an error that names this class.
        int surfaceColor = MaterialColors.getColor(dialogContext, R.attr.colorSurface, MaterialAlertDialogBuilder.class.getCanonicalName());
        MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(dialogContext, null, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents);
        // Turns on elevation-based overlay tinting, which only takes effect once create() sets an
        // elevation.
        materialShapeDrawable.initializeElevationOverlay(dialogContext);
        materialShapeDrawable.setFillColor(ColorStateList.valueOf(surfaceColor));
        // The dialogCornerRadius attribute only exists from API 28 on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            TypedValue dialogCornerRadius = new TypedValue();
            surfaceColorTheme.resolveAttribute(android.R.attr.dialogCornerRadius, dialogCornerRadius, true);
            // Converts to pixels with the display metrics. The type check below discards the value
            // when the attribute is not a dimension.
            float dialogCornerRadiusValue = dialogCornerRadius.getDimension(getContext().getResources().getDisplayMetrics());
            // Only a non-negative dimension replaces the corners,
            // otherwise the style's shape stays.
            if (dialogCornerRadius.type == TypedValue.TYPE_DIMENSION && dialogCornerRadiusValue >= 0.0f) {
                materialShapeDrawable.setShapeAppearanceModel(materialShapeDrawable.getShapeAppearanceModel().withCornerSize(dialogCornerRadiusValue));
            }
        }
        this.backgroundDrawable = materialShapeDrawable;
    }

    @Override
    public final AlertDialog create() {
        AlertDialog dialog = super.create();
        Window window = dialog.getWindow();
        View decorView = window.getDecorView();
        if (this.backgroundDrawable != null) {
            // Copies the window's elevation so the shape's shadow and overlay tint match the decor
            // view.
            this.backgroundDrawable.setElevation(ViewCompat.getElevation(decorView));
        }
        MaterialShapeDrawable drawable = this.backgroundDrawable;
        Rect insets = this.backgroundInsets;
        // Only the area inside the insets shows the shape; the margin stays transparent, and
        // touches there go to the listener set below.
        InsetDrawable insetDrawable = new InsetDrawable(drawable, insets.left, insets.top, insets.right, insets.bottom);
        window.setBackgroundDrawable(insetDrawable);
        decorView.setOnTouchListener(new OutsideTouchListener(dialog, this.backgroundInsets));
        return dialog;
    }

    /**
     * Calls super.setNegativeButton directly, so the given text is kept.
     */
    public final void setNegativeButtonText(String text, DialogInterface.OnClickListener listener) {
        super.setNegativeButton(text, listener);
    }

    @Override
    public final AlertDialog.Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        // Ignores the given text and always labels the button "Cancel", while keeping the
        // listener.
        return super.setNegativeButton("Cancel", listener);
    }

    /**
     * Positive-button counterpart of setNegativeButtonText, which forwards the text unchanged.
     */
    public final void setPositiveButtonText(String text, DialogInterface.OnClickListener listener) {
        super.setPositiveButton(text, listener);
    }

    @Override
    public final AlertDialog.Builder setPositiveButton(CharSequence charSequence, DialogInterface.OnClickListener onClickListener) {
        throw null;
    }
}
