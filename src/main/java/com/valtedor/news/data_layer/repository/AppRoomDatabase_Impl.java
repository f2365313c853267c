/*
 * Defines a SQLite database of seven tables (menu items, sources, categories, headlines, events,
 * weather and publishers) and hands out one lazily built DAO for each. An inner delegate is given
 * to a RoomOpenHelper in createOpenHelper, and that helper drives it to create or drop the tables,
 * check each table's columns against the expected layout, and notify registered callbacks. onOpen
 * stores the open database handle and starts change tracking over the tables named in
 * createInvalidationTracker. The same seven table names appear in createAllTables, dropAllTables,
 * onValidateSchema, clearAllTables and createInvalidationTracker, so adding or renaming a table
 * means editing all five together with the schema hash and version.
 */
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

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Concrete database whose DAO accessors and lifecycle hooks all work against the seven tables
 * created by the inner delegate.
 */
public final class AppRoomDatabase_Impl extends AppRoomDatabase {

    /**
     * Each cached DAO field starts null and is filled at most once by its accessor; volatile lets
     * a thread that reads a non-null value outside the lock see a fully built DAO.
     */
    public volatile CategoryDao cachedCategoryDao;

    public volatile EventsDao cachedEventsDao;

    public volatile HeadlineDao cachedHeadlineDao;

    public volatile MenuItemDao cachedMenuItemDao;

    public volatile WeatherDao cachedWeatherDao;

    public volatile PublisherDao cachedPublisherDao;

    public volatile SourceDao cachedSourceDao;

    // Creates, drops, opens and validates the schema of every table of this database.
    class OpenHelperDelegate extends RoomOpenHelper.Delegate {
        /**
         * The version is passed straight to the base delegate; createOpenHelper supplies 4.
         */
        OpenHelperDelegate(int version) {
            super(version);
        }

        @Override
        public void createAllTables(SupportSQLiteDatabase db) {
            // Every CREATE uses IF NOT EXISTS, so running this against a database that already has
            // some of the tables skips those instead of failing.
            db.execSQL("CREATE TABLE IF NOT EXISTS `main_menu_item_table` (`main_menu_item_id` TEXT NOT NULL, `sortId` INTEGER NOT NULL, `linkType` INTEGER NOT NULL, `link` TEXT NOT NULL, `isVisible` INTEGER NOT NULL, PRIMARY KEY(`main_menu_item_id`))");
            // sqliteDb is the same database object as db, so all statements below run on the one
            // connection.
            SupportSQLiteDatabase sqliteDb = db;
            sqliteDb.execSQL("CREATE TABLE IF NOT EXISTS `source_table` (`local_source_id` TEXT NOT NULL, `name` TEXT NOT NULL, `link` TEXT NOT NULL, `hasFeeds` INTEGER NOT NULL, `featured` INTEGER NOT NULL, PRIMARY KEY(`local_source_id`))");
            sqliteDb.execSQL("CREATE TABLE IF NOT EXISTS `category_table` (`category_id` TEXT NOT NULL, `name` TEXT NOT NULL, `sourceId` TEXT NOT NULL, `sourceName` TEXT NOT NULL, `sourceLocal` INTEGER NOT NULL, `contentType` TEXT NOT NULL, `url` TEXT NOT NULL, `featuredLocal` INTEGER NOT NULL, `featuredInternational` INTEGER NOT NULL, `countryId` TEXT NOT NULL, PRIMARY KEY(`category_id`))");
            // isBookmarked is the only column in the schema declared without NOT NULL, which
            // onValidateSchema mirrors with notNull false.
            sqliteDb.execSQL("CREATE TABLE IF NOT EXISTS `headlines_table` (`headlineId` TEXT NOT NULL, `title` TEXT NOT NULL, `content` TEXT NOT NULL, `sourceId` TEXT NOT NULL, `sourceName` TEXT NOT NULL, `countryId` TEXT NOT NULL, `categoryId` TEXT NOT NULL, `categoryName` TEXT NOT NULL, `contentType` TEXT NOT NULL, `link` TEXT NOT NULL, `image` TEXT NOT NULL, `author` TEXT NOT NULL, `tag` TEXT NOT NULL, `localDate` INTEGER NOT NULL, `isBookmarked` INTEGER, PRIMARY KEY(`headlineId`))");
            // language is the primary key here and in weather_table, so each table holds at most
            // one url per language and a second insert for the same language conflicts on the key.
            sqliteDb.execSQL("CREATE TABLE IF NOT EXISTS `events_table` (`language` TEXT NOT NULL, `url` TEXT NOT NULL, PRIMARY KEY(`language`))");
            sqliteDb.execSQL("CREATE TABLE IF NOT EXISTS `weather_table` (`language` TEXT NOT NULL, `url` TEXT NOT NULL, PRIMARY KEY(`language`))");
            sqliteDb.execSQL("CREATE TABLE IF NOT EXISTS `publisher_table` (`publisher_id` TEXT NOT NULL, `name` TEXT NOT NULL, `website` TEXT NOT NULL, `contact` TEXT NOT NULL, `rank` INTEGER NOT NULL, PRIMARY KEY(`publisher_id`))");
            // room_master_table holds the schema identity row that the helper later compares with
            // its expected hash; it is not among the tables dropped in dropAllTables.
            sqliteDb.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // The hash written here must equal the first hash passed to the helper in createOpenHelper; if a
            // schema change updates one string but not the other, the stored identity no longer
            // matches the expected one.
            sqliteDb.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '69fff9058f11b28224f93b2a40fecdec')");
        }

