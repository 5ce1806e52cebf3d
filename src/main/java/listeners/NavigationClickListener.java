package listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.welnozo.christianbooks.audioBook.BookPlayer;
import com.welnozo.christianbooks.bookMarks.BookMarks;

/**
 * Toolbar back button. Kind 0 needs a BookMarks host, kind 1 a BookPlayer; either leaves its
 * screen through the screen's own back handling (interstitial, then finish).
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final int kind;
    public final AppCompatActivity host;

    public NavigationClickListener(int kind, AppCompatActivity host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((BookMarks) host).onBackPressed();
                break;
            default:
                ((BookPlayer) host).onBackPressed();
                break;
        }
    }
}
