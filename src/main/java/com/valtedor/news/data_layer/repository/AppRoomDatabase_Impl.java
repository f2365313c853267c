package com.valtedor.news.data_layer.repository;

import android.content.Context;

import app.news.db.CategoryDao;
import app.news.db.CategoryDaoImpl;
import app.news.db.EventsDao;
import app.news.db.EventsDaoImpl;
import app.news.db.HeadlineDao;
import app.news.db.HeadlineDaoImpl;
import app.news.db.MenuItemDao;
import app.news.db.MenuItemDaoImpl;
import app.news.db.PublisherDao;
import app.news.db.PublisherDaoImpl;
import app.news.db.SourceDao;
import app.news.db.SourceDaoImpl;
import app.news.db.WeatherDao;
import app.news.db.WeatherDaoImpl;

import j.u.h_2;
import j.u.j_2;
import j.u.k_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class AppRoomDatabase_Impl extends AppRoomDatabase {

    /**
     * Each DAO field is volatile so the unsynchronized null check in its getter sees a fully built
     * DAO written by another thread.
     */
    public volatile CategoryDao cachedCategoryDao;

    public volatile EventsDao cachedEventsDao;

    public volatile HeadlineDao cachedHeadlineDao;

    public volatile MenuItemDao cachedMenuItemDao;

    public volatile WeatherDao cachedWeatherDao;

    public volatile PublisherDao cachedPublisherDao;

    public volatile SourceDao cachedSourceDao;

    // Creates, drops, opens and validates the schema of every table of this database.
    class OpenHelperDelegate extends k_2.a {
        OpenHelperDelegate(int version) {
            super(version);
        }

        @Override
        public void a(j.w.a.b_2 db) {
            ((j.w.a.f.a) db).e.execSQL("CREATE TABLE IF NOT EXISTS `main_menu_item_table` (`main_menu_item_id` TEXT NOT NULL, `sortId` INTEGER NOT NULL, `linkType` INTEGER NOT NULL, `link` TEXT NOT NULL, `isVisible` INTEGER NOT NULL, PRIMARY KEY(`main_menu_item_id`))");
            j.w.a.f.a sqliteDb = (j.w.a.f.a) db;
            sqliteDb.e.execSQL("CREATE TABLE IF NOT EXISTS `source_table` (`local_source_id` TEXT NOT NULL, `name` TEXT NOT NULL, `link` TEXT NOT NULL, `hasFeeds` INTEGER NOT NULL, `featured` INTEGER NOT NULL, PRIMARY KEY(`local_source_id`))");
            sqliteDb.e.execSQL("CREATE TABLE IF NOT EXISTS `category_table` (`category_id` TEXT NOT NULL, `name` TEXT NOT NULL, `sourceId` TEXT NOT NULL, `sourceName` TEXT NOT NULL, `sourceLocal` INTEGER NOT NULL, `contentType` TEXT NOT NULL, `url` TEXT NOT NULL, `featuredLocal` INTEGER NOT NULL, `featuredInternational` INTEGER NOT NULL, `countryId` TEXT NOT NULL, PRIMARY KEY(`category_id`))");
            sqliteDb.e.execSQL("CREATE TABLE IF NOT EXISTS `headlines_table` (`headlineId` TEXT NOT NULL, `title` TEXT NOT NULL, `content` TEXT NOT NULL, `sourceId` TEXT NOT NULL, `sourceName` TEXT NOT NULL, `countryId` TEXT NOT NULL, `categoryId` TEXT NOT NULL, `categoryName` TEXT NOT NULL, `contentType` TEXT NOT NULL, `link` TEXT NOT NULL, `image` TEXT NOT NULL, `author` TEXT NOT NULL, `tag` TEXT NOT NULL, `localDate` INTEGER NOT NULL, `isBookmarked` INTEGER, PRIMARY KEY(`headlineId`))");
            sqliteDb.e.execSQL("CREATE TABLE IF NOT EXISTS `events_table` (`language` TEXT NOT NULL, `url` TEXT NOT NULL, PRIMARY KEY(`language`))");
            sqliteDb.e.execSQL("CREATE TABLE IF NOT EXISTS `weather_table` (`language` TEXT NOT NULL, `url` TEXT NOT NULL, PRIMARY KEY(`language`))");
            sqliteDb.e.execSQL("CREATE TABLE IF NOT EXISTS `publisher_table` (`publisher_id` TEXT NOT NULL, `name` TEXT NOT NULL, `website` TEXT NOT NULL, `contact` TEXT NOT NULL, `rank` INTEGER NOT NULL, PRIMARY KEY(`publisher_id`))");
            // room_master_table holds a single row with id 42, and INSERT OR REPLACE overwrites
            // that row rather than adding another one.
            sqliteDb.e.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // The hash written here must equal the first hash passed to the helper in f; if a
            // schema change updates one string but not the other, the stored identity no longer
            // matches the expected one.
            sqliteDb.e.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '69fff9058f11b28224f93b2a40fecdec')");
        }

        @Override
        public void b(j.w.a.b_2 db) {
            ((j.w.a.f.a) db).e.execSQL("DROP TABLE IF EXISTS `main_menu_item_table`");
            j.w.a.f.a sqliteDb = (j.w.a.f.a) db;
            sqliteDb.e.execSQL("DROP TABLE IF EXISTS `source_table`");
            sqliteDb.e.execSQL("DROP TABLE IF EXISTS `category_table`");
            sqliteDb.e.execSQL("DROP TABLE IF EXISTS `headlines_table`");
            sqliteDb.e.execSQL("DROP TABLE IF EXISTS `events_table`");
            sqliteDb.e.execSQL("DROP TABLE IF EXISTS `weather_table`");
            sqliteDb.e.execSQL("DROP TABLE IF EXISTS `publisher_table`");
            List<j_2.b_2> list = AppRoomDatabase_Impl.this.h;
            if (list != null) {
                int size = list.size();
                for (int i2 = 0; i2 < size; i2++) {
                    // Each listener is only touched by getClass here, so no listener code runs
                    // when the tables are dropped.
                    AppRoomDatabase_Impl.this.h.get(i2).getClass();
                }
            }
        }

        @Override
        public void c(j.w.a.b_2 db) {
            List<j_2.b_2> list = AppRoomDatabase_Impl.this.h;
            if (list != null) {
                int size = list.size();
                for (int i2 = 0; i2 < size; i2++) {
                    AppRoomDatabase_Impl.this.h.get(i2).getClass();
                }
            }
        }

        @Override
        public void d(j.w.a.b_2 db) {
            AppRoomDatabase_Impl.this.a_5 = db;
            AppRoomDatabase_Impl.this.i(db);
            List<j_2.b_2> list = AppRoomDatabase_Impl.this.h;
            if (list != null) {
                int size = list.size();
                for (int i2 = 0; i2 < size; i2++) {
                    // Listeners are called in list order, and h may be null, in which case none
                    // are called.
                    AppRoomDatabase_Impl.this.h.get(i2).a(db);
                }
            }
        }

        @Override
        public void e(j.w.a.b_2 db) {
        }

        @Override
        public void f(j.w.a.b_2 db) {
            // The only work done at this step is the call to j.u.s.b_2.a with the database.
            j.u.s.b_2.a(db);
        }

        // Compares each table found in the database with the schema its entity expects.
        @Override
        public k_2.b_2 g(j.w.a.b_2 db) {
            HashMap<String, j.u.s.d.a> menuItemColumns = new HashMap<>(5);
            // The fourth argument is 1 only for each table's primary-key column and 0 for all
            // others, which mirrors the PRIMARY KEY clause of the matching CREATE statement.
            menuItemColumns.put("main_menu_item_id", new j.u.s.d.a("main_menu_item_id", "TEXT", true, 1, null, 1));
            menuItemColumns.put("sortId", new j.u.s.d.a("sortId", "INTEGER", true, 0, null, 1));
            menuItemColumns.put("linkType", new j.u.s.d.a("linkType", "INTEGER", true, 0, null, 1));
            menuItemColumns.put("link", new j.u.s.d.a("link", "TEXT", true, 0, null, 1));
            menuItemColumns.put("isVisible", new j.u.s.d.a("isVisible", "INTEGER", true, 0, null, 1));
            HashSet<j.u.s.d.b_2> menuItemForeignKeys = new HashSet<>(0);
            HashSet<j.u.s.d.d_2> menuItemIndices = new HashSet<>(0);
            j.u.s.d menuItemExpected = new j.u.s.d("main_menu_item_table", menuItemColumns, menuItemForeignKeys, menuItemIndices);
            j.u.s.d menuItemExisting = j.u.s.d.a(db, "main_menu_item_table");
            // The check stops at the first table that differs, so the failure message names only
            // that table even if later tables also differ.
            if (!menuItemExpected.equals(menuItemExisting)) {
                return new k_2.b_2(false, "main_menu_item_table(com.valtedor.news.data_layer.entity.MainMenuItem).\n Expected:\n" + menuItemExpected + "\n Found:\n" + menuItemExisting);
            }
            HashMap<String, j.u.s.d.a> sourceColumns = new HashMap<>(5);
            sourceColumns.put("local_source_id", new j.u.s.d.a("local_source_id", "TEXT", true, 1, null, 1));
            sourceColumns.put("name", new j.u.s.d.a("name", "TEXT", true, 0, null, 1));
            sourceColumns.put("link", new j.u.s.d.a("link", "TEXT", true, 0, null, 1));
            sourceColumns.put("hasFeeds", new j.u.s.d.a("hasFeeds", "INTEGER", true, 0, null, 1));
            sourceColumns.put("featured", new j.u.s.d.a("featured", "INTEGER", true, 0, null, 1));
            HashSet<j.u.s.d.b_2> sourceForeignKeys = new HashSet<>(0);
            HashSet<j.u.s.d.d_2> sourceIndices = new HashSet<>(0);
            j.u.s.d sourceExpected = new j.u.s.d("source_table", sourceColumns, sourceForeignKeys, sourceIndices);
            j.u.s.d sourceExisting = j.u.s.d.a(db, "source_table");
            if (!sourceExpected.equals(sourceExisting)) {
                return new k_2.b_2(false, "source_table(com.valtedor.news.data_layer.entity.Source).\n Expected:\n" + sourceExpected + "\n Found:\n" + sourceExisting);
            }
            HashMap<String, j.u.s.d.a> categoryColumns = new HashMap<>(10);
            categoryColumns.put("category_id", new j.u.s.d.a("category_id", "TEXT", true, 1, null, 1));
            categoryColumns.put("name", new j.u.s.d.a("name", "TEXT", true, 0, null, 1));
            categoryColumns.put("sourceId", new j.u.s.d.a("sourceId", "TEXT", true, 0, null, 1));
            categoryColumns.put("sourceName", new j.u.s.d.a("sourceName", "TEXT", true, 0, null, 1));
            categoryColumns.put("sourceLocal", new j.u.s.d.a("sourceLocal", "INTEGER", true, 0, null, 1));
            categoryColumns.put("contentType", new j.u.s.d.a("contentType", "TEXT", true, 0, null, 1));
            categoryColumns.put("url", new j.u.s.d.a("url", "TEXT", true, 0, null, 1));
            categoryColumns.put("featuredLocal", new j.u.s.d.a("featuredLocal", "INTEGER", true, 0, null, 1));
            categoryColumns.put("featuredInternational", new j.u.s.d.a("featuredInternational", "INTEGER", true, 0, null, 1));
            categoryColumns.put("countryId", new j.u.s.d.a("countryId", "TEXT", true, 0, null, 1));
            HashSet<j.u.s.d.b_2> categoryForeignKeys = new HashSet<>(0);
            HashSet<j.u.s.d.d_2> categoryIndices = new HashSet<>(0);
            j.u.s.d categoryExpected = new j.u.s.d("category_table", categoryColumns, categoryForeignKeys, categoryIndices);
            j.u.s.d categoryExisting = j.u.s.d.a(db, "category_table");
            if (!categoryExpected.equals(categoryExisting)) {
                return new k_2.b_2(false, "category_table(com.valtedor.news.data_layer.entity.Category).\n Expected:\n" + categoryExpected + "\n Found:\n" + categoryExisting);
            }
            HashMap<String, j.u.s.d.a> headlineColumns = new HashMap<>(15);
            headlineColumns.put("headlineId", new j.u.s.d.a("headlineId", "TEXT", true, 1, null, 1));
            headlineColumns.put("title", new j.u.s.d.a("title", "TEXT", true, 0, null, 1));
            headlineColumns.put("content", new j.u.s.d.a("content", "TEXT", true, 0, null, 1));
            headlineColumns.put("sourceId", new j.u.s.d.a("sourceId", "TEXT", true, 0, null, 1));
            headlineColumns.put("sourceName", new j.u.s.d.a("sourceName", "TEXT", true, 0, null, 1));
            headlineColumns.put("countryId", new j.u.s.d.a("countryId", "TEXT", true, 0, null, 1));
            headlineColumns.put("categoryId", new j.u.s.d.a("categoryId", "TEXT", true, 0, null, 1));
            headlineColumns.put("categoryName", new j.u.s.d.a("categoryName", "TEXT", true, 0, null, 1));
            headlineColumns.put("contentType", new j.u.s.d.a("contentType", "TEXT", true, 0, null, 1));
            headlineColumns.put("link", new j.u.s.d.a("link", "TEXT", true, 0, null, 1));
            headlineColumns.put("image", new j.u.s.d.a("image", "TEXT", true, 0, null, 1));
            headlineColumns.put("author", new j.u.s.d.a("author", "TEXT", true, 0, null, 1));
            headlineColumns.put("tag", new j.u.s.d.a("tag", "TEXT", true, 0, null, 1));
            headlineColumns.put("localDate", new j.u.s.d.a("localDate", "INTEGER", true, 0, null, 1));
            // isBookmarked is the only column here declared as nullable (false), which matches its
            // missing NOT NULL in the headlines_table CREATE statement. The two must stay in
            // agreement or validation fails.
            headlineColumns.put("isBookmarked", new j.u.s.d.a("isBookmarked", "INTEGER", false, 0, null, 1));
            HashSet<j.u.s.d.b_2> headlineForeignKeys = new HashSet<>(0);
            HashSet<j.u.s.d.d_2> headlineIndices = new HashSet<>(0);
            j.u.s.d headlineExpected = new j.u.s.d("headlines_table", headlineColumns, headlineForeignKeys, headlineIndices);
            j.u.s.d headlineExisting = j.u.s.d.a(db, "headlines_table");
            if (!headlineExpected.equals(headlineExisting)) {
                return new k_2.b_2(false, "headlines_table(com.valtedor.news.data_layer.entity.Headline).\n Expected:\n" + headlineExpected + "\n Found:\n" + headlineExisting);
            }
            HashMap<String, j.u.s.d.a> eventColumns = new HashMap<>(2);
            eventColumns.put("language", new j.u.s.d.a("language", "TEXT", true, 1, null, 1));
            eventColumns.put("url", new j.u.s.d.a("url", "TEXT", true, 0, null, 1));
            HashSet<j.u.s.d.b_2> eventForeignKeys = new HashSet<>(0);
            HashSet<j.u.s.d.d_2> eventIndices = new HashSet<>(0);
            j.u.s.d eventExpected = new j.u.s.d("events_table", eventColumns, eventForeignKeys, eventIndices);
            j.u.s.d eventExisting = j.u.s.d.a(db, "events_table");
            if (!eventExpected.equals(eventExisting)) {
                return new k_2.b_2(false, "events_table(com.valtedor.news.data_layer.entity.Event).\n Expected:\n" + eventExpected + "\n Found:\n" + eventExisting);
            }
            HashMap<String, j.u.s.d.a> weatherColumns = new HashMap<>(2);
            weatherColumns.put("language", new j.u.s.d.a("language", "TEXT", true, 1, null, 1));
            weatherColumns.put("url", new j.u.s.d.a("url", "TEXT", true, 0, null, 1));
            HashSet<j.u.s.d.b_2> weatherForeignKeys = new HashSet<>(0);
            HashSet<j.u.s.d.d_2> weatherIndices = new HashSet<>(0);
            j.u.s.d weatherExpected = new j.u.s.d("weather_table", weatherColumns, weatherForeignKeys, weatherIndices);
            j.u.s.d weatherExisting = j.u.s.d.a(db, "weather_table");
            if (!weatherExpected.equals(weatherExisting)) {
                return new k_2.b_2(false, "weather_table(com.valtedor.news.data_layer.entity.Weather).\n Expected:\n" + weatherExpected + "\n Found:\n" + weatherExisting);
            }
            HashMap<String, j.u.s.d.a> publisherColumns = new HashMap<>(5);
            publisherColumns.put("publisher_id", new j.u.s.d.a("publisher_id", "TEXT", true, 1, null, 1));
            publisherColumns.put("name", new j.u.s.d.a("name", "TEXT", true, 0, null, 1));
            publisherColumns.put("website", new j.u.s.d.a("website", "TEXT", true, 0, null, 1));
            publisherColumns.put("contact", new j.u.s.d.a("contact", "TEXT", true, 0, null, 1));
            publisherColumns.put("rank", new j.u.s.d.a("rank", "INTEGER", true, 0, null, 1));
            HashSet<j.u.s.d.b_2> publisherForeignKeys = new HashSet<>(0);
            HashSet<j.u.s.d.d_2> publisherIndices = new HashSet<>(0);
            j.u.s.d publisherExpected = new j.u.s.d("publisher_table", publisherColumns, publisherForeignKeys, publisherIndices);
            j.u.s.d publisherExisting = j.u.s.d.a(db, "publisher_table");
            if (!publisherExpected.equals(publisherExisting)) {
                return new k_2.b_2(false, "publisher_table(com.valtedor.news.data_layer.entity.Publisher).\n Expected:\n" + publisherExpected + "\n Found:\n" + publisherExisting);
            }
            return new k_2.b_2(true, null);
        }
    }

    @Override
    public CategoryDao categoryDao() {
        CategoryDao categoryDao;
        if (this.cachedCategoryDao != null) {
            return this.cachedCategoryDao;
        }
        synchronized (this) {
            if (this.cachedCategoryDao == null) {
                this.cachedCategoryDao = new CategoryDaoImpl(this);
            }
            // Reads the field inside the lock so the value returned is the one another thread may
            // have just stored.
            categoryDao = this.cachedCategoryDao;
        }
        return categoryDao;
    }

    @Override
    public EventsDao eventsDao() {
        EventsDao eventsDao;
        if (this.cachedEventsDao != null) {
            return this.cachedEventsDao;
        }
        synchronized (this) {
            if (this.cachedEventsDao == null) {
                this.cachedEventsDao = new EventsDaoImpl(this);
            }
            eventsDao = this.cachedEventsDao;
        }
        return eventsDao;
    }

    @Override
    public HeadlineDao headlineDao() {
        HeadlineDao headlineDao;
        if (this.cachedHeadlineDao != null) {
            return this.cachedHeadlineDao;
        }
        synchronized (this) {
            if (this.cachedHeadlineDao == null) {
                this.cachedHeadlineDao = new HeadlineDaoImpl(this);
            }
            headlineDao = this.cachedHeadlineDao;
        }
        return headlineDao;
    }

    @Override
    public MenuItemDao menuItemDao() {
        MenuItemDao menuItemDao;
        if (this.cachedMenuItemDao != null) {
            return this.cachedMenuItemDao;
        }
        synchronized (this) {
            if (this.cachedMenuItemDao == null) {
                this.cachedMenuItemDao = new MenuItemDaoImpl(this);
            }
            menuItemDao = this.cachedMenuItemDao;
        }
        return menuItemDao;
    }

    @Override
    public PublisherDao publisherDao() {
        PublisherDao publisherDao;
        if (this.cachedPublisherDao != null) {
            return this.cachedPublisherDao;
        }
        synchronized (this) {
            if (this.cachedPublisherDao == null) {
                this.cachedPublisherDao = new PublisherDaoImpl(this);
            }
            publisherDao = this.cachedPublisherDao;
        }
        return publisherDao;
    }

    @Override
    public SourceDao sourceDao() {
        SourceDao sourceDao;
        if (this.cachedSourceDao != null) {
            return this.cachedSourceDao;
        }
        synchronized (this) {
            if (this.cachedSourceDao == null) {
                this.cachedSourceDao = new SourceDaoImpl(this);
            }
            sourceDao = this.cachedSourceDao;
        }
        return sourceDao;
    }

    @Override
    public WeatherDao weatherDao() {
        WeatherDao weatherDao;
        if (this.cachedWeatherDao != null) {
            return this.cachedWeatherDao;
        }
        synchronized (this) {
            if (this.cachedWeatherDao == null) {
                this.cachedWeatherDao = new WeatherDaoImpl(this);
            }
            weatherDao = this.cachedWeatherDao;
        }
        return weatherDao;
    }

    @Override
    public h_2 e() {
        return new h_2(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "main_menu_item_table", "source_table", "category_table", "headlines_table", "events_table", "weather_table", "publisher_table");
    }

    @Override
    public j.w.a.c f(j.u.c config) {
        // The 4 is the schema version handed to the delegate, and the first hash must equal the
        // one inserted into room_master_table in a. Any change to the CREATE statements in a or to
        // the expected columns in g needs both values revised together.
        k_2 openHelper = new k_2(config, new OpenHelperDelegate(4), "69fff9058f11b28224f93b2a40fecdec", "18071465ba59487d38472287491d0348");
        Context context = config.b;
        String name = config.c;
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        j.w.a.c.b_2 configuration = new j.w.a.c.b_2(context, name, openHelper);
        // The helper itself is produced by the factory held in config.a, not constructed here.
        return config.a.a(configuration);
    }
}
