/*
 * Handles a tap on the About entry of the settings bottom sheet: the sheet is dismissed first,
 * then the hosting ScrollReader is asked to show its About dialog.
 */
package app.ui;

import android.view.View;

import com.welnozo.christianbooks.scrollReader.ScrollReader;

public final class AboutClickListener implements View.OnClickListener {
    public final SettingsBottomSheet host;

    public AboutClickListener(SettingsBottomSheet settingsBottomSheet) {
        this.host = settingsBottomSheet;
    }

    @Override
    public final void onClick(View view) {
        SettingsBottomSheet settingsBottomSheet = this.host;
        settingsBottomSheet.dismiss();
        ((ScrollReader) this.host.getActivity()).showAboutDialog();
    }
}
