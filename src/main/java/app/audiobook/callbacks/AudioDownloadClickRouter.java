/*
 * Click listener that chooses its behaviour by action code: 0 treats the target as the
 * AudioDownload activity and runs its back handling, and any other code treats the target as an
 * InfoDialog and dismisses it.
 */
package app.audiobook.callbacks;

import android.view.View;

import com.welnozo.christianbooks.audioBook.AudioDownload;

import dialogs.InfoDialog;

public final class AudioDownloadClickRouter implements View.OnClickListener {
    public final int action;
    public final Object target;

    public AudioDownloadClickRouter(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                ((AudioDownload) target).onBackPressed();
                break;
            default:
                // A target of the wrong type for its action throws ClassCastException on click.
                InfoDialog dialog = (InfoDialog) target;
                dialog.dismiss();
                break;
        }
    }
}
