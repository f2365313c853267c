/*
 * Robolectric tests for StartActivity and MainActivity. They cover the first-run consent dialog,
 * where declining finishes the start screen and accepting stores consent, syncs and starts
 * MainActivity. They also cover the no-connection message, settings radio buttons written to
 * AppPreferences, and drawer taps that open headline screens. setUp resets app state before each
 * test, and preferences such as consent carry over between activities within one test.
 */
package com.valtedor.news.view_layer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;

import app.TestSupport;
import app.data.maintenance.AppPreferences;
import app.feed.model.Source;
import app.news.client.ui.common.CategoryState;
import app.news.client.ui.common.ContentSource;
import app.news.db.InsertSourceTask;
import app.news.db.SourceDaoImpl;
import app.settings.options.AppTheme;
import app.settings.options.ContentAge;
import app.settings.options.RefreshFrequency;

import com.valtedor.news.view_layer.headlines.activities.HeadlinesMajorActivity;
import com.valtedor.news.view_layer.home.activities.MainActivity;
import com.valtedor.news.view_layer.start.StartActivity;

import nl.sentongo.nigeria_news_more.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StartAndHomeTest {

    @Before
    public void setUp() {
        TestSupport.resetApp();
    }

    /**
     * Takes the newest dialog Robolectric has recorded and fails unless it is still showing.
     */
    private static AlertDialog consentDialog() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void declinedConsentClosesTheStartScreen() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        consentDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The negative button finishes the activity and leaves the consent flag at false, the
        // default read here.
        assertTrue(start.isFinishing());
        assertFalse(AppPreferences.preferences.getBoolean("consent_ads_cookies_new_app", false));
    }

    @Test
    public void firstRunAcceptsConsentSyncsAndShowsTheHomeDrawerFromTheDatabase() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        consentDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(AppPreferences.preferences.getBoolean("consent_ads_cookies_new_app", false));
        Intent[] next = new Intent[1];
        // The next activity starts only after the sync, so this polls the shadow until an intent
        // appears. The one-element array carries it out of the lambda.
        TestSupport.waitFor(() -> (next[0] = shadowOf(start).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(start.isFinishing());
        // A non-empty user_id_v shows an id was stored during the first run.
        assertFalse(AppPreferences.preferences.getString("user_id_v", "").isEmpty());

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, next[0]).setup();
        MainActivity home = controller.get();
        // The menu is written from MenuCategory, the featured sources come from the synced config.
        TestSupport.waitFor(() -> home.drawerAdapters.categoriesAdapter.getItemCount() == 18
                && home.drawerAdapters.sourcesAdapter.getItemCount() == 3);
        assertEquals("local", home.drawerAdapters.categoriesAdapter.items.get(0).getLink());
        assertEquals("Abuja Evening Post", home.drawerAdapters.sourcesAdapter.items.get(0).getName());
        assertEquals("Menu", ((TextView) home.findViewById(R.id.drawer_menu_title)).getText().toString());
        assertEquals("Sources", ((TextView) home.findViewById(R.id.drawer_sources_title)).getText().toString());
        // The non-AdSense sources fetch stores its list.
        TestSupport.waitFor(() -> AppPreferences.preferences.getStringSet("non_adsense_local_sources", null) != null);
        // The set holds 2 source ids once that fetch has returned.
        assertEquals(2, AppPreferences.preferences.getStringSet("non_adsense_local_sources", null).size());
        controller.pause().stop().destroy();

        // Once accepted, the consent dialog is not shown again.
        ShadowDialog.reset();
        Robolectric.buildActivity(StartActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void noConnectionShowsAMessage() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the start screen report no connection. Consent is stored
        // beforehand so the dialog does not come first.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        AppPreferences.preferences.edit().putBoolean("consent_ads_cookies_new_app", true).commit();
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertEquals(start.getString(R.string.error_connection),
                ((TextView) start.findViewById(R.id.start_message)).getText().toString());
        // Without a connection the start screen starts no next activity.
        assertNull(shadowOf(start).getNextStartedActivity());
    }

    @Test
    public void settingsChoicesAreStored() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = controller.get();
        // Opens the settings tab so the radio groups exist. Each checked child index maps to a
        // stored option: theme child 1 to DARK, content age child 2 to DAYS_7, refresh child 1 to
        // NORMAL.
        home.findViewById(R.id.tab_settings).performClick();
        ((RadioButton) ((RadioGroup) home.findViewById(R.id.settings_theme)).getChildAt(1)).setChecked(true);
        ((RadioButton) ((RadioGroup) home.findViewById(R.id.settings_content_age)).getChildAt(2)).setChecked(true);
        ((RadioButton) ((RadioGroup) home.findViewById(R.id.settings_refresh)).getChildAt(1)).setChecked(true);
        assertEquals(AppTheme.DARK.value, AppPreferences.getAppTheme());
        // Choosing the dark theme also switches the global night mode, not only the stored
        // preference.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals(ContentAge.DAYS_7.value, AppPreferences.getContentAge());
        assertEquals(RefreshFrequency.NORMAL.value, AppPreferences.getRefreshFrequency());
        controller.pause().stop().destroy();
    }

    @Test
    public void choosingAMenuEntryOrASourceOpensItsHeadlines() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = controller.get();
        SourceDaoImpl dao = (SourceDaoImpl) home.viewModel.sourceRepository.dao;
        // call() runs the insert on the current thread, so the source is in the table before the
        // drawer is awaited.
        new InsertSourceTask(dao, new Source("ldw", "Lagos Daily Wire", "https://example.org", true, true, null)).call();
        TestSupport.waitFor(() -> home.drawerAdapters.sourcesAdapter.getItemCount() == 1
                && home.drawerAdapters.categoriesAdapter.getItemCount() == 18);

        // Menu row 2 opens LocalInterNews with context sports. This intent is available at once,
        // unlike the source tap below, which must be awaited.
        TestSupport.clickRow(home.findViewById(R.id.drawer_menu), 2);
        CategoryState sports = shadowOf(home).getNextStartedActivity().getParcelableExtra("ViewContextKey");
        assertEquals(ContentSource.LocalInterNews, sports.source);
        assertEquals("sports", sports.contextType);
        assertEquals("Sports", sports.title);

        TestSupport.clickRow(home.findViewById(R.id.drawer_sources), 0);
        Intent[] opened = new Intent[1];
        TestSupport.waitFor(() -> (opened[0] = shadowOf(home).getNextStartedActivity()) != null);
        assertEquals(HeadlinesMajorActivity.class.getName(), opened[0].getComponent().getClassName());
        CategoryState source = opened[0].getParcelableExtra("ViewContextKey");
        assertEquals(ContentSource.LocalSourceNews, source.source);
        // sourcesId carries the tapped source's id into the headline screen.
        assertEquals("ldw", source.sourcesId);
        // The lookup is done once: a later change to the table opens nothing more.
        new InsertSourceTask(dao, new Source("aep", "Abuja Evening Post", "https://example.org", true, true, null)).call();
        TestSupport.waitFor(() -> home.drawerAdapters.sourcesAdapter.getItemCount() == 2);
        // The drawer now shows 2 rows, yet no further activity is started; the first tap's intent
        // was already taken above.
        assertNull(shadowOf(home).getNextStartedActivity());
        controller.pause().stop().destroy();
    }
}
