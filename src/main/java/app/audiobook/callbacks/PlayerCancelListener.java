/*
 * Dialog button listener that cancels its dialog, so any cancel listener set on it also runs.
 */
package app.audiobook.callbacks;

import android.content.DialogInterface;

public final class PlayerCancelListener implements DialogInterface.OnClickListener {

    public PlayerCancelListener() {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.cancel();
    }

}
