package app.audiobook.callbacks;

import com.welnozo.christianbooks.audioBook.BookPlayer;

/**
 * When run, hands the player and a new PlayerStartCallback built with mode 0 to
 * androidx.activity.j_2.c.
 */
public final class PlayerLaunchTask implements Runnable {

    public final BookPlayer player;


    public PlayerLaunchTask(final BookPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        BookPlayer player = this.player;
        String storagePath = BookPlayer.storagePath;

        androidx.activity.j_2.c(player, new PlayerStartCallback(player, 0));

    }
}
