package settings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import app.ui.SettingsBottomSheet;
import app.util.PreferenceStore;

/**
 * Typeface chips: the checked chip's text plus ".ttf" is stored as the typeface asset. A cleared
 * check stores nothing.
 */
public final class TypefaceChangeListener implements ChipGroup.OnCheckedChangeListener {
    public final SettingsBottomSheet sheet;

    public TypefaceChangeListener(SettingsBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onCheckedChanged(ChipGroup group, int checkedId) {
        Chip chip = group.findViewById(checkedId);
        if (chip == null) {
            return;
        }
        PreferenceStore.getInstance().putString("typeface", chip.getChipText() + ".ttf");
        this.sheet.settingsChanged = true;
    }
}
