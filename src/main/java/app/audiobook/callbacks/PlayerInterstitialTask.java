package app.audiobook.callbacks;

import com.google.android.gms.ads.MobileAds;

import com.welnozo.christianbooks.audioBook.BookPlayer;

/**
 * Posted by BookPlayer (first commit: timepicker.d_2 with kind 1): when run, hands the player and
 * a new InterstitialAdAction built with action 0, which loads the player's interstitial, to
 * MobileAds.initialize.
 */
public final class PlayerInterstitialTask implements Runnable {

    public final BookPlayer player;

    public PlayerInterstitialTask(final BookPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        MobileAds.initialize(player, new InterstitialAdAction(player, 0));
    }
}
