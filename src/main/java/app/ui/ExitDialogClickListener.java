/*
 * Confirms exit from a dialog button: the dialog is cancelled first, then the reader activity is
 * finished, whichever button index was pressed.
 */
package app.ui;

import android.content.DialogInterface;

import com.welnozo.christianbooks.scrollReader.ScrollReader;

public final class ExitDialogClickListener implements DialogInterface.OnClickListener {
    public final ScrollReader reader;

    public ExitDialogClickListener(ScrollReader reader) {
        this.reader = reader;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        this.reader.finish();
    }
}
