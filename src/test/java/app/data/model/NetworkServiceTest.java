/*
 * Drives NetworkService's user registration, its two sources calls and its headlines call against
 * BackendServer.shared(), collecting callbacks in a Recorder and waiting for them while the main
 * looper runs. The backend lets a test change its database version, make the next requests fail
 * with a given status and count the requests it receives, so the tests check both the payloads
 * delivered and the cases where nothing may be sent. setUp clears app state and makes sure a user
 * is signed in, and tearDown clears any injected failures still pending.
 */
package app.data.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.util.Base64;

import app.TestSupport;
import app.data.maintenance.AppPreferences;
import app.feed.model.Article;
import app.feed.model.Source;
import app.news.client.ui.common.CategoryState;
import app.news.client.ui.common.ContentSource;
import app.security.DataAuthRequestProvider;
import app.settings.options.ContentAge;
import app.ui.util.AppContextHolder;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import retrofit2.HttpException;
import stubs.backend.BackendServer;

/** NetworkService's four calls against the stand-in backend, and their failure branches. */
@RunWith(RobolectricTestRunner.class)
public class NetworkServiceTest {
    /**
     * 86,400,000 ms; the 24L keeps this arithmetic, and days * DAY_MS in headlines, in long.
     */
    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    private final BackendServer backend = BackendServer.shared();
    private final NetworkService service = NetworkService.INSTANCE;

    @Before
    public void setUp() {
        TestSupport.resetApp();
        TestSupport.signIn();
    }

    @After
    public void tearDown() {
        // Zero requests to fail, so a failure a test armed but did not use cannot hit the next
        // test.
        backend.failNextRequests(0, 0);
    }

    @Test
    public void userInitiateStoresTheIssuedUserEncrypted() throws Exception {
        Recorder r = new Recorder();
        service.userInitiate(r);
        TestSupport.waitFor(() -> !r.events.isEmpty());
        // Exactly one callback, the user success, with no error before or after it.
        assertEquals(List.of("user"), r.events);

        SharedPreferences prefs = AppPreferences.preferences;
        for (String key : List.of("user_id", "user_auth_code")) {
            // Each credential is stored as a 16-byte salt, a 16-byte IV and a value of at least 16
            // bytes, all Base64 in preferences.
            assertEquals(key, 16, decoded(prefs, key + "_s").length);
            assertEquals(key, 16, decoded(prefs, key + "_i").length);
            assertTrue(key, decoded(prefs, key + "_v").length >= 16);
        }
        Method create = DataAuthRequestProvider.class.getDeclaredMethod("createDataAuthRequest");
        create.setAccessible(true);
        // Reflection builds a fresh request from what was just stored, instead of the request the
        // provider kept from signIn.
        DataAuthRequest stored = (DataAuthRequest) create.invoke(DataAuthRequestProvider.INSTANCE);
        assertFalse(stored.getUserId().isEmpty());
        assertFalse(stored.getUserAuthCode().isEmpty());
        // The server takes the decrypted pair only if it issued that user id with that code.
        assertNotNull(NewsApi.Companion.create().fetchSources("ng", stored).blockingFirst());
    }

    @Test
    public void fetchSourcesDeliversTheServersConfig() {
        int version = backend.databaseVersion();
        // Shifting the version by 41 gives a value that can only have come from this response; the
        // finally block restores it because the backend outlives the test.
        backend.setDatabaseVersion(version + 41);
        try {
            Recorder r = new Recorder();
            service.fetchSources(r);
            TestSupport.waitFor(() -> !r.events.isEmpty());
            assertEquals(List.of("success"), r.events);
            AppConfig config = (AppConfig) r.payload;
            assertEquals(version + 41, config.databaseVersion);
            // Sources arrive in the order the server lists them, and the third list names a subset
            // of the local ones.
            assertEquals(List.of("ldw", "aep", "hct"), ids(config.localSources));
            assertEquals(List.of("grp", "wdk"), ids(config.internationalSources));
            assertEquals(List.of("ldw", "hct"), config.nonAdSenseLocalSources);
            assertEquals("newsdesk@example.org", config.contact);
        } finally {
            backend.setDatabaseVersion(version);
        }
    }

