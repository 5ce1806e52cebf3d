// Stand-in for the downloader library's database (first commit: q1.w_2, also
// database.DownloadDatabase), written from the app's callers. Our own code.
package database;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/** Remembers the partial files of unfinished downloads, so that the cleanup can remove them. */
public class DownloadDatabase {
    private static final String KEY = "unfinished";
    private final SharedPreferences store;

    public DownloadDatabase(Context context) {
        store = context.getApplicationContext().getSharedPreferences("downloader", Context.MODE_PRIVATE);
    }

    public synchronized void add(String partialPath) {
        Set<String> paths = unfinished();
        paths.add(partialPath);
        store.edit().putStringSet(KEY, paths).apply();
    }

    public synchronized void remove(String partialPath) {
        Set<String> paths = unfinished();
        if (paths.remove(partialPath)) store.edit().putStringSet(KEY, paths).apply();
    }

    /** A copy of the remembered partial file paths. */
    public synchronized Set<String> unfinished() {
        return new HashSet<>(store.getStringSet(KEY, new HashSet<String>()));
    }
}
