package com.welnozo.christianbooks.bookMarks;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.DataSetObservable;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.c_2;
import androidx.appcompat.widget.i2_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.MaterialToolbar;
import com.welnozo.supernaturalbooks.R;

import g.a_2;
import g.i_2;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import listeners.AdLoadListener;
import listeners.BookmarkClickListener;
import listeners.BookmarkLongClickListener;
import listeners.NavigationClickListener;
import models.BookmarkItem;
import app.storage.BookStore;
import app.library.ui.LibraryTask;
import util.BookUtils;
import util.PreferenceStore;

public class BookMarks extends c_2 {
    public RecyclerView recyclerView; // RecyclerView to display selected paragraphs
    public MaterialToolbar toolbar; // Toolbar for the activity
    public int currentBookCode;
    public int bookNumber;

    public v3.a_2 interstitialAd;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Create a WebView once up front; failures are ignored
        try {
            new WebView(getApplicationContext());
        } catch (Exception e) {
        }
        i_2.w();
        super.onCreate(savedInstanceState);

        PreferenceStore.init(this);
        int themeCode = PreferenceStore.getInstance().getInt("day", 0);

        if (themeCode == 0) {
            // The theme must be set before setContentView inflates the layout. Codes other than 0
            // and 1 leave the theme unchanged.
            setTheme(R.style.AppTheme_Light);
        } else if (themeCode == 1) {
            setTheme(R.style.AppTheme_Dark);
        }
        setContentView(R.layout.activity_book_marks);

        toolbar = findViewById(R.id.topAppBar);
        recyclerView = findViewById(R.id.rvBookmarks);

        M().x(toolbar);

        a_2 actionBar = N();
        actionBar.m(true);

        toolbar.setNavigationOnClickListener(new NavigationClickListener(0, this));

        PreferenceStore.init(this);
        new BookStore(this);
        new DataSetObservable();
        ArrayList<BookmarkItem> selectedParagraphs = new ArrayList<>();
        ArrayList<BookmarkItem> paragraphsList = new ArrayList<>();
        // If the key is absent, the book code defaults to 0.
        currentBookCode = PreferenceStore.getInstance().getInt("currentBookCode", 0);
        int languageCode = PreferenceStore.getInstance().getInt("defaultLanguageCode", 0);
        actionBar.o(BookUtils.getLocalizedString(13, languageCode, this));
        // Writes back the value just read, so a missing key is stored as 0.
        PreferenceStore.getInstance().putInt("currentBookCode", currentBookCode);
        bookNumber = BookUtils.decodeBookCode(currentBookCode)[0];
        BookUtils.decodeBookCode(currentBookCode);

        // Fetch and set up the paragraphs
        BookStore paragraphFetcher = new BookStore(this);
        Cursor cursor = null;
        String langCursor = "";
        // The language code picks the per-language table to read. A code not listed here builds no
        // query.
        switch (languageCode) {
            case 1000: langCursor = "Select * from scb_en where _book = " + currentBookCode; break;
            case 3000: langCursor = "Select * from scb_nl where _book = " + currentBookCode; break;
            case 8000: langCursor = "Select * from scb_it where _book = " + currentBookCode; break;
            case 7000: langCursor = "Select * from scb_es where _book = " + currentBookCode; break;
            case 5000: langCursor = "Select * from scb_po where _book = " + currentBookCode; break;
            case 4000: langCursor = "Select * from scb_fr where _book = " + currentBookCode; break;
            case 6000: langCursor = "Select * from scb_ru where _book = " + currentBookCode; break;
            case 2000: langCursor = "Select * from scb_zh where _book = " + currentBookCode; break;
        }
        cursor = paragraphFetcher.database.rawQuery(langCursor, null);

        String textContent, imageLink, chapter, bookReference, bookName, bookmarkTitle, bookmarkDate, bookmarkTxt;

        // Iterate over the cursor and parse the data
        if (cursor.moveToFirst()) {
            do {
                textContent = cursor.getString(cursor.getColumnIndexOrThrow("_text"));
                bookName = cursor.getString(cursor.getColumnIndexOrThrow("_ref"));
                String id = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
                chapter = cursor.getString(cursor.getColumnIndexOrThrow("_chapter"));
                // The four columns above are required, since getColumnIndexOrThrow throws
                // IllegalArgumentException if one is missing. The columns from here on use
                // getColumnIndex, which returns -1 for a missing column.
                imageLink = cursor.getString(cursor.getColumnIndex("_image"));
                // Read and discarded; the value is not kept.
                cursor.getString(cursor.getColumnIndex("_highlight"));
                bookReference = cursor.getString(cursor.getColumnIndex("_book"));
                bookmarkTitle = cursor.getString(cursor.getColumnIndex("_bookmark_title"));
                bookmarkDate = cursor.getString(cursor.getColumnIndex("_bookmark_timestamp"));
                cursor.getString(cursor.getColumnIndex("_bookmark_position"));
                bookmarkTxt = cursor.getString(cursor.getColumnIndex("_image_text"));

                paragraphsList.add(new BookmarkItem(
                        id,
                        textContent,
                        chapter,
                        imageLink,
                        bookName,
                        bookReference,
                        bookmarkTitle,
                        bookmarkDate,
                        bookmarkTxt
                ));

            } while (cursor.moveToNext());
        }
        // The cursor is closed before the store that produced it.
        cursor.close();
        paragraphFetcher.close();
        // This is the same list object, not a copy.
        selectedParagraphs = paragraphsList;

