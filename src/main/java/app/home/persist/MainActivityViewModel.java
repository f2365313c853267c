/*
 * Holds the main screen's data access and launches its writes. The constructor takes each DAO from
 * AppRoomDatabase and wraps it in a repository or cleaner exposed as a public field. Other classes
 * reach the data through those fields; ConfigSaver, for example, reads the stored sources and
 * casts the wrapped databases to DAO implementations. Each update or delete method builds a job
 * object from this view model and its arguments, hands it to JobLauncher, and returns the Job
 * without waiting for it.
 */
package app.home.persist;

import app.data.maintenance.AppPreferences;
import app.data.maintenance.ArticleCleaner;
import app.data.maintenance.FeedCleaner;
import app.data.maintenance.ItemCleaner;
import app.data.maintenance.MenuRepository;
import app.data.maintenance.PageCleaner;
import app.data.maintenance.SourceCleaner;
import app.data.maintenance.SourceRepository;
import app.data.model.LocalSourcesCallback;
import app.feed.model.Source;
import app.news.db.CategoryDao;
import app.news.db.EventsDao;
import app.news.db.HeadlineDao;
import app.news.db.MenuItemDao;
import app.news.db.PublisherDao;
import app.news.db.SourceDao;
import app.news.db.WeatherDao;

import com.valtedor.news.data_layer.repository.AppRoomDatabase;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.Job;

public final class MainActivityViewModel extends ViewModel {

    /**
     * Wraps the category DAO. ConfigSaver casts its database to CategoryDaoImpl to insert
     * categories.
     */
    public final PageCleaner pageCleaner;

    public final SourceRepository sourceRepository;

    public final ItemCleaner itemCleaner;

    public final MenuRepository menuRepository;

    /**
     * Wraps the events DAO. ConfigSaver casts its database to EventsDaoImpl to insert events in a
     * Room transaction.
     */
    public final FeedCleaner feedCleaner;

    public final ArticleCleaner articleCleaner;

    public final SourceCleaner sourceCleaner;

    public MainActivityViewModel() {
        SourceDao sourceDao = AppRoomDatabase.Companion.getInstance(ViewModelKt.getViewModelScope(this)).sourceDao();
        HeadlineDao headlineDao = AppRoomDatabase.Companion.getInstance(ViewModelKt.getViewModelScope(this)).headlineDao();
        CategoryDao categoryDao = AppRoomDatabase.Companion.getInstance(ViewModelKt.getViewModelScope(this)).categoryDao();
        MenuItemDao menuItemDao = AppRoomDatabase.Companion.getInstance(ViewModelKt.getViewModelScope(this)).menuItemDao();
        EventsDao eventsDao = AppRoomDatabase.Companion.getInstance(ViewModelKt.getViewModelScope(this)).eventsDao();
        WeatherDao weatherDao = AppRoomDatabase.Companion.getInstance(ViewModelKt.getViewModelScope(this)).weatherDao();
        PublisherDao publisherDao = AppRoomDatabase.Companion.getInstance(ViewModelKt.getViewModelScope(this)).publisherDao();
        // Each DAO goes to exactly one wrapper, so each public field gives access to one DAO.
        this.sourceRepository = new SourceRepository(sourceDao);
        this.itemCleaner = new ItemCleaner(headlineDao);
        this.pageCleaner = new PageCleaner(categoryDao);
        this.menuRepository = new MenuRepository(menuItemDao);
        this.feedCleaner = new FeedCleaner(eventsDao);
        this.articleCleaner = new ArticleCleaner(weatherDao);
        this.sourceCleaner = new SourceCleaner(publisherDao);
    }

    // Stores the fetched non-AdSense sources and when they were fetched.
    public final LocalSourcesCallback fetchListener = holder -> {
        // The list is stored first, then the fetch time as wall-clock milliseconds from
        // System.currentTimeMillis.
        AppPreferences.setNonAdsenseLocalSources(holder.getNonAdSenseLocalSources());
        AppPreferences.setNonAdsenseLocalSourcesUpdated(System.currentTimeMillis());
    };

    /**
     * The drawer's long press calls this with false to hide a menu item and ignores the returned
     * Job.
     */
    public final Job updateMainMenuItem(String menuItemId, boolean visible) {
        return JobLauncher.launch(this, new UpdateMainMenuItemJob(this, menuItemId, visible, null));
    }

    /**
     * The source drawer's long press calls this with false.
     */
    public final Job updateLocalSourceVisibility(String sourceId, boolean visible) {
        return JobLauncher.launch(this, new UpdateSourceVisibilityJob(this, sourceId, visible, null));
    }

    /**
     * ConfigSaver calls this when a fetched source's name, link or feed flag differs from the
     * stored one.
     */
    public final Job updateSource(Source source) {
        return JobLauncher.launch(this, new UpdateSourceJob(this, source, null));
    }

    /**
     * ConfigSaver pairs this with deleteSourceCategories for a source the configuration no longer
     * lists; the two are launched as separate jobs.
     */
    public final Job deleteSource(String sourceId) {
        return JobLauncher.launch(this, new DeleteSourceJob(this, sourceId, null));
    }

    public final Job deleteSourceCategories(String sourceId) {
        return JobLauncher.launch(this, new DeleteSourceCategoriesJob(this, sourceId, null));
    }
}
