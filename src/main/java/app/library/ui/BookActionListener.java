/*
 * Handles a tap on one book row for a BookLibrary owner. Read and listen save the book to
 * PreferenceStore and open ScrollReader or BookPlayer. The cover image opens a ReferenceDialog
 * with the book's details. Only when an activity is started is any held interstitial shown and the
 * library finished. onPause instead casts the owner to AudioDownloadPlayListener, so the owner's
 * required type depends on which method is called.
 */
package app.library.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.welnozo.christianbooks.LibraryUi.BookLibrary;
import com.welnozo.christianbooks.audioBook.AudioDownloadPlayListener;
import com.welnozo.christianbooks.audioBook.BookPlayer;
import com.welnozo.christianbooks.scrollReader.ScrollReader;
import com.welnozo.supernaturalbooks.R;

import download.PauseListener;
import interstitial.AdLoadedResult;
import dialogs.ReferenceDialog;
import app.util.PreferenceStore;

public final class BookActionListener implements PauseListener {
    public final Object owner;

    public BookActionListener(Object owner) {
        this.owner = owner;
    }

    public final void onBookAction(View view, BookItem item) {
        BookLibrary library = (BookLibrary) owner;

        library.getClass();

        Intent intent = null;

        // Only these three view ids set up any work; other ids leave intent null, so the library
        // stays open.
        switch (view.getId()) {

            case R.id.btnRead:
                // Mark this item as text (not audio)
                PreferenceStore.getInstance().putBoolean("isAudio", false);
                // currentBookCode and currentBookTitle record the open book for later screens; the
                // listen branch writes the same two keys.
                PreferenceStore.getInstance().putInt("currentBookCode", item.code);
                PreferenceStore.getInstance().putString("currentBookTitle", item.title);
                // The new reader starts at the book's first chapter, not at a page kept from before.
                PreferenceStore.getInstance().putInt("lastReadPage", 0);

                // Finishes the reader held in ScrollReader's static instance field before a new
                // reader is opened for this book.
                ScrollReader.instance.finish();
                intent = new Intent(library.getApplicationContext(), ScrollReader.class);
                intent.putExtra("_bookCode", item.code);
                break;

            case R.id.btnListen:
                PreferenceStore.getInstance().putBoolean("isAudio", true);
                intent = new Intent(library.getApplicationContext(), BookPlayer.class);
                intent.putExtra("_bookCode", item.code);
                PreferenceStore.getInstance().putInt("currentBookCode", item.code);
                PreferenceStore.getInstance().putString("currentBookTitle", item.title);
                break;

            case R.id.ivBookImage:
                // The dialog body carries the book code as text, so code 12 becomes "12".
                String string = String.valueOf(item.code);
                String title = item.title;
                String summary = item.summary;

                ReferenceDialog referenceDialog = new ReferenceDialog();

                Bundle bundle = new Bundle();
                bundle.putString("header", title);
                bundle.putString("body", string);
                bundle.putString("summary", summary);

                referenceDialog.setArguments(bundle);
                referenceDialog.show(library.getSupportFragmentManager(), "ReferenceDialog");
                break;

            default:
                break;
        }

        // The order is: start the reader or player, show the ad over the library, then finish the
        // library. Skipping finish would leave the library on the back stack.
        if (intent != null) {
            library.startActivity(intent);

            AdLoadedResult interstitial = library.interstitialAd;
            if (interstitial != null)
                interstitial.show(library);

            library.finish();
        }
    }

    @Override
    public final void onPause() {
        // 0 is Toast.LENGTH_SHORT. If the owner is a BookLibrary, the cast fails with
        // ClassCastException.
        Toast.makeText(((AudioDownloadPlayListener) this.owner).download.getApplicationContext(), "Download paused", 0).show();
    }
}
