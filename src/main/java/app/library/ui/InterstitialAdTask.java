package app.library.ui;

import com.google.android.gms.ads.MobileAds;

/**
 * Posted by BookLibrary: once the ads SDK is ready, InterstitialAdLoader loads the interstitial of
 * the host (kind 0 a BookLibrary, any other kind a BookMarks).
 */
public final class InterstitialAdTask implements Runnable {
    public final int kind;
    public final androidx.appcompat.app.AppCompatActivity host;

    public InterstitialAdTask(androidx.appcompat.app.AppCompatActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void run() {
        MobileAds.initialize(host, new InterstitialAdLoader(host, kind));
    }
}
