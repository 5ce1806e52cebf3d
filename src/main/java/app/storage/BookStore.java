/*
 * Reads chapter filenames, texts, URLs and translations in one of eight languages and clears
 * bookmark columns. Each method turns a language code (1000 to 8000 in steps of 1000) into a
 * column or table name, then queries by row id. All of them share one SQLiteDatabase opened in the
 * constructor. Every method except getTranslation closes that database before returning.
 */
package app.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class BookStore {
    /**
     * Static, so each new BookStore replaces the helper every instance sees.
     */
    public static DatabaseHelper helper;

    /**
     * The column-name fields hold the fixed names set in the constructor. clearBookmark uses
     * bookColumn and the three bookmark columns.
     */
    public String refColumn;

    public String chapterColumn;

    public String bookColumn;
    public SQLiteDatabase database;

    public String textColumn;

    public String imageColumn;

    public String idColumn;

    public String bookmarkTitleColumn;

    public String bookmarkTimestampColumn;

    public String bookmarkPositionColumn;

    public BookStore(Context context) {
        helper = new DatabaseHelper(context);
        DatabaseHelper readOnlyDatabaseHelper = BookStore.helper;
        this.database = readOnlyDatabaseHelper.getReadableDatabase();
        DatabaseHelper writeableDatabaseHelper = BookStore.helper;
        // Replaces the readable handle opened just before, so the field keeps the writable
        // database.
        this.database = writeableDatabaseHelper.getWritableDatabase();
        this.textColumn = "_text";
        this.refColumn = "_ref";
        this.idColumn = "_id";
        this.chapterColumn = "_chapter";
        this.imageColumn = "_image";
        this.bookColumn = "_book";
        this.bookmarkTitleColumn = "_bookmark_title";
        this.bookmarkTimestampColumn = "_bookmark_timestamp";
        this.bookmarkPositionColumn = "_bookmark_position";
    }

    public final String getChapterFilename(int chapterId, int fileLocationId) {
        String filename = null;
        String filenameField = null;
        // Any code other than the eight listed leaves the column name null.
        if (fileLocationId == 1000) {
            filenameField = "en_filename";
        } else if (fileLocationId == 2000) {
            filenameField = "zh_filename";
        } else if (fileLocationId == 3000) {
            filenameField = "nl_filename";
        } else if (fileLocationId == 4000) {
            filenameField = "fr_filename";
        } else if (fileLocationId == 5000) {
            filenameField = "pt_filename";
        } else if (fileLocationId == 6000) {
            filenameField = "ru_filename";
        } else if (fileLocationId == 7000) {
            filenameField = "es_filename";
        } else if (fileLocationId == 8000) {
            filenameField = "it_filename";
        }
        String query = "select * from scb_chapters where _id = " + chapterId;
        Cursor cursor = this.database.rawQuery(query, null);
        // If several rows match, the last row's value wins; with no row the result stays null.
        // Example: chapterId 5 and code 3000 return nl_filename of row 5.
        if (cursor.moveToFirst()) {
            do {
                filename = cursor.getString(cursor.getColumnIndexOrThrow(filenameField));
            } while (cursor.moveToNext());
        }
        cursor.close();
        // Closes the shared database even when no row matched.
        close();
        return filename;
    }

    /**
     * Same lookup as getChapterFilename, but reads the _xx text columns.
     */
    public final String getChapterText(int chapterId, int fileLocationId) {
        String text = null;
        String textField = null;
        if (fileLocationId == 1000) {
            textField = "_en";
        } else if (fileLocationId == 2000) {
            textField = "_zh";
        } else if (fileLocationId == 3000) {
            textField = "_nl";
        } else if (fileLocationId == 4000) {
            textField = "_fr";
        } else if (fileLocationId == 5000) {
            textField = "_pt";
        } else if (fileLocationId == 6000) {
            textField = "_ru";
        } else if (fileLocationId == 7000) {
            textField = "_es";
        } else if (fileLocationId == 8000) {
            textField = "_it";
        }
        String query = "select * from scb_chapters where _id = " + chapterId;
        Cursor cursor = this.database.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {
                text = cursor.getString(cursor.getColumnIndexOrThrow(textField));
            } while (cursor.moveToNext());
        }
        cursor.close();
        close();
        return text;
    }

    /**
     * Reads the translations table rather than scb_chapters, with the same language columns.
     */
    public final String getTranslation(int translationId, int fileLocationId) {
        String text = null;
        String textField = null;
        if (fileLocationId == 1000) {
            textField = "_en";
        } else if (fileLocationId == 2000) {
            textField = "_zh";
        } else if (fileLocationId == 3000) {
            textField = "_nl";
        } else if (fileLocationId == 4000) {
            textField = "_fr";
        } else if (fileLocationId == 5000) {
            textField = "_pt";
        } else if (fileLocationId == 6000) {
            textField = "_ru";
        } else if (fileLocationId == 7000) {
            textField = "_es";
        } else if (fileLocationId == 8000) {
            textField = "_it";
        }
        String query = "select * from translations where _id = " + translationId;
        Cursor cursor = this.database.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {
                text = cursor.getString(cursor.getColumnIndexOrThrow(textField));
            } while (cursor.moveToNext());
        }
        // Only the cursor is closed here; the database stays open.
        cursor.close();
        return text;
    }

    /**
     * The nested checks give the same language mapping as the other lookups, here to the *_url
     * columns.
     */
    public final String getChapterUrl(int chapterId, int fileLocationId) {
        String urlField;
        String filename = null;
        if (fileLocationId != 1000) {
            if (fileLocationId != 2000) {
                if (fileLocationId != 3000) {
                    if (fileLocationId != 4000) {
                        if (fileLocationId != 5000) {
                            if (fileLocationId != 6000) {
                                if (fileLocationId != 7000) {
                                    urlField = fileLocationId == 8000 ? "it_url" : null;
                                } else {
                                    urlField = "es_url";
                                }
                            } else {
                                urlField = "ru_url";
                            }
                        } else {
                            urlField = "pt_url";
                        }
                    } else {
                        urlField = "fr_url";
                    }
                } else {
                    urlField = "nl_url";
                }
            } else {
                urlField = "zh_url";
            }
        } else {
            urlField = "en_url";
        }
        String query = "select * from scb_chapters where _id = " + chapterId;
        Cursor cursor = this.database.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {
                filename = cursor.getString(cursor.getColumnIndexOrThrow(urlField));
            } while (cursor.moveToNext());
        }
        cursor.close();
        close();
        return filename;
    }

    /**
     * Sets _book and the position to 0 and the title and timestamp to null on row bookId of the
     * language's table.
     */
    public final void clearBookmark(int bookId, int fileLocationId) {
        ContentValues cv = new ContentValues();
        cv.put(this.bookColumn, (Integer) 0);
        cv.put(this.bookmarkTitleColumn, (String) null);
        cv.put(this.bookmarkTimestampColumn, (String) null);
        cv.put(this.bookmarkPositionColumn, (Integer) 0);
        if (fileLocationId == 1000) {
            this.database.update("scb_en", cv, "_id = ?", new String[]{String.valueOf(bookId)});
        } else if (fileLocationId == 2000) {
            this.database.update("scb_zh", cv, "_id = ?", new String[]{String.valueOf(bookId)});
        } else if (fileLocationId == 3000) {
            this.database.update("scb_nl", cv, "_id = ?", new String[]{String.valueOf(bookId)});
        } else if (fileLocationId == 4000) {
            this.database.update("scb_fr", cv, "_id = ?", new String[]{String.valueOf(bookId)});
        } else if (fileLocationId == 5000) {
            // Code 5000 selects the table named scb_po.
            this.database.update("scb_po", cv, "_id = ?", new String[]{String.valueOf(bookId)});
        } else if (fileLocationId == 6000) {
            this.database.update("scb_ru", cv, "_id = ?", new String[]{String.valueOf(bookId)});
        } else if (fileLocationId == 7000) {
            this.database.update("scb_es", cv, "_id = ?", new String[]{String.valueOf(bookId)});
        } else if (fileLocationId == 8000) {
            this.database.update("scb_it", cv, "_id = ?", new String[]{String.valueOf(bookId)});
        }
        // Runs even when the code matched no table and no row was updated.
        close();
    }

    /**
     * After closing, the field still references the closed database.
     */
    public final void close() {
        SQLiteDatabase db = this.database;
        if (db != null) {
            db.close();
        }
    }
}
