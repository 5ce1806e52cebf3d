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

import app.library.ui.BookActionListener;

import com.welnozo.christianbooks.audioBook.AudioDownload;
import com.welnozo.christianbooks.audioBook.AudioDownloadPlayListener;
import com.welnozo.supernaturalbooks.R;

import java.util.HashMap;

import downloadcore.DownloadCache;
import downloadrequest.DownloadRequest;
import downloadrequest.DownloadSource;
import util.DownloadControl;

/**
 * "Download" button of the download dialog: shows the row's progress views and starts, pauses or resumes the download.
 */
public final class StartDownloadListener implements DialogInterface.OnClickListener {

    public final AudioDownloadPlayListener host;

    public final String title;

    public final String subtitle;

    public final int position;

    public final String url;

    public final String fileName;

    public final String errorMessage;

    /** The download id of each file, kept across clicks so that confirming again pauses or resumes it. */
    public static final HashMap<String, int[]> downloadIds = new HashMap<>();

    /**
     * position is used both to find the row in the list and as the playlist index passed to
     * DownloadCompletionCallback.
     */
    public StartDownloadListener(AudioDownloadPlayListener host, String title, String subtitle,
                      int position, String url, String fileName,  String errorMessage) {
        this.host = host;
        this.title = title;
        this.subtitle = subtitle;
        this.position = position;
        this.url = url;
        this.fileName = fileName;
        this.errorMessage = errorMessage;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        AudioDownloadPlayListener host = this.host;
        String title = this.title;
        String subtitle = this.subtitle;
        int position = this.position;
        String url = this.url;
        String fileName = this.fileName;
        String errorMessage = this.errorMessage;

        // A one-element array lets the completion callback built below share this value and reset
        // it to 0 on failure. The file's array is kept, so a later click finds its download.
        int[] statusCode = downloadIds.get(fileName);
        if (statusCode == null) {
            statusCode = new int[]{0};
            downloadIds.put(fileName, statusCode);
        }

        Toast.makeText(host.download, title + " " + subtitle, Toast.LENGTH_SHORT).show();

        RecyclerView.ViewHolder holder = host.download.recyclerView.findViewHolderForAdapterPosition(position);

        // progress views of the clicked row
        ProgressBar bar = holder.itemView.findViewById(R.id.progressBarOne);
        RelativeLayout layout = holder.itemView.findViewById(R.id.download_layout);
        ImageButton iButton = holder.itemView.findViewById(R.id.btn_play_download);
        iButton.setImageResource(R.drawable.ic_downloding_arrow);
        TextView view = holder.itemView.findViewById(R.id.textViewProgressOne);
        layout.setVisibility(View.VISIBLE);

        // Branches three ways on the state for statusCode[0]. State 2 sets status on the request
        // registered under that id, state 3 resumes it, and anything else starts a new download.
        if (DownloadControl.RUNNING == DownloadControl.getStatus(statusCode[0])) {

            int downloadId = statusCode[0];
            DownloadRequest downloadRequest = DownloadCache.getInstance().requests.get(downloadId);

            // A request no longer found under that id is skipped.
            if (null != downloadRequest) {
                downloadRequest.status = DownloadControl.PAUSED;
            }

        } else {
            // The bar spins in blue until the first progress callback turns indeterminate off.
            bar.setIndeterminate(true);
            bar.getIndeterminateDrawable().setColorFilter(Color.BLUE, PorterDuff.Mode.SRC_IN);
            if (DownloadControl.PAUSED == DownloadControl.getStatus(statusCode[0])) {
                DownloadControl.resume(statusCode[0]);

            } else {
                String storageDirectory = AudioDownload.storageDirectory;

                DownloadSource destination = new DownloadSource(url, storageDirectory, fileName);

                DownloadRequest downloadRequest = new DownloadRequest(destination);

                // All callbacks are attached before start(...) is called, and its return value is then
                // kept in statusCode[0].
                downloadRequest.startListener = new IndeterminateResetCallback(bar);

                downloadRequest.pauseListener = new BookActionListener(host);

                downloadRequest.progressListener = new ProgressTextCallback(bar, view);
                // title and errorMessage become the completion callback's title and subtitle, so
                // the completion toast shows these two.
                statusCode[0] = downloadRequest.start(new DownloadCompletionCallback(host, layout, position, title, errorMessage, bar, statusCode));
            }
        }
    }
}
