package readerui;

import com.google.android.gms.ads.MobileAds;
import com.welnozo.christianbooks.scrollReader.ScrollReader;

import app.audiobook.callbacks.BannerAdAction;
import app.audiobook.callbacks.InterstitialAdAction;

/**
 * Posted by ScrollReader: once the ads SDK is ready, kind 0 loads the reader's banner and any other
 * kind its interstitial (the reader branch, action 1, of BannerAdAction and InterstitialAdAction).
 */
public final class ReaderAdTask implements Runnable {
    public final int kind;
    public final ScrollReader reader;

    public ReaderAdTask(int kind, ScrollReader reader) {
        this.kind = kind;
        this.reader = reader;
    }

    @Override
    public final void run() {
        if (kind == 0) {
            MobileAds.initialize(reader, new BannerAdAction(reader, 1));
        } else {
            MobileAds.initialize(reader, new InterstitialAdAction(reader, 1));
        }
    }
}