        /**
         * Removes the seven data tables and then tells each callback that a destructive migration
         * happened; IF EXISTS keeps this from failing when a table is already gone.
         */
        @Override
        public void dropAllTables(SupportSQLiteDatabase db) {
            db.execSQL("DROP TABLE IF EXISTS `main_menu_item_table`");
            SupportSQLiteDatabase sqliteDb = db;
            sqliteDb.execSQL("DROP TABLE IF EXISTS `source_table`");
            sqliteDb.execSQL("DROP TABLE IF EXISTS `category_table`");
            sqliteDb.execSQL("DROP TABLE IF EXISTS `headlines_table`");
            sqliteDb.execSQL("DROP TABLE IF EXISTS `events_table`");
            sqliteDb.execSQL("DROP TABLE IF EXISTS `weather_table`");
            sqliteDb.execSQL("DROP TABLE IF EXISTS `publisher_table`");
            // Callbacks run only after every drop has succeeded; a failing DROP throws before any
            // callback is notified.
            List<? extends RoomDatabase.Callback> list = AppRoomDatabase_Impl.this.mCallbacks;
            if (list != null) {
                int size = list.size();
                for (int i2 = 0; i2 < size; i2++) {
                    AppRoomDatabase_Impl.this.mCallbacks.get(i2).onDestructiveMigration(db);
                }
            }
        }

        /**
         * Notifies registered callbacks, in list order, that the database file was just created;
         * nothing is called when mCallbacks is null.
         */
        @Override
        public void onCreate(SupportSQLiteDatabase db) {
            List<? extends RoomDatabase.Callback> list = AppRoomDatabase_Impl.this.mCallbacks;
            if (list != null) {
                int size = list.size();
                for (int i2 = 0; i2 < size; i2++) {
                    AppRoomDatabase_Impl.this.mCallbacks.get(i2).onCreate(db);
                }
            }
        }

        @Override
        public void onOpen(SupportSQLiteDatabase db) {
            // The handle is stored and tracking is initialised before the callbacks below, so a
            // callback that queries or observes the database finds both in place.
            AppRoomDatabase_Impl.this.mDatabase = db;
            AppRoomDatabase_Impl.this.internalInitInvalidationTracker(db);
            List<? extends RoomDatabase.Callback> list = AppRoomDatabase_Impl.this.mCallbacks;
            if (list != null) {
                int size = list.size();
                for (int i2 = 0; i2 < size; i2++) {
                    // Listeners are called in list order, and mCallbacks may be null, in which case none
                    // are called.
                    AppRoomDatabase_Impl.this.mCallbacks.get(i2).onOpen(db);
                }
            }
        }

        /**
         * No extra work is needed once a migration finishes.
         */
        @Override
        public void onPostMigrate(SupportSQLiteDatabase db) {
        }

        @Override
        public void onPreMigrate(SupportSQLiteDatabase db) {
            // The only work done at this step is dropping the FTS sync triggers.
            DBUtil.dropFtsSyncTriggers(db);
        }

