// Stand-in for the audio player library's playlist item (first commit: g3.a_2), written from the
// app's callers. Our own code.
package playlist;

import playback.AudioOrigin;

/** One entry of the player's playlist: a title and where its audio is. */
public class PlaylistItem {
    /** Shown as the row's text; the app writes "N. chapter title". */
    public final String title;
    /** A resource id for the audio; the app passes -1 (none). */
    public final int resourceId;
    /** The audio's location, read according to origin (a file path for FILE_PATH). */
    public final String path;
    public final AudioOrigin origin;

    public PlaylistItem(String title, int resourceId, String path, AudioOrigin origin) {
        this.title = title;
        this.resourceId = resourceId;
        this.path = path;
        this.origin = origin;
    }

    @Override
    public String toString() {
        return title;
    }
}
