package com.welnozo.christianbooks.audioBook;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.welnozo.supernaturalbooks.R;

public class AudioDownload_ViewBinding implements Unbinder {
        public AudioDownload_ViewBinding(AudioDownload bookListActivity, View detailView) {


            bookListActivity.materialToolbar = Utils.findRequiredViewAsType(detailView, R.id.topAppBar_player, "field 'materialToolbar'", MaterialToolbar.class);
            bookListActivity.recyclerView = Utils.findRequiredViewAsType(detailView, R.id.recyclerViewAudioDownloader, "field 'recyclerView'", RecyclerView.class);


        }
    }