    @Test
    public void fetchSourcesNonAdSenseDeliversTheSourceIds() {
        Recorder r = new Recorder();
        service.fetchSourcesNonAdSense(r);
        TestSupport.waitFor(() -> !r.events.isEmpty());
        assertEquals(List.of("success"), r.events);
        assertEquals(List.of("ldw", "hct"), ((LocalSourcesHolder) r.payload).nonAdSenseLocalSources);
    }

    /** Each path gets only its own kind of sources, of the category's content type, within the content age. */
    @Test
    public void fetchHeadlinesDeliversOnlyRequestedSourcesTypeAndAge() {
        // grp is no local source; h03 and h12 are older than 3 days; aep was not asked for.
        assertEquals(List.of("h01", "h02", "h11"),
                headlines(state(ContentSource.LocalNews, "local", null), List.of("ldw", "hct", "grp"), 3));
        // ldw is no international source; h15 is older than 3 days; wdk was not asked for.
        assertEquals(List.of("h14"),
                headlines(state(ContentSource.InterNews, "inter", null), List.of("grp", "ldw"), 3));
        // Local and international sources together; h05 and h20 are too old, hct's h13 not asked for.
        assertEquals(List.of("h04", "h19"),
                headlines(state(ContentSource.LocalInterNews, "sports", null), List.of("ldw", "wdk"), 3));
        // The category's own source, every content type, and the content age from the settings.
        AppPreferences.preferences.edit().putLong("content_age", ContentAge.DAYS_7.value).commit();
        // This path ignores the ids list and asks only for aep, the category's source; the
        // expected order is the server's, not sorted, and the 7-day age comes from the preference
        // set just above.
        assertEquals(List.of("h07", "h09", "h08", "h10"),
                headlines(state(ContentSource.LocalSourceNews, "local", "aep"), List.of("ldw"), 7));
    }

    @Test
    public void headlinesForBookmarksOrWithoutSourcesSendAndCallNothing() throws Exception {
        // The request count taken before the calls shows afterwards that none of them reached the
        // server.
        int before = backend.requestCount();
        Recorder r = new Recorder();
        // Each call is a case the service must drop without sending: this content source, an empty
        // or null id list, and an empty or null source id on the single-source path.
        service.fetchHeadlines(state(ContentSource.LocalSourceCategoryNews, "local", "ldw"), List.of("ldw"), r);
        service.fetchHeadlines(state(ContentSource.LocalNews, "local", null), List.of(), r);
        service.fetchHeadlines(state(ContentSource.InterNews, "inter", null), null, r);
        service.fetchHeadlines(state(ContentSource.LocalInterNews, "sports", null), List.of(), r);
        service.fetchHeadlines(state(ContentSource.LocalSourceNews, "local", ""), List.of("ldw"), r);
        service.fetchHeadlines(state(ContentSource.LocalSourceNews, "local", null), List.of("ldw"), r);
        // Nothing is awaited here because no callback is expected, so settle only gives stray work
        // time to show up.
        settle();
        assertEquals(List.of(), r.events);
        assertEquals(before, backend.requestCount());
    }

