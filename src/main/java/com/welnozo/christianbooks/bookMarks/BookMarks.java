/*
 * Android activity that lists the paragraph rows stored for the current book as BookmarkItem
 * entries. onCreate applies the saved theme and reads the book and language codes from
 * PreferenceStore, then queries the language's table for every row whose _book equals the book
 * code. It hands the resulting list to the static BookmarkAdapter and, unless the ad-free flag is
 * set, schedules delayed ad tasks. The adapter formats each row on bind, using a typeface cache
 * shared through PreferenceStore and a chapter name looked up in BookStore. The lifecycle
 * overrides forward pause, resume and destroy to the banner adView found in onCreate.
 */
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
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.MaterialToolbar;
import com.welnozo.supernaturalbooks.R;

import startup.StartupHooks;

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
import app.audiobook.callbacks.AdLoadTask;
import app.util.BookUtils;
import app.util.PreferenceStore;
import interstitial.AdLoadedResult;
import text.HtmlFormatter;

public class BookMarks extends AppCompatActivity {
    public RecyclerView recyclerView; // RecyclerView to display selected paragraphs
    public MaterialToolbar toolbar; // Toolbar for the activity
    public int currentBookCode;
    public int bookNumber;

    public AdLoadedResult interstitialAd;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Create a WebView once up front; failures are ignored
        try {
            new WebView(getApplicationContext());
        } catch (Exception e) {
        }
        // Runs before super.onCreate, so its effects come before the base activity initializes.
        StartupHooks.beforeCreate();
        super.onCreate(savedInstanceState);

        PreferenceStore.init(this);
        // Code 0 picks the light theme and 1 the dark one; any other stored value leaves the theme
        // declared for the activity. setTheme has to run before setContentView so the inflated
        // views use it.
        int themeCode = PreferenceStore.getInstance().getInt("day", 0);

        if (themeCode == 0) {
            setTheme(R.style.AppTheme_Light);
        } else if (themeCode == 1) {
            setTheme(R.style.AppTheme_Dark);
        }
        setContentView(R.layout.activity_book_marks);

