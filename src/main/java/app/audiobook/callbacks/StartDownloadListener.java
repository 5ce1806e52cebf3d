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
        // it to 0 on failure.
        int[] statusCode = {0};

        Toast.makeText(host.download, title + " " + subtitle, Toast.LENGTH_SHORT).show();

        RecyclerView.a0_2 holder = host.download.recyclerView.E(position);

        // progress views of the clicked row
        ProgressBar bar = (ProgressBar) holder.a.findViewById(R.id.progressBarOne);
        RelativeLayout layout = (RelativeLayout) holder.a.findViewById(R.id.download_layout);
        ImageButton iButton = (ImageButton) holder.a.findViewById(R.id.btn_play_download);
        iButton.setImageResource(R.drawable.ic_downloding_arrow);
        TextView view = (TextView) holder.a.findViewById(R.id.textViewProgressOne);
        layout.setVisibility(View.VISIBLE);

        // Branches three ways on the state for statusCode[0]. State 2 sets p on the request
        // registered under that id, state 3 calls h, and anything else starts a new download.
        if (2 == f.b_2.f(statusCode[0])) {

            int downloadId = statusCode[0];
            b3.a_2 downloadRequest = (b3.a_2) z2.b_2.a().a.get(downloadId);

            // A request no longer found under that id is skipped.
            if (null != downloadRequest) {
                downloadRequest.p = 3;
            }

        } else {
            // The bar spins in blue until the first progress callback turns indeterminate off.
            bar.setIndeterminate(true);
            bar.getIndeterminateDrawable().setColorFilter(Color.BLUE, PorterDuff.Mode.SRC_IN);
            if (3 == f.b_2.f(statusCode[0])) {
                f.b_2.h(statusCode[0]);

            } else {
                String storageDirectory = AudioDownload.storageDirectory;

                b3.d_2 destination = new b3.d_2(url, storageDirectory, fileName);

                b3.a_2 downloadRequest = new b3.a_2(destination);

                // All callbacks are attached before c(...) is called, and its return value is then
                // kept in statusCode[0].
                downloadRequest.m = new IndeterminateResetCallback(bar);

                downloadRequest.n = new BookActionListener(host);

                downloadRequest.k = new ProgressTextCallback(bar, view);
                // title and errorMessage become the completion callback's title and subtitle, so
                // the completion toast shows these two.
                statusCode[0] = downloadRequest.c(new DownloadCompletionCallback(host, layout, position, title, errorMessage, bar, statusCode));
            }
        }
    }
}
