// Stand-in for the Google Mobile Ads SDK's playback recorder interface, written from its callers.
package adsdk;

import android.os.IInterface;

public interface PlaybackRecorder extends IInterface {
}
