package app.audiobook.callbacks;

import com.google.android.gms.ads.FullScreenContentCallback;

import adrequest.AdError;
import com.welnozo.christianbooks.audioBook.BookPlayer;

/**
 * Dismissed sets interstitialAd to null and finishes the player, failed to show only sets
 * interstitialAd to null, and clicked, impression and showed do nothing.
 */
public final class PlayerBackCallback extends FullScreenContentCallback {
    public final BookPlayer player;

    public PlayerBackCallback(BookPlayer bookPlayer) {
        super();
        player = bookPlayer;
    }

    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        BookPlayer player = this.player;
        player.interstitialAd = null;
        player.finish();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        player.interstitialAd = null;
    }

    @Override
    public final void onAdImpression() {
    }

    @Override
    public final void onAdShowedFullScreenContent() {
    }
}
