/*
 * Empty dialog button listener, used where a button should only let the dialog close.
 */
package app.audiobook.callbacks;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // nothing to do
    }
}
