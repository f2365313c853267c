package app.feed.viewmodel;

import app.data.maintenance.ArticleCleaner;
import app.data.maintenance.FeedCleaner;
import app.data.maintenance.ItemCleaner;
import app.data.maintenance.MenuRepository;
import app.data.maintenance.PageCleaner;
import app.data.maintenance.SourceCleaner;
import app.data.maintenance.SourceRepository;
import app.news.db.CategoryDao;
import app.news.db.EventsDao;
import app.news.db.HeadlineDao;
import app.news.db.MenuItemDao;
import app.news.db.PublisherDao;
import app.news.db.SourceDao;
import app.news.db.WeatherDao;

import com.valtedor.news.data_layer.repository.AppRoomDatabase;

import j.b.k.m_2;
import j.q.b0;

/**
 * Builds every repository and cleaner from the one shared database instance when the view model is
 * created.
 */
public final class HomeViewModel extends b0 {

    public final PageCleaner pageCleaner;

    public final SourceRepository sourceRepository;

    public final ItemCleaner itemCleaner;

    public final MenuRepository menuRepository;

    public final FeedCleaner feedCleaner;

    public final ArticleCleaner articleCleaner;

    public final SourceCleaner sourceCleaner;

    /**
     * Each DAO is taken from AppRoomDatabase.getInstance with the same context, so every DAO and
     * the helper wrapping it share one database.
     */
    public HomeViewModel() {
        SourceDao sourceDao = AppRoomDatabase.Companion.getInstance(m_2.i_2.D0(this)).sourceDao();
        HeadlineDao headlineDao = AppRoomDatabase.Companion.getInstance(m_2.i_2.D0(this)).headlineDao();
        CategoryDao categoryDao = AppRoomDatabase.Companion.getInstance(m_2.i_2.D0(this)).categoryDao();
        MenuItemDao menuItemDao = AppRoomDatabase.Companion.getInstance(m_2.i_2.D0(this)).menuItemDao();
        EventsDao eventsDao = AppRoomDatabase.Companion.getInstance(m_2.i_2.D0(this)).eventsDao();
        WeatherDao weatherDao = AppRoomDatabase.Companion.getInstance(m_2.i_2.D0(this)).weatherDao();
        PublisherDao publisherDao = AppRoomDatabase.Companion.getInstance(m_2.i_2.D0(this)).publisherDao();
        // The helper constructors only receive DAOs here. The pairings are taken as they stand,
        // for example the weather DAO goes into ArticleCleaner.
        this.sourceRepository = new SourceRepository(sourceDao);
        this.itemCleaner = new ItemCleaner(headlineDao);
        this.pageCleaner = new PageCleaner(categoryDao);
        this.menuRepository = new MenuRepository(menuItemDao);
        this.feedCleaner = new FeedCleaner(eventsDao);
        this.articleCleaner = new ArticleCleaner(weatherDao);
        this.sourceCleaner = new SourceCleaner(publisherDao);
    }
}
