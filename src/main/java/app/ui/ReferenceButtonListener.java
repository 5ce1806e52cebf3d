package app.ui;

import android.os.Bundle;
import android.view.View;

import com.welnozo.christianbooks.scrollReader.ScrollReader;

import dialogs.ReferenceDialogFragment;

/**
 * Dismisses the settings sheet and opens a ReferenceDialogFragment whose text comes from labels on
 * the hosting ScrollReader.
 */
public final class ReferenceButtonListener implements View.OnClickListener {
    public final SettingsBottomSheet sheet;

    @Override
    public final void onClick(View view) {
        // The cast below needs getActivity() to return a ScrollReader, otherwise it throws
        // ClassCastException.
        sheet.dismiss();
        ScrollReader scrollReader = (ScrollReader) sheet.getActivity();
        ReferenceDialogFragment referenceDialogFragment = new ReferenceDialogFragment();
        Bundle bundle = new Bundle();
        // Passing the labels as fragment arguments lets Android restore them if it recreates the
        // dialog fragment.
        bundle.putString("header", scrollReader.backLabel);
        bundle.putString("sources", scrollReader.shareLabel);
        referenceDialogFragment.setArguments(bundle);
        // The dialog uses the activity's fragment manager, not the sheet's, because the sheet has
        // just been dismissed.
        referenceDialogFragment.show(scrollReader.getSupportFragmentManager(), "ReferenceDialog");
    }

    public ReferenceButtonListener(SettingsBottomSheet settingsBottomSheet) {
        this.sheet = settingsBottomSheet;
    }
}
