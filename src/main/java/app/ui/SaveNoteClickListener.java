/*
 * Saves a bookmark from a note dialog. On a button click it takes the title typed into the
 * EditText, or defaultText when the field is empty. It writes that title with pageNumber, content
 * and flag into the row with rowId, in the table chosen by languageCode. It then closes the store,
 * shows the bookmark icon and marked text on the row's view holder, and shows a toast. All inputs
 * are captured at construction, so the values used are those from the moment this listener was
 * created.
 */
package app.ui;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;
import android.widget.Toast;

import app.storage.BookStore;
import text.HtmlFormatter;

public final class SaveNoteClickListener implements DialogInterface.OnClickListener {
    public final ParagraphAdapter paragraphAdapter;
    public final EditText input;
    public final String defaultText;
    public final BookStore dbHelper;
    /**
     * The update's WHERE clause matches _id against this value.
     */
    public final int rowId;
    public final int pageNumber;
    public final String content;
    public final int flag;
    /**
     * Only 1000 to 8000 in steps of 1000 select a table; any other value updates nothing.
     */
    public final int languageCode;
    public final ParagraphAdapter.ParagraphViewHolder viewHolder;
    public final String translatedText;
    public final String toastMessage;

    public SaveNoteClickListener(ParagraphAdapter paragraphAdapter, EditText input, String defaultText, BookStore dbHelper, int rowId, int pageNumber, String content, int flag, int languageCode, ParagraphAdapter.ParagraphViewHolder viewHolder, String translatedText, String toastMessage) {
        this.paragraphAdapter = paragraphAdapter;
        this.input = input;
        this.defaultText = defaultText;
        this.dbHelper = dbHelper;
        this.rowId = rowId;
        this.pageNumber = pageNumber;
        this.content = content;
        this.flag = flag;
        this.languageCode = languageCode;
        this.viewHolder = viewHolder;
        this.translatedText = translatedText;
        this.toastMessage = toastMessage;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ParagraphAdapter paragraphAdapter = this.paragraphAdapter;
        EditText editText = this.input;
        String title = this.defaultText;
        BookStore bookStore = this.dbHelper;
        int rowId = this.rowId;
        int pageNumber = this.pageNumber;
        String content = this.content;
        int flag = this.flag;
        int languageCode = this.languageCode;
        ParagraphAdapter.ParagraphViewHolder paragraphViewHolder = this.viewHolder;
        String translatedText = this.translatedText;
        String toastMessage = this.toastMessage;
        paragraphAdapter.getClass();
        String entered = editText.getText().toString();
        // Only a non-empty entry replaces the default; whitespace counts as non-empty, so '  ' is
        // saved as typed.
        if (!entered.isEmpty()) {
            title = editText.getText().toString();
        }
        // Uses the store's database field directly, so the store must be open when the click
        // arrives.
        SQLiteDatabase database = bookStore.database;
        ContentValues contentValues = new ContentValues();
        contentValues.put(bookStore.bookColumn, Integer.valueOf(pageNumber));
        contentValues.put(bookStore.bookmarkTitleColumn, title);
        contentValues.put(bookStore.bookmarkTimestampColumn, content);
        contentValues.put(bookStore.bookmarkPositionColumn, Integer.valueOf(flag));
        // Each language keeps its rows in its own table.
        if (languageCode != 1000) {
            if (languageCode != 2000) {
                if (languageCode != 3000) {
                    if (languageCode != 4000) {
                        if (languageCode != 5000) {
                            if (languageCode != 6000) {
                                if (languageCode != 7000) {
                                    if (languageCode == 8000) {
                                        database.update("scb_it", contentValues, "_id = ?", new String[]{String.valueOf(rowId)});
                                    }
                                } else {
                                    database.update("scb_es", contentValues, "_id = ?", new String[]{String.valueOf(rowId)});
                                }
                            } else {
                                database.update("scb_ru", contentValues, "_id = ?", new String[]{String.valueOf(rowId)});
                            }
                        } else {
                            database.update("scb_po", contentValues, "_id = ?", new String[]{String.valueOf(rowId)});
                        }
                    } else {
                        database.update("scb_fr", contentValues, "_id = ?", new String[]{String.valueOf(rowId)});
                    }
                } else {
                    database.update("scb_nl", contentValues, "_id = ?", new String[]{String.valueOf(rowId)});
                }
            } else {
                database.update("scb_zh", contentValues, "_id = ?", new String[]{String.valueOf(rowId)});
            }
        } else {
            database.update("scb_en", contentValues, "_id = ?", new String[]{String.valueOf(rowId)});
        }
        // Closed here whatever table was chosen, including when no table matched.
        bookStore.close();
        paragraphViewHolder.bookmarkIcon.setVisibility(0);
        // Updates the visible row at once without a rebind: six tabs and '||' precede the
        // formatted translated text.
        paragraphViewHolder.textView.setText("\t\t\t\t\t\t||" + HtmlFormatter.format(translatedText));
        // 0 is Toast.LENGTH_SHORT; the toast is shown through the adapter's context.
        Toast.makeText(paragraphAdapter.context, toastMessage, 0).show();
    }
}
