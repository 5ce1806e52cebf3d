package app.ads.client;

import android.os.Bundle;

import adsdk.AdLog;
import adsdk.AdMetadataListener;
import adsdk.MainThread;
import adsdk.PaidEventListener;
import adsdk.PlaybackRecorder;
import wrapper.ObjectHandle;

public final class LiteAdStub extends AdManagerStub {
    /**
     * Written only by setListener; getCallback returns null whatever this holds.
     */
    public AdManagerListener callback;

    @Override
    public void destroy() {
    }

    @Override
    public String getAdUnitId() {
        return null;
    }

    @Override
    public VideoControllerHandle getVideoController() {
        return null;
    }

    @Override
    public ResponseInfoHandle getResponseInfo() {
        return null;
    }

    @Override
    public void setAdOptions(AdOptionsParcel adOptions) {
    }

    @Override
    public void setFullScreenListener(FullScreenContentListener fullScreenListener) {
    }

    @Override
    public void setListener(AdManagerListener listener) {
        this.callback = listener;
    }

    @Override
    public void setVideoController(VideoControllerListener videoController) {
    }

    @Override
    public AdManagerListener getCallback() {
        return null;
    }

    @Override
    public void initialize(AdRequestParcel request, AdEventListener eventListener) {
    }

    @Override
    public boolean isReady() {
        // Reports not ready on every call, since this stub never loads an ad.
        return false;
    }

    @Override
    public void setImmersiveMode(boolean immersiveModeEnabled) {
    }

    @Override
    public void show() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void setAppEventCallback(AppEventCallback appEventCallback) {
    }

    @Override
    public void setOnPaidEventListener(PaidEventListener paidEventListener) {
    }

    @Override
    public void setOnAdMetadataChangedListener(AdMetadataListener metadataListener) {
    }

    @Override
    public void setAdSize(AdSizeParcel adSize) {
    }

    @Override
    public String getMediationAdapterClassName() {
        return null;
    }

    @Override
    public boolean loadAdFallback(AdRequestParcel request) {
        AdLog.error("This app is using a lightweight version of the Google Mobile Ads SDK that requires the latest Google Play services to be installed, but Google Play services is either missing or out of date.");
        // The task runs later on the main thread, not inside this call, so anything it triggers
        // happens after loadAdFallback has returned.
        MainThread.handler.post(new StubTask(0, this));
        // false tells the caller that no load was started.
        return false;
    }

    @Override
    public void setPlaybackRecorder(PlaybackRecorder playbackRecorder) {
    }

    @Override
    public Bundle getAdExtras() {
        // A new empty Bundle rather than null, so a caller can read from it without a null check.
        return new Bundle();
    }

    @Override
    public boolean isLoading() {
        // Never loading, since loadAdFallback starts no load.
        return false;
    }

    @Override
    public void setAdInfo(AdInfoHolder adInfo) {
    }

    @Override
    public void setWrappedView(ObjectHandle wrappedView) {
    }

    @Override
    public void resume() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void cancel() {
    }

    @Override
    public void release() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public ObjectHandle getWrappedViewObject() {
        return null;
    }

    @Override
    public InterstitialListener getAdListener() {
        return null;
    }

    @Override
    public void setAdListener(InterstitialListener adListener) {
    }

    @Override
    public AdInfoHolder getAdInfoObject() {
        return null;
    }

    @Override
    public void recordImpression() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public String getResponseId() {
        return null;
    }

    @Override
    public void setVideoOptions(VideoOptionsParcel videoOptions) {
    }

    @Override
    public void setAdMuted(boolean isMuted) {
    }
}
