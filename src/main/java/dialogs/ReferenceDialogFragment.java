package dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import app.dialog.MaterialAlertDialogBuilder;
import text.HtmlFormatter;

/**
 * The reader's reference dialog (introductions, contents sources, about the author). Arguments:
 * "header" (shown as the title) and "sources" (shown as the message).
 */
public final class ReferenceDialogFragment extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext(), 0);
        builder.setTitle(args.getString("header"));
        builder.setMessage(HtmlFormatter.format(args.getString("sources", "")));
        builder.setPositiveButton(android.R.string.ok, null);
        return builder.create();
    }
}