    @Test
    public void withoutUsableNetworkEachCallReportsConnectionErrorAndSendsNothing() throws Exception {
        ConnectivityManager cm = AppContextHolder.appContext.getSystemService(ConnectivityManager.class);
        // The active network reports only a Bluetooth transport, which the service must treat as
        // no usable connection.
        NetworkCapabilities bluetoothOnly = ShadowNetworkCapabilities.newInstance();
        shadowOf(bluetoothOnly).addTransportType(NetworkCapabilities.TRANSPORT_BLUETOOTH);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), bluetoothOnly);
        int before = backend.requestCount();

        List<Recorder> all = new ArrayList<>();
        Recorder user = add(all);
        service.userInitiate(user);
        service.fetchSources(add(all));
        service.fetchHeadlines(state(ContentSource.LocalNews, "local", null), List.of("ldw"), add(all));
        service.fetchHeadlines(state(ContentSource.InterNews, "inter", null), List.of("grp"), add(all));
        service.fetchHeadlines(state(ContentSource.LocalInterNews, "sports", null), List.of("ldw"), add(all));
        // Even with a null id list, the single-source path checks the connection first and reports
        // its absence.
        service.fetchHeadlines(state(ContentSource.LocalSourceNews, "local", "aep"), null, add(all));
        settle();
        for (Recorder r : all) {
            assertEquals(List.of("connection"), r.events);
        }
        assertEquals(before, backend.requestCount());
        // The failed registration stored no credentials.
        assertNull(AppPreferences.preferences.getString("user_id_v", null));
    }

    /** userInitiate and fetchSources report one error status once. */
    @Test
    public void errorStatusOnUserAndSourcesCalls() {
        // One request fails with 500; the request after it succeeds again.
        backend.failNextRequests(1, 500);
        Recorder user = new Recorder();
        service.userInitiate(user);
        TestSupport.waitFor(() -> !user.events.isEmpty());
        assertEquals(List.of("error"), user.events);
        assertNull(AppPreferences.preferences.getString("user_id_v", null));

        backend.failNextRequests(1, 503);
        Recorder sources = new Recorder();
        service.fetchSources(sources);
        TestSupport.waitFor(() -> !sources.events.isEmpty());
        assertEquals(List.of("error"), sources.events);

        // The non-AdSense call swallows the error: its subscription ends and the listener hears nothing.
        backend.failNextRequests(1, 500);
        Recorder nonAdSense = new Recorder();
        service.fetchSourcesNonAdSense(nonAdSense);
        // There is no callback to wait for, so the test waits until the call's disposable is
        // disposed.
        TestSupport.waitFor(() -> service.getSourcesNonAdSenseDisposable().isDisposed());
        assertEquals(List.of(), nonAdSense.events);
    }

    /** Each headlines path reports an error status once, as a fetch error. */
    @Test
    public void errorStatusOnEachHeadlinesPath() {
        assertEquals(List.of("error"),
                failedHeadlines(state(ContentSource.LocalNews, "local", null), List.of("ldw")));
        assertEquals(List.of("error"),
                failedHeadlines(state(ContentSource.InterNews, "inter", null), List.of("grp")));
        assertEquals(List.of("error"),
                failedHeadlines(state(ContentSource.LocalInterNews, "sports", null), List.of("ldw", "wdk")));
        assertEquals(List.of("error"),
                failedHeadlines(state(ContentSource.LocalSourceNews, "local", "aep"), null));
    }

    @Test
    public void serverRefusesAuthBodyWithWrongCodes() {
        // The request pinned at signIn is accepted, so the failures below come only from the
        // changed code.
        DataAuthRequest good = DataAuthRequestProvider.INSTANCE.getAuthRequest();
        NewsApi api = NewsApi.Companion.create();
        assertNotNull(api.fetchSources("ng", good).blockingFirst());
        // Each bad request keeps every field of the good one except a single code: first the user
        // code, then the client code.
        assertUnauthorized(api, new DataAuthRequest(good.getAppName(), good.getAppIdentifier(),
                good.getAppVersionCode(), good.getUserId(), "0".repeat(32), good.getClientAuthCode()));
        assertUnauthorized(api, new DataAuthRequest(good.getAppName(), good.getAppIdentifier(),
                good.getAppVersionCode(), good.getUserId(), good.getUserAuthCode(), "wrong-client-code"));
    }

    // ---- helpers ----

    private static void assertUnauthorized(NewsApi api, DataAuthRequest auth) {
        try {
            api.fetchSources("ng", auth).blockingFirst();
            // fail throws an AssertionError, which the HttpException catch does not take, so an
            // accepted request fails the test.
            fail("accepted " + auth);
        } catch (HttpException e) {
            assertEquals(401, e.code());
        }
    }

    private List<String> headlines(CategoryState category, List<String> ids, int days) {
        Recorder r = new Recorder();
        service.fetchHeadlines(category, ids, r);
        TestSupport.waitFor(() -> !r.events.isEmpty());
        assertEquals(List.of("success"), r.events);
        // The single-source path asks only for the category's own source id; every other path asks
        // for the ids passed in.
        Set<String> asked = new HashSet<>(category.source == ContentSource.LocalSourceNews
                ? List.of(category.sourcesId) : ids);
        // Example: with 3 days, any article whose localDate is more than 259,200,000 ms before now
        // fails the check below.
        long oldest = System.currentTimeMillis() - days * DAY_MS;
        List<String> found = new ArrayList<>();
        for (Article a : ((HeadlineBundle) r.payload).headlines) {
            assertTrue(a.id, asked.contains(a.sourceId) && a.localDate >= oldest);
            // Only the single-source path may return other content types.
            assertTrue(a.id, category.source == ContentSource.LocalSourceNews
                    || category.contextType.equals(a.contentType));
            found.add(a.id);
        }
        return found;
    }

    private List<String> failedHeadlines(CategoryState category, List<String> ids) {
        // The failure is armed before the call so that the first request the call sends receives
        // it.
        backend.failNextRequests(1, 500);
        Recorder r = new Recorder();
        service.fetchHeadlines(category, ids, r);
        // Waits for error itself rather than any event, so an early success times out instead of
        // passing.
        TestSupport.waitFor(() -> r.events.contains("error"));
        return r.events;
    }

    private static CategoryState state(ContentSource source, String type, String sourcesId) {
        // Every state uses country ng; only the content source, type and source id vary between
        // tests.
        return new CategoryState(source, "Title", "ng", type, "Name", sourcesId, null, null, 0);
    }

    private static byte[] decoded(SharedPreferences prefs, String key) {
        // A missing key decodes from an empty string to a zero-length array, so the length checks
        // fail with a message instead of a NullPointerException.
        return Base64.decode(prefs.getString(key, ""), Base64.NO_WRAP);
    }

    private static List<String> ids(List<Source> sources) {
        List<String> ids = new ArrayList<>();
        sources.forEach(s -> ids.add(s.id));
        return ids;
    }

    private static Recorder add(List<Recorder> all) {
        Recorder r = new Recorder();
        all.add(r);
        return r;
    }

    /** Gives a request that should not have been sent time to reach the server or the listener. */
    private static void settle() throws InterruptedException {
        // Half a second lets background requests run, then idling the main looper delivers any
        // callbacks they posted.
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
    }

    /** Records the callbacks in order, and the last payload. */
    private static final class Recorder
            implements HeadlineCallback, SourcesCallback, UserCallback, LocalSourcesCallback {
        /**
         * Names of the callbacks in arrival order: connection, error, user or success.
         */
        final List<String> events = new ArrayList<>();
        Object payload;

        @Override public void onConnectionError() { events.add("connection"); }
        @Override public void onFetchError() { events.add("error"); }
        @Override public void onUserSuccess() { events.add("user"); }
        /**
         * The three success overloads differ only in payload type, and each records success and
         * keeps the payload.
         */
        @Override public void onFetchSuccess(HeadlineBundle bundle) { success(bundle); }
        @Override public void onFetchSuccess(AppConfig config) { success(config); }
        @Override public void onFetchSuccess(LocalSourcesHolder holder) { success(holder); }

        private void success(Object value) {
            events.add("success");
            payload = value;
        }
    }
}
