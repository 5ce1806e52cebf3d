/*
 * Ready callback that requests an interstitial once ads are set up, for one of two screens chosen
 * by action: 0 loads for a BookPlayer with PlayerInterstitialCallback, and any other code loads
 * for a ScrollReader with ReaderLoadCallback. Both branches read the ad unit id from the same
 * string resource and send a request built from an empty builder.
 */
package app.audiobook.callbacks;

import androidx.appcompat.app.AppCompatActivity;

import com.welnozo.christianbooks.audioBook.BookPlayer;
import com.welnozo.christianbooks.scrollReader.ScrollReader;
import com.welnozo.supernaturalbooks.R;

import adsetup.ReadyCallback;
import adrequest.AdRequest;
import interstitial.AdLoadedResult;
import app.ui.ReaderLoadCallback;

public final class InterstitialAdAction implements ReadyCallback {
    public final int action;
    public final AppCompatActivity activity;

    public InterstitialAdAction(AppCompatActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onReady() {
        String adUnitId;
        switch (action) {
            case 0:
                BookPlayer player = (BookPlayer) activity;
                AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
                AdRequest adRequest = new AdRequest(adRequestBuilder);
                adUnitId = player.getString(R.string.interstitial_ad_unit_id);
                // The loaded ad is stored on the player by the callback, not by this method.
                AdLoadedResult.load(player, adUnitId, adRequest, new PlayerInterstitialCallback(player));
                break;
            default:
                ScrollReader reader = (ScrollReader) activity;
                AdRequest.Builder adRequestBuilder2 = new AdRequest.Builder();
                AdRequest adRequest2 = new AdRequest(adRequestBuilder2);
                adUnitId = reader.getString(R.string.interstitial_ad_unit_id);
                AdLoadedResult.load(reader, adUnitId, adRequest2, new ReaderLoadCallback(reader));
                break;
        }
    }
}
