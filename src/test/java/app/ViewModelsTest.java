/*
 * Runs MainActivityViewModel and HeadlinesListViewModel against the real database: rows are seeded
 * through Db, the update and delete calls return coroutine Jobs that await waits on while the main
 * looper runs, and results are read back with SQL through Db.rows or by observing LiveData. setUp
 * resets the database before each test, so seeded rows and observed queries start from an empty
 * file.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.lifecycle.LiveData;

import app.feed.model.MenuItem;
import app.feed.model.Source;
import app.home.persist.MainActivityViewModel;
import app.ui.headlines.HeadlinesListViewModel;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import kotlinx.coroutines.Job;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewModelsTest {

    @Before
    public void setUp() {
        TestSupport.resetApp();
    }

    @Test
    public void homeEditsChangeOnlyTheRowsTheyName() {
        MainActivityViewModel viewModel = new MainActivityViewModel();
        Db.source("s1", "One", true, true);
        Db.source("s2", "Two", true, true);
        Db.category("c1", "s1", "ng", "news", false);
        Db.category("c2", "s1", "ng", "news", false);
        Db.category("c3", "s2", "ng", "news", false);
        Db.menuItem("m1", 1, true);
        Db.menuItem("m2", 2, true);
        // All four Jobs are started before any is awaited; each names different rows, so the order
        // in which they finish does not affect the checks below.
        await(viewModel.updateLocalSourceVisibility("s1", false),
                // featured is not the update's to change
                viewModel.updateSource(new Source("s2", "Two B", "http://two-b", false, false, null)),
                viewModel.updateMainMenuItem("m2", false),
                viewModel.deleteSourceCategories("s1"));
        // Booleans come back as 1 or 0. s1 keeps its other fields but featured drops to 0 from the
        // visibility update, while s2 takes the new name, link and hasFeeds yet keeps featured 1.
        assertEquals(List.of("s1|One|http://s1|1|0", "s2|Two B|http://two-b|0|1"),
                Db.rows("SELECT local_source_id, name, link, hasFeeds, featured FROM source_table ORDER BY local_source_id"));
        assertEquals(List.of("m1|1", "m2|0"),
                Db.rows("SELECT main_menu_item_id, isVisible FROM main_menu_item_table ORDER BY main_menu_item_id"));
        // Deleting s1's categories removes c1 and c2 and leaves c3, which belongs to s2.
        assertEquals(List.of("c3"), Db.rows("SELECT category_id FROM category_table"));
        await(viewModel.deleteSource("s1"));
        assertEquals(List.of("s2"), Db.rows("SELECT local_source_id FROM source_table"));
    }

    @Test
    public void repositoriesShowVisibleMenuItemsByRankAndFeaturedSourcesByName() {
        MainActivityViewModel viewModel = new MainActivityViewModel();
        Db.menuItem("m3", 3, true);
        Db.menuItem("m1", 1, true);
        Db.menuItem("m2", 2, false);
        Db.source("s1", "Zeta", true, true);
        Db.source("s2", "Alpha", false, true);
        Db.source("s3", "Mid", true, false);
        AtomicReference<List<MenuItem>> menu = observe(viewModel.menuRepository.menuItems);
        AtomicReference<List<Source>> sources = observe(viewModel.sourceRepository.sources);
        // Only visible items appear, ordered by sort id rather than insertion order (m3 was
        // inserted first); m2 is hidden.
        awaitValue(List.of("m1", "m3"), () -> map(menu.get(), MenuItem::getId));
        // Only featured sources appear, by name: Alpha (s2) before Zeta (s1), even though s2 has
        // no feeds; s3 is not featured.
        awaitValue(List.of("Alpha", "Zeta"), () -> map(sources.get(), Source::getName));
        viewModel.updateMainMenuItem("m2", true); // a write to the table makes the LiveData query again
        awaitValue(List.of("m1", "m2", "m3"), () -> map(menu.get(), MenuItem::getId));
        // getAllSources returns featured and unfeatured rows alike; its order is not checked, so
        // the strings are sorted, and the Boolean getters print true or false rather than the 1 or
        // 0 of raw SQL.
        assertEquals(List.of("s1|Zeta|http://s1|true|true", "s2|Alpha|http://s2|false|true", "s3|Mid|http://s3|true|false"),
                sorted(map(viewModel.sourceRepository.getAllSources(),
                        s -> s.getId() + "|" + s.getName() + "|" + s.getLink() + "|" + s.getHasFeeds() + "|" + s.getFeatured())));
    }

    @Test
    public void headlinesViewModelSetsFeaturedFlagsAndListsInternationalSourceIds() {
        HeadlinesListViewModel viewModel = new HeadlinesListViewModel();
        Db.category("c1", "s1", "ng", "news", false);
        Db.category("c2", "s2", "ng", "news", false);
        Db.category("c3", "s3", "ng", "news", true);
        Db.category("c4", "s4", "gh", "news", true);
        Db.category("c5", "s5", "ng", "sports", true);
        // Among the ng news categories only c3 is featured internationally, so the first value is
        // s3; c4 is in gh and c5 is sports.
        AtomicReference<List<String>> ids = observe(viewModel.getCategorySourceIds("ng", "news"));
        awaitValue(List.of("s3"), () -> sorted(ids.get()));
        await(viewModel.updateCategoryFeaturedInternational("c1", true),
                viewModel.updateCategoryFeaturedLocal("c2", true, "s2"),
                viewModel.updateCategoryFeaturedLocal("c3", true, "s2")); // c3 is not s2's: no change
        // c1 now counts, so s1 joins; c2 only became featured locally, so s2 stays out.
        awaitValue(List.of("s1", "s3"), () -> sorted(ids.get()));
        assertEquals(List.of("c1|0|1", "c2|1|0", "c3|0|1", "c4|0|1", "c5|0|1"), Db.rows(
                "SELECT category_id, featuredLocal, featuredInternational FROM category_table ORDER BY category_id"));
    }

    private static void await(Job... jobs) {
        for (Job job : jobs) {
            TestSupport.waitFor(job::isCompleted);
            // isCompleted is also true for a cancelled Job, so cancellation is checked separately.
            assertFalse(job.isCancelled());
        }
    }

    private static <T> AtomicReference<T> observe(LiveData<T> liveData) {
        AtomicReference<T> latest = new AtomicReference<>();
        // observeForever needs no lifecycle owner; values are delivered on the main thread, so
        // they arrive while waitFor runs the looper.
        liveData.observeForever(latest::set);
        return latest;
    }

    private static void awaitValue(Object expected, Supplier<Object> actual) {
        try {
            TestSupport.waitFor(() -> expected.equals(actual.get()));
        } catch (AssertionError timedOut) {
            // Shows expected and actual values in the failure; if they happen to match by now, the
            // original timeout is still thrown.
            assertEquals(expected, actual.get());
            throw timedOut;
        }
    }

    private static List<String> sorted(List<String> list) {
        // A LiveData that has not emitted yet leaves null, which becomes an empty list so the
        // comparisons don't throw.
        return list == null ? List.of() : list.stream().sorted().collect(Collectors.toList());
    }

    private static <T> List<String> map(List<T> list, Function<T, String> f) {
        return list == null ? List.of() : list.stream().map(f).collect(Collectors.toList());
    }
}
