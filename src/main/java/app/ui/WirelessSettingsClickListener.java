/*
 * Dialog button handler that cancels the dialog and then opens the system wireless settings screen
 * through the android.settings.WIRELESS_SETTINGS intent action, for any button index.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.welnozo.christianbooks.scrollReader.ScrollReader;

public final class WirelessSettingsClickListener implements DialogInterface.OnClickListener {
    public final ScrollReader reader;

    public WirelessSettingsClickListener(ScrollReader reader) {
        this.reader = reader;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        this.reader.startActivity(new Intent("android.settings.WIRELESS_SETTINGS"));
    }
}
