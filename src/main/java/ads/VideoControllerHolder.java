/*
 * Interface for objects that expose a VideoControllerHandle through getVideoController.
 */
package ads;

import app.ads.client.VideoControllerHandle;

public interface VideoControllerHolder {
    VideoControllerHandle getVideoController();
}
