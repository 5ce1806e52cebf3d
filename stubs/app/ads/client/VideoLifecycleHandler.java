// Stand-in for the Google Mobile Ads SDK's video lifecycle callbacks, written from its callers.
package app.ads.client;

public interface VideoLifecycleHandler {
    void onVideoStart();

    void onVideoPlay();

    void onVideoPause();

    void onVideoEnd();

    void onVideoMute(boolean muted);
}
