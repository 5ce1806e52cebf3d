package app.audiobook.callbacks;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.welnozo.christianbooks.bookMarks.BookMarks;

import adrequest.AdRequest;
import adsetup.ReadyCallback;
import app.library.ui.InterstitialAdLoader;

/**
 * Posted by the screens with a kind and the screen: once the ads SDK is ready, kind 0 loads the
 * reader's banner, 1 the reader's interstitial, 2 the player's interstitial, 3 the library's
 * interstitial and any other kind the bookmarks banner.
 */
public final class AdLoadTask implements Runnable, ReadyCallback {
    public final int kind;
    public final AppCompatActivity screen;

    public AdLoadTask(int kind, AppCompatActivity screen) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                MobileAds.initialize(screen, new BannerAdAction(screen, 1));
                break;
            case 1:
                MobileAds.initialize(screen, new InterstitialAdAction(screen, 1));
                break;
            case 2:
                MobileAds.initialize(screen, new InterstitialAdAction(screen, 0));
                break;
            case 3:
                MobileAds.initialize(screen, new InterstitialAdLoader(screen, 0));
                break;
            default:
                MobileAds.initialize(screen, this);
                break;
        }
    }

    @Override
    public final void onReady() {
        BookMarks bookMarks = (BookMarks) screen;
        bookMarks.adView.setVisibility(View.VISIBLE);
        bookMarks.adView.loadAd(new AdRequest.Builder().build());
    }
}
