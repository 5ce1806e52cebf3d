/*
 * Routes toolbar menu clicks, opening the reader's About dialog for the about item and leaving
 * every other item unhandled.
 */
package app.ui;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.welnozo.christianbooks.scrollReader.ScrollReader;
import com.welnozo.supernaturalbooks.R;

public final class AboutMenuItemListener implements Toolbar.OnMenuItemClickListener {
    public final ScrollReader reader;

    public AboutMenuItemListener(ScrollReader reader) {
        this.reader = reader;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // True marks the click as consumed; false reports the item as not handled by this
        // listener.
        boolean handled;
        if (menuItem.getItemId() == R.id.action_about) {
            this.reader.showAboutDialog();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
