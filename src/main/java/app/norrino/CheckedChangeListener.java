package app.norrino;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.welnozo.christianbooks.scrollReader.ScrollReader;

import app.ui.SettingsBottomSheet;

import chipgroup.ChipCheckGroup;
import chipgroup.ChipCheckState;
import chipgroup.ChipGroupHolder;

/**
 * Kind 0 treats target as a Chip and any other kind as a SettingsBottomSheet. A mismatched pair
 * fails at the cast.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    public CheckedChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        switch (this.kind) {
            case 0:
                Chip chip = (Chip) this.target;
                ChipGroupHolder.ChipHandle<Chip> chipHandle = chip.s;
                // A chip with no handle skips group bookkeeping but still forwards the event
                // below.
                if (chipHandle != null) {
                    ChipCheckState checkState = (ChipCheckState) (Object) chipHandle;
                    if (checked) {
                        if (checkState.group.check(chip))
                            checkState.group.notifyChanged();
                    } else {
                        ChipCheckGroup group = checkState.group;
                        // Unchecking passes the group's selectionRequired flag. notifyChanged runs
                        // only when uncheck reports a change.
                        if (group.uncheck(chip, group.selectionRequired))
                            checkState.group.notifyChanged();
                    }
                }
                // The chip's own listener runs after the group update, and only if one is set.
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = chip.r;
                if (onCheckedChangeListener != null)
                    onCheckedChangeListener.onCheckedChanged(button, checked);
                break;
            default:
                int i = SettingsBottomSheet.DEFAULT_STATE;
                ((ScrollReader) ((SettingsBottomSheet) this.target).J()).applyTheme(2);
                ((SettingsBottomSheet) this.target).settingsChanged = true;
                break;
        }
    }
}
