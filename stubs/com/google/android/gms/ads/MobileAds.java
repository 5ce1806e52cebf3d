// Stand-in for Google Mobile Ads' com.google.android.gms.ads.MobileAds (the SDK initialize call).
// Plain stand-in: there is nothing to set up, so the ready callback runs on the main thread.
package com.google.android.gms.ads;

import android.content.Context;

import adsdk.MainThread;
import adsetup.ReadyCallback;

public final class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context, ReadyCallback readyCallback) {
        MainThread.handler.post(readyCallback::onReady);
    }
}
