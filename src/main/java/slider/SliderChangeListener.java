package slider;

import com.google.android.material.slider.Slider;

/**
 * The Slider's change listener: every value change is handed to onSliderChange with the slider as
 * source.
 */
public interface SliderChangeListener extends Slider.OnChangeListener {
    void onSliderChange(Object source, float value);

    @Override
    default void onValueChange(Slider slider, float value, boolean fromUser) {
        onSliderChange(slider, value);
    }
}
