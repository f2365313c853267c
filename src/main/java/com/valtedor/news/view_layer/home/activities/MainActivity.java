/*
 * Builds the home screen. The theme is applied first. Then the drawer lists and a two-column home
 * grid are wired to adapters that LiveData observers on the view model's menu and source
 * repositories feed. Drawer taps go through onMenuItemClicked, which switches tab, opens a stored
 * link or starts the headlines screen with a CategoryState. Source taps go through
 * onSourceClicked, which swaps sourceResult for a fresh query. Three radio groups of settings are
 * built from enums, and each choice is written to AppPreferences.
 */
package com.valtedor.news.view_layer.home.activities;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomSQLiteQuery;

import app.common.LinkType;
import app.data.maintenance.AppPreferences;
import app.feed.category.MenuCategory;
import app.feed.model.MenuItem;
import app.feed.model.Source;
import app.home.adapters.CategoryDrawerAdapter;
import app.home.adapters.SourceDrawerAdapter;
import app.home.persist.CategoryListObserver;
import app.home.persist.FetchNonAdSenseSourcesJob;
import app.home.persist.HomeTab;
import app.home.persist.JobLauncher;
import app.home.persist.MainActivityViewModel;
import app.home.persist.SourceListObserver;
import app.home.persist.SourceResultObserver;
import app.news.client.ui.common.CategoryState;
import app.news.client.ui.common.ContentSource;
import app.news.db.FindCategoryTask;
import app.news.db.InsertMenuItemTask;
import app.news.db.MenuItemDaoImpl;
import app.news.db.SourceDaoImpl;
import app.settings.options.AppTheme;
import app.settings.options.ContentAge;
import app.settings.options.RefreshFrequency;
import app.ui.menu.MenuLabels;
import app.ui.util.CategoryButtons;

import com.valtedor.news.view_layer.headlines.activities.HeadlinesMajorActivity;

import java.util.List;
import java.util.Locale;

import nl.sentongo.nigeria_news_more.R;

/**
 * The home screen: the menu entries as the headlines tab, the settings tab, and a drawer with the
 * menu and the featured sources.
 */
public final class MainActivity extends AppCompatActivity {
    public MainActivityViewModel viewModel;
    /**
     * Built in onCreate; its category adapter is set on both the drawer menu and the home grid.
     */
    public DrawerAdapters drawerAdapters;
    // The source that a tap in the drawer looks up; its observer opens the source's headlines.
    public LiveData<Source> sourceResult;
    /**
     * Set before the first insert, so a later empty emission within this activity instance does
     * not write the menu rows a second time.
     */
    private boolean menuWritten;

    /**
     * The drawer's two lists.
     */
    public static final class DrawerAdapters {
        public final CategoryDrawerAdapter categoriesAdapter;
        public final SourceDrawerAdapter sourcesAdapter;

