package dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import app.dialog.MaterialAlertDialogBuilder;
import text.HtmlFormatter;

/**
 * The reader's reference dialog (introductions, contents sources, about the author) and, through
 * ReferenceDialog, the library's cover dialog. Arguments: "header" (shown as the title) and
 * "sources", or the cover's "summary", shown as the message.
 */
public class ReferenceDialogFragment extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext(), 0);
        builder.setTitle(args.getString("header"));
        builder.setMessage(HtmlFormatter.format(args.getString("sources", args.getString("summary", ""))));
        builder.setPositiveButton(android.R.string.ok, null);
        return builder.create();
    }
}
