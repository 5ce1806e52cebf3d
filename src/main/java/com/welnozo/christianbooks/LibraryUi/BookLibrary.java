/*
 * Shows the library screen: it applies the saved light or dark theme, fills a RecyclerView with
 * book entries chosen by the saved language code, and wires item taps and the settings button to
 * listeners. Headings and book texts come from BookUtils.getLocalizedText through numeric text
 * keys, while the cover drawables are picked per language in one switch. Unless the ad-free flag
 * is set, it posts delayed tasks on the main looper to load an interstitial and a banner. The
 * banner then follows the activity's pause, resume and destroy calls, and back press shows the
 * interstitial when one is held.
 */
package com.welnozo.christianbooks.LibraryUi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import interstitial.AdLoadedResult;

import com.google.android.gms.ads.AdView;
import com.welnozo.supernaturalbooks.R;

import java.util.ArrayList;

import app.library.ui.BackClickListener;
import app.library.ui.BookActionListener;
import app.library.ui.BookAdapter;
import app.library.ui.BookItem;
import app.library.ui.FullScreenAdCallback;
import app.audiobook.callbacks.AdLoadTask;
import app.library.ui.LibraryTask;

import startup.StartupHooks;

import app.util.BookUtils;
import app.util.PreferenceStore;

public class BookLibrary extends AppCompatActivity {

    /**
     * No code in this class assigns it, so it stays null until it is set from outside;
     * onBackPressed shows it only when set.
     */
    public AdLoadedResult interstitialAd;
    /**
     * Fallback for the "day" theme setting; 0 selects the light theme in onCreate.
     */
    public static final int DEFAULT_VALUE = 0;

    /**
     * Appended to directly in onCreate; each language branch then calls notifyDataSetChanged on
     * bookAdapter so the rows appear.
     */
    public ArrayList bookItems;
    public BookAdapter bookAdapter;
    public View settingsButton;
    /**
     * Library heading in the display language, looked up with a fallback code of 1000, unlike the
     * book list, which falls back to 0.
     */
    public String libraryTitle;

    /**
     * Assigned only when ads are enabled, so it stays null in the ad-free case and the lifecycle
     * methods below skip it.
     */
    public AdView bannerAd;

