package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.storage.BookStore;

import java.util.Locale;

/**
 * Lookups shared by the screens: translated texts, the chapters of each book, the network state,
 * the audio storage folder and the download progress text.
 */
public final class BookUtils {

    private BookUtils() {
    }

    /** Text id from the translations table in the column of languageCode (1000 to 8000). */
    public static String getLocalizedText(int id, int languageCode, Context context) {
        // Other codes have no column (the library of an unknown code lists no books): no text.
        if (languageCode < 1000 || languageCode > 8000 || languageCode % 1000 != 0) return null;
        return new BookStore(context).getTranslation(id, languageCode);
    }

    /** First and last chapter (page) numbers of books 1 to 6, three chapters each; else {0, -1}. */
    public static int[] getPageRange(int bookCode) {
        if (bookCode < 1 || bookCode > 6) {
            return new int[]{0, -1};
        }
        return new int[]{bookCode * 3 - 2, bookCode * 3};
    }

    /** A stored book code as the chapters it covers. */
    public static int[] decodeBookCode(int bookCode) {
        return getPageRange(bookCode);
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** The app's own storage folder; audio files live in its "Supernaturals" folder. */
    public static String getStorageDir(Context context) {
        return context.getExternalFilesDir(null).getAbsolutePath();
    }

    /** "1.25 MB / 3.50 MB" for bytes downloaded of total. */
    public static String formatProgress(long downloaded, long total) {
        return String.format(Locale.ENGLISH, "%.2f MB / %.2f MB", downloaded / 1048576.0, total / 1048576.0);
    }
}
