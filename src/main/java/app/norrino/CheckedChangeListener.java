package app.norrino;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.welnozo.christianbooks.scrollReader.ScrollReader;

import app.ui.SettingsBottomSheet;

import com.google.android.material.internal.MaterialCheckable;

import java.lang.reflect.Field;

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
                // The handle is the listener that the chip's group (material's CheckableGroup)
                // installed: it checks or unchecks the chip in the group, honouring the group's
                // selectionRequired flag, and notifies the group only when that changed something.
                MaterialCheckable.OnCheckedChangeListener<Chip> chipHandle = (MaterialCheckable.OnCheckedChangeListener<Chip>) field(chip, Chip.class, "onCheckedChangeListenerInternal");
                // A chip with no handle skips group bookkeeping but still forwards the event
                // below.
                if (chipHandle != null) {
                    chipHandle.onCheckedChanged(chip, checked);
                }
                // The chip's own listener runs after the group update, and only if one is set.
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = (CompoundButton.OnCheckedChangeListener) field(chip, CompoundButton.class, "mOnCheckedChangeListener");
                if (onCheckedChangeListener != null)
                    onCheckedChangeListener.onCheckedChanged(button, checked);
                break;
            default:
                ((ScrollReader) ((SettingsBottomSheet) this.target).getActivity()).applyTheme(2);
                ((SettingsBottomSheet) this.target).settingsChanged = true;
                break;
        }
    }

    /**
     * Reads a private listener field of the chip (the library keeps both listeners private), or
     * null when it cannot be read.
     */
    private static Object field(Chip chip, Class<?> owner, String name) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(chip);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
