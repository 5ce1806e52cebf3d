package dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import app.dialog.MaterialAlertDialogBuilder;
import text.HtmlFormatter;

/**
 * The library's cover dialog. Arguments: "header" (the book's title, shown as the title),
 * "body" (the book code as text) and "summary" (shown as the message).
 */
public final class ReferenceDialog extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext(), 0);
        builder.setTitle(args.getString("header"));
        builder.setMessage(HtmlFormatter.format(args.getString("summary", "")));
        builder.setPositiveButton(android.R.string.ok, null);
        return builder.create();
    }
}
