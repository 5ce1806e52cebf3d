/*
 * Opens the reference dialog with a sources text chosen by the reader's current book. bookCode
 * picks which localized text supplies the sources, and a fixed header text is paired with it in
 * the same header and sources argument bundle.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import com.welnozo.christianbooks.scrollReader.ScrollReader;

import dialogs.ReferenceDialogFragment;
import app.util.BookUtils;

public final class ReferenceSourcesClickListener implements View.OnClickListener {
    public final ScrollReader reader;

    public ReferenceSourcesClickListener(ScrollReader reader) {
        this.reader = reader;
    }

    @Override
    public final void onClick(View view) {
        ReferenceDialogFragment referenceDialogFragment = new ReferenceDialogFragment();
        int bookCode = this.reader.bookCode;
        // Book codes 1 to 5 map to indexes 36 to 40 in order, and code 6 keeps the starting 41;
        // for example, code 3 reads index 38.
        int sourcesIndex = 41;
        switch (bookCode) {
            case 1:
                sourcesIndex = 36;
                break;
            case 2:
                sourcesIndex = 37;
                break;
            case 3:
                sourcesIndex = 38;
                break;
            case 4:
                sourcesIndex = 39;
                break;
            case 5:
                sourcesIndex = 40;
                break;
            case 6:
                break;
            default:
                // Any code outside 1 to 6 throws before the dialog is shown, with a message naming
                // the bad value.
                throw new IllegalStateException(new StringBuilder("Unexpected value: ").append(this.reader.bookCode).toString());
        }
        String sources = BookUtils.getLocalizedText(sourcesIndex, this.reader.activeLanguageCode, this.reader);
        String header = BookUtils.getLocalizedText(19, this.reader.activeLanguageCode, this.reader);
        Bundle bundle = new Bundle();
        bundle.putString("header", header);
        bundle.putString("sources", sources);
        referenceDialogFragment.setArguments(bundle);
        referenceDialogFragment.show(this.reader.getSupportFragmentManager(), "ReferenceDialog");
    }
}
