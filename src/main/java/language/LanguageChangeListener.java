package language;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.welnozo.christianbooks.scrollReader.ScrollReader;

import app.ui.SettingsBottomSheet;

/**
 * Language chips: the checked chip's text is the name that ScrollReader.setLanguage knows, as in
 * the first-run list. A cleared check changes nothing.
 */
public final class LanguageChangeListener implements ChipGroup.OnCheckedChangeListener {
    public final SettingsBottomSheet sheet;

    public LanguageChangeListener(SettingsBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onCheckedChanged(ChipGroup group, int checkedId) {
        Chip chip = group.findViewById(checkedId);
        if (chip == null) {
            return;
        }
        ScrollReader.setLanguage(chip.getText().toString());
        this.sheet.settingsChanged = true;
    }
}
