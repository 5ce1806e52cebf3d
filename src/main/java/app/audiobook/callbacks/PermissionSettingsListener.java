/*
 * Dialog button handler that sends the user to this app's system settings page, where storage and
 * internet permissions can be granted by hand.
 */
package app.audiobook.callbacks;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.welnozo.christianbooks.audioBook.AudioDownload;

public final class PermissionSettingsListener implements DialogInterface.OnClickListener {
    public final AudioDownload activity;

    public PermissionSettingsListener(AudioDownload audioDownload) {
        activity = audioDownload;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AudioDownload audioDownload = activity;
        dialog.cancel();
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // A package URI built from the package name points the settings screen at this app.
        intent.setData(Uri.fromParts("package", audioDownload.getPackageName(), null));
        // Request code 101 lets the activity recognise the return from settings.
        audioDownload.startActivityForResult(intent, 101);
        // Shown right after launch, so the hint appears as settings opens.
        Toast.makeText(audioDownload.getBaseContext(), "Go to Permissions to Grant  storage and internet permissions.", Toast.LENGTH_LONG).show();
    }
}
