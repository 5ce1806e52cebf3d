/*
 * Click handler shared by two screens and chosen by the action number. For an audio list row it
 * finds the chapter behind the clicked playlist entry, then plays a downloaded file, deletes one
 * that is too small, offers a download dialog on Wi-Fi, or offers the Wi-Fi settings without it.
 * For the scroll reader it opens or closes drawers of the reader's drawer layout.
 */
package app.audiobook.callbacks;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;

import app.storage.BookStore;
import app.util.BookUtils;

import com.welnozo.christianbooks.audioBook.AudioDownload;
import com.welnozo.christianbooks.audioBook.AudioDownloadPlayListener;
import com.welnozo.christianbooks.audioBook.AudioListAdapter;
import com.welnozo.christianbooks.scrollReader.ScrollReader;

import java.io.File;

/**
 * Action 0: click on a row of the audio list. Any other action: toggles the reader's drawer.
 */
public final class MultiActionClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick and so also fixes the type target must have, since each branch
     * casts it.
     */
    public final int action;
    /**
     * An AudioListAdapter.AudioListHolder for action 0 and a ScrollReader for any other; a wrong
     * pairing throws ClassCastException on click.
     */
    public final Object target;

    public MultiActionClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View view) {

        switch (action) {
            // audio list row: plays the chapter or offers to download it
            case 0: {
                AudioListAdapter.AudioListHolder holder = (AudioListAdapter.AudioListHolder) target;

                // The row is handled only while the adapter's static item listener is set, and it
                // must be an AudioDownloadPlayListener because it is cast to one below.
                AudioListAdapter.PlayItemListener listener = AudioListAdapter.itemListener;
                if (listener == null) {
                    return;
                }

                int position = holder.getAdapterPosition();
                AudioDownloadPlayListener handler = (AudioDownloadPlayListener) listener;

                // the chapter number is taken from the digits of the first two characters of the title
                String substring = handler.download.playerView.getMyPlaylist().get(position).title.substring(0, 2);
                // Example: a title starting "7." gives "7" and one starting "12" gives "12"; first
                // two characters with no digit leave an empty string and parseInt throws
                // NumberFormatException, and a title shorter than two characters already fails in
                // substring.
                String chapterId = substring.replaceAll("[^0-9]+", "");
                String title = handler.download.playerView.getMyPlaylist().get(position).title;

                int chapterNumber = Integer.parseInt(chapterId);

                // File name and URL both come from BookStore for the chapter number and the
                // activity's language code; a null URL is handled below.
                String fileName = new BookStore(handler.download).getChapterFilename(chapterNumber, handler.download.languageCode);
                String url = new BookStore(handler.download).getChapterUrl(chapterNumber, handler.download.languageCode);

                // title2 and subtitle2 hold the same lookup: title2 is the no-URL toast, while
                // subtitle2 goes to StartDownloadListener, which toasts it after the title.
                String title2 = BookUtils.getLocalizedText(31, handler.download.languageCode, handler.download);
                String subtitle2 = BookUtils.getLocalizedText(31, handler.download.languageCode, handler.download);
                String title3 = BookUtils.getLocalizedText(33, handler.download.languageCode, handler.download);
                String message2 = BookUtils.getLocalizedText(29, handler.download.languageCode, handler.download);
                String positiveButton2 = BookUtils.getLocalizedText(30, handler.download.languageCode, handler.download);
                String negativeButton2 = BookUtils.getLocalizedText(14, handler.download.languageCode, handler.download);
                String errorMessage = BookUtils.getLocalizedText(34, handler.download.languageCode, handler.download);

                // Without a URL only a message is shown. The Wi-Fi check below runs only for a
                // missing chapter file.
                if (url == null) {
                    Toast.makeText(handler.download.getBaseContext(), title2, Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // storageDirectory is joined to the name with no separator added, so it must
                    // end with one for the path to point inside it.
                    String fileName2 = AudioDownload.storageDirectory + fileName;

                    boolean fileExists = new File(fileName2).exists();

                    if (!fileExists) {
                        // Without Wi-Fi the no-Wi-Fi dialog below shows instead.
                        if (BookUtils.isWifiConnected(handler.download)) {

                        AlertDialog.Builder builder =
                                new AlertDialog.Builder(handler.download);

                        builder.setTitle(title3);
                        builder.setMessage(message2);

                        {
                            DialogModeListener listener2 = new DialogModeListener(0);

                            {
                                // DialogModeListener(0) does nothing on click, so this button only
                                // closes the dialog through AlertDialog's own dismissal after a
                                // button press.
                                builder.setNeutralButton("DOWNLOAD ALL", listener2);
                            }
                        }

                        // The positive button starts, pauses or resumes this row's download
                        // through StartDownloadListener, using the position, url and fileName
                        // captured here.
                        builder.setPositiveButton(positiveButton2, new StartDownloadListener(handler, title, subtitle2, position, url, fileName, errorMessage));
                        builder.setNegativeButton(negativeButton2, new CancelDownloadListener(handler));
                        AlertDialog dialog = builder.create();

                        // show() has to come before getButton(), which returns null until the
                        // dialog has been created and shown.
                        dialog.show();

                        final TextView messageText = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                        final TextView messageText2 = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                        final TextView messageText3 = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);

                        messageText.setTextColor(Color.parseColor("#ff33b5e5"));
                        messageText2.setTextColor(Color.parseColor("#ff33b5e5"));
                        messageText3.setTextColor(Color.parseColor("#ff33b5e5"));
                        // Returning here keeps the no-Wi-Fi dialog further down from also showing.
                        return;
                        }

                    } else if (new File(fileName2).length() <= 100 * 1024) {
                        // As in BookPlayer: a file of 100 KB or less is corrupted, deleted with a message.
                        new File(fileName2).delete();
                        Toast.makeText(handler.download.getBaseContext(), fileName + " is corrupted ", Toast.LENGTH_SHORT).show();
                        // Rebinds every row once the small file has been deleted.
                        handler.download.playlistAdapter.notifyDataSetChanged();
                        return;
                    } else {

                        // Only a file over 102400 bytes gets here, for example 102401 bytes plays
                        // while exactly 100 * 1024 bytes is deleted above.
                        AudioDownload.playTrack(handler.download, position);
                        return;
                    }
                }

                // Only a missing chapter file without Wi-Fi gets here: the branches above return.
                final boolean wifiConnected = BookUtils.isWifiConnected(handler.download);

                if (!wifiConnected) {

                    AlertDialog.Builder builder =
                            new AlertDialog.Builder(handler.download);

                    builder.setTitle("Audio Download");
                    builder.setMessage("Connect to wifi or quit");
                    // Not cancelable, so Back and touches outside do not close it; only the two
                    // buttons do.
                    builder.setCancelable(false);

                    builder.setPositiveButton("Connect to WIFI", new WifiSettingsListener(handler));
                    // Quit only lets the dialog close; its listener does nothing.
                    builder.setNegativeButton("Quit", new NoOpClickListener());
                    builder.create().show();
                }

                break;
            }

            // reader drawer: opens the start drawer, or closes the end drawer when the start drawer is open
            default: {

                DrawerLayout drawerLayout;

                ScrollReader reader = (ScrollReader) target;

                if (reader.drawerLayout.isDrawerOpen(0x800003)) {
                    drawerLayout = reader.drawerLayout;
                    drawerLayout.closeDrawer(0x800005);
                } else {
                    drawerLayout = reader.drawerLayout;
                    int gravity = 0x800003;
                    // Throws IllegalArgumentException when the layout has no drawer with that gravity.
                    drawerLayout.openDrawer(gravity);
                }
                break;
            }
        }

    }
}
