/*
 * Dialog button listener that cancels its dialog, so any cancel listener on it also runs.
 */
package app.audiobook.callbacks;

import android.content.DialogInterface;

public final class SettingsDialogCancelListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        dialog.cancel();
    }

}
