/*
 * Ready callback that shows and loads the banner of one of two screens once ads are set up. Action
 * 0 expects a BookPlayer and any other code a ScrollReader.
 */
package app.audiobook.callbacks;

import androidx.appcompat.app.AppCompatActivity;

import com.welnozo.christianbooks.audioBook.BookPlayer;
import com.welnozo.christianbooks.scrollReader.ScrollReader;

import adsetup.ReadyCallback;
import adrequest.AdRequest;

public final class BannerAdAction implements ReadyCallback {
    public final int action;
    public final AppCompatActivity activity;

    public BannerAdAction(AppCompatActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onReady() {
        switch (action) {
            case 0:
                BookPlayer player = (BookPlayer) activity;
                // 0 is View.VISIBLE, so the banner is shown before its request is built and
                // loaded.
                player.adView.setVisibility(0);
                AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
                // Built from a builder with nothing set on it.
                AdRequest adRequest = new AdRequest(adRequestBuilder);
                player.adView.loadAd(adRequest);
                break;
            default:
                ScrollReader reader = (ScrollReader) activity;
                // The same steps as action 0, applied to the reader's banner.
                reader.adView.setVisibility(0);
                AdRequest.Builder adRequestBuilder2 = new AdRequest.Builder();
                AdRequest adRequest2 = new AdRequest(adRequestBuilder2);
                reader.adView.loadAd(adRequest2);
                break;
        }
    }
}
