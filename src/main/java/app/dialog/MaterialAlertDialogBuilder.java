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

import g6.g_2;

import l.c_2;

import o0.k0_2;

import z5.v_2;

public final class MaterialAlertDialogBuilder extends AlertDialog.Builder {
    public final Rect backgroundInsets;
    public g_2 backgroundDrawable;

    public MaterialAlertDialogBuilder() {
        if (true) {
            throw null;
        }
        super(null);
    }

    public MaterialAlertDialogBuilder(Context context, int overrideThemeResId) {
        TypedArray themeObtainStyledAttributes;
        TypedValue themeValue = d6.b_2.a(context, R.attr.materialAlertDialogTheme);
        // A missing attribute yields 0, which skips the theme wrap below.
        int materialAlertDialogTheme = themeValue == null ? 0 : themeValue.data;
        Context materialAlertDialogContext = l6.a_2.a(context, null, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents);
        if (materialAlertDialogTheme != 0) {
            materialAlertDialogContext = new c_2(materialAlertDialogContext, materialAlertDialogTheme);
        }
        // A zero override falls back to the same attribute. If that attribute is also missing it
        // stays 0.
        if (overrideThemeResId == 0) {
            TypedValue themeValue2 = d6.b_2.a(context, R.attr.materialAlertDialogTheme);
            overrideThemeResId = themeValue2 == null ? 0 : themeValue2.data;
        }
        super(materialAlertDialogContext, overrideThemeResId);
        Context context2 = this.a.a;
        Resources.Theme surfaceColorTheme = context2.getTheme();
        themeObtainStyledAttributes = v_2.d(context2, null, f5.a_2.x, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents);
        // Each inset uses its dimension resource when the style leaves it unset. Indexes 2, 3, 1
        // and 0 give start, top, end and bottom.
        int backgroundInsetStart = themeObtainStyledAttributes.getDimensionPixelSize(2, context2.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_start));
        int backgroundInsetTop = themeObtainStyledAttributes.getDimensionPixelSize(3, context2.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_top));
        int backgroundInsetEnd = themeObtainStyledAttributes.getDimensionPixelSize(1, context2.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_end));
        int backgroundInsetBottom = themeObtainStyledAttributes.getDimensionPixelSize(0, context2.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_bottom));
        // Must stay after the last read of the array.
        themeObtainStyledAttributes.recycle();
        // Right-to-left layouts swap the start and end insets.
        if (context2.getResources().getConfiguration().getLayoutDirection() == 1) {
            int swap = backgroundInsetEnd;
            backgroundInsetEnd = backgroundInsetStart;
            backgroundInsetStart = swap;
        }
        // The Rect holds physical sides. In right-to-left, start 24 and end 8 give left 8 and
        // right 24.
        this.backgroundInsets = new Rect(backgroundInsetStart, backgroundInsetTop, backgroundInsetEnd, backgroundInsetBottom);
        int surfaceColor = d3.c_2.b(R.attr.colorSurface, context2, MaterialAlertDialogBuilder.class.getCanonicalName());
        g_2 materialShapeDrawable = new g_2(context2, null, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents);
        materialShapeDrawable.j(context2);
        materialShapeDrawable.m(ColorStateList.valueOf(surfaceColor));
        // android.R.attr.dialogCornerRadius is available only from API 28.
        if (Build.VERSION.SDK_INT >= 28) {
            TypedValue dialogCornerRadius = new TypedValue();
            surfaceColorTheme.resolveAttribute(android.R.attr.dialogCornerRadius, dialogCornerRadius, true);
            float dialogCornerRadiusValue = dialogCornerRadius.getDimension(this.a.a.getResources().getDisplayMetrics());
            // Type 5 is TYPE_DIMENSION. Only a non-negative dimension replaces the corners,
            // otherwise the style's shape stays.
            if (dialogCornerRadius.type == 5 && dialogCornerRadiusValue >= 0.0f) {
                materialShapeDrawable.setShapeAppearanceModel(materialShapeDrawable.j.a.e(dialogCornerRadiusValue));
            }
        }
        this.backgroundDrawable = materialShapeDrawable;
    }

    @Override
    public final AlertDialog a() {
        // The dialog must exist before its window can take the inset background and touch
        // listener.
        AlertDialog dialog = super.a();
        Window window = dialog.getWindow();
        View decorView = window.getDecorView();
        g_2 background = this.backgroundDrawable;
        // False only when backgroundDrawable is null, since the field is declared as g_2.
        if (background instanceof g_2) {
            background.l(k0_2.g(decorView));
        }
        g_2 drawable = this.backgroundDrawable;
        Rect insets = this.backgroundInsets;
        // The insets leave transparent margins around the surface. Touches landing there are
        // treated as outside.
        InsetDrawable insetDrawable = new InsetDrawable(drawable, insets.left, insets.top, insets.right, insets.bottom);
        window.setBackgroundDrawable(insetDrawable);
        // Shares the background's Rect so the touch area follows the drawn area. Only its left and
        // top are used.
        decorView.setOnTouchListener(new OutsideTouchListener(dialog, this.backgroundInsets));
        return dialog;
    }

    /**
     * Calls super.b directly, so the given text is kept.
     */
    public final void setNegativeButtonText(String text, DialogInterface.OnClickListener listener) {
        super.b(text, listener);
    }

    @Override
    public final void b(String text, DialogInterface.OnClickListener listener) {
        // The text argument is ignored; the label is always "Cancel".
        super.b("Cancel", listener);
    }

    public final void setPositiveButtonText(String text, DialogInterface.OnClickListener listener) {
        super.c(text, listener);
    }

    @Override
    public final AlertDialog.Builder c(CharSequence charSequence, DialogInterface.OnClickListener onClickListener) {
        throw null;
    }
}
