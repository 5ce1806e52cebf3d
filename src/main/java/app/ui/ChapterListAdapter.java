package app.ui;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import adapters.ListAdapterBase;

/**
 * List adapter whose item count is the size of its items list, which starts empty in each new
 * instance.
 */
public final class ChapterListAdapter extends ListAdapterBase {
    /**
     * Static, so every instance and caller shares one ParagraphAdapter reference.
     */
    public static ParagraphAdapter paragraphAdapter;
    public ArrayList items;
    public Context context;
    public RecyclerView recyclerView;

    public ChapterListAdapter(Context context) {
        new ArrayList();
        this.items = new ArrayList();
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
