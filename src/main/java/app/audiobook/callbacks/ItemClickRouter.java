package app.audiobook.callbacks;

import android.view.View;

import com.welnozo.christianbooks.audioBook.AudioDownloadAdapter;

public final class ItemClickRouter implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ItemClickRouter(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int position;
        // Action 0 expects an AudioDownloadAdapter.AudioDownloadHolder target. Any other action calls
        // dismiss() on the target as an AlertDialog.
        switch (action) {
            case 0:
                AudioDownloadAdapter.AudioDownloadHolder holder = (AudioDownloadAdapter.AudioDownloadHolder) target;
                AudioDownloadAdapter.DownloadItemListener listener = AudioDownloadAdapter.itemListener;
                // Clicks are ignored until the adapter-wide listener is registered. The value of
                // holder.getAdapterPosition() is passed on as the track position.
                if (listener != null) {
                    position = holder.getAdapterPosition();
                    ((PurchaseAndPlaybackHandler) listener).playTrack(position);
                    return;
                }
                return;
            default:
                ((androidx.appcompat.app.AlertDialog) target).dismiss();
                break;
        }
    }
}
