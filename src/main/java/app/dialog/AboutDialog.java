package app.dialog;

import android.app.Dialog;
import android.os.Bundle;

import com.welnozo.supernaturalbooks.R;

import dialogs.ReferenceDialogFragment;

/**
 * The reader's about dialog: the reference dialog with arguments "header" (title) and "sources"
 * (message). The reader passes both empty; an empty header shows the app's name.
 */
public final class AboutDialog extends ReferenceDialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        if (args.getString("header", "").isEmpty()) {
            args.putString("header", getString(R.string.app_name));
        }
        return super.onCreateDialog(savedInstanceState);
    }
}