        // Compares each table found in the database with the schema its entity expects.
        @Override
        public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            // Column arguments are name, SQL type, not-null flag and primary key position, then
            // default value and origin; position 1 marks the single key column and 0 marks a
            // column outside the key.
            HashMap<String, TableInfo.Column> menuItemColumns = new HashMap<>(5);
            menuItemColumns.put("main_menu_item_id", new TableInfo.Column("main_menu_item_id", "TEXT", true, 1, null, 1));
            menuItemColumns.put("sortId", new TableInfo.Column("sortId", "INTEGER", true, 0, null, 1));
            menuItemColumns.put("linkType", new TableInfo.Column("linkType", "INTEGER", true, 0, null, 1));
            menuItemColumns.put("link", new TableInfo.Column("link", "TEXT", true, 0, null, 1));
            menuItemColumns.put("isVisible", new TableInfo.Column("isVisible", "INTEGER", true, 0, null, 1));
            // The expected table declares no foreign keys or indices, matching the CREATE
            // statement, which defines neither.
            HashSet<TableInfo.ForeignKey> menuItemForeignKeys = new HashSet<>(0);
            HashSet<TableInfo.Index> menuItemIndices = new HashSet<>(0);
            TableInfo menuItemExpected = new TableInfo("main_menu_item_table", menuItemColumns, menuItemForeignKeys, menuItemIndices);
            // TableInfo.read builds the same description from the live database so the two can be
            // compared with equals.
            TableInfo menuItemExisting = TableInfo.read(db, "main_menu_item_table");
            // Checking stops at the first mismatch, so later tables are not examined; the message
            // names the table, its entity class, and both layouts to show which column differs.
            if (!menuItemExpected.equals(menuItemExisting)) {
                return new RoomOpenHelper.ValidationResult(false, "main_menu_item_table(com.valtedor.news.data_layer.entity.MainMenuItem).\n Expected:\n" + menuItemExpected + "\n Found:\n" + menuItemExisting);
            }
            HashMap<String, TableInfo.Column> sourceColumns = new HashMap<>(5);
            sourceColumns.put("local_source_id", new TableInfo.Column("local_source_id", "TEXT", true, 1, null, 1));
            sourceColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
            sourceColumns.put("link", new TableInfo.Column("link", "TEXT", true, 0, null, 1));
            sourceColumns.put("hasFeeds", new TableInfo.Column("hasFeeds", "INTEGER", true, 0, null, 1));
            sourceColumns.put("featured", new TableInfo.Column("featured", "INTEGER", true, 0, null, 1));
            HashSet<TableInfo.ForeignKey> sourceForeignKeys = new HashSet<>(0);
            HashSet<TableInfo.Index> sourceIndices = new HashSet<>(0);
            TableInfo sourceExpected = new TableInfo("source_table", sourceColumns, sourceForeignKeys, sourceIndices);
            TableInfo sourceExisting = TableInfo.read(db, "source_table");
            if (!sourceExpected.equals(sourceExisting)) {
                return new RoomOpenHelper.ValidationResult(false, "source_table(com.valtedor.news.data_layer.entity.Source).\n Expected:\n" + sourceExpected + "\n Found:\n" + sourceExisting);
            }
            HashMap<String, TableInfo.Column> categoryColumns = new HashMap<>(10);
            categoryColumns.put("category_id", new TableInfo.Column("category_id", "TEXT", true, 1, null, 1));
            categoryColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
            categoryColumns.put("sourceId", new TableInfo.Column("sourceId", "TEXT", true, 0, null, 1));
            categoryColumns.put("sourceName", new TableInfo.Column("sourceName", "TEXT", true, 0, null, 1));
            categoryColumns.put("sourceLocal", new TableInfo.Column("sourceLocal", "INTEGER", true, 0, null, 1));
            categoryColumns.put("contentType", new TableInfo.Column("contentType", "TEXT", true, 0, null, 1));
            categoryColumns.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
            categoryColumns.put("featuredLocal", new TableInfo.Column("featuredLocal", "INTEGER", true, 0, null, 1));
            categoryColumns.put("featuredInternational", new TableInfo.Column("featuredInternational", "INTEGER", true, 0, null, 1));
            categoryColumns.put("countryId", new TableInfo.Column("countryId", "TEXT", true, 0, null, 1));
            HashSet<TableInfo.ForeignKey> categoryForeignKeys = new HashSet<>(0);
            HashSet<TableInfo.Index> categoryIndices = new HashSet<>(0);
            TableInfo categoryExpected = new TableInfo("category_table", categoryColumns, categoryForeignKeys, categoryIndices);
            TableInfo categoryExisting = TableInfo.read(db, "category_table");
            if (!categoryExpected.equals(categoryExisting)) {
                return new RoomOpenHelper.ValidationResult(false, "category_table(com.valtedor.news.data_layer.entity.Category).\n Expected:\n" + categoryExpected + "\n Found:\n" + categoryExisting);
            }
            // Sized for the 15 headline columns, the same count as in the CREATE statement.
            HashMap<String, TableInfo.Column> headlineColumns = new HashMap<>(15);
            headlineColumns.put("headlineId", new TableInfo.Column("headlineId", "TEXT", true, 1, null, 1));
            headlineColumns.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
            headlineColumns.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
            headlineColumns.put("sourceId", new TableInfo.Column("sourceId", "TEXT", true, 0, null, 1));
            headlineColumns.put("sourceName", new TableInfo.Column("sourceName", "TEXT", true, 0, null, 1));
            headlineColumns.put("countryId", new TableInfo.Column("countryId", "TEXT", true, 0, null, 1));
            headlineColumns.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 0, null, 1));
            headlineColumns.put("categoryName", new TableInfo.Column("categoryName", "TEXT", true, 0, null, 1));
            headlineColumns.put("contentType", new TableInfo.Column("contentType", "TEXT", true, 0, null, 1));
            headlineColumns.put("link", new TableInfo.Column("link", "TEXT", true, 0, null, 1));
            headlineColumns.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, 1));
            headlineColumns.put("author", new TableInfo.Column("author", "TEXT", true, 0, null, 1));
            headlineColumns.put("tag", new TableInfo.Column("tag", "TEXT", true, 0, null, 1));
            headlineColumns.put("localDate", new TableInfo.Column("localDate", "INTEGER", true, 0, null, 1));
            // If a database had this column as NOT NULL, notNull would read true there against
            // false here, and the method would return a failed result for headlines_table.
            headlineColumns.put("isBookmarked", new TableInfo.Column("isBookmarked", "INTEGER", false, 0, null, 1));
            HashSet<TableInfo.ForeignKey> headlineForeignKeys = new HashSet<>(0);
            HashSet<TableInfo.Index> headlineIndices = new HashSet<>(0);
            TableInfo headlineExpected = new TableInfo("headlines_table", headlineColumns, headlineForeignKeys, headlineIndices);
            TableInfo headlineExisting = TableInfo.read(db, "headlines_table");
            if (!headlineExpected.equals(headlineExisting)) {
                return new RoomOpenHelper.ValidationResult(false, "headlines_table(com.valtedor.news.data_layer.entity.Headline).\n Expected:\n" + headlineExpected + "\n Found:\n" + headlineExisting);
            }
            // Events and weather share an identical two-column layout but are checked as separate
            // tables, each with its own failure message.
            HashMap<String, TableInfo.Column> eventColumns = new HashMap<>(2);
            eventColumns.put("language", new TableInfo.Column("language", "TEXT", true, 1, null, 1));
            eventColumns.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
            HashSet<TableInfo.ForeignKey> eventForeignKeys = new HashSet<>(0);
            HashSet<TableInfo.Index> eventIndices = new HashSet<>(0);
            TableInfo eventExpected = new TableInfo("events_table", eventColumns, eventForeignKeys, eventIndices);
            TableInfo eventExisting = TableInfo.read(db, "events_table");
            if (!eventExpected.equals(eventExisting)) {
                return new RoomOpenHelper.ValidationResult(false, "events_table(com.valtedor.news.data_layer.entity.Event).\n Expected:\n" + eventExpected + "\n Found:\n" + eventExisting);
            }
            HashMap<String, TableInfo.Column> weatherColumns = new HashMap<>(2);
            weatherColumns.put("language", new TableInfo.Column("language", "TEXT", true, 1, null, 1));
            weatherColumns.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
            HashSet<TableInfo.ForeignKey> weatherForeignKeys = new HashSet<>(0);
            HashSet<TableInfo.Index> weatherIndices = new HashSet<>(0);
            TableInfo weatherExpected = new TableInfo("weather_table", weatherColumns, weatherForeignKeys, weatherIndices);
            TableInfo weatherExisting = TableInfo.read(db, "weather_table");
            if (!weatherExpected.equals(weatherExisting)) {
                return new RoomOpenHelper.ValidationResult(false, "weather_table(com.valtedor.news.data_layer.entity.Weather).\n Expected:\n" + weatherExpected + "\n Found:\n" + weatherExisting);
            }
            HashMap<String, TableInfo.Column> publisherColumns = new HashMap<>(5);
            publisherColumns.put("publisher_id", new TableInfo.Column("publisher_id", "TEXT", true, 1, null, 1));
            publisherColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
            publisherColumns.put("website", new TableInfo.Column("website", "TEXT", true, 0, null, 1));
            publisherColumns.put("contact", new TableInfo.Column("contact", "TEXT", true, 0, null, 1));
            publisherColumns.put("rank", new TableInfo.Column("rank", "INTEGER", true, 0, null, 1));
            HashSet<TableInfo.ForeignKey> publisherForeignKeys = new HashSet<>(0);
            HashSet<TableInfo.Index> publisherIndices = new HashSet<>(0);
            TableInfo publisherExpected = new TableInfo("publisher_table", publisherColumns, publisherForeignKeys, publisherIndices);
            TableInfo publisherExisting = TableInfo.read(db, "publisher_table");
            if (!publisherExpected.equals(publisherExisting)) {
                return new RoomOpenHelper.ValidationResult(false, "publisher_table(com.valtedor.news.data_layer.entity.Publisher).\n Expected:\n" + publisherExpected + "\n Found:\n" + publisherExisting);
            }
            // Reached only when all seven tables matched, so no message is needed.
            return new RoomOpenHelper.ValidationResult(true, null);
        }
    }

    /**
     * Returns the one CategoryDao for this database, building it on first use.
     */
    @Override
    public CategoryDao categoryDao() {
        CategoryDao categoryDao;
        // Fast path without locking once the DAO exists.
        if (this.cachedCategoryDao != null) {
            return this.cachedCategoryDao;
        }
        // Every accessor locks on this same database object, so two different DAOs are never built
        // at the same moment.
        synchronized (this) {
            // Re-check inside the lock: if two threads both saw null above, the first builds the
            // DAO and the second finds it set here, so both get the same instance.
            if (this.cachedCategoryDao == null) {
                this.cachedCategoryDao = new CategoryDaoImpl(this);
            }
            categoryDao = this.cachedCategoryDao;
        }
        return categoryDao;
    }

    /**
     * Same lazy, locked construction as categoryDao, yielding a single EventsDao bound to this
     * database.
     */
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

    /**
     * Returns the single HeadlineDao; like the others, it is created with this database so its
     * queries run through this open helper.
     */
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

    /**
     * Lazily builds and caches the MenuItemDao under the shared lock.
     */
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

    /**
     * Lazily builds and caches the PublisherDao under the shared lock.
     */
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

    /**
     * Lazily builds and caches the SourceDao under the shared lock.
     */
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

    /**
     * Lazily builds and caches the WeatherDao under the shared lock.
     */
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

    /**
     * Deletes all rows from the seven tables but keeps the tables, then reclaims file space.
     */
    @Override
    public void clearAllTables() {
        // Fails when called on the main thread, since the deletes and VACUUM below block until
        // done.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // Running the deletes in one transaction means either all seven tables are emptied or,
            // if any DELETE throws, setTransactionSuccessful is skipped and endTransaction rolls
            // back every one.
            super.beginTransaction();
            // Delete order does not matter because none of the tables declares a foreign key.
            db.execSQL("DELETE FROM `main_menu_item_table`");
            db.execSQL("DELETE FROM `source_table`");
            db.execSQL("DELETE FROM `category_table`");
            db.execSQL("DELETE FROM `headlines_table`");
            db.execSQL("DELETE FROM `events_table`");
            db.execSQL("DELETE FROM `weather_table`");
            db.execSQL("DELETE FROM `publisher_table`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs even after a failed delete; a full checkpoint moves write-ahead log pages into
            // the main file before VACUUM, and closing the cursor releases it at once.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer
            // transaction on this connection is still open.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Watches the seven data tables for changes; the two empty maps mean there are no table-name
     * mappings and no views whose tables need following.
     */
    @Override
    public InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "main_menu_item_table", "source_table", "category_table", "headlines_table", "events_table", "weather_table", "publisher_table");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The 4 is the schema version handed to the delegate, and the first hash must equal the
        // one inserted into room_master_table in createAllTables. Any change to its CREATE statements or to
        // the expected columns in onValidateSchema needs both values revised together.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new OpenHelperDelegate(4), "69fff9058f11b28224f93b2a40fecdec", "18071465ba59487d38472287491d0348");
        // The file name comes from the supplied configuration, so every database built from the
        // same configuration opens the same file.
        Context context = config.context;
        String name = config.name;
        // Registering openHelper as the callback routes create, upgrade and open events from
        // SQLite into the delegate above.
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(openHelper).build();
        // The helper itself is produced by the factory held in the configuration, not constructed here.
        return config.sqliteOpenHelperFactory.create(configuration);
    }
}
