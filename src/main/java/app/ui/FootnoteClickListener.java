package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.welnozo.supernaturalbooks.R;

import app.dialog.MaterialAlertDialogBuilder;

/**
 * Shows a paragraph's footnote in a cancelable dialog when the footnote marker is tapped.
 */
public final class FootnoteClickListener implements View.OnClickListener {
    public final ParagraphAdapter owner;
    public final String footnoteText;

    @Override
    public final void onClick(View view) {
        owner.getClass();
        String footnote = footnoteText;
        // With a null footnote the tap does nothing and no dialog is built.
        if (footnote != null) {
            // Each "</br>" becomes a newline with spaces around it, because the plain TextView
            // does not render HTML breaks. For example, "a</br>b" becomes "a \n b".
            String formatted = footnote.replace("</br>", " \n ");
            MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(owner.context, 0);
            View dialogView = LayoutInflater.from(owner.context).inflate(R.layout.footnote_dialog, null);
            dialogBuilder.setView(dialogView);
            ((TextView) dialogView.findViewById(R.id.tvFootnote)).setText(formatted);
            // Cancelable, so the back key or a touch outside the dialog closes it.
            dialogBuilder.setCancelable(true);
            dialogBuilder.create().show();
        }
    }

    public FootnoteClickListener(ParagraphAdapter paragraphAdapter, String footnoteText) {
        this.owner = paragraphAdapter;
        this.footnoteText = footnoteText;
    }
}
