package app.ui;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Its only callback is empty, so registering it has no effect.
 */
public final class AppBarOffsetListener implements AppBarLayout.a_2 {
    @Override
    public final void a() {
    }
}
