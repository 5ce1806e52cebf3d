/*
 * Load callback for the player's interstitial: a failure clears player.interstitialAd, and a
 * success stores the loaded ad there and attaches PlayerBackCallback for its full-screen events.
 */
package app.audiobook.callbacks;

import com.welnozo.christianbooks.audioBook.BookPlayer;

import adrequest.AdError;
import interstitial.AdLoadCallback;
import interstitial.AdLoadedResult;

public final class PlayerInterstitialCallback extends AdLoadCallback {
    public final BookPlayer player;

    public PlayerInterstitialCallback(BookPlayer bookPlayer) {
        super();
        player = bookPlayer;
    }

    @Override
    public final void onAdFailedToLoad(AdError error) {
        // Leaves the player holding no ad after a failed load.
        player.interstitialAd = null;
    }

    @Override
    public final void onAdLoaded(Object obj) {
        AdLoadedResult result = (AdLoadedResult) obj;
        player.interstitialAd = result;
        // onCreate attaches the full-screen callback only to an ad already held, which none is then.
        result.setFullScreenContentCallback(new PlayerBackCallback(player));
    }
}
