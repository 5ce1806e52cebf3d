/*
 * Serves two unrelated roles, depending on what it is built with. As a billing purchases listener
 * it logs the query outcome and hands a successful purchase list to the billing manager. As the
 * player's item listener it plays a chapter of the playlist or arranges its download. Each entry
 * point casts owner to the type it needs, so a call from the wrong side throws ClassCastException.
 */
package app.audiobook.callbacks;

import android.media.AudioManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.dialog.MaterialAlertDialogBuilder;

import app.billing.BillingManager;
import app.storage.BookStore;
import app.util.BookUtils;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.welnozo.christianbooks.audioBook.AudioDownloadAdapter;
import com.welnozo.christianbooks.audioBook.BookPlayer;
import com.welnozo.supernaturalbooks.R;

import java.io.File;
import java.util.List;

/**
 * Owned either by the billing manager (purchase query results) or by the book player (playing or downloading a chapter).
 */
public final class PurchaseAndPlaybackHandler implements PurchasesResponseListener, AudioDownloadAdapter.DownloadItemListener {


    // the billing manager or the book player
    public final Object owner;

    public PurchaseAndPlaybackHandler(final Object host) {
        this.owner = host;
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult result, List list) {

        final BillingManager billingManager = (BillingManager) this.owner;

        // 0 is the billing library's OK response code; any other code only logs a failure and
        // leaves the list unread.
        if( result.getResponseCode() == 0 ) {

            // An empty list on success still reaches processPurchases below; only the log text
            // differs.
            String event = (!list.isEmpty()) ? "Query IN-APP Purchases: data found and progress" : "Query IN-APP Purchases: the list is empty";
            billingManager.logMessage(event);

            billingManager.processPurchases(1, list, true );

        } else {
            billingManager.logMessage("Query IN-APP Purchases: failed");

        }

    }


    /**
     * Plays the playlist entry at position when its file is downloaded and over 100 KB; otherwise
     * it offers a download dialog on Wi-Fi, a dismissable notice without Wi-Fi, or a toast when
     * the chapter has no URL.
     */
    public void playTrack(final int position ) {
        String title;
        String url;
        String fileName;

        final BookPlayer player = (BookPlayer) this.owner;

        // the chapter number is taken from the digits of the first two characters of the title
        String substring = player.jcPlayerView.getMyPlaylist().get(position).title.substring(0, 2);
        // Example: "03 Title" gives "03" and chapter 3; no digit in the first two characters gives
        // "" and parseInt throws, and a title shorter than two characters fails in substring.
        String chapterId = substring.replaceAll("[^0-9]+", "");
        title = player.jcPlayerView.getMyPlaylist().get(position).title;

        int chapterNumber = Integer.parseInt(chapterId);

        fileName = new BookStore(player).getChapterFilename(chapterNumber, player.languageCode);
        url = new BookStore(player).getChapterUrl( chapterNumber, player.languageCode );

        // title2 and subtitle2 are the same lookup: the first is the no-URL toast, the second goes
        // to DownloadConfirmListener.
        String title2 = BookUtils.getLocalizedText(31, player.languageCode, player);
        String subtitle2 = BookUtils.getLocalizedText(31, player.languageCode, player);
        String title3 = BookUtils.getLocalizedText(33, player.languageCode, player);
        String message2 = BookUtils.getLocalizedText(29, player.languageCode, player);
        String positiveButton2 = BookUtils.getLocalizedText(30, player.languageCode, player);
        String negativeButton2 = BookUtils.getLocalizedText(14, player.languageCode, player);
        String errorMessage = BookUtils.getLocalizedText(34, player.languageCode, player);

        if( url == null ) {

            Toast.makeText(player.getBaseContext(), title2, Toast.LENGTH_SHORT).show();

        } else {

            // storagePath is joined to the name with no separator added, so it must end with one.
            String fileName2 = BookPlayer.storagePath + fileName;
            boolean fileExists = new File(fileName2).exists();

            if (!fileExists) {
                if (BookUtils.isWifiConnected(player)) {

                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(player, 0);
                    builder.setTitle(title3);
                    builder.setMessage(message2);
                    builder.setPositiveButtonText(positiveButton2,
                            new DownloadConfirmListener(player, title, subtitle2, position, url,
                                    fileName, errorMessage));
                    builder.setNegativeButtonText(negativeButton2,
                            new DownloadCancelledListener(player));
                    AlertDialog dialog = builder.create();
                    dialog.show();
                    // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE; the
                    // buttons exist only after show(), which is why the colouring comes after it.
                    final TextView messageText = dialog.getButton(-1);
                    final TextView messageText2 = dialog.getButton(-2);
                    messageText.setTextColor(player.getResources().getColor(R.color.md_theme_dark_onSecondary));
                    messageText2.setTextColor(player.getResources().getColor(R.color.md_theme_dark_onSecondary));

                } else {
                    // Without Wi-Fi only an informational dialog appears, whose dismiss button
                    // uses DialogModeListener(1) to cancel it.
                    MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(player, 0);
                    String message = player.chooseText;
                    dialogBuilder.setMessage(message);
                    dialogBuilder.setTitle(player.selectionText);
                    dialogBuilder.setCancelable(true);
                    dialogBuilder.setNegativeButtonText(player.dismissText, new DialogModeListener(1));
                    dialogBuilder.create().show();
                }

            } else {

                // Playback depends on audio focus; if focus is not granted nothing happens, with
                // no message and no file size check.
                int focus = player.audioManager.requestAudioFocus(
                        player,
                        AudioManager.STREAM_MUSIC,
                        AudioManager.AUDIOFOCUS_GAIN);

                if (focus == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {

                    String filePath = BookPlayer.storagePath + fileName;

                    // checks the file length
                    final File checksum = new File(filePath);

                    // Example: 102401 bytes plays, while exactly 102400 bytes (100 * 1024) or less
                    // is deleted as corrupted.
                    if (checksum.length() > 100 * 1024) {

                        // Shows the bottom bar, then plays the same playlist entry the chapter
                        // number was read from.
                        player.bottomBar.setVisibility(View.VISIBLE);
                        player.jcPlayerView.playAudio( player.jcPlayerView.getMyPlaylist().get(position) );

                    } else {
                        // a file this small is treated as corrupted and deleted
                        checksum.delete();
                        Toast.makeText(player.getBaseContext(), fileName + " is corrupted ", Toast.LENGTH_SHORT).show();
                        // Rebinds every row of the player's list after the file is deleted.
                        player.adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }
}
