/*
 * ButterKnife binding for AudioDownload: the constructor finds the toolbar and the playlist
 * RecyclerView by id and stores them in the activity's fields, and unbind clears them again.
 */
package com.welnozo.christianbooks.audioBook;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.welnozo.supernaturalbooks.R;

public class AudioDownload_ViewBinding implements Unbinder {
        private AudioDownload target;

        public AudioDownload_ViewBinding(AudioDownload bookListActivity, View detailView) {
            this.target = bookListActivity;


            // findRequiredViewAsType throws if the id is missing from the view tree or the view
            // has a different type.
            bookListActivity.materialToolbar = Utils.findRequiredViewAsType(detailView, R.id.topAppBar_player, "field 'materialToolbar'", MaterialToolbar.class);
            bookListActivity.recyclerView = Utils.findRequiredViewAsType(detailView, R.id.recyclerViewAudioDownloader, "field 'recyclerView'", RecyclerView.class);


        }

        @Override
        public void unbind() {
            AudioDownload bookListActivity = this.target;
            // target is nulled below, so a second unbind call fails here instead of clearing the
            // fields twice.
            if (bookListActivity == null) throw new IllegalStateException("Bindings already cleared.");
            this.target = null;
            bookListActivity.materialToolbar = null;
            bookListActivity.recyclerView = null;
        }
    }
