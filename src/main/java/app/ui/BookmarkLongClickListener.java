package app.ui;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.welnozo.christianbooks.scrollReader.ScrollReader;
import com.welnozo.supernaturalbooks.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import actions.ActionClickListener;
import app.dialog.MaterialAlertDialogBuilder;
import app.util.BookUtils;
import app.util.PreferenceStore;
import app.storage.BookStore;

/**
 * Opens a bookmark dialog on a long press of a paragraph. The icon's visibility chooses the mode:
 * if it is visible, the dialog offers removal through BookmarkDeleteListener; if not, it offers
 * adding through SaveNoteClickListener with an editable title. Labels come from localized strings
 * for the saved language, and the dialog's buttons are restyled after it is shown.
 */
public final class BookmarkLongClickListener implements View.OnLongClickListener {
    public final ParagraphAdapter owner;
    public final String text;
    public final int position;
    public final ParagraphAdapter.ParagraphViewHolder holder;

    @Override
    public final boolean onLongClick(View view) {
        ScrollReader scrollReader = (ScrollReader) owner.context;
        // A stored book code of zero or below, including a missing key, falls back to book 1.
        int currentBookCode = PreferenceStore.getInstance().getInt("currentBookCode", 0);
        if (currentBookCode <= 0) {
            currentBookCode = 1;
        }
        // For a 50-character paragraph this keeps characters 0 to 29 and appends "...", then
        // strips every <em> and <p>; the "..." is appended even when the text is shorter than 30
        // characters.
        String title = (text.substring(0, Math.min(text.length(), 30)) + "...").replace("<em>", "").replace("<p>", "");
        Date date = new Date();
        // hh with a gives a 12-hour clock with an AM/PM marker, formatted in the device's default
        // locale.
        String timestamp = new SimpleDateFormat("yyyy-MM-dd hh:mm a", Locale.getDefault()).format(date);
        int languageCode = PreferenceStore.getInstance().getInt("defaultLanguageCode", 0);
        // Integer.parseInt throws NumberFormatException if the item's id is not a decimal integer.
        int itemId = Integer.parseInt(owner.items.get(position).id);
        BookStore repository = new BookStore(owner.context);
        // Labels and toast texts are looked up by index for the saved language code.
        String cancelLabel = BookUtils.getLocalizedText(14, languageCode, owner.context);
        String addLabel = BookUtils.getLocalizedText(16, languageCode, owner.context);
        String removeLabel = BookUtils.getLocalizedText(17, languageCode, owner.context);
        String addTitle = BookUtils.getLocalizedText(22, languageCode, owner.context);
        String addedMessage = BookUtils.getLocalizedText(24, languageCode, owner.context);
        String removedMessage = BookUtils.getLocalizedText(25, languageCode, owner.context);
        String removeTitle = BookUtils.getLocalizedText(23, languageCode, owner.context);
        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(owner.context, 0);
        dialogBuilder.setCancelable(true);
        // A visible bookmark icon means the paragraph is already bookmarked.
        if (holder.bookmarkIcon.getVisibility() == 0) {
            dialogBuilder.setTitle(removeTitle);
            // The full paragraph text is passed so the delete listener can restore it after
            // removing the bookmark.
            dialogBuilder.setPositiveButtonText(removeLabel, new BookmarkDeleteListener(owner, repository, itemId, languageCode, holder, text, removedMessage));
        } else {
            // Adding inflates an input layout whose EditText is prefilled with the shortened title
            // for the user to edit.
            View dialogView = LayoutInflater.from(owner.context).inflate(R.layout.bookmark_dialog, null);
            dialogBuilder.setTitle(addTitle);
            dialogBuilder.setView(dialogView);
            EditText editText = (EditText) dialogView.findViewById(R.id.edBookmark_title);
            editText.setText(title);
            // The save listener gets the EditText and the default title, plus the book code,
            // timestamp, position and language that it needs to store the bookmark.
            dialogBuilder.setPositiveButtonText(addLabel, new SaveNoteClickListener(owner, editText, title, repository, itemId, currentBookCode, timestamp, position, languageCode, holder, text, addedMessage));
        }
        dialogBuilder.setNegativeButtonText(cancelLabel, new NoOpClickListener());
        AlertDialog dialog = dialogBuilder.create();
        // getButton returns the buttons only once the dialog is shown, so the styling and the
        // cancel listener below must follow show().
        dialog.show();
        Button positiveButton = dialog.getButton(-1);
        Button negativeButton = dialog.getButton(-2);
        positiveButton.setTextColor(Color.parseColor("#ff33b5e5"));
        negativeButton.setTextColor(Color.parseColor("#ff33b5e5"));
        // This replaces the handler that setNegativeButtonText installed, so the tap goes to
        // ActionClickListener, which is given the dialog.
        negativeButton.setOnClickListener(new ActionClickListener(1, dialog));
        // Returning true consumes the long click, so lifting the finger does not also tap (footnote).
        return true;
    }

    public BookmarkLongClickListener(ParagraphAdapter paragraphAdapter, String text, int position, ParagraphAdapter.ParagraphViewHolder paragraphViewHolder) {
        this.owner = paragraphAdapter;
        this.text = text;
        this.position = position;
        this.holder = paragraphViewHolder;
    }
}
