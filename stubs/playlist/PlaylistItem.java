// Stand-in for the audio player library's playlist item (first commit: g3.a_2), written from the
// app's callers. Our own code.
package playlist;

import playback.AudioOrigin;

/** One entry of the player's playlist: a title and where its audio is. */
public class PlaylistItem {
    /** Shown as the row's text; the app writes "N. chapter title". */
    public final String title;
    /** The audio's file path (the app passes -1, no resource, and the FILE_PATH origin). */
    public final String path;

    public PlaylistItem(String title, int resourceId, String path, AudioOrigin origin) {
        this.title = title;
        this.path = path;
    }
}
