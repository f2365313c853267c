/*
 * Robolectric tests for the headline screens. Most tests open HeadlinesMajorActivity for local
 * news over two featured categories seeded in setUp, wait for the list to fill from the backend
 * server, and then check headlines_table by raw SQL. They cover row taps, back navigation, the
 * two-pane layout, a category header, a server database version change, and the end of a
 * fullscreen video. The controller field holds the activity under test so tearDown can pause, stop
 * and destroy it. A test that destroys it itself sets the field to null.
 */
package com.valtedor.news.view_layer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.TestSupport;
import app.data.maintenance.AppPreferences;
import app.feed.model.Category;
import app.news.client.ui.common.CategoryState;
import app.news.client.ui.common.ContentSource;
import app.news.client.ui.common.webview.FullscreenChromeClient;
import app.news.db.CategoryDaoImpl;

import com.valtedor.news.data_layer.repository.AppRoomDatabase;
import com.valtedor.news.view_layer.commons.web_view.SAWebView;
import com.valtedor.news.view_layer.headlines.activities.HeadlinesMajorActivity;
import com.valtedor.news.view_layer.headlines.activities.HeadlinesMinorActivity;

import java.util.Arrays;

import nl.sentongo.nigeria_news_more.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class HeadlinesScreensTest {
    /**
     * Set by each test that opens an activity; tearDown acts only when it is non-null.
     */
    private ActivityController<?> controller;

    @Before
    public void setUp() {
        TestSupport.resetApp();
        // Two featured local categories: their sources are what the local list fetches.
        CategoryDaoImpl categories = (CategoryDaoImpl) AppRoomDatabase.Companion.getInstance(null).categoryDao();
        // Writes through the DAO implementation's insertion adapter field directly, so both
        // categories exist before any activity starts and looks up their sources.
        categories.__insertionAdapterOfCategory.insert(Arrays.asList(
                new Category("ldw-news", "News", "ldw", "Lagos Daily Wire", true, "local", "", true, true, "ng"),
                new Category("hct-news", "News", "hct", "Harbour City Times", true, "local", "", true, true, "ng")));
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private HeadlinesMajorActivity openLocalNews() {
        // The state travels under ViewContextKey, the extra the headline activities read their
        // content choice from.
        CategoryState state = new CategoryState(ContentSource.LocalNews, "Local", "ng", "local", null, null, null, null, 0);
        ActivityController<HeadlinesMajorActivity> major = Robolectric.buildActivity(HeadlinesMajorActivity.class,
                new Intent().putExtra("ViewContextKey", state)).setup();
        controller = major;
        RecyclerView list = major.get().findViewById(R.id.headlines_list);
        // setup() returns before the fetch completes, so this blocks until the adapter holds at
        // least one row and callers can rely on a filled list.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() > 0);
        return major.get();
    }

    /**
     * Runs raw SQL on the Room database singleton; each caller closes the Cursor with
     * try-with-resources.
     */
    private static Cursor query(String sql) {
        return AppRoomDatabase.Companion.getInstance(null).query(sql, null);
    }

    @Test
    public void categoryListShowsTheFetchedHeadlinesAndTappingOneOpensItsDetail() {
        HeadlinesMajorActivity activity = openLocalNews();
        RecyclerView list = activity.findViewById(R.id.headlines_list);
        // Stored from the stand-in: only the featured sources' local headlines of the last 3 days.
        try (Cursor cursor = query("SELECT sourceId, contentType, localDate FROM headlines_table")) {
            assertTrue(cursor.getCount() > 0);
            while (cursor.moveToNext()) {
                assertTrue(Arrays.asList("ldw", "hct").contains(cursor.getString(0)));
                assertEquals("local", cursor.getString(1));
                // localDate is compared in epoch milliseconds. With a content age of 3 days, for
                // example, each row must be newer than now minus 259,200,000 ms.
                assertTrue(cursor.getLong(2) > System.currentTimeMillis() - AppPreferences.getContentAge());
            }
        }
        // A category header first, then its headlines.
        assertEquals(2, list.getAdapter().getItemViewType(0));
        assertTrue(list.getAdapter().getItemViewType(1) <= 1);

        // Row 1 is the first headline, so this opens the detail fragment. Idling the main looper
        // lets the fragment transaction commit before the lookup by tag.
        TestSupport.clickRow(list, 1);
        ShadowLooper.idleMainLooper();
        Fragment detail = activity.getSupportFragmentManager().findFragmentByTag("Headlines_Details_Fragment");
        View view = detail.requireView();
        assertFalse(((TextView) view.findViewById(R.id.detail_title)).getText().toString().isEmpty());
        assertEquals(View.VISIBLE, view.findViewById(R.id.detail_back).getVisibility());

        // The bookmark flag is stored.
        String id;
        // Takes the newest row by localDate as the headline shown in the detail view.
        try (Cursor cursor = query("SELECT headlineId FROM headlines_table ORDER BY localDate DESC LIMIT 1")) {
            cursor.moveToFirst();
            id = cursor.getString(0);
        }
        ((CheckBox) view.findViewById(R.id.detail_bookmark)).performClick();
        // The query runs right after the click with no wait, so the bookmark write must already be
        // done. The id is spliced into the SQL string.
        try (Cursor cursor = query("SELECT isBookmarked FROM headlines_table WHERE headlineId = '" + id + "'")) {
            cursor.moveToFirst();
            assertEquals(1, cursor.getInt(0));
        }

        // Back returns to the list.
        activity.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        // Popping the back stack removes the detail by tag and leaves the major list fragment
        // visible again.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("Headlines_Details_Fragment"));
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("Headlines_List_Fragment_Major").isVisible());
    }

    @Test
    @Config(qualifiers = "w1000dp-h600dp")
    public void twoPaneShowsTheDetailBesideTheList() {
        HeadlinesMajorActivity activity = openLocalNews();
        assertTrue(activity.isTwoPane);
        TestSupport.clickRow(activity.findViewById(R.id.headlines_list), 1);
        ShadowLooper.idleMainLooper();
        Fragment detail = activity.getSupportFragmentManager().findFragmentByTag("Headlines_Details_Fragment");
        // In two-pane mode the detail goes into the side container, hides its back button and adds
        // no back-stack entry, unlike the single-pane flow above.
        assertEquals(R.id.fl_headlines_details_container, detail.getId());
        assertEquals(View.GONE, detail.requireView().findViewById(R.id.detail_back).getVisibility());
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void tappingACategoryHeaderOpensThatCategoryReadFromTheDatabase() {
        HeadlinesMajorActivity activity = openLocalNews();
        TestSupport.clickRow(activity.findViewById(R.id.headlines_list), 0);
        // Row 0 is the category header; tapping it starts HeadlinesMinorActivity instead of a
        // detail, and the intent is captured without being launched.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(HeadlinesMinorActivity.class.getName(), intent.getComponent().getClassName());
        CategoryState state = intent.getParcelableExtra("ViewContextKey");
        assertEquals(ContentSource.LocalSourceCategoryNews, state.source);

        // The request count is noted before the minor screen opens and must stay the same, showing
        // the minor list is read only from the database.
        int requests = BackendServer.shared().requestCount();
        // The major activity is only paused and stopped here. It is destroyed at the end and
        // controller is set to null so tearDown does not destroy it a second time.
        controller.pause().stop();
        ActivityController<HeadlinesMinorActivity> minor = Robolectric.buildActivity(HeadlinesMinorActivity.class, intent).setup();
        RecyclerView list = minor.get().findViewById(R.id.headlines_list);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() > 1);
        // View type 3 is the extra first row of the minor list, so the item count is that
        // category's stored rows plus one; 5 rows give 6 items.
        assertEquals(3, list.getAdapter().getItemViewType(0));
        int rows;
        try (Cursor cursor = query("SELECT COUNT(*) FROM headlines_table WHERE categoryId = '" + state.categoryId + "'")) {
            cursor.moveToFirst();
            rows = cursor.getInt(0);
        }
        assertEquals(rows + 1, list.getAdapter().getItemCount());
        assertEquals(requests, BackendServer.shared().requestCount());
        minor.pause().stop().destroy();
        controller.destroy();
        controller = null;
    }

    @Test
    public void aChangedServerDatabaseVersionAsksForARefresh() {
        // Version 2 differs from the default of 1, which makes the activity show refresh_required.
        // The finally block restores 1 so later tests see the usual version.
        BackendServer.shared().setDatabaseVersion(2);
        try {
            CategoryState state = new CategoryState(ContentSource.LocalNews, "Local", "ng", "local", null, null, null, null, 0);
            ActivityController<HeadlinesMajorActivity> major = Robolectric.buildActivity(HeadlinesMajorActivity.class,
                    new Intent().putExtra("ViewContextKey", state)).setup();
            controller = major;
            TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(major.get().getString(R.string.refresh_required), ShadowToast.getTextOfLatestToast());
            // The sources are synced again, and the list is fetched and stored with the new version.
            TestSupport.waitFor(() -> AppPreferences.preferences.getInt("server_db_version", 1) == 2);
            RecyclerView list = major.get().findViewById(R.id.headlines_list);
            TestSupport.waitFor(() -> list.getAdapter().getItemCount() > 0);
        } finally {
            BackendServer.shared().setDatabaseVersion(1);
        }
    }

    @Test
    public void videoEndLeavesFullscreen() {
        // Needs no activity: the web view and its custom-view container are built straight from
        // the application context.
        SAWebView web = new SAWebView(org.robolectric.RuntimeEnvironment.getApplication());
        FrameLayout container = new FrameLayout(web.getContext());
        FullscreenChromeClient client = new FullscreenChromeClient(web, container);
        web.setWebChromeClient(client);
        boolean[] hidden = new boolean[1];
        // Enters fullscreen with a callback that records when the client is told to hide the
        // custom view.
        client.onShowCustomView(new View(web.getContext()), () -> hidden[0] = true);
        assertTrue(web.isVideoFullscreen());
        // Calls the JavaScript bridge the way page script would, then idles the main looper so any
        // posted work runs before the checks.
        web.new VideoJsBridge().notifyVideoEnd();
        ShadowLooper.idleMainLooper();
        assertFalse(web.isVideoFullscreen());
        assertTrue(hidden[0]);
        assertEquals(View.VISIBLE, web.getVisibility());
        // Leaving fullscreen shows the web view again and empties the container of the custom
        // view.
        assertEquals(0, container.getChildCount());
    }
}
