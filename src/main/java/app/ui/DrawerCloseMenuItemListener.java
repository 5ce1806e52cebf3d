/*
 * Handles the drawer toolbar's menu clicks by closing the reader's start-side drawer for the close
 * item and reporting every other item as unhandled.
 */
package app.ui;

import android.view.Gravity;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.welnozo.christianbooks.scrollReader.ScrollReader;
import com.welnozo.supernaturalbooks.R;

public final class DrawerCloseMenuItemListener implements Toolbar.OnMenuItemClickListener {
    public final ScrollReader reader;

    public DrawerCloseMenuItemListener(ScrollReader reader) {
        this.reader = reader;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // The drawer toolbar's close item closes the contents drawer.
        if (menuItem.getItemId() == R.id.action_drawerClose) this.reader.drawerLayout.closeDrawer(Gravity.START);
        // True only for the close item, so the result matches whether the drawer was closed.
        return menuItem.getItemId() == R.id.action_drawerClose;
    }
}
