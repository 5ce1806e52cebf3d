/*
 * Dialog button that sends the user to turn on Wi-Fi, starting the screen from the host's download
 * activity and picking it by Android version.
 */
package app.audiobook.callbacks;

import android.content.DialogInterface;
import android.content.Intent;

import com.welnozo.christianbooks.audioBook.AudioDownloadPlayListener;

/**
 * Opens the Wi-Fi panel (Android 10 and later) or the Wi-Fi settings.
 */
public final class WifiSettingsListener implements DialogInterface.OnClickListener {

    public final AudioDownloadPlayListener host;

    public WifiSettingsListener(AudioDownloadPlayListener host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AudioDownloadPlayListener host = this.host;

        // The version guard is needed because Settings.Panel.ACTION_WIFI exists only from API 29.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            final Intent panel = new Intent(android.provider.Settings.Panel.ACTION_WIFI);

            // Both branches use request code 777, so the activity's result callback cannot tell
            // the panel from the settings screen by the code alone.
            host.download.startActivityForResult(panel, 777);
        } else {
            final Intent intent = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
            host.download.startActivityForResult(intent, 777);
        }
    }
}
