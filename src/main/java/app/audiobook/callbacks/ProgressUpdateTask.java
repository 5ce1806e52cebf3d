package app.audiobook.callbacks;

import android.util.SparseArray;

import app.download.DownloadTask;

import com.welnozo.christianbooks.audioBook.AudioDownload;
import com.welnozo.christianbooks.audioBook.AudioListAdapter;

import playlist.PlaylistItem;

/**
 * Stores the download progress of one playlist item in the list adapter and refreshes its row.
 */
public final class ProgressUpdateTask implements Runnable {

    public final DownloadTask downloadTask;

    public final AudioDownload audioDownload;

    public ProgressUpdateTask(final AudioDownload audioDownload, final DownloadTask downloadTask) {
        this.audioDownload = audioDownload;
        this.downloadTask = downloadTask;
    }

    @Override
    public void run() {
        AudioDownload audioDownload = this.audioDownload;
        DownloadTask request = this.downloadTask;

        long totalBytes = request.totalBytes;
        // Works out to remainingBytes / totalBytes, the part played, since remainingBytes holds the
        // playing position. For example, 200 total and 50 played give 1 - 150/200 = 0.25.
        float progress = 1.0f - (float) (totalBytes - request.remainingBytes) / totalBytes;

        AudioListAdapter adapter = audioDownload.playlistAdapter;
        PlaylistItem item = request.item;
        // indexOf returns -1 when the item is no longer in the list, and -1 is then stored as a
        // key.
        int position = adapter.items.indexOf(item);
        adapter.progressByPosition.put(position, progress);

        // only the current row keeps a progress entry; the other rows are refreshed and dropped
        if (adapter.progressByPosition.size() > 1) {
            for (int i = 0; i < adapter.progressByPosition.size(); i++) {
                if (adapter.progressByPosition.keyAt(i) != position) {
                    int key = adapter.progressByPosition.keyAt(i);
                    adapter.notifyItemChanged(key);
                    SparseArray<Float> sparseArray = adapter.progressByPosition;
                    sparseArray.delete(sparseArray.keyAt(i));
                }
            }
        }

        // The current row is refreshed last, after any other rows have been refreshed.
        adapter.notifyItemChanged(position);

    }

}
