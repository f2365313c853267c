/*
 * Runs the clean-up and load AsyncTasks against the app database under Robolectric. It checks
 * which tables each task empties and which EventBus event it posts. Events is registered on the
 * default bus before each test and unregistered after; it collects posted events in arrival order,
 * so tests can wait on the count and index into it. Db fills and queries the tables, and
 * TestSupport resets the app and polls until a condition holds.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.AsyncTask;

import app.data.maintenance.*;
import app.home.persist.MainActivityViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CleanupTasksTest {
    /**
     * JUnit builds a new test object for each test, so this list always starts empty.
     */
    private final Events events = new Events();
    private MainActivityViewModel viewModel;

    @Before
    public void setUp() {
        TestSupport.resetApp();
        viewModel = new MainActivityViewModel();
        EventBus.getDefault().register(events);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(events);
    }

    @Test
    public void eachClearTaskEmptiesOnlyItsTableThenPostsItsEvent() {
        // Every table starts with a row, so a task that empties the wrong table shows up in the
        // per-table check.
        Db.fillAllTables();
        // In the order of Db.TABLES; each task is typed so execute() passes a Void[].
        Runnable[] tasks = {
            () -> new ItemCleaner.ItemClearTask(viewModel.itemCleaner.database).execute(),
            () -> new PageCleaner.PageCleanupTask(viewModel.pageCleaner.database).execute(),
            () -> new FeedCleaner.FeedCleanupTask(viewModel.feedCleaner.database).execute(),
            () -> new ArticleCleaner.ArticleCleanupTask(viewModel.articleCleaner.database).execute(),
            () -> new SourceCleaner.SourceCleanupTask(viewModel.sourceCleaner.database).execute(),
            () -> new MenuRepository.MenuLoadTask(viewModel.menuRepository.dao).execute(),
            () -> new SourceRepository.SourceLoadTask(viewModel.sourceRepository.dao).execute(),
        };
        Class<?>[] eventTypes = {ItemsCleanedEvent.class, CacheClearedEvent.class, FeedCleanedEvent.class,
            ArticleCleanedEvent.class, SourceCleanedEvent.class, MenuLoadedEvent.class, SourcesLoadedEvent.class};
        for (int i = 0; i < tasks.length; i++) {
            // One event per task so far: after task index 2, three events are expected.
            int posted = i + 1;
            tasks[i].run();
            // The tasks run in the background, so the assertions wait until the event count
            // catches up.
            TestSupport.waitFor(() -> events.received.size() >= posted);
            assertEquals(posted, events.received.size());
            assertTrue(eventTypes[i].getSimpleName(), eventTypes[i].isInstance(events.received.get(i)));
            for (int t = 0; t < Db.TABLES.length; t++) {
                // Tables at indexes up to i must be empty and later ones still filled. For
                // example, after task 1 the first two tables are empty and the rest keep their
                // rows.
                assertEquals(Db.TABLES[t] + " after task " + i, t <= i, Db.count(Db.TABLES[t]) == 0);
            }
        }
    }

    @Test
    public void deleteTaskKeepsBookmarkedRowsAndRowsWithoutAFlag() {
        // The three headlines differ only in the third argument: true, false and null.
        Db.headline(Db.article("kept", 1L, Boolean.TRUE));
        Db.headline(Db.article("gone", 1L, Boolean.FALSE));
        Db.headline(Db.article("unflagged", 1L, null));
        new ItemCleaner.ItemDeleteTask(viewModel.itemCleaner.database).execute();
        TestSupport.waitFor(() -> !events.received.isEmpty());
        assertTrue(events.received.get(0) instanceof ItemsCleanedEvent);
        // Only the row whose flag is false is gone; ordering by id gives kept before unflagged.
        assertEquals(List.of("kept", "unflagged"), Db.rows("SELECT headlineId FROM headlines_table ORDER BY headlineId"));
    }

    @Test
    public void timestampTaskKeepsRowsAtOrAfterTheBoundAndPostsNothing() {
        // Timestamps 99, 100 and 101 straddle the bound of 100 to pin the inclusive edge. Here 99
        // is bookmarked, showing the flag does not protect a row from this task.
        Db.headline(Db.article("before", 99L, Boolean.TRUE));
        Db.headline(Db.article("at", 100L, Boolean.FALSE));
        Db.headline(Db.article("after", 101L, Boolean.FALSE));
        ItemCleaner.ItemTimestampTask task = new ItemCleaner.ItemTimestampTask(viewModel.itemCleaner.database, 100L);
        task.execute();
        // The task posts no event, so the wait polls the task's own status.
        TestSupport.waitFor(() -> task.getStatus() == AsyncTask.Status.FINISHED);
        // 100 and 101 stay; 99 goes despite its true flag.
        assertEquals(List.of("after", "at"), Db.rows("SELECT headlineId FROM headlines_table ORDER BY headlineId"));
        assertTrue(events.received.isEmpty());
    }

    /** Records every clean-up event the tasks post. */
    public static class Events {
        final List<Object> received = new ArrayList<>();

        @Subscribe public void on(ItemsCleanedEvent e) { received.add(e); }
        @Subscribe public void on(CacheClearedEvent e) { received.add(e); }
        @Subscribe public void on(FeedCleanedEvent e) { received.add(e); }
        @Subscribe public void on(ArticleCleanedEvent e) { received.add(e); }
        @Subscribe public void on(SourceCleanedEvent e) { received.add(e); }
        @Subscribe public void on(MenuLoadedEvent e) { received.add(e); }
        @Subscribe public void on(SourcesLoadedEvent e) { received.add(e); }
    }
}
