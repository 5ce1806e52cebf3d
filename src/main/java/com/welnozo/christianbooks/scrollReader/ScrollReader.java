/*
 * Hosts the book reader screen: a ViewPager with one page per chapter of the current book, a table
 * of contents drawer, a toolbar, bottom navigation and, outside the ad-free version, billing and
 * banner ad setup. onCreate reads theme, typeface, font size, language and book from
 * PreferenceStore and loads translated labels through loadLabels. It then builds the chapter range
 * from BookUtils.getPageRange and feeds it to both the page adapter and the contents list. Pager
 * index i shows chapter firstPageNumber + i, and onPageSelected keeps the titles and the saved
 * reading position in step with the pager. The static instance field lets setLanguage and the
 * helper listeners reach the live activity.
 */
package com.welnozo.christianbooks.scrollReader;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.audiobook.callbacks.MultiActionClickListener;
import app.dialog.AboutDialog;
import app.dialog.MaterialAlertDialogBuilder;
import app.storage.BookStore;
import app.ui.AboutMenuItemListener;
import app.ui.AppBarOffsetListener;
import app.ui.BillingResponseListener;
import app.ui.ChapterListAdapter;
import app.ui.ConnectionDialogRepeater;
import app.ui.DrawerCloseMenuItemListener;
import app.ui.ExitDialogClickListener;
import app.ui.IntPair;
import app.ui.LanguagePickListener;
import app.ui.ReaderNavigationCallback;
import app.ui.ReferenceClickListener;
import app.ui.ReferenceSourcesClickListener;
import app.ui.ScrollReaderHolder;
import app.ui.SettingsBottomSheet;
import app.ui.StringPair;
import app.ui.WirelessSettingsClickListener;
import app.util.BookUtils;
import app.util.PreferenceStore;

import app.billing.BillingManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.navigation.NavigationView;
import com.welnozo.christianbooks.LibraryUi.BookLibrary;
import com.welnozo.christianbooks.bookMarks.BookMarks;
import com.welnozo.supernaturalbooks.R;

import startup.StartupHooks;

import java.util.ArrayList;
import java.util.Locale;

import interstitial.AdLoadedResult;
import app.audiobook.callbacks.AdLoadTask;

