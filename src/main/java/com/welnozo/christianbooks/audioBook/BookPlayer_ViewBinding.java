/*
 * Fills and clears the two BookPlayer fields marked with @BindView. The constructor looks each
 * view up by id in the given root and requires it to be present with the expected type. unbind
 * nulls both fields and forgets the activity.
 */
package com.welnozo.christianbooks.audioBook;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.welnozo.supernaturalbooks.R;

public class BookPlayer_ViewBinding implements Unbinder  {
    private BookPlayer target;

    public BookPlayer_ViewBinding(BookPlayer activity, View source) {
        this.target = activity;
        activity.materialToolbar = Utils.findRequiredViewAsType(source, R.id.topAppBar_player, "field 'materialToolbar'", MaterialToolbar.class);
        activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewAudioDownloader, "field 'recyclerView'",
                 RecyclerView.class);
    }

    @Override
    public void unbind() {
        BookPlayer activity = this.target;
        // A second unbind finds target null and throws instead of clearing again.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        activity.materialToolbar = null;
        activity.recyclerView = null;
    }
}
