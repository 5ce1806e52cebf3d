// Stand-in for the audio player library's player status (first commit: e3.a_2, also called
// playback.DownloadTask and download.DownloadTask), written from the app's callers. Our own code.
package app.download;

import playlist.PlaylistItem;

/**
 * A snapshot of the player: the item it holds, that item's duration and the playing position,
 * both in milliseconds. The callers read the position under two names, so both hold it.
 */
public class DownloadTask {
    public final PlaylistItem item;
    /** Duration of the item. */
    public final long totalBytes;
    /** Playing position. */
    public final long downloadedBytes;
    /** Playing position (same value as downloadedBytes). */
    public final long remainingBytes;

    public DownloadTask(PlaylistItem item, long duration, long position) {
        this.item = item;
        this.totalBytes = duration;
        this.downloadedBytes = position;
        this.remainingBytes = position;
    }
}