public class ScrollReader extends androidx.appcompat.app.AppCompatActivity implements ViewPager.OnPageChangeListener,
        NavigationBarView.OnItemSelectedListener {

    /**
     * Set to the activity in onCreate and read by setLanguage, so setLanguage needs onCreate to
     * have run first; a later ScrollReader overwrites it.
     */
    public static ScrollReader instance;

    public String typeface;
    /**
     * The stored defaultLanguageCode as read in onCreate; activeLanguageCode copies it there and
     * is the code used to fetch chapter text for the pager, the contents list and the titles.
     */
    public int languageCode;
    public int activeLanguageCode;
    public int fontSize;
    public int bookCode;
    /**
     * Inclusive chapter range of the current book from BookUtils.getPageRange; firstPageNumber is
     * the offset between pager index and chapter number.
     */
    public int firstPageNumber;
    public int lastPageNumber;

    /**
     * Set only when the billing branch of onCreate runs; otherwise it stays null.
     */
    public BillingManager interstitialAdController;

    public BookStore textProvider;
    public DrawerLayout drawerLayout;
    public ChapterListAdapter pageAdapter;
    public RecyclerView tocRecycler;
    public NavigationView tocNavigationView;
    public MaterialToolbar drawerToolbar;
    /**
     * Chapter number of the page on screen, that is the pager index plus firstPageNumber.
     */
    public int currentPage;
    public String currentChapterTitle;
    public TextView pageTitleView;

    /**
     * Language picker, created and shown only on first run.
     */
    public AlertDialog languageDialog;

    public AdView adView;

    public ViewPager viewPager;
    /**
     * Contents entries, one StringPair of chapter number and chapter text per chapter; the
     * TocAdapter built in onCreate holds this same list.
     */
    public final ArrayList<StringPair> tocItems = new ArrayList<>();

    @BindView(R.id.bottomNavigation)
    public BottomNavigationView bottomNavigationView;
    @BindView(R.id.readerAppBar)
    public MaterialToolbar materialToolbar;

    /**
     * 0 for the light theme, 1 for the dark theme, taken from the "day" preference in onCreate.
     */
    public int dayMode;
    public boolean adFreeVersion;
    public AdLoadedResult consentForm;

    public RelativeLayout contentsLayout;
    public RelativeLayout introductionsLayout;

    public String firstRunMessage;
    public String settingsLabel;
    public String translation12;
    public String shareTitle;
    public String nightLabel;
    public String dayLabel;
    public String dialogPositiveText;
    public String dialogMessage;
    public String dialogTitle;
    public String introductionsLabel;
    public String tocHeading;
    public String contentsTitleLabel;
    public String appTitle;
    public String aboutText;
    public String translation6;
    public String shareLabel;
    public String translation31;
    public String aboutLabel;
    public String themeLabel;
    public String backLabel;

    public ScrollReader() {
        this.adFreeVersion = false;
    }

    /**
     * Maps a language display name to a numeric language code and a locale tag, stores the code as
     * defaultLanguageCode and the tag under the locale preference, then sets the default locale
     * and the application resources' locale. A name not in the switch returns at once and changes
     * nothing. Example: "Français" stores 4000 and applies the tag "fr". Labels already loaded are
     * not refreshed here; loadLabels picks up the new code the next time it runs.
     */
    public static void setLanguage(String language) {

        Context context;
        String languageTag;

        switch (language) {
            case "中文":
                PreferenceStore.getInstance().putInt("defaultLanguageCode", 2000);
                context = instance.getApplicationContext();
                languageTag = "zh";
                break;
            case "English":
                PreferenceStore.getInstance().putInt("defaultLanguageCode", 1000);
                context = instance.getApplicationContext();
                languageTag = "en";
                break;
            case "Nederlands":
                PreferenceStore.getInstance().putInt("defaultLanguageCode", 3000);
                context = instance.getApplicationContext();
                languageTag = "nl";
                break;
            case "Français":
                PreferenceStore.getInstance().putInt("defaultLanguageCode", 4000);
                context = instance.getApplicationContext();
                languageTag = "fr";
                break;
            case "Portugues":
                PreferenceStore.getInstance().putInt("defaultLanguageCode", 5000);
                context = instance.getApplicationContext();
                languageTag = "pt";
                break;
            case "Библиотека":
                PreferenceStore.getInstance().putInt("defaultLanguageCode", 6000);
                context = instance.getApplicationContext();
                languageTag = "ru";
                break;
            case "Español":
                PreferenceStore.getInstance().putInt("defaultLanguageCode", 7000);
                context = instance.getApplicationContext();
                languageTag = "es";
                break;
            case "Italiano":
                PreferenceStore.getInstance().putInt("defaultLanguageCode", 8000);
                context = instance.getApplicationContext();
                languageTag = "it";
                break;
            default:
                return;
        }

        // Remember the selected language and apply it as the default locale.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString("Locale.Helper.Selected.Language", languageTag);
        editor.apply();

        // From API 24 the locale is set through Configuration.setLocale, before that through its
        // locale field. Both update the application Resources in place.
        if (Build.VERSION.SDK_INT >= 24) {
            Locale locale = new Locale(languageTag);
            Locale.setDefault(locale);
            Configuration configuration = context.getResources().getConfiguration();
            configuration.setLocale(locale);
            configuration.setLayoutDirection(locale);
            context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
        } else {
            Locale locale = new Locale(languageTag);
            Locale.setDefault(locale);
            Resources resources = context.getResources();
            Configuration configuration = resources.getConfiguration();
            configuration.locale = locale;
            configuration.setLayoutDirection(locale);
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
    }

    /**
     * Shows a dialog that back presses and outside taps cannot dismiss, titled and worded from
     * loadLabels; the negative button is labeled dialogPositiveText and uses
     * ExitDialogClickListener, the positive "WiFi" button uses WirelessSettingsClickListener.
     */
    public final void showConnectionDialog() {
        MaterialAlertDialogBuilder builder =
                new MaterialAlertDialogBuilder(this, 0);

        builder.setMessage(dialogMessage);
        builder.setTitle(dialogTitle);
        builder.setCancelable(false);
        builder.setNegativeButtonText(dialogPositiveText, new ExitDialogClickListener(this));
        builder.setPositiveButtonText("WiFi", new WirelessSettingsClickListener(this));

        AlertDialog dialog = builder.create();

        dialog.show();

        // AlertDialog creates its buttons when it is shown, so they are looked up and recolored
        // only after show().
        TextView pbutton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        TextView nbutton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);

        pbutton.setTextColor(this.getResources().getColor(R.color.md_theme_dark_onSecondary));
        nbutton.setTextColor(this.getResources().getColor(R.color.md_theme_dark_onSecondary));
    }

    /**
     * Reads defaultLanguageCode (0 if unset) and fills the label fields from
     * BookStore.getTranslation, keyed by a translation index and that code. The last two lookups
     * go through the textProvider field rather than the local one, so the field must be set before
     * this runs; onCreate assigns it before both of its calls.
     */
    public final void loadLabels() {

        // Shadows the languageCode field; the field itself is not changed here.
        int languageCode = PreferenceStore.getInstance().getInt("defaultLanguageCode", 0);

        BookStore textProvider = new BookStore(this);

        firstRunMessage = textProvider.getTranslation(7, languageCode);
        settingsLabel = textProvider.getTranslation(11, languageCode);
        translation12 = textProvider.getTranslation(12, languageCode);
        shareTitle = textProvider.getTranslation(8, languageCode);
        dayLabel = textProvider.getTranslation(9, languageCode);
        nightLabel = textProvider.getTranslation(10, languageCode);

        dialogPositiveText = textProvider.getTranslation(14, languageCode);
        textProvider.getTranslation(16, languageCode);
        textProvider.getTranslation(17, languageCode);
        textProvider.getTranslation(22, languageCode);
        textProvider.getTranslation(23, languageCode);
        introductionsLabel = textProvider.getTranslation(18, languageCode);
        tocHeading = textProvider.getTranslation(20, languageCode);
        contentsTitleLabel = textProvider.getTranslation(19, languageCode);

        appTitle = textProvider.getTranslation(1, languageCode);

        aboutText = textProvider.getTranslation(62, languageCode);
        translation6 = textProvider.getTranslation(6, languageCode);
        shareLabel = textProvider.getTranslation(51, languageCode);
        translation31 = textProvider.getTranslation(31, languageCode);
        dialogTitle = this.textProvider.getTranslation(63, languageCode);
        dialogMessage = this.textProvider.getTranslation(64, languageCode);
        // The settings sheet reads these three under their own names.
        aboutLabel = translation6;
        themeLabel = shareTitle;
        backLabel = translation12;
    }

    /**
     * Writes the saved page and scroll position back unchanged, then finishes and restarts this
     * activity with its own intent. Both overridePendingTransition(0, 0) calls and
     * FLAG_ACTIVITY_NO_ANIMATION suppress the exit and enter transitions, so the restart looks
     * like an in-place refresh.
     */
    public final void restartActivity() {

        int currentPage = PreferenceStore.getInstance().getInt("lastReadPage", 0);
        int scrollPos = PreferenceStore.getInstance().getInt("lastScrollPosition", 0);

        PreferenceStore.getInstance().putInt("lastReadPage", currentPage);
        PreferenceStore.getInstance().putInt("lastScrollPosition", scrollPos);

        Intent intent = getIntent();
        overridePendingTransition(0, 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        finish();

        overridePendingTransition(0, 0);
        startActivity(intent);
    }

    /**
     * Bottom navigation: library and bookmarks open their screens, settings shows the settings
     * sheet. Any other item is not handled.
     */
    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.action_library) {
            startActivity(new Intent(this, BookLibrary.class));
        } else if (itemId == R.id.action_bookmarks) {
            startActivity(new Intent(this, BookMarks.class));
        } else if (itemId == R.id.action_settings) {
            new SettingsBottomSheet().show(getSupportFragmentManager(), "SettingsBottomSheet");
        } else {
            return false;
        }
        return true;
    }

    /**
     * Order matters: StartupHooks.beforeCreate runs before super.onCreate, PreferenceStore.init
     * must come before every preference read, the theme is set before setContentView inflates the
     * views, and textProvider is created before either loadLabels call.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        try {
            new WebView(this.getApplicationContext());
        } catch (Exception e) {

        }

        StartupHooks.beforeCreate();

        super.onCreate(savedInstanceState);

        PreferenceStore.init(this);
        instance = this;

        // Only 0 and 1 are handled; any other stored value keeps the activity's starting theme and
        // leaves dayMode at 0.
        switch (PreferenceStore.getInstance().getInt("day", 0)) {
            case 0:
                setTheme(R.style.AppTheme_Light);
                dayMode = 0;


                break;
            case 1:
                setTheme(R.style.AppTheme_Dark);
                dayMode = 1;

                break;
        }

        setContentView(R.layout.activity_scroll_reader);

        // Bind views.
        ButterKnife.bind(instance);

        textProvider = new BookStore(instance);

        pageAdapter = new ChapterListAdapter(instance);

        // First launch only: writes the default typeface, font size 16, language 1000 and book 1,
        // loads labels in that language and shows the language picker with the first entry
        // checked. The preference reads below then see these defaults.
        if (Boolean.valueOf(PreferenceStore.getInstance().getBoolean("firstRun", true))) {

            PreferenceStore.getInstance().putBoolean("firstRun", false);
            PreferenceStore.getInstance().putString("typeface", "century.ttf");
            PreferenceStore.getInstance().putInt("fontSize", 16);
            PreferenceStore.getInstance().putInt("defaultLanguageCode", 1000);
            PreferenceStore.getInstance().putInt("currentBookCode", 1);

            loadLabels();


            String[] languages = instance.getResources().getStringArray(R.array.languages);
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(instance, 0);
            builder.setCancelable(true);
            builder.setTitle(firstRunMessage);
            builder.setSingleChoiceItems(languages, 0, new LanguagePickListener(instance, languages));

            languageDialog = builder.create();

            languageDialog.show();

        }


        // App preferences.
        typeface = PreferenceStore.getInstance().getString("typeface", "century.ttf");
        // These fallbacks apply only when a key is missing; after the first-run block fontSize is
        // 16, not the fallback 18.
        languageCode = PreferenceStore.getInstance().getInt("defaultLanguageCode", 1000);
        fontSize = PreferenceStore.getInstance().getInt("fontSize", 18);
        adFreeVersion = PreferenceStore.getInstance().getBoolean("adFreeVersion", false);
        bookCode = PreferenceStore.getInstance().getInt("currentBookCode", 1);
        activeLanguageCode = languageCode;

        loadLabels();

        RelativeLayout drawerHeaderLayout = findViewById(R.id.drawerHeaderLayout);
        contentsLayout = findViewById(R.id.contentsLayout);
        introductionsLayout = findViewById(R.id.rlIntroductions);

        // Material Views.
        materialToolbar = findViewById(R.id.readerAppBar);


        drawerLayout = findViewById(R.id.drawerLayout);
        tocRecycler = findViewById(R.id.rvTOC);
        tocNavigationView = findViewById(R.id.navTOC);
        drawerToolbar = findViewById(R.id.drawerAppBar);
        pageTitleView = findViewById(R.id.tvFullTitle);
        viewPager = findViewById(R.id.scrollViewPager);

        TextView tocHeadingTextView = findViewById(R.id.toc_heading);
        tocHeadingTextView.setAllCaps(true);
        tocHeadingTextView.setText(tocHeading);

        TextView introContentsTextView = findViewById(R.id.tvContentsIntroductions);
        introContentsTextView.setText(introductionsLabel);

        TextView contentsTitleTextView = findViewById(R.id.tvContentsTitle);
        contentsTitleTextView.setText(contentsTitleLabel);

        contentsLayout.setOnClickListener(new ReferenceSourcesClickListener(this));
        introductionsLayout.setOnClickListener(new ReferenceClickListener(this));


        AppBarLayout readerAppBar = findViewById(R.id.readerAppBarLayout);
        final AppBarOffsetListener listener = new AppBarOffsetListener();
        readerAppBar.addOnOffsetChangedListener(listener);

        materialToolbar.setTitle("");


        // Example: a range of [1, 30] gives 30 pages; pager index 0 shows chapter 1 and index 29
        // shows chapter 30.
        this.firstPageNumber = BookUtils.getPageRange(bookCode)[0];
        this.lastPageNumber = BookUtils.getPageRange(bookCode)[1];

        // The adapter is handed tocItems itself, so the rows added in the loop below show up once
        // notifyDataSetChanged runs.
        RecyclerView.Adapter<TocAdapter.TocViewHolder> contentsAdapter = new TocAdapter(tocItems,
                instance, new BillingResponseListener(instance));

        // Each chapter in the inclusive range adds one pager item (chapter number and language)
        // and one contents row holding the chapter text from BookStore, so both lists have the
        // same length and order.
        for (int chapterNumber = this.firstPageNumber; chapterNumber <= this.lastPageNumber; chapterNumber++) {

            this.pageAdapter.items.add(new IntPair(chapterNumber, activeLanguageCode));

            BookStore db = new BookStore(instance);
            String entry = db.getChapterText(chapterNumber, activeLanguageCode);


            this.tocItems.add(new StringPair(String.valueOf(chapterNumber), entry));
            contentsAdapter.notifyDataSetChanged();
        }

        contentsAdapter.notifyDataSetChanged();
        LinearLayoutManager textViewTocManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        tocRecycler.setLayoutManager(textViewTocManager);
        tocRecycler.setAdapter(contentsAdapter);


        // Set the page adapter and view pager.
        this.viewPager.setAdapter(pageAdapter);
        // Keeps up to three pages on each side of the current one built, so nearby chapters are
        // ready when swiping.
        this.viewPager.setOffscreenPageLimit(3);
        // Registers this activity for page-change callbacks, which arrive in onPageSelected(int).
        this.viewPager.addOnPageChangeListener(this);


        // The pager is still at index 0 here, so the first titles show the chapter
        // firstPageNumber.
        currentPage = viewPager.getCurrentItem() + this.firstPageNumber;

        currentChapterTitle = new BookStore(instance).getChapterText(currentPage, activeLanguageCode);

        // The header here reads "N Title"; onPageSelected(int) later writes "N. Title".
        pageTitleView.setText(currentPage + " " + currentChapterTitle);
        materialToolbar.setTitle("");
        materialToolbar.setTitle(currentChapterTitle);
        materialToolbar.setNavigationOnClickListener(new MultiActionClickListener(1, instance));
        materialToolbar.setNavigationIcon(R.drawable.ic_menu);
        materialToolbar.setNavigationIconTint(getResources().getColor(R.color.colorPrimaryDark));
        materialToolbar.setOnMenuItemClickListener(new AboutMenuItemListener(instance));
        drawerToolbar.setOnMenuItemClickListener(new DrawerCloseMenuItemListener(instance));

        // Restores the saved pager index only when it belongs to the current book and is above 0;
        // index 0 is already the starting page. The page-change listener is registered above, so
        // this setCurrentItem reports the new page to onPageSelected, which updates the titles.
        int lastReadPage = PreferenceStore.getInstance().getInt("lastReadPage", 0);
        int lastReadBook = PreferenceStore.getInstance().getInt("lastReadBook", 0);

        if ((lastReadBook == bookCode) && (lastReadPage > 0)) {
            viewPager.setCurrentItem(lastReadPage, false);
        }

        // Make the table of contents drawer as wide as the screen.
        final DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        DrawerLayout.LayoutParams params = (DrawerLayout.LayoutParams) tocNavigationView.getLayoutParams();
        params.width = metrics.widthPixels;

        tocNavigationView.setLayoutParams(params);

        bottomNavigationView.setOnItemSelectedListener(instance);

        // In dark mode the drawer toolbar gets its own background color; the light theme leaves it
        // as styled.
        if (PreferenceStore.getInstance().getInt("day", 0) == 1) {

            drawerToolbar.setBackgroundColor(getResources().getColor(R.color.md_theme_light_onSurface));
        }

        // Billing and ads are set up only when adFreeVersion is false; without a network
        // connection the connection dialog is shown instead.
        if (!this.adFreeVersion) {
            if (BookUtils.isNetworkAvailable(instance)) {

                // The product id list is stored on PreferenceStore, and the same list object is
                // handed to the BillingManager.
                PreferenceStore store = PreferenceStore.getInstance();
                store.productIds = new ArrayList<>();
                store.productIds.add("ebookone");
                store.productIds.add("ebooktwo");
                store.productIds.add("ebookthree");
                store.productIds.add("ebookfour");
                store.productIds.add("ebookfive");
                store.productIds.add("ebooksix");
                store.productIds.add("abookone");
                store.productIds.add("abooktwo");
                store.productIds.add("abookthree");
                store.productIds.add("abookfour");
                store.productIds.add("abookfive");
                store.productIds.add("abooksix");
                store.productIds.add("adfreeversion");

                final BillingManager interstitialManager =
                        new BillingManager(this);

                interstitialManager.productIds =
                        store.productIds;
                interstitialManager.autoAcknowledge = true;
                interstitialManager.loggingEnabled = true;
                interstitialManager.connect();

                this.interstitialAdController = interstitialManager;

                this.interstitialAdController.listener =
                        new ScrollReaderHolder(instance);

                adView = findViewById(R.id.adView);

                // Both ad load tasks run on the main thread five seconds after onCreate, one
                // constructed with 0 and one with 1.
                new Handler(Looper.getMainLooper()).postDelayed(new AdLoadTask(0, this), 5000L);
                new Handler(Looper.getMainLooper()).postDelayed(new AdLoadTask(1, this), 5000L);

                // consentForm gets its full-screen callback only when it already holds a value at
                // this point.
                if (consentForm != null) {

                    consentForm.setFullScreenContentCallback(
                            new ReaderNavigationCallback(instance));
                }


            } else {
                showConnectionDialog();

                // new Handler() binds to the calling thread's looper, the main thread here;
                // ConnectionDialogRepeater runs after ten seconds and is given this handler.
                Handler handler = new Handler();
                handler.postDelayed(new ConnectionDialogRepeater(instance, handler), 10000L);
            }


        }


    }

    /**
     * Scroll progress is not used; only the selected page matters.
     */
    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }


    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    /**
     * Shows AboutDialog with empty "header" and "sources" arguments under the tag "AboutDialog".
     */
    public final void showAboutDialog() {
        AboutDialog messageDialog = new AboutDialog();

        Bundle args = new Bundle();

        args.putString("header", "");
        args.putString("sources", "");

        messageDialog.setArguments(args);
        messageDialog.show(getSupportFragmentManager(), "AboutDialog");
    }


    /**
     * Saves and sets the theme: 1 saves day = 1 and sets the dark theme, 2 saves day = 0 and sets
     * the light theme, and any other value does nothing. setTheme affects only views inflated
     * afterwards, so the visible screen keeps its look until it is recreated, while the saved
     * value is what the next onCreate reads.
     */
    public final void applyTheme(final int theme) {

        switch (theme) {
            case 1:

                PreferenceStore.getInstance().putInt("day", 1);

                setTheme(R.style.AppTheme_Dark);
                break;
            case 2:

                PreferenceStore.getInstance().putInt("day", 0);

                setTheme(R.style.AppTheme_Light);
                break;
        }

    }

    /**
     * Runs when the pager settles on a new page: derives the chapter number from the pager index,
     * updates the toolbar and header titles, and saves the position. Example: firstPageNumber 1
     * and index 4 give chapter 5; lastReadPage stores 4, the pager index, and chapterNumber stores
     * 5. The pager index is the form onCreate expects when it restores lastReadPage with
     * setCurrentItem.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public final void onPageSelected(int fragment) {

        BookStore db = new BookStore(this);

        currentPage = viewPager.getCurrentItem() + this.firstPageNumber;
        currentChapterTitle = db.getChapterText(currentPage, activeLanguageCode);
        this.materialToolbar.setTitle(currentChapterTitle);
        this.pageTitleView.setText(currentPage + ". " + currentChapterTitle);

        PreferenceStore.getInstance().putInt("lastReadPage", fragment);
        PreferenceStore.getInstance().putInt("lastReadBook", this.bookCode);
        PreferenceStore.getInstance().putInt("chapterNumber", currentPage);

    }

    /**
     * Back first closes the start drawer, then the end drawer, each press closing only one and
     * returning. Only with both drawers closed does it show consentForm, if one is set, and then
     * leave the activity.
     */
    @Override
    public final void onBackPressed() {

        int DEFAULT_GRAVITY = Gravity.START;

        final DrawerLayout mDrawerLayout =
                findViewById(R.id.drawerLayout);

        if (mDrawerLayout.isDrawerOpen(DEFAULT_GRAVITY)) {
            mDrawerLayout.closeDrawer(DEFAULT_GRAVITY);
            return;
        }

        if (mDrawerLayout.isDrawerOpen(Gravity.END)) {
            mDrawerLayout.closeDrawer(Gravity.END);
            return;
        }


        if (consentForm != null)
            consentForm.show(this);


        super.onBackPressed();
        finish();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.bottom_reader, menu);
        return true;
    }


    /**
     * adView is null unless the ad branch of onCreate ran, hence the null checks in these
     * lifecycle methods; here it is destroyed before the activity's own teardown.
     */
    @Override
    public final void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }


    /**
     * The banner is paused before the activity pauses, and in onResume it is resumed only after
     * super.onResume.
     */
    @Override
    public final void onPause() {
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
