/*
 * SQLiteOpenHelper calls onCreate once, when books.db does not yet exist and a database is first
 * opened. Later opens at version 1 skip both onCreate and onUpgrade. readAsset supplies the whole
 * script as one UTF-8 string.
 */
package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Opens books.db. On first creation it runs the asset books.sql (one statement per ";\n"),
 * with every {AUDIO_BASE} in it replaced by the system property "audio.base.url".
 */
public class BaseDatabaseHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "books.db";
    public static final int DATABASE_VERSION = 1;

    public final Context context;

    public BaseDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // If the property is not set, the default string in this call is substituted instead.
        String sql = readAsset("books.sql")
                .replace("{AUDIO_BASE}", System.getProperty("audio.base.url", "http://localhost:8080"));
        // Only a semicolon directly followed by \n splits, so a statement ended by ";\r\n" stays
        // joined to the next one.
        for (String statement : sql.split(";\n")) {
            // Blank text, such as what follows the last separator, is never executed.
            if (!statement.trim().isEmpty()) {
                // A failing statement throws out of onCreate. SQLiteOpenHelper runs onCreate in a
                // transaction, so the partly built schema is rolled back.
                db.execSQL(statement);
            }
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only version 1 exists, so there is nothing to migrate.
    }

    private String readAsset(String name) {
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // Decoding only after all bytes are collected keeps intact any multi-byte character
            // that straddles two 8192-byte reads.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read asset " + name, e);
        }
    }
}
