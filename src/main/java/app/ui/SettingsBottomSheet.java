package app.ui;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;
import com.welnozo.christianbooks.scrollReader.ScrollReader;
import com.welnozo.supernaturalbooks.R;

import actions.ActionClickListener;
import app.norrino.CheckedChangeListener;
import language.LanguageChangeListener;
import app.util.PreferenceStore;
import settings.TypefaceChangeListener;

/**
 * Bottom sheet for reader settings, covering font size, typeface, theme and language, plus buttons
 * for the about pages and ad removal. onCreateView inflates the layout, labels its headers and
 * chips from string fields on the hosting ScrollReader, and checks the chips and sets the slider
 * to match the activity's current values. Change listeners are attached only after that. When the
 * user cancels the sheet, the activity is restarted if settingsChanged is true.
 */
public class SettingsBottomSheet extends BottomSheetDialogFragment {
    /**
     * onCancel restarts the activity only when this is true.
     */
    public boolean settingsChanged = false;

    @Override
    @SuppressLint({"SuspiciousIndentation"})
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment framework adds the returned view to its
        // container itself.
        View root = layoutInflater.inflate(R.layout.fragment_settings_bottom_sheet, viewGroup, false);
        MaterialTextView buttonAbout = (MaterialTextView) root.findViewById(R.id.buttonAbout);
        MaterialTextView buttonAboutAuthor = (MaterialTextView) root.findViewById(R.id.buttonAboutAuthor);
        MaterialTextView buttonRemoveAds = (MaterialTextView) root.findViewById(R.id.buttonRemoveAds);
        TextView tvTypeface = (TextView) root.findViewById(R.id.tvSettingsTypeface);
        TextView tvLanguage = (TextView) root.findViewById(R.id.tvSettingsLanguage);
        TextView tvTheme = (TextView) root.findViewById(R.id.tvSettingsTheme);
        TextView tvFontSize = (TextView) root.findViewById(R.id.tvSettingsFontSize);
        // Every getActivity() cast here requires the host to be a ScrollReader, otherwise
        // ClassCastException is thrown while the view is built.
        tvTypeface.setText(((ScrollReader) getActivity()).aboutLabel);
        tvLanguage.setText(((ScrollReader) getActivity()).firstRunMessage);
        tvTheme.setText(((ScrollReader) getActivity()).themeLabel);
        tvFontSize.setText(((ScrollReader) getActivity()).settingsLabel);
        Slider slider = (Slider) root.findViewById(R.id.sizeSlider);
        Chip chipThemeDark = (Chip) root.findViewById(R.id.chipThemeDark);
        Chip chipThemeLight = (Chip) root.findViewById(R.id.chipThemeLight);
        chipThemeLight.setText(((ScrollReader) getActivity()).dayLabel);
        chipThemeDark.setText(((ScrollReader) getActivity()).nightLabel);
        Chip chipAndada = (Chip) root.findViewById(R.id.chipTypefaceAndada);
        Chip chipGentium = (Chip) root.findViewById(R.id.chipTypefaceGentium);
        Chip chipLato = (Chip) root.findViewById(R.id.chipTypefaceLato);
        Chip chipProxima = (Chip) root.findViewById(R.id.chipTypefaceProxima);
        Chip chipEnglish = (Chip) root.findViewById(R.id.chipLanguageEnglish);
        Chip chipSpanish = (Chip) root.findViewById(R.id.chipLanguageSpanish);
        Chip chipFrench = (Chip) root.findViewById(R.id.chipLanguageFrench);
        Chip chipItalian = (Chip) root.findViewById(R.id.chipLanguageItalian);
        Chip chipDutch = (Chip) root.findViewById(R.id.chipLanguageDutch);
        Chip chipRussian = (Chip) root.findViewById(R.id.chipLanguageRussian);
        Chip chipPortuguese = (Chip) root.findViewById(R.id.chipLanguagePortuguese);
        Chip chipChinese = (Chip) root.findViewById(R.id.chipLanguageChinese);
        // Language codes step by 1000 and map to one chip each; for example, 4000 checks French.
        // Any other code leaves no language chip checked.
        switch (((ScrollReader) getActivity()).languageCode) {
            case 1000:
                chipEnglish.setChecked(true);
                break;
            case 2000:
                chipChinese.setChecked(true);
                break;
            case 3000:
                chipDutch.setChecked(true);
                break;
            case 4000:
                chipFrench.setChecked(true);
                break;
            case 5000:
                chipPortuguese.setChecked(true);
                break;
            case 6000:
                chipRussian.setChecked(true);
                break;
            case 7000:
                chipSpanish.setChecked(true);
                break;
            case 8000:
                chipItalian.setChecked(true);
                break;
        }
        // fontSize must fall within the slider's range and match its step size; Material Slider
        // rejects values that do not.
        slider.setValue(((ScrollReader) getActivity()).fontSize);
        String currentTypeface = ((ScrollReader) getActivity()).typeface;
        // Typeface files are named after the chip labels.
        if ((chipAndada.getChipText() + ".ttf").equalsIgnoreCase(currentTypeface)) {
            chipAndada.setChecked(true);
        } else {
            if ((chipGentium.getChipText() + ".ttf").equalsIgnoreCase(currentTypeface)) {
                chipGentium.setChecked(true);
            } else {
                if ((chipLato.getChipText() + ".ttf").equalsIgnoreCase(currentTypeface)) {
                    chipLato.setChecked(true);
                } else if ((chipProxima.getChipText() + ".ttf").equalsIgnoreCase(currentTypeface)) {
                    chipProxima.setChecked(true);
                }
            }
        }
        // Listeners are added only after the initial values are set, so restoring the saved state
        // does not trigger them.
        slider.addOnChangeListener(new FontSizeSliderListener(this));
        ((ChipGroup) root.findViewById(R.id.chipGroupTypeface)).setOnCheckedChangeListener(new TypefaceChangeListener(this));
        // A dayMode of 1 checks the dark chip; any other value checks the light chip.
        if (((ScrollReader) getActivity()).dayMode == 1) {
            chipThemeDark.setChecked(true);
        } else {
            chipThemeLight.setChecked(true);
        }
        // The two theme chips get separate listeners instead of a group listener like the typeface
        // and language groups.
        chipThemeDark.setOnCheckedChangeListener(new ToggleOptionListener(this));
        chipThemeLight.setOnCheckedChangeListener(new CheckedChangeListener(1, this));
        ((ChipGroup) root.findViewById(R.id.chipGroupLanguage)).setOnCheckedChangeListener(new LanguageChangeListener(this));
        buttonAbout.setOnClickListener(new AboutClickListener(this));
        buttonAbout.setText(((ScrollReader) getActivity()).appTitle);
        buttonAboutAuthor.setOnClickListener(new ReferenceButtonListener(this));
        buttonAboutAuthor.setText(((ScrollReader) getActivity()).backLabel);
        buttonRemoveAds.setOnClickListener(new ActionClickListener(2, this));
        buttonRemoveAds.setText(((ScrollReader) getActivity()).aboutText);
        // 8 is View.GONE, which removes the remove-ads button from the layout once the ad-free
        // flag is stored as true.
        if (PreferenceStore.getInstance().getBoolean("adFreeVersion", false)) {
            buttonRemoveAds.setVisibility(8);
        }
        return root;
    }

    /**
     * Runs only when the user cancels the sheet (back key or outside touch), not when dismiss() is
     * called, such as from ReferenceButtonListener.
     */
    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        if (this.settingsChanged) {
            ((ScrollReader) getActivity()).restartActivity();
        }
    }
}
