package app.audiobook.callbacks;

import com.welnozo.christianbooks.audioBook.BookPlayer;

/**
 * h() sets interstitialAd to null and finishes the player, j() only sets interstitialAd to null,
 * and d(), l() and q() do nothing.
 */
public final class PlayerBackCallback extends androidx.activity.result.c_2 {
    public final BookPlayer player;

    public PlayerBackCallback(BookPlayer bookPlayer) {
        super();
        player = bookPlayer;
    }

    @Override
    public final void d() {
    }

    @Override
    public final void h() {
        BookPlayer player = this.player;
        player.interstitialAd = null;
        player.finish();
    }

    @Override
    public final void j() {
        player.interstitialAd = null;
    }

    @Override
    public final void l() {
    }

    @Override
    public final void q() {
    }
}
