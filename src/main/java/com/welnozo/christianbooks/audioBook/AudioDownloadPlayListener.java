/*
 * Wraps an AudioDownload as an AudioListAdapter.PlayItemListener, a type with no methods, so it
 * only holds that reference.
 */
package com.welnozo.christianbooks.audioBook;

public final class AudioDownloadPlayListener implements AudioListAdapter.PlayItemListener {

        public final AudioDownload download;

        public AudioDownloadPlayListener(AudioDownload download) {
            this.download = download;
        }
}
