/*
 * Dialog button handler whose behaviour is chosen once, by the mode passed to the constructor.
 */
package app.audiobook.callbacks;

import android.content.DialogInterface;

/**
 * Mode 0 cancels the dialog; any other mode does nothing.
 */
public final class ConditionalCancelListener implements
        DialogInterface.OnClickListener {

    public final int mode;

    public ConditionalCancelListener(int mode) {
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {

            case 0: {

                // cancel() also runs any cancel listener set on the dialog, which dismiss() would
                // not.
                dialog.cancel();

                break;
            }

            default:
                break;

        }
    }

}
