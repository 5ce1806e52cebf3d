/*
 * Dialog button that closes its dialog and asks again for the runtime permissions the player
 * lists.
 */
package app.audiobook.callbacks;

import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import com.welnozo.christianbooks.audioBook.BookPlayer;

/**
 * Cancels the dialog and asks for the player's runtime permissions.
 */
public final class PlayerPermissionListener implements DialogInterface.OnClickListener {

    public final BookPlayer player;

    public PlayerPermissionListener(BookPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        BookPlayer player = this.player;

        dialog.cancel();

        // The result arrives in the player's onRequestPermissionsResult with request code 100, for
        // the player's permissions array.
        ActivityCompat.requestPermissions(player, player.permissions, 100);

    }

}
