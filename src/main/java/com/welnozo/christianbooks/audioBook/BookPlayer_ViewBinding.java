package com.welnozo.christianbooks.audioBook;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.appbar.MaterialToolbar;
import com.welnozo.supernaturalbooks.R;

public class BookPlayer_ViewBinding implements Unbinder  {
    public BookPlayer_ViewBinding(BookPlayer activity, View source) {
        activity.materialToolbar = i2.a_2.a(source, R.id.topAppBar_player, "field 'materialToolbar'", MaterialToolbar.class);
        activity.recyclerView = i2.a_2.a(source, R.id.recyclerViewAudioDownloader, "field 'recyclerView'",
                 RecyclerView.class);
    }
}
