/*
 * Concrete database helper that passes its context to the base helper.
 */
package app.storage;

import android.content.Context;

import database.BaseDatabaseHelper;

public final class DatabaseHelper extends BaseDatabaseHelper {
    public DatabaseHelper(Context context) {
        super(context);
    }
}
