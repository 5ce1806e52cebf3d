// Stand-in for the Google Mobile Ads SDK's ad manager binder stub (IAdManager), written from LiteAdStub.
package app.ads.client;

import android.os.Bundle;

import adsdk.AdMetadataListener;
import adsdk.BinderStub;
import adsdk.PaidEventListener;
import adsdk.PlaybackRecorder;
import wrapper.ObjectHandle;

public abstract class AdManagerStub extends BinderStub {
    /**
     * Unlike the SDK's own manager stub, which maps transaction codes to these methods, this stub
     * does not override dispatchTransaction, so every app transaction code reaches the base
     * default and is reported as unknown.
     */
    public AdManagerStub() {
        super("com.google.android.gms.ads.internal.client.IAdManager");
    }

    public abstract void destroy();
    public abstract String getAdUnitId();
    public abstract VideoControllerHandle getVideoController();
    public abstract ResponseInfoHandle getResponseInfo();
    public abstract void setAdOptions(AdOptionsParcel adOptions);
    public abstract void setFullScreenListener(FullScreenContentListener fullScreenListener);
    public abstract void setListener(AdManagerListener listener);
    public abstract void setVideoController(VideoControllerListener videoController);
    public abstract AdManagerListener getCallback();
    public abstract void initialize(AdRequestParcel request, AdEventListener eventListener);
    public abstract boolean isReady();
    public abstract void setImmersiveMode(boolean immersiveModeEnabled);
    public abstract void show();
    public abstract void onResume();
    public abstract void onStart();
    public abstract void setAppEventCallback(AppEventCallback appEventCallback);
    public abstract void setOnPaidEventListener(PaidEventListener paidEventListener);
    public abstract void setOnAdMetadataChangedListener(AdMetadataListener metadataListener);
    public abstract void setAdSize(AdSizeParcel adSize);
    public abstract String getMediationAdapterClassName();
    public abstract boolean loadAdFallback(AdRequestParcel request);
    public abstract void setPlaybackRecorder(PlaybackRecorder playbackRecorder);
    public abstract Bundle getAdExtras();
    public abstract boolean isLoading();
    public abstract void setAdInfo(AdInfoHolder adInfo);
    public abstract void setWrappedView(ObjectHandle wrappedView);
    public abstract void resume();
    public abstract void pause();
    public abstract void cancel();
    public abstract void release();
    public abstract void onStop();
    public abstract ObjectHandle getWrappedViewObject();
    public abstract InterstitialListener getAdListener();
    public abstract void setAdListener(InterstitialListener adListener);
    public abstract AdInfoHolder getAdInfoObject();
    public abstract void recordImpression();
    public abstract void onPause();
    public abstract String getResponseId();
    public abstract void setVideoOptions(VideoOptionsParcel videoOptions);
    public abstract void setAdMuted(boolean isMuted);
}
