package app;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.data.maintenance.AppPreferences;
import app.data.model.NetworkService;
import app.data.model.UserCallback;
import app.security.DataAuthRequestProvider;

import com.valtedor.news.data_layer.repository.AppRoomDatabase;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

/**
 * What the tests share: a fresh database and preferences for each test, waiting on background work
 * while the main looper runs, and one user registered with the stand-in backend per JVM.
 */
public final class TestSupport {
    /**
     * Per JVM: the backend user and the provider's request outlive each test.
     */
    private static boolean signedIn;

    private TestSupport() {
    }

    /**
     * A fresh database file and empty preferences (the app keeps both in statics across tests), with
     * a user signed in first.
     */
    public static void resetApp() {
        // Signs in before the clear: the clear wipes the stored credentials, while the provider
        // keeps the request it already built.
        signIn();
        if (AppRoomDatabase.instance != null) {
            // Closes the old database before dropping the reference, so its connection does not
            // stay open.
            AppRoomDatabase.instance.close();
        }
        AppRoomDatabase.instance = null;
        // commit writes synchronously, so the test starts with empty preferences.
        AppPreferences.preferences.edit().clear().commit();
    }

    /** Lays the list out tall enough and taps the row at the position. */
    public static void clickRow(RecyclerView list, int position) {
        // An exact 600 by 4000 size so the rows get laid out and have view holders to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 4000);
        // A row that was not laid out has no holder, and this fails with a NullPointerException.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Runs the main looper until the condition holds; fails after 15 seconds. */
    public static void waitFor(BooleanSupplier condition) {
        // Wall-clock time, since background threads run in real time.
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Runs the tasks posted to the main looper, so results delivered there land.
            ShadowLooper.idleMainLooper();
            try {
                // A short sleep lets background threads progress without spinning.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more idle after the condition holds, to run work the last step posted.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Registers a user with the stand-in backend once per JVM and pins it in
     * DataAuthRequestProvider, which builds its request once; call it before any network call.
     */
    public static void signIn() {
        if (signedIn) {
            return;
        }
        AtomicBoolean done = new AtomicBoolean();
        NetworkService.INSTANCE.userInitiate(new UserCallback() {
            @Override
            public void onConnectionError() {
                throw new AssertionError("no connection");
            }

            @Override
            public void onFetchError() {
                throw new AssertionError("user-initiate failed");
            }

            @Override
            public void onUserSuccess() {
                done.set(true);
            }
        });
        waitFor(done::get);
        // Builds the provider's request now, from the credentials just stored, before resetApp
        // clears them.
        DataAuthRequestProvider.INSTANCE.getAuthRequest();
        // Set only after success; a failed attempt throws, and the next test tries again.
        signedIn = true;
    }
}
