/*
 * Dialog button handler that closes the dialog and asks the system again for the activity's listed
 * permissions, using request code 100 so the activity's result callback can match the answer.
 */
package app.audiobook.callbacks;

import android.content.DialogInterface;

import com.welnozo.christianbooks.audioBook.AudioDownload;

import androidx.core.app.ActivityCompat;

public final class AudioDownloadCancelListener implements DialogInterface.OnClickListener {
    public final AudioDownload activity;

    public AudioDownloadCancelListener(AudioDownload audioDownload) {
        activity = audioDownload;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        ActivityCompat.requestPermissions(activity, activity.permissions, 100);
    }
}
