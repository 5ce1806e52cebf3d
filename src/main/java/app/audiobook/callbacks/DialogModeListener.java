/*
 * Dialog button handler that works the other way round from ConditionalCancelListener; the audio
 * list passes mode 0 for its "DOWNLOAD ALL" button and the book player passes mode 1 for its
 * dismiss button.
 */
package app.audiobook.callbacks;

import android.content.DialogInterface;

/**
 * Mode 0 does nothing; any other mode cancels the dialog.
 */
public final class DialogModeListener implements DialogInterface.OnClickListener {

    public final int mode;

    public DialogModeListener(int mode) {
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {

            case 0:
                break;

            default: {

                dialog.cancel();
                break;
            }

        }
    }
}
