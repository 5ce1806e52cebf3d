package app.dialog;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.welnozo.supernaturalbooks.R;

import text.HtmlFormatter;

/**
 * The reader's about dialog. Arguments "header" (title) and "sources" (message); the reader passes
 * both empty, which shows the app's name and its version.
 */
public final class AboutDialog extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        String header = args.getString("header", "");
        String sources = args.getString("sources", "");
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext(), 0);
        builder.setTitle(header.isEmpty() ? getString(R.string.app_name) : header);
        builder.setMessage(sources.isEmpty() ? versionName() : HtmlFormatter.format(sources));
        builder.setPositiveButton(android.R.string.ok, null);
        return builder.create();
    }

    /** The installed version name (android:versionName), or null (no message) when there is none. */
    private String versionName() {
        try {
            return requireContext().getPackageManager().getPackageInfo(requireContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