        DrawerAdapters(CategoryDrawerAdapter categoriesAdapter, SourceDrawerAdapter sourcesAdapter) {
            this.categoriesAdapter = categoriesAdapter;
            this.sourcesAdapter = sourcesAdapter;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Night mode is set before super.onCreate, so the activity's first inflation already uses
        // the chosen theme.
        applyTheme();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        viewModel = new ViewModelProvider(this).get(MainActivityViewModel.class);
        drawerAdapters = new DrawerAdapters(new CategoryDrawerAdapter(this), new SourceDrawerAdapter(this));

        // The labels must hold at least two entries: index 0 titles the menu and index 1 titles
        // the sources.
        List<String> labels = new MenuLabels(getApplicationContext()).labels;
        ((TextView) findViewById(R.id.drawer_menu_title)).setText(labels.get(0));
        ((TextView) findViewById(R.id.drawer_sources_title)).setText(labels.get(1));
        RecyclerView menu = findViewById(R.id.drawer_menu);
        menu.setLayoutManager(new LinearLayoutManager(this));
        menu.setAdapter(drawerAdapters.categoriesAdapter);
        RecyclerView sources = findViewById(R.id.drawer_sources);
        sources.setLayoutManager(new LinearLayoutManager(this));
        sources.setAdapter(drawerAdapters.sourcesAdapter);
        // The home grid uses the same adapter as the drawer menu, two items per row, so both show
        // the same menu entries.
        RecyclerView home = findViewById(R.id.home_categories);
        home.setLayoutManager(new GridLayoutManager(this, 2));
        home.setAdapter(drawerAdapters.categoriesAdapter);

        // Two observers share this LiveData: CategoryListObserver delivers the list, and the next
        // one seeds the table when it is empty.
        viewModel.menuRepository.menuItems.observe(this, new CategoryListObserver<>(this));
        viewModel.menuRepository.menuItems.observe(this, items -> {
            // The menu table starts empty: its rows are written from MenuCategory once.
            if (items.isEmpty() && !menuWritten) {
                menuWritten = true;
                MenuItemDaoImpl dao = (MenuItemDaoImpl) viewModel.menuRepository.dao;
                for (MenuCategory category : MenuCategory.values()) {
                    // Each constant becomes a visible internal-link row whose id and link are its
                    // key and whose sortId is its ordinal; for example, the third constant gets
                    // sortId 2. The call runs synchronously inside the observer.
                    new InsertMenuItemTask(dao, new MenuItem(category.key, category.ordinal(), LinkType.Internal.getId(), category.key, true)).call();
                }
            }
        });
        viewModel.sourceRepository.sources.observe(this, new SourceListObserver<>(this));

        findViewById(R.id.tab_headlines).setOnClickListener(view -> showTab(HomeTab.HEADLINES));
        findViewById(R.id.tab_settings).setOnClickListener(view -> showTab(HomeTab.SETTINGS));
        setUpSettings();

        // Started last, after every observer is registered.
        JobLauncher.launch(viewModel, new FetchNonAdSenseSourcesJob(this, null));
    }

    /**
     * HEADLINES shows only the grid and SETTINGS shows only the settings panel; any other HomeTab
     * value would hide both.
     */
    public final void showTab(HomeTab tab) {
        findViewById(R.id.home_categories).setVisibility(tab == HomeTab.HEADLINES ? View.VISIBLE : View.GONE);
        findViewById(R.id.settings_panel).setVisibility(tab == HomeTab.SETTINGS ? View.VISIBLE : View.GONE);
    }

    /**
     * Keys are checked in order: settings, events, weather, then any key other than social opens
     * headlines. A social key does nothing beyond closing the drawer.
     */
    public final void onMenuItemClicked(MenuItem item) {
        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawers();
        // The link must not be null, because equals is called on it.
        String key = item.getLink();
        if (key.equals(MenuCategory.SETTINGS.key)) {
            showTab(HomeTab.SETTINGS);
        } else if (key.equals(MenuCategory.EVENTS.key)) {
            openStoredLink("events_table");
        } else if (key.equals(MenuCategory.WEATHER.key)) {
            openStoredLink("weather_table");
        } else if (!key.equals(MenuCategory.SOCIAL.key)) {
            // A news category, or the bookmarks, which are read from the database only.
            ContentSource source = key.equals(MenuCategory.LOCAL.key) ? ContentSource.LocalNews
                    : key.equals(MenuCategory.INTERNATIONAL.key) ? ContentSource.InterNews
                    : key.equals(MenuCategory.BOOKMARKS.key) ? ContentSource.LocalSourceCategoryNews
                    : ContentSource.LocalInterNews;
            // LOCAL maps to LocalNews, INTERNATIONAL to InterNews and BOOKMARKS to
            // LocalSourceCategoryNews. Any other key falls through to LocalInterNews. The state
            // carries the title, country "ng" and the key, and is read under ViewContextKey.
            CategoryState state = new CategoryState(source, CategoryButtons.getCategoryTitle(this, key),
                    "ng", key, null, null, null, null, 0);
            startActivity(new Intent(this, HeadlinesMajorActivity.class).putExtra("ViewContextKey", state));
        }
    }

