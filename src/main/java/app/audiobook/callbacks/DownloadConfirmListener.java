/*
 * Handles confirming the download of one audio track in BookPlayer's list. It finds the row at the
 * stored position, shows the row's download layout and then, by the status of the file's last
 * download id, pauses that download, resumes it or starts a new one. Ids are kept per file name in
 * a static map shared by all instances, and a new download writes its id into the shared
 * one-element array, so later clicks and the completion callback read it. Before a new start,
 * start, pause and progress callbacks are attached to the request.
 */
package app.audiobook.callbacks;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.welnozo.christianbooks.audioBook.BookPlayer;
import com.welnozo.supernaturalbooks.R;

import java.util.HashMap;

import downloadcore.DownloadCache;
import downloadrequest.DownloadRequest;
import downloadrequest.DownloadSource;
import support.PlayerPauseListener;
import util.DownloadControl;

public final class DownloadConfirmListener implements DialogInterface.OnClickListener {
    public final BookPlayer player;
    public final String title;
    public final String subtitle;
    /**
     * Adapter position of the row whose views are updated.
     */
    public final int position;
    public final String url;
    public final String fileName;
    /**
     * Passed on to PlayerDownloadCallback when a new download starts.
     */
    public final String downloadTag;
    /** The download id of each file, kept across clicks so that confirming again pauses or resumes it. */
    public static final HashMap<String, int[]> downloadIds = new HashMap<>();

    public DownloadConfirmListener(BookPlayer bookPlayer, String title, String subtitle, int position, String url, String fileName, String downloadTag) {
        player = bookPlayer;
        this.title = title;
        this.subtitle = subtitle;
        this.position = position;
        this.url = url;
        this.fileName = fileName;
        this.downloadTag = downloadTag;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // A one-element array lets PlayerDownloadCallback see the id assigned when start returns.
        // The file's array is kept, so both status checks below test the id of its last download.
        int[] idArray = downloadIds.get(fileName);
        if (idArray == null) {
            // A new entry holds 0 until start assigns a real id.
            idArray = new int[]{0};
            downloadIds.put(fileName, idArray);
        }
        Toast.makeText(player, title + " " + subtitle, Toast.LENGTH_SHORT).show();
        RecyclerView.ViewHolder holder = player.recyclerView.findViewHolderForAdapterPosition(position);
        ProgressBar bar = (ProgressBar) holder.itemView.findViewById(R.id.progressBarOne);
        RelativeLayout layout = (RelativeLayout) holder.itemView.findViewById(R.id.download_layout);
        ((ImageButton) holder.itemView.findViewById(R.id.btn_play_download)).setImageResource(R.drawable.ic_downloding_arrow);
        TextView view = (TextView) holder.itemView.findViewById(R.id.textViewProgressOne);
        layout.setVisibility(View.VISIBLE);
        // a running download (2) is paused, a paused one (3) resumed, otherwise a new one starts
        if (DownloadControl.RUNNING == DownloadControl.getStatus(idArray[0])) {
            int id = idArray[0];
            // Pausing only changes the stored request's status; if no request is cached under the
            // id, nothing changes.
            DownloadRequest request = (DownloadRequest) DownloadCache.getInstance().requests.get(id);
            if (request != null) {
                request.status = DownloadControl.PAUSED;
            }
        } else {
            // Both resuming and starting show an indeterminate bar tinted blue until progress
            // arrives.
            bar.setIndeterminate(true);
            bar.getIndeterminateDrawable().setColorFilter(Color.BLUE, PorterDuff.Mode.SRC_IN);
            if (DownloadControl.PAUSED == DownloadControl.getStatus(idArray[0])) {
                DownloadControl.resume(idArray[0]);
            } else {
                // Files are saved under BookPlayer's shared storage path with the given file name.
                String dirPath = BookPlayer.storagePath;
                DownloadSource source = new DownloadSource(url, dirPath, fileName);
                DownloadRequest request = new DownloadRequest(source);
                request.startListener = new PlayerIndeterminateCallback(bar);
                request.pauseListener = new PlayerPauseListener(player);
                request.progressListener = new PlayerProgressCallback(bar, view);
                // The id returned by start goes into the same array the callback holds, so the
                // callback sees the new id once start returns.
                idArray[0] = request.start(new PlayerDownloadCallback(player, layout, title, downloadTag, bar, idArray));
            }
        }
    }
}
