package app.dialog;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.welnozo.supernaturalbooks.R;

import dialogs.ReferenceDialogFragment;

/**
 * The reader's about dialog: the reference dialog with arguments "header" (title) and "sources"
 * (message). The reader passes both empty; an empty header shows the app's name, empty sources
 * the app's version.
 */
public final class AboutDialog extends ReferenceDialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        if (args.getString("header", "").isEmpty()) {
            args.putString("header", getString(R.string.app_name));
        }
        if (args.getString("sources", "").isEmpty()) {
            try {
                String version = requireContext().getPackageManager().getPackageInfo(requireContext().getPackageName(), 0).versionName;
                args.putString("sources", getString(R.string.about_version, version));
            } catch (PackageManager.NameNotFoundException e) {
                // The app's own package is always installed.
            }
        }
        return super.onCreateDialog(savedInstanceState);
    }
}
