/*
 * Applies a choice from the language dialog: the tapped label becomes the reader's language, the
 * activity restarts, and the dialog is dismissed.
 */
package app.ui;

import android.content.DialogInterface;

import com.welnozo.christianbooks.scrollReader.ScrollReader;

public final class LanguagePickListener implements DialogInterface.OnClickListener {
    public final ScrollReader reader;
    public final CharSequence[] choices;

    public LanguagePickListener(ScrollReader reader, CharSequence[] choices) {
        this.reader = reader;
        this.choices = choices;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // i must be a valid index into choices, so the dialog's items must line up with this
        // array.
        ScrollReader.setLanguage(this.choices[i].toString());
        this.reader.restartActivity();
        this.reader.languageDialog.dismiss();
    }
}
