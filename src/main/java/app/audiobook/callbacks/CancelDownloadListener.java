/*
 * Negative button of the audio list's download dialog: it shows a short download-cancelled toast
 * on the host's AudioDownload activity and dismisses the dialog, leaving any download state
 * untouched.
 */
package app.audiobook.callbacks;

import android.content.DialogInterface;
import android.widget.Toast;

import com.welnozo.christianbooks.audioBook.AudioDownload;
import com.welnozo.christianbooks.audioBook.AudioDownloadPlayListener;
import com.welnozo.supernaturalbooks.R;

public final class CancelDownloadListener implements DialogInterface.OnClickListener {

    public final AudioDownloadPlayListener host;

    public CancelDownloadListener(AudioDownloadPlayListener host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The host's download activity serves both as the toast's context and as the source of the
        // string.
        AudioDownload download = this.host.download;
        Toast.makeText(download, download.getString(R.string.downloadcancelled), Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }
}
