/*
 * Shows the book's paragraphs in a RecyclerView and lets them be filtered by title text. Two lists
 * are kept: allItems holds every paragraph, and items holds the ones currently shown. The filter
 * searches allItems and swaps items, after which the adapter redraws. Each bind styles one row
 * from PreferenceStore (typeface, font size), shows reference, photo and bookmark markers, and
 * attaches long-click and click listeners that carry the row's text, position and reference. The
 * context must be a ScrollReader, since binding casts it.
 */
package app.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.welnozo.christianbooks.scrollReader.ScrollReader;
import com.welnozo.supernaturalbooks.R;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import text.HtmlFormatter;
import app.util.PreferenceStore;

public final class ParagraphAdapter extends RecyclerView.Adapter implements Filterable {
    public Context context;
    /**
     * The full paragraph list, assigned only in the constructor; filtering always starts from it.
     */
    public List<ParagraphItem> allItems;
    /**
     * The rows on screen; this starts as the same list object as allItems and is swapped for
     * filter results.
     */
    public List<ParagraphItem> items;

    public ParagraphAdapter(Context context, ArrayList paragraphs) {
        this.context = context;
        this.items = paragraphs;
        this.allItems = paragraphs;
    }

    @Override
    public final Filter getFilter() {
        return new Filter() {
            @Override
            public final void publishResults(CharSequence charSequence, FilterResults filterResults) {
                ParagraphAdapter paragraphAdapter = ParagraphAdapter.this;
                paragraphAdapter.items = (ArrayList) filterResults.values;
                // Redraws every row, since the whole list may differ between filters.
                paragraphAdapter.notifyDataSetChanged();
            }

            @Override
            public final FilterResults performFiltering(CharSequence charSequence) {
                List filtered;
                // Matching is a case-insensitive substring test on title: the query 'Grace'
                // becomes 'grace' and matches a title 'Amazing grace'.
                String query = charSequence.toString().toLowerCase();
                if (query.isEmpty()) {
                    // An empty query restores the full list, the very object held in allItems.
                    filtered = ParagraphAdapter.this.allItems;
                } else {
                    filtered = new ArrayList();
                    for (ParagraphItem paragraphItem : ParagraphAdapter.this.allItems) {
                        if (paragraphItem.title.toLowerCase().contains(query)) {
                            filtered.add(paragraphItem);
                        }
                    }
                }
                // Runs off the main thread, so the shown list is replaced in publishResults only.
                FilterResults filterResults = new FilterResults();
                filterResults.values = filtered;
                return filterResults;
            }
        };
    }

