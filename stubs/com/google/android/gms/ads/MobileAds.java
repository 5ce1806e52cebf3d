// Stand-in for Google Mobile Ads' com.google.android.gms.ads.MobileAds (the SDK initialize call).
// Plain stand-in: there is nothing to set up, so the ready callback runs on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adsetup.ReadyCallback;

public final class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context, final ReadyCallback readyCallback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                readyCallback.onReady();
            }
        });
    }
}