    // Opens the stored events or weather link, the one for the device's language first.
    private void openStoredLink(String table) {
        SourceDaoImpl dao = (SourceDaoImpl) viewModel.sourceRepository.dao;
        // In SQLite, language = ? is 1 on a match and 0 otherwise, so DESC puts a matching row
        // first. With no match, LIMIT 1 still yields some stored row. The cursor closes when the
        // try block ends.
        try (Cursor cursor = dao.database.query("SELECT url FROM " + table + " ORDER BY language = ? DESC LIMIT 1",
                new Object[]{Locale.getDefault().getLanguage()})) {
            // An empty table opens nothing.
            if (cursor.moveToFirst()) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(cursor.getString(0))));
            }
        }
    }

    public final void onSourceClicked(String sourceId) {
        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawers();
        SourceDaoImpl dao = (SourceDaoImpl) viewModel.sourceRepository.dao;
        // The second argument is the number of bind parameters, here one.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM source_table WHERE local_source_id = ?", 1);
        query.bindString(1, sourceId);
        // The previous lookup's observers are removed first, so an older query's result cannot
        // also open a headlines screen.
        if (sourceResult != null) {
            sourceResult.removeObservers(this);
        }
        // Room reruns FindCategoryTask whenever source_table changes while the LiveData is
        // observed; false means the query is not run in a transaction.
        sourceResult = dao.database.getInvalidationTracker().createLiveData(new String[]{"source_table"}, false, new FindCategoryTask(dao, query));
        sourceResult.observe(this, new SourceResultObserver<>(this));
    }

    /**
     * Each enum's ordinal indexes its string array, so each array must list names in enum order
     * and be at least as long as the enum. A button starts checked when its value equals the
     * stored preference.
     */
    private void setUpSettings() {
        String[] themes = getResources().getStringArray(R.array.app_theme_names);
        for (AppTheme theme : AppTheme.values()) {
            addChoice(R.id.settings_theme, themes[theme.ordinal()], AppPreferences.getAppTheme() == theme.value, () -> {
                // commit writes synchronously, so applyTheme reads the new value on the next line.
                AppPreferences.preferences.edit().putInt("app_theme", theme.value).commit();
                applyTheme();
            });
        }
        String[] ages = getResources().getStringArray(R.array.content_age_names);
        for (ContentAge age : ContentAge.values()) {
            addChoice(R.id.settings_content_age, ages[age.ordinal()], AppPreferences.getContentAge() == age.value,
                    () -> AppPreferences.preferences.edit().putLong("content_age", age.value).commit());
        }
        String[] frequencies = getResources().getStringArray(R.array.refresh_frequency_names);
        for (RefreshFrequency frequency : RefreshFrequency.values()) {
            addChoice(R.id.settings_refresh, frequencies[frequency.ordinal()], AppPreferences.getRefreshFrequency() == frequency.value,
                    () -> AppPreferences.preferences.edit().putLong("refresh_frequency", frequency.value).commit());
        }
    }

    /**
     * The button is checked before its listener is attached, so setting the initial state runs no
     * onChosen and writes nothing. The generated id lets the RadioGroup keep a single button
     * checked.
     */
    private void addChoice(int groupId, String label, boolean checked, Runnable onChosen) {
        RadioGroup group = findViewById(groupId);
        RadioButton button = new RadioButton(this);
        button.setId(View.generateViewId());
        button.setText(label);
        group.addView(button);
        button.setChecked(checked);
        button.setOnCheckedChangeListener((view, isChecked) -> {
            if (isChecked) {
                onChosen.run();
            }
        });
    }

    private static void applyTheme() {
        // Only DARK maps to night mode; every other stored value gives day mode.
        AppCompatDelegate.setDefaultNightMode(AppPreferences.getAppTheme() == AppTheme.DARK.value
                ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }
}
