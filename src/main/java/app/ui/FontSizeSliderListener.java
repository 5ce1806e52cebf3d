/*
 * Stores the settings sheet's font-size slider value as the fontSize preference and flags the
 * sheet's settings as changed.
 */
package app.ui;

import com.google.android.material.slider.Slider;
import com.welnozo.christianbooks.scrollReader.ScrollReader;

import slider.SliderChangeListener;
import app.util.PreferenceStore;

public final class FontSizeSliderListener implements SliderChangeListener {
    public final SettingsBottomSheet host;

    public FontSizeSliderListener(SettingsBottomSheet settingsBottomSheet) {
        this.host = settingsBottomSheet;
    }

    @Override
    public final void onSliderChange(Object source, float value) {
        Slider slider = (Slider) source;
        SettingsBottomSheet settingsBottomSheet = this.host;
        ScrollReader scrollReader = (ScrollReader) settingsBottomSheet.getHost();
        scrollReader.getClass();
        // The float is truncated toward zero, so 17.9 is stored as 17; ParagraphAdapter reads this
        // preference each time it binds a row.
        PreferenceStore.getInstance().putInt("fontSize", (int) value);
        this.host.settingsChanged = true;
    }
}
