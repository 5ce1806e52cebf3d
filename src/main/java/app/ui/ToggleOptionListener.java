/*
 * On any change of a settings-sheet switch, reapplies the reader's theme with argument 1 and marks
 * the sheet's settings as changed, whether the switch was turned on or off.
 */
package app.ui;

import android.widget.CompoundButton;

import com.welnozo.christianbooks.scrollReader.ScrollReader;

public final class ToggleOptionListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsBottomSheet host;

    public ToggleOptionListener(SettingsBottomSheet settingsBottomSheet) {
        this.host = settingsBottomSheet;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SettingsBottomSheet settingsBottomSheet = this.host;
        ((ScrollReader) settingsBottomSheet.getActivity()).applyTheme(1);
        this.host.settingsChanged = true;
    }
}
