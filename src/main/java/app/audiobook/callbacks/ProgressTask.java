/*
 * Runnable chosen by action code: action 0 updates BookPlayer's list with the progress of one
 * download task, and any other code handles a billing result for a BillingManager. Progress lives
 * in the adapter's per-position sparse array, which this task trims to the current item before
 * refreshing rows.
 */
package app.audiobook.callbacks;

import android.util.SparseArray;

import com.android.billingclient.api.BillingResult;
import com.welnozo.christianbooks.audioBook.AudioDownloadAdapter;
import com.welnozo.christianbooks.audioBook.BookPlayer;

import billing.BillingListener;
import app.billing.BillingManager;
import app.download.DownloadTask;
import playlist.PlaylistItem;
import app.ui.ScrollReaderHolder;

public final class ProgressTask implements Runnable {
    public final int action;
    public final Object target;
    public final Object argument;

    public ProgressTask(int action, Object target, Object argument) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {

        switch (action) {
            case 0:
                {
                    BookPlayer bookPlayer = (BookPlayer) target;
                    DownloadTask task = (DownloadTask) argument;
                    long totalBytes = task.totalBytes;
                    // Fraction done: 1000 total bytes with 250 downloaded gives 1 - 750/1000 =
                    // 0.25. A total of 0 gives NaN or infinity through float division instead of
                    // throwing.
                    float progress = 1.0F - (float) (totalBytes - task.downloadedBytes) / totalBytes;
                    AudioDownloadAdapter adapter = bookPlayer.adapter;
                    PlaylistItem item = task.item;
                    // indexOf returns -1 when the item is no longer in the list, and -1 is then
                    // used as the key.
                    int indexOf = adapter.items.indexOf(item);
                    adapter.progressByPosition.put(indexOf, progress);
                    // only the item being downloaded keeps a progress entry
                    if (adapter.progressByPosition.size() > 1) {
                        for (int i = 0; i < adapter.progressByPosition.size(); i++) {
                            if (adapter.progressByPosition.keyAt(i) != indexOf) {
                                int keyAt = adapter.progressByPosition.keyAt(i);
                                // A row is refreshed as its entry is removed, so it redraws
                                // without progress.
                                adapter.notifyItemChanged(keyAt);
                                SparseArray<Float> progressMap = adapter.progressByPosition;
                                progressMap.delete(progressMap.keyAt(i));
                            }
                        }
                    }
                    // The current row is refreshed last, so it redraws with its new value.
                    adapter.notifyItemChanged(indexOf);
                    return;
                }

            default:
                {
                    BillingManager manager = (BillingManager) target;
                    BillingResult billingResult = (BillingResult) argument;
                    BillingListener listener = manager.listener;
                    String message = billingResult.getDebugMessage();
                    ((ScrollReaderHolder) listener).getClass();
                    return;
                }
        }
    }
}