    @Override
    public final int getItemCount() {
        // Counts the filtered list, so positions passed to bind always index items, not allItems.
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String text;
        ParagraphViewHolder paragraphViewHolder = (ParagraphViewHolder) holder;
        // Rows are recycled, so every optional view is hidden first (8 is View.GONE) and shown
        // again below only when this paragraph needs it.
        paragraphViewHolder.photoView.setVisibility(8);
        paragraphViewHolder.photoLayout.setVisibility(8);
        paragraphViewHolder.imageDescView.setVisibility(8);
        paragraphViewHolder.referenceIcon.setVisibility(8);
        paragraphViewHolder.bookmarkIcon.setVisibility(8);
        // Called on every bind, ahead of the getInstance reads below.
        PreferenceStore.init(this.context);
        String reference = this.items.get(position).reference;
        String imageDescription = this.items.get(position).imageDescription;
        // Paragraphs with a reference get a three-tab indent and the reference icon; for example,
        // the title 'Intro' becomes '\t\t\tIntro'.
        if (reference != null) {
            StringBuilder indented = new StringBuilder("\t\t\t");
            indented.append(this.items.get(position).title);
            text = indented.toString();
            paragraphViewHolder.referenceIcon.setVisibility(0);
        } else {
            text = this.items.get(position).title;
        }
        String typefaceName = PreferenceStore.getInstance().getString("typeface", null);
        // Typefaces are cached by asset name.
        Hashtable<String, Typeface> typefaceCache = PreferenceStore.typefaceCache;
        Typeface typeface = typefaceCache.get(typefaceName);
        // The first use of a name loads the font from the app's assets; later binds reuse the
        // cached object.
        if (typeface == null) {
            typeface = Typeface.createFromAsset(this.context.getAssets(), typefaceName);
            typefaceCache.put(typefaceName, typeface);
        }
        paragraphViewHolder.textView.setTypeface(typeface);
        // The size is read on each bind, so a changed fontSize preference takes effect as rows
        // rebind.
        paragraphViewHolder.textView.setTextSize(PreferenceStore.getInstance().getInt("fontSize", 0));
        ((ScrollReader) this.context).getClass();
        // Every bind records its position, so the stored value is the last row bound, not
        // necessarily the top visible one.
        PreferenceStore.getInstance().putInt("lastScrollPosition", position);
        ParagraphItem paragraphItem = this.items.get(position);
        View view = paragraphViewHolder.rootLayout;
        paragraphItem.getClass();
        // Clears any activated state left over from a recycled row.
        view.setActivated(false);
        // Listeners are rebuilt on each bind so they capture this row's text, position and holder
        // instead of a recycled row's.
        paragraphViewHolder.rootLayout.setOnLongClickListener(new BookmarkLongClickListener(this, text, position, paragraphViewHolder));
        paragraphViewHolder.rootLayout.setOnClickListener(new FootnoteClickListener(this, reference));
        if (this.items.get(position).photoName != null) {
            paragraphViewHolder.photoView.setVisibility(0);
            paragraphViewHolder.photoLayout.setVisibility(0);
            // photoName is looked up as a drawable resource name in the app package; an unknown
            // name yields 0.
            int identifier = this.context.getResources().getIdentifier(this.items.get(position).photoName, "drawable", this.context.getPackageName());
            paragraphViewHolder.photoView.setImageResource(identifier);
            if (imageDescription != null) {
                paragraphViewHolder.imageDescView.setVisibility(0);
                paragraphViewHolder.imageDescView.setText(imageDescription);
                paragraphViewHolder.imageDescView.setTypeface(typeface);
                // The caption is drawn 3 sp smaller than the paragraph text, so a font size of 18
                // gives 15.
                paragraphViewHolder.imageDescView.setTextSize(PreferenceStore.getInstance().getInt("fontSize", 0) - 3);
            }
        }
        String displayText;
        // Bookmarked rows show the icon and prefix the formatted text with five tabs, a space and
        // '||'; other rows get a three-tab indent before formatting.
        if (this.items.get(position).bookmark != null) {
            paragraphViewHolder.bookmarkIcon.setVisibility(0);
            displayText = "\t\t\t\t\t ||" + HtmlFormatter.format(text);
        } else {
            paragraphViewHolder.bookmarkIcon.setVisibility(8);
            String plain = "\t\t\t" + this.items.get(position).title;
            displayText = new StringBuilder("").append(HtmlFormatter.format(plain)).toString();
        }
        paragraphViewHolder.textView.setText(displayText);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates paragraph_adapter without attaching it to the parent, because RecyclerView
        // attaches rows itself.
        return new ParagraphViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.paragraph_adapter, parent, false));
    }

    /**
     * Holds the row's views, found once at creation, so binds do not repeat findViewById.
     */
    public final class ParagraphViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public RelativeLayout rootLayout;
        public LinearLayoutCompat photoLayout;
        public TextView textView;
        public ImageView photoView;
        public ImageView referenceIcon;
        public ImageView bookmarkIcon;
        public TextView imageDescView;

        public ParagraphViewHolder(View view) {
            super(view);
            this.itemView = view;
            this.rootLayout = (RelativeLayout) view.findViewById(R.id.llparagraph);
            this.photoLayout = (LinearLayoutCompat) view.findViewById(R.id.llParagraphPhoto);
            this.textView = (TextView) view.findViewById(R.id.tv_paragraph);
            this.photoView = (ImageView) view.findViewById(R.id.ivParagraphPhoto);
            this.referenceIcon = (ImageView) view.findViewById(R.id.ivReference);
            this.bookmarkIcon = (ImageView) view.findViewById(R.id.ivBookMark);
            this.imageDescView = (TextView) view.findViewById(R.id.tvImageDesc);
        }
    }
}
