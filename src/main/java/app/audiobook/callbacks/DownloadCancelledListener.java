/*
 * Negative button of the book player's download dialog: a short download-cancelled toast on the
 * player, then the dialog is dismissed, with no download state touched.
 */
package app.audiobook.callbacks;

import android.content.DialogInterface;
import android.widget.Toast;

import com.welnozo.christianbooks.audioBook.BookPlayer;
import com.welnozo.supernaturalbooks.R;

public final class DownloadCancelledListener implements DialogInterface.OnClickListener {

    public final BookPlayer player;

    public DownloadCancelledListener(final BookPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        BookPlayer player2 = this.player;

        Toast.makeText(player2, player2.getString(R.string.downloadcancelled), Toast.LENGTH_SHORT).show();

        // dismiss() rather than cancel(), so no cancel listener on the dialog runs.
        dialog.dismiss();
    }
}
