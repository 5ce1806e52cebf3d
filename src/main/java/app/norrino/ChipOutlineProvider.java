/*
 * Gives a chip's view the outline of its chip drawable, which Android uses for shadows and
 * clipping.
 */
package app.norrino;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

public final class ChipOutlineProvider extends ViewOutlineProvider {
    public final Chip chip;

    public ChipOutlineProvider(Chip chip) {
        this.chip = chip;
    }

    @TargetApi(21)
    public final void getOutline(View view, Outline outline) {
        android.graphics.drawable.Drawable drawable = this.chip.getChipDrawable();
        // A null drawable leaves the outline's shape unset and its alpha at 0, so no shadow is
        // drawn.
        if (drawable != null)
            drawable.getOutline(outline);
        else
            outline.setAlpha(0.0f);
    }
}
