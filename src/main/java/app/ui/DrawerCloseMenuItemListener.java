package app.ui;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.welnozo.supernaturalbooks.R;

public final class DrawerCloseMenuItemListener implements Toolbar.OnMenuItemClickListener {
    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        return menuItem.getItemId() == R.id.action_drawerClose;
    }
}
