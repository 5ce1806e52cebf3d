/*
 * Row click listener that passes the row's adapter position to the adapter-wide item listener,
 * cast to PurchaseAndPlaybackHandler, to play that track.
 */
package app.audiobook.callbacks;

import android.view.View;

import com.welnozo.christianbooks.audioBook.AudioDownloadAdapter;

public final class ItemClickListener implements View.OnClickListener {
    public final AudioDownloadAdapter.AudioDownloadHolder holder;

    public ItemClickListener(AudioDownloadAdapter.AudioDownloadHolder audioDownloadHolder) {
        holder = audioDownloadHolder;
    }

    @Override
    public final void onClick(View view) {
        int position;
        AudioDownloadAdapter.AudioDownloadHolder holder = this.holder;
        AudioDownloadAdapter.DownloadItemListener listener = AudioDownloadAdapter.itemListener;
        // Clicks do nothing while no item listener is registered on the adapter.
        if (listener != null) {
            position = holder.getAdapterPosition();
            ((PurchaseAndPlaybackHandler) listener).playTrack(position);
        }
    }
}
