/*
 * Opens a ReferenceDialogFragment with a header and a sources text. Both are fetched by fixed
 * index from BookUtils in the reader's active language and passed in the fragment's argument
 * bundle under the keys header and sources.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import com.welnozo.christianbooks.scrollReader.ScrollReader;

import dialogs.ReferenceDialogFragment;
import app.util.BookUtils;

public final class ReferenceClickListener implements View.OnClickListener {
    public final ScrollReader reader;

    public ReferenceClickListener(ScrollReader reader) {
        this.reader = reader;
    }

    @Override
    public final void onClick(View view) {
        String sources = BookUtils.getLocalizedText(35, this.reader.activeLanguageCode, this.reader);
        String header = BookUtils.getLocalizedText(18, this.reader.activeLanguageCode, this.reader);
        ReferenceDialogFragment referenceDialogFragment = new ReferenceDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("header", header);
        bundle.putString("sources", sources);
        referenceDialogFragment.setArguments(bundle);
        // The ReferenceDialog tag identifies the fragment in the reader's fragment manager.
        referenceDialogFragment.show(this.reader.getSupportFragmentManager(), "ReferenceDialog");
    }
}