    @Override
    @SuppressLint("NonConstantResourceId")
    public final void onCreate(Bundle savedInstanceState) {


        // A WebView is built and dropped before the layout is set up; any exception from creating
        // it is swallowed so startup goes on.
        try {
            Context context = getApplicationContext();
            WebView warmUpWebView = new WebView(context);
        } catch (Exception e) {
            // Handle any exceptions that might occur during WebView initialization.
        }
        StartupHooks.beforeCreate();
        super.onCreate(savedInstanceState);

        // Initialised before every getInstance read in this method.
        PreferenceStore.init(this);
        int mode = PreferenceStore.getInstance().getInt("day", DEFAULT_VALUE);
        boolean hasInAppPurchased = PreferenceStore.getInstance().getBoolean("hasPurchased", false);
        boolean isAudio = PreferenceStore.getInstance().getBoolean("isAudio", false);
        // The theme is set before setContentView so the inflated layout uses it; any value other
        // than 0 or 1 keeps the activity's default theme.
        switch (mode) {
            case 0:
                setTheme(R.style.AppTheme_Light);
                break;
            case 1:
                setTheme(R.style.AppTheme_Dark);
                break;
            default:
        }
        setContentView(R.layout.activity_main_ui);

        bookItems = new ArrayList<>();
        RecyclerView bookList = (RecyclerView) findViewById(R.id.recycleView);
        settingsButton = findViewById(R.id.viewSettings);
        TextView library = (TextView) findViewById(R.id.tvLibray);
        // Heading texts fall back to language code 1000 when none is saved.
        int languageCode = PreferenceStore.getInstance().getInt("defaultLanguageCode", 1000);
        String bookTitle = BookUtils.getLocalizedText(3, languageCode, this);
        libraryTitle = BookUtils.getLocalizedText(1, languageCode, this);
        String bibleTitle = BookUtils.getLocalizedText(7, languageCode, this);
        library.setText(libraryTitle);


        bookAdapter = new BookAdapter(this, bookItems);
        // setHasFixedSize tells RecyclerView that changes to the items don't change the size of
        // the list view itself.
        bookList.setHasFixedSize(true);
        bookList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        bookList.setItemAnimator(new DefaultItemAnimator());
        bookList.setAdapter(bookAdapter);
        bookAdapter.clickHandler = new BookActionListener(this);
        settingsButton.setOnClickListener(new BackClickListener(this));

        // The book list is read with its own language code, defaulting to 0 (no books listed).
        int bookLanguageCode = PreferenceStore.getInstance().getInt("defaultLanguageCode", 0);
        // Keys 42 to 50 give the section and group texts, and keys 53 to 58 the last text of each
        // item; all use the book-list language code.
        String oldtestaments = BookUtils.getLocalizedText(42, bookLanguageCode, this);
        String songs = BookUtils.getLocalizedText(43, bookLanguageCode, this);
        String newtestaments = BookUtils.getLocalizedText(44, bookLanguageCode, this);
        String oldtestamentBooks = BookUtils.getLocalizedText(45, bookLanguageCode, this);
        String presidentBooks = BookUtils.getLocalizedText(46, bookLanguageCode, this);
        String historicalBooks = BookUtils.getLocalizedText(47, bookLanguageCode, this);
        String poeticalBooks = BookUtils.getLocalizedText(48, bookLanguageCode, this);
        String majorProphetsBooks = BookUtils.getLocalizedText(49, bookLanguageCode, this);
        String minorProphetsBooks = BookUtils.getLocalizedText(50, bookLanguageCode, this);
        String songsOfSolomonb = BookUtils.getLocalizedText(53, bookLanguageCode, this);
        String matthew = BookUtils.getLocalizedText(54, bookLanguageCode, this);
        String mark = BookUtils.getLocalizedText(55, bookLanguageCode, this);
        String luke = BookUtils.getLocalizedText(56, bookLanguageCode, this);
        String john = BookUtils.getLocalizedText(57, bookLanguageCode, this);
        String act = BookUtils.getLocalizedText(58, bookLanguageCode, this);

        // Each known code from 1000 to 8000 selects its own cover drawables; codes 3000, 5000 and
        // 7000 add five items, the others six, and any other code, the default 0 included, leaves
        // the list empty. Example: code 4000 adds covers fr1 to fr6 with numbers 1 to 6.
        switch (bookLanguageCode) {
            case 1000:
                // Each item gets a section text, a group text, its position number, a cover
                // drawable and one more text.
                bookItems.add(new BookItem(oldtestaments, oldtestamentBooks, 1, R.drawable.en1, songsOfSolomonb));
                bookItems.add(new BookItem(oldtestaments, presidentBooks, 2, R.drawable.en2, matthew));
                bookItems.add(new BookItem(oldtestaments, historicalBooks, 3, R.drawable.en3, mark));
                bookItems.add(new BookItem(songs, poeticalBooks, 4, R.drawable.en4, luke));
                bookItems.add(new BookItem(songs, majorProphetsBooks, 5, R.drawable.en5, john));
                bookItems.add(new BookItem(newtestaments, minorProphetsBooks, 6, R.drawable.en6, act));
                bookAdapter.notifyDataSetChanged();
                break;
            case 2000:
                bookItems.add(new BookItem(oldtestaments, oldtestamentBooks, 1, R.drawable.zh1, songsOfSolomonb));
                bookItems.add(new BookItem(oldtestaments, presidentBooks, 2, R.drawable.zh2, matthew));
                bookItems.add(new BookItem(oldtestaments, historicalBooks, 3, R.drawable.zh3, mark));
                bookItems.add(new BookItem(songs, poeticalBooks, 4, R.drawable.zh4, luke));
                bookItems.add(new BookItem(songs, majorProphetsBooks, 5, R.drawable.zh5, john));
                bookItems.add(new BookItem(newtestaments, minorProphetsBooks, 6, R.drawable.zh6, act));
                bookAdapter.notifyDataSetChanged();
                break;

            case 3000:
                bookItems.add(new BookItem(oldtestaments, oldtestamentBooks, 1, R.drawable.nl1, songsOfSolomonb));
                bookItems.add(new BookItem(oldtestaments, presidentBooks, 2, R.drawable.nl2, matthew));
                bookItems.add(new BookItem(oldtestaments, historicalBooks, 3, R.drawable.nl3, mark));
                bookItems.add(new BookItem(songs, poeticalBooks, 4, R.drawable.nl4, luke));
                bookItems.add(new BookItem(songs, majorProphetsBooks, 5, R.drawable.nl5, john));
                bookAdapter.notifyDataSetChanged();
                break;
            case 4000:
                bookItems.add(new BookItem(oldtestaments, oldtestamentBooks, 1, R.drawable.fr1, songsOfSolomonb));
                bookItems.add(new BookItem(oldtestaments, presidentBooks, 2, R.drawable.fr2, matthew));
                bookItems.add(new BookItem(oldtestaments, historicalBooks, 3, R.drawable.fr3, mark));
                bookItems.add(new BookItem(songs, poeticalBooks, 4, R.drawable.fr4, luke));
                bookItems.add(new BookItem(songs, majorProphetsBooks, 5, R.drawable.fr5, john));
                bookItems.add(new BookItem(newtestaments, minorProphetsBooks, 6, R.drawable.fr6, act));
                bookAdapter.notifyDataSetChanged();
                break;
            case 5000:
                bookItems.add(new BookItem(oldtestaments, oldtestamentBooks, 1, R.drawable.po1, songsOfSolomonb));
                bookItems.add(new BookItem(oldtestaments, presidentBooks, 2, R.drawable.po2, matthew));
                bookItems.add(new BookItem(oldtestaments, historicalBooks, 3, R.drawable.po3, mark));
                bookItems.add(new BookItem(songs, poeticalBooks, 4, R.drawable.po4, luke));
                bookItems.add(new BookItem(songs, majorProphetsBooks, 5, R.drawable.po5, john));
                bookAdapter.notifyDataSetChanged();
                break;
            case 6000:
                bookItems.add(new BookItem(oldtestaments, oldtestamentBooks, 1, R.drawable.ru1, songsOfSolomonb));
                bookItems.add(new BookItem(oldtestaments, presidentBooks, 2, R.drawable.ru2, matthew));
                bookItems.add(new BookItem(oldtestaments, historicalBooks, 3, R.drawable.ru3, mark));
                bookItems.add(new BookItem(songs, poeticalBooks, 4, R.drawable.ru4, luke));
                bookItems.add(new BookItem(songs, majorProphetsBooks, 5, R.drawable.ru5, john));
                bookItems.add(new BookItem(newtestaments, minorProphetsBooks, 6, R.drawable.ru6, act));
                bookAdapter.notifyDataSetChanged();
                break;

            case 7000:
                bookItems.add(new BookItem(oldtestaments, oldtestamentBooks, 1, R.drawable.es1, songsOfSolomonb));
                bookItems.add(new BookItem(oldtestaments, presidentBooks, 2, R.drawable.es2, matthew));
                bookItems.add(new BookItem(oldtestaments, historicalBooks, 3, R.drawable.es3, mark));
                bookItems.add(new BookItem(songs, poeticalBooks, 4, R.drawable.es4, luke));
                bookItems.add(new BookItem(songs, majorProphetsBooks, 5, R.drawable.es5, john));
                bookAdapter.notifyDataSetChanged();
                break;

            case 8000:
                bookItems.add(new BookItem(oldtestaments, oldtestamentBooks, 1, R.drawable.it1, songsOfSolomonb));
                bookItems.add(new BookItem(oldtestaments, presidentBooks, 2, R.drawable.it2, matthew));
                bookItems.add(new BookItem(oldtestaments, historicalBooks, 3, R.drawable.it3, mark));
                bookItems.add(new BookItem(songs, poeticalBooks, 4, R.drawable.it4, luke));
                bookItems.add(new BookItem(songs, majorProphetsBooks, 5, R.drawable.it5, john));
                bookItems.add(new BookItem(newtestaments, minorProphetsBooks, 6, R.drawable.it6, act));
                bookAdapter.notifyDataSetChanged();
                break;

            default:
                break;
        }

        // Ads load only when the adFreeVersion flag is false or missing.
        boolean ad = PreferenceStore.getInstance().getBoolean("adFreeVersion", false);

        if (!ad) {

            Looper fullScreenAdLooper = Looper.getMainLooper();
            Handler fullScreenAdhandler = new Handler(fullScreenAdLooper);
            // Posted 500 ms later on the main thread, so the ad load starts after onCreate has
            // returned.
            fullScreenAdhandler.postDelayed(new AdLoadTask(3, this), 500);


            if (interstitialAd != null) {
                interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(this));
            }

            bannerAd = (AdView) findViewById(R.id.adView);
            Looper bannerAdLooper = Looper.getMainLooper();
            Handler bannerAdHandler = new Handler(bannerAdLooper);

            // Banner work runs 700 ms later, 200 ms after the interstitial task, on the same main
            // looper.
            bannerAdHandler.postDelayed(new LibraryTask(this, 0), 700);

        }


    }

    @Override
    public final void onBackPressed() {

        // show is called only when an interstitial is held; super.onBackPressed and finish run in
        // both cases, so the activity closes even as the ad opens.
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }


        super.onBackPressed();
        finish();

    }

    @Override
    public final void onDestroy() {
        // Null when ads are off; otherwise destroy releases the banner before the activity goes.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }


    @Override
    public final void onPause() {

        // Pausing the banner before super.onPause and resuming it after super.onResume keeps it
        // active only while the screen is in front.
        if (bannerAd != null) {
            bannerAd.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {

        super.onResume();

        if (bannerAd != null) {
            bannerAd.resume();
        }

    }

}