        bookmarkAdapter = new BookmarkAdapter(this, selectedParagraphs);
        // With no rows, the no-bookmarks label is made visible and given localized text.
        if (bookmarkAdapter.a() < 1) {
            TextView noBookmarks = findViewById(R.id.no_bookmark_saved);
            noBookmarks.setVisibility(View.VISIBLE);
            noBookmarks.setText(BookUtils.getLocalizedString(27, languageCode, this));
        }

        // Set up RecyclerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(1);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(bookmarkAdapter);

        // Attach the list helper to the RecyclerView
        androidx.recyclerview.widget.j_2 listHelper = new androidx.recyclerview.widget.j_2(this);
        recyclerView.g(listHelper);

        //Banner Ad
        if (!PreferenceStore.getInstance().getBoolean("adFreeVersion", false)) {
            new Handler(Looper.getMainLooper()).postDelayed(new LibraryTask(this, 1), 500); // Delay of 500ms (0.5 seconds)
            if (interstitialAd != null) {
                interstitialAd.c(new AdLoadListener(this));
            }
            // This is the only place adView is assigned, so in the ad-free case it stays null and
            // the lifecycle calls below skip it.
            adView = findViewById(R.id.adView);
            new Handler(Looper.getMainLooper()).postDelayed(
                    new i2_2(1, this)
                    , 700);
        }
    }

    //Banner Ad
    public AdView adView;

    //Bookmarks List
    public final static class BookmarkAdapter extends RecyclerView.e_2 {
        public Context context;
        public List<BookmarkItem> bookmarks, originalBookmarks;

        public BookmarkAdapter(Context context, ArrayList<BookmarkItem> bookmarks) {
            this.context = context;
            this.bookmarks = bookmarks;
            // Both fields refer to the same list, so a change through one is seen through the
            // other.
            originalBookmarks = bookmarks;
        }

        // ViewHolder for better performance
        public final class BookmarkViewHolder extends RecyclerView.a0_2 {
            public View rootView;
            public LinearLayout bookmarkLayout;
            public TextView paragraphText, nameText, dateText, chapterText;

            public BookmarkViewHolder(View itemView) {
                super(itemView);
                this.rootView = itemView;
                bookmarkLayout = itemView.findViewById(R.id.rlBookmark);
                paragraphText = itemView.findViewById(R.id.bookmark_paragraph);
                nameText = itemView.findViewById(R.id.bookmark_name);
                dateText = itemView.findViewById(R.id.bookmark_date);
                chapterText = itemView.findViewById(R.id.bookmark_chapter);
            }
        }

        @Override
        public final RecyclerView.a0_2 f(RecyclerView parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bookmark_adapter, parent, false);
            return new BookmarkViewHolder(view);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public final void e(final RecyclerView.a0_2 holder1, final int position) {

            BookmarkViewHolder holder = (BookmarkViewHolder) holder1;
            String paragraph = bookmarks.get(position).text;

            // Load the chosen font from the assets once and cache it
            String typefaceString = PreferenceStore.getInstance().getString("typeface", null);
            Hashtable<String, Typeface> fontCache = PreferenceStore.fontCache;
            Typeface tf = fontCache.get(typefaceString);
            if (tf == null) {
                tf = Typeface.createFromAsset(context.getAssets(), typefaceString);
                fontCache.put(typefaceString, tf);
            }
            holder.paragraphText.setTypeface(tf);

            BookStore bookStore = new BookStore(context);
            int languageCode = PreferenceStore.getInstance().getInt("defaultLanguageCode", 0);
            // Chapter and id must be numeric strings, or Integer.parseInt throws
            // NumberFormatException.
            int chapterNumber = Integer.parseInt(bookmarks.get(position).chapter);
            String chapterName = bookStore.getChapterText(chapterNumber, languageCode);
            // For chapter "3" titled "Grace", this shows "3. Grace".
            holder.chapterText.setText(chapterNumber + ". " + chapterName);
            holder.dateText.setText(bookmarks.get(position).date);
            holder.nameText.setText(bookmarks.get(position).name);
            int id = Integer.parseInt(bookmarks.get(position).id);

            // Long click is keyed by the stored row id, while a plain click gets the adapter
            // position captured at bind time.
            holder.bookmarkLayout.setOnLongClickListener(new BookmarkLongClickListener(this, languageCode, id));
            holder.bookmarkLayout.setOnClickListener(new BookmarkClickListener(this, position));

            CharSequence formattedText = m0.c_2.a(paragraph); // Format the text
            holder.paragraphText.setText(formattedText);
        }

        @Override
        public final int a() {
            return bookmarks.size();
        }
    }

    /**
     * Static, so it is shared by all instances, and each onCreate replaces it.
     */
    public static BookmarkAdapter bookmarkAdapter;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        if (interstitialAd != null) {
            interstitialAd.e(this);
        }
        this.finish();
    }

    @Override
    public final void onDestroy() {
        if (adView != null) {
            adView.a();
        }
        super.onDestroy();
    }
    @Override
    public final void onPause() {
        // The ad view is notified before super on pause and destroy, and after super on resume.
        if (adView != null) {
            adView.c();
        }
        super.onPause();
    }
    @Override
    public final void onResume() {
        super.onResume();
        if (adView != null) {
            adView.d();
        }
    }
}
