package app.audiobook.callbacks;

import android.content.DialogInterface;

import com.welnozo.christianbooks.audioBook.AudioDownload;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String str = AudioDownload.storageDirectory;
        // Only dismisses the dialog; no other state changes.
        dialog.cancel();
    }
}