        toolbar = findViewById(R.id.topAppBar);
        recyclerView = findViewById(R.id.rvBookmarks);

        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar only returns the toolbar-backed bar after setSupportActionBar has
        // run, which is why this call comes after it.
        actionBar.setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new NavigationClickListener(0, this));

        PreferenceStore.init(this);
        new BookStore(this).close();
        new DataSetObservable();
        ArrayList<BookmarkItem> selectedParagraphs = new ArrayList<>();
        ArrayList<BookmarkItem> paragraphsList = new ArrayList<>();
        currentBookCode = PreferenceStore.getInstance().getInt("currentBookCode", 0);
        int languageCode = PreferenceStore.getInstance().getInt("defaultLanguageCode", 0);
        actionBar.setTitle(BookUtils.getLocalizedText(13, languageCode, this));
        // The code is written back unchanged, so a missing key ends up stored as the default 0.
        PreferenceStore.getInstance().putInt("currentBookCode", currentBookCode);
        // Only the first element of the decoded array is kept, as bookNumber.
        bookNumber = BookUtils.decodeBookCode(currentBookCode)[0];
        BookUtils.decodeBookCode(currentBookCode);

        // Fetch and set up the paragraphs
        BookStore paragraphFetcher = new BookStore(this);
        Cursor cursor = null;
        String langCursor = "";
        // Each language code selects its own table; for example, code 3000 with book code 12
        // builds "Select * from scb_nl where _book = 12". If no case matches, the query string
        // stays empty when it is passed to rawQuery.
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
                // The _text, _ref, _id and _chapter columns use getColumnIndexOrThrow, so a table
                // without them fails here. The remaining columns use getColumnIndex, which returns
                // -1 instead of throwing when a column is absent.
                textContent = cursor.getString(cursor.getColumnIndexOrThrow("_text"));
                bookReference = cursor.getString(cursor.getColumnIndexOrThrow("_ref"));
                String id = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
                chapter = cursor.getString(cursor.getColumnIndexOrThrow("_chapter"));
                imageLink = cursor.getString(cursor.getColumnIndex("_image"));
                cursor.getString(cursor.getColumnIndex("_highlight"));
                bookName = cursor.getString(cursor.getColumnIndex("_book"));
                bookmarkTitle = cursor.getString(cursor.getColumnIndex("_bookmark_title"));
                bookmarkDate = cursor.getString(cursor.getColumnIndex("_bookmark_timestamp"));
                cursor.getString(cursor.getColumnIndex("_bookmark_position"));
                bookmarkTxt = cursor.getString(cursor.getColumnIndex("_image_text"));

                paragraphsList.add(new BookmarkItem(
                        id,
                        textContent,
                        chapter,
                        imageLink,
                        bookReference,
                        bookName,
                        bookmarkTitle,
                        bookmarkDate,
                        bookmarkTxt
                ));

            } while (cursor.moveToNext());
        }
        // The cursor is closed before its BookStore, and both are done before the adapter is
        // built, so the list holds plain strings only.
        cursor.close();
        paragraphFetcher.close();
        selectedParagraphs = paragraphsList;

        // The adapter goes into a static field, and each onCreate replaces it. Its item count
        // decides whether the empty-state text is shown.
        bookmarkAdapter = new BookmarkAdapter(this, selectedParagraphs);
        // With zero rows, the no_bookmark_saved view is made visible and filled with localized
        // text 27 in the current language.
        if (bookmarkAdapter.getItemCount() < 1) {
            TextView noBookmarks = findViewById(R.id.no_bookmark_saved);
            noBookmarks.setVisibility(View.VISIBLE);
            noBookmarks.setText(BookUtils.getLocalizedText(27, languageCode, this));
        }

        // Set up RecyclerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(bookmarkAdapter);

        // Attach the list helper to the RecyclerView
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(divider);

        //Banner Ad
        if (!PreferenceStore.getInstance().getBoolean("adFreeVersion", false)) {
            // LibraryTask runs after 500 ms and AdLoadTask after 700 ms, both on the main thread,
            // after onCreate has returned.
            new Handler(Looper.getMainLooper()).postDelayed(new LibraryTask(this, 1), 500); // Delay of 500ms (0.5 seconds)
            // The callback is attached only if interstitialAd is already non-null when this line
            // runs; nothing earlier in onCreate assigns it.
            if (interstitialAd != null) {
                interstitialAd.setFullScreenContentCallback(new AdLoadListener(this));
            }
            // adView is assigned here, before the 700 ms task is posted, so that task can reach
            // it; in the ad-free case it stays null.
            adView = findViewById(R.id.adView);
            new Handler(Looper.getMainLooper()).postDelayed(
                    new AdLoadTask(4, this)
                    , 700);
        }
    }

    //Banner Ad
    public AdView adView;

    //Bookmarks List
    public final static class BookmarkAdapter extends RecyclerView.Adapter {
        public Context context;
        /**
         * Both fields start as references to the same list object passed to the constructor.
         */
        public List<BookmarkItem> bookmarks, originalBookmarks;

        public BookmarkAdapter(Context context, ArrayList<BookmarkItem> bookmarks) {
            this.context = context;
            this.bookmarks = bookmarks;
            originalBookmarks = bookmarks;
        }

        // ViewHolder for better performance
        public final class BookmarkViewHolder extends RecyclerView.ViewHolder {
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
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row view itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bookmark_adapter, parent, false);
            return new BookmarkViewHolder(view);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public final void onBindViewHolder(final RecyclerView.ViewHolder holder1, final int position) {

            BookmarkViewHolder holder = (BookmarkViewHolder) holder1;
            String paragraph = bookmarks.get(position).text;

            // Load the chosen font from the assets once and cache it
            String typefaceString = PreferenceStore.getInstance().getString("typeface", null);
            Hashtable<String, Typeface> fontCache = PreferenceStore.typefaceCache;
            Typeface tf = fontCache.get(typefaceString);
            if (tf == null) {
                tf = Typeface.createFromAsset(context.getAssets(), typefaceString);
                fontCache.put(typefaceString, tf);
            }
            holder.paragraphText.setTypeface(tf);

            // A BookStore is created on every bind to resolve the chapter name for the current
            // language.
            BookStore bookStore = new BookStore(context);
            int languageCode = PreferenceStore.getInstance().getInt("defaultLanguageCode", 0);
            // The chapter string must be a decimal integer, or parseInt throws
            // NumberFormatException. For example, chapter "3" with chapter name "Faith" shows "3.
            // Faith".
            int chapterNumber = Integer.parseInt(bookmarks.get(position).chapter);
            String chapterName = bookStore.getChapterText(chapterNumber, languageCode);
            holder.chapterText.setText(chapterNumber + ". " + chapterName);
            holder.dateText.setText(bookmarks.get(position).date);
            holder.nameText.setText(bookmarks.get(position).name);
            // The row id is also parsed as an int. The long-click listener gets the id and
            // language code, while the click listener gets only the adapter position.
            int id = Integer.parseInt(bookmarks.get(position).id);

            holder.bookmarkLayout.setOnLongClickListener(new BookmarkLongClickListener(this, languageCode, id));
            holder.bookmarkLayout.setOnClickListener(new BookmarkClickListener(this, position));

            // The stored text is passed through HtmlFormatter before display instead of being set
            // as raw text.
            CharSequence formattedText = HtmlFormatter.format(paragraph); // Format the text
            holder.paragraphText.setText(formattedText);
        }

        @Override
        public final int getItemCount() {
            // The count comes straight from the list given to the constructor; onCreate uses it to
            // decide on the empty-state message.
            return bookmarks.size();
        }
    }

    public static BookmarkAdapter bookmarkAdapter;

    @Override
    public final void onBackPressed() {
        // The interstitial is shown only if one is held, and the activity then finishes through
        // the normal back handling.
        if (interstitialAd != null) {
            interstitialAd.show(this);
        }
        super.onBackPressed();
        this.finish();
    }

    @Override
    public final void onDestroy() {
        // adView is null in the ad-free case, because findViewById only runs in the ad branch of
        // onCreate.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
    @Override
    public final void onPause() {
        // The banner is paused before super.onPause, mirroring onResume, which resumes it after
        // super.onResume.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }
    @Override
    public final void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}
