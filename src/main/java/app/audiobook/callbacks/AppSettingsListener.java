/*
 * Dialog button handler working on a BookPlayer: after it sends the user to this app's settings
 * page, it shows the player's settingsMessage text as a long toast.
 */
package app.audiobook.callbacks;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.Toast;

import com.welnozo.christianbooks.audioBook.BookPlayer;

/**
 * Cancels the dialog and opens the app's details page in the system settings.
 */
public final class AppSettingsListener implements DialogInterface.OnClickListener {

    public final BookPlayer player;

    public AppSettingsListener(BookPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        BookPlayer player = this.player;

        dialog.cancel();

        Intent intent = new Intent( Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package scheme with the player's package name picks which app's details page opens.
        intent.setData(Uri.fromParts("package", player.getPackageName(), null));
        // Request code 101 is what the player gets back in its activity result callback when the
        // settings screen returns.
        player.startActivityForResult(intent, 101);
        Toast.makeText(player.getBaseContext(), player.settingsMessage, Toast.LENGTH_LONG).show();

    }

}
