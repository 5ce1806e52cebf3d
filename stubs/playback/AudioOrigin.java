// Stand-in for the audio player library's "origin" type of a playlist item (first commit: e3.b_2),
// written from the app's callers. Our own code.
package playback;

/** Where a playlist item's audio comes from. The app only plays files from the device's storage. */
public enum AudioOrigin {
    /** The item's path is a file path on the device. */
    FILE_PATH
}
