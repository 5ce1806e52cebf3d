/*
 * Feeds the contents drawer's RecyclerView from a list of StringPair rows, each showing a chapter
 * number and its text. Every bound row gets a TocItemClickListener carrying the adapter's listener
 * and that row's item, so a tap moves the reader to that chapter. Row colors alternate by position
 * and follow the "day" preference, read again on each bind.
 */
package com.welnozo.christianbooks.scrollReader;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.BillingResponseListener;
import app.ui.StringPair;
import app.util.PreferenceStore;

import com.welnozo.supernaturalbooks.R;

import java.util.ArrayList;

public final class TocAdapter extends RecyclerView.Adapter {

    public ArrayList<StringPair> items;
    /**
     * Declared as TocItemListener but filled from a BillingResponseListener, which therefore
     * implements it; TocItemClickListener casts it back to reach the reader.
     */
    public final TocItemListener listener;
    public Context context;

    /**
     * items is kept by reference, not copied, so the caller's later additions show after
     * notifyDataSetChanged.
     */
    public TocAdapter(ArrayList items, Context context, BillingResponseListener listener) {

        this.items = items;
        this.context = context;
        this.listener = listener;
    }


    /**
     * Has no methods; it only gives the listener a type.
     */
    public  interface TocItemListener {
    }

    @Override
    public final int getItemCount() {
        // A null list counts as empty.
        return
                this.items == null ? 0 : this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType) {
        // Inflate one table of contents row.
        View itemView =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.toc_adapter, parent, false);

        return new TocViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(
            final RecyclerView.ViewHolder holder, final int position) {

        TocViewHolder tocViewHolder = (TocViewHolder) holder;

        final StringPair item =
                (StringPair) items
                        .get(position);

        // id holds the page number string and text holds the chapter text.
        tocViewHolder.titleView.setText(item.id);
        tocViewHolder.chapterView.setText(item.text);

        tocViewHolder.itemView.setOnClickListener(
                new TocItemClickListener(listener, items.get(position)));

        // Colors are set on every bind because recycled rows keep their old colors; a "day" value
        // other than 0 or 1 leaves whatever the recycled row had. Example: in light mode position
        // 3 is odd and gets #F1F1F1, while position 4 gets white.
        switch(PreferenceStore.getInstance().getInt("day", 0))
        {
            case 0:

                if((position % 2) == 1) {
                    tocViewHolder.rowLayout.setBackgroundColor(Color.parseColor("#F1F1F1"));

                } else
                {
                    tocViewHolder.rowLayout.setBackgroundColor(Color.parseColor("#ffffff"));

                }


                tocViewHolder.chapterView.setTextColor(Color.parseColor("#424242"));

                tocViewHolder.titleView.setTextColor(Color.parseColor("#424242"));





                break;

            case 1:

                // Dark mode alternates a half-transparent dark row with a fully transparent one,
                // so the drawer background shows through.
                if((position % 2) == 1) {
                    tocViewHolder.rowLayout.setBackgroundColor(Color.parseColor("#80181818"));
                } else
                {
                    tocViewHolder.rowLayout.setBackgroundColor(Color.parseColor("#00FFFFFF"));

                }

                tocViewHolder.chapterView.setTextColor(Color.parseColor("#ffffff"));

                tocViewHolder.titleView.setTextColor(Color.parseColor("#ffffff"));


                break;
        }

    }


    /**
     * Inner class, so each holder is tied to its adapter instance; it caches the row's title,
     * chapter text and background views.
     */
    public final class TocViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public TextView chapterView;
        public RelativeLayout rowLayout;

        public TocViewHolder(View view) {
            super(view);
            this.titleView = view.findViewById(R.id.tvContentsTitle);
            this.chapterView = view.findViewById(R.id.tvContentsChapter);
            this.rowLayout = view.findViewById(R.id.contentsLayout);

        }
    }
}
