package app.audiobook.callbacks;

import com.google.android.gms.ads.MobileAds;
import com.welnozo.christianbooks.audioBook.BookPlayer;

/**
 * When run, hands the player and a new BannerAdAction built with mode 0 to
 * MobileAds.initialize.
 */
public final class PlayerLaunchTask implements Runnable {

    public final BookPlayer player;


    public PlayerLaunchTask(final BookPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        BookPlayer player = this.player;

        MobileAds.initialize(player, new BannerAdAction(player, 0));

    }
}
