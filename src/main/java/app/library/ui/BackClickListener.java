/*
 * Forwards any click to the library's onBackPressed, so a view wired to it acts like the system
 * back key.
 */
package app.library.ui;

import android.view.View;

import com.welnozo.christianbooks.LibraryUi.BookLibrary;

public final class BackClickListener implements View.OnClickListener {
    public final BookLibrary library;

    public BackClickListener(BookLibrary library) {
        this.library = library;
    }

    @Override
    public final void onClick(View view) {
        BookLibrary library = this.library;
        library.onBackPressed();
    }
}
