/*
 * A Room database exposing seven DAOs, opened once per process through Companion.getInstance with
 * double-checked locking on the volatile instance field. It is built from
 * AppContextHolder.appContext, so that holder must be set first, which NewsApplication.onCreate
 * does at startup. The three migrations chain an on-disk schema from version 1 up to 4, and
 * main-thread queries are allowed, so DAO calls may run on the UI thread.
 */
package com.valtedor.news.data_layer.repository;

import app.news.db.CategoryDao;
import app.news.db.EventsDao;
import app.news.db.HeadlineDao;
import app.news.db.MenuItemDao;
import app.news.db.PublisherDao;
import app.news.db.SourceDao;
import app.news.db.WeatherDao;

import app.ui.util.AppContextHolder;

import kotlinx.coroutines.CoroutineScope;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class AppRoomDatabase extends RoomDatabase {

    /**
     * volatile lets the unlocked first read see a fully built database once another thread has
     * published it.
     */
    public static volatile AppRoomDatabase instance;
    public abstract HeadlineDao headlineDao();
    public abstract EventsDao eventsDao();
    public abstract MenuItemDao menuItemDao();
    public abstract PublisherDao publisherDao();
    public abstract SourceDao sourceDao();
    public abstract CategoryDao categoryDao();
    public abstract WeatherDao weatherDao();

    public final static class Companion {

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {}

        public final AppRoomDatabase getInstance(CoroutineScope scope) {
            AppRoomDatabase current = instance;
            if (current != null) {
                return current;
            }
            AppRoomDatabase database;
            // The fast path above skips the lock; this second check inside it stops two threads
            // that both saw null from building two databases.
            synchronized (this) {
                if (instance != null) {
                    return instance;
                }
                // Throws NullPointerException if AppContextHolder.appContext is still null.
                RoomDatabase.Builder<AppRoomDatabase> builder =
                        Room.databaseBuilder(AppContextHolder.appContext.getApplicationContext(),
                                AppRoomDatabase.class,
                                "news_app_db");
                // Room runs these in sequence from the stored version; a version 2 file runs
                // MIGRATION_2_3 then MIGRATION_3_4.
                builder.addMigrations(MIGRATION_1_2,
                        MIGRATION_2_3, MIGRATION_3_4);
                builder.allowMainThreadQueries();
                database = instance = builder.build();
            }
            return database;
        }
    }

    /**
     * Reaching Companion initializes the class, which also sets the MIGRATION fields below before
     * getInstance can read them.
     */
    public static final AppRoomDatabase.Companion Companion = new AppRoomDatabase.Companion(null);

    public static final Migration MIGRATION_1_2 = (new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // The default 0 fills existing rows, so old headlines read as not bookmarked.
            database.execSQL("ALTER TABLE headlines_table ADD COLUMN isBookmarked INTEGER DEFAULT 0");

            // SQLite's ALTER TABLE cannot change the constraints of existing columns, so the menu
            // table is rebuilt by copy, drop and rename, making isVisible NOT NULL DEFAULT 1 with
            // main_menu_item_id as the key.
            database.execSQL("CREATE TABLE main_menu_item_table_backup (main_menu_item_id TEXT NOT NULL, " +
                    "sortId INTEGER NOT NULL, " +
                    "linkType INTEGER NOT NULL, " +
                    "link TEXT NOT NULL, " +
                    "isVisible INTEGER DEFAULT 1 NOT NULL, PRIMARY KEY(main_menu_item_id))");

            database.execSQL("INSERT INTO main_menu_item_table_backup (main_menu_item_id, sortId, linkType, link, isVisible) " +
                    "SELECT main_menu_item_id, sortId, linkType, link, isVisible FROM main_menu_item_table");
            database.execSQL("DROP TABLE main_menu_item_table");
            // Renaming last gives the copy the original table name.
            database.execSQL("ALTER TABLE main_menu_item_table_backup RENAME TO main_menu_item_table");
        }
    });
    public static final Migration MIGRATION_2_3 = (new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Creates an empty publisher_table; no rows are copied into it.
            database.execSQL("CREATE TABLE publisher_table (publisher_id TEXT NOT NULL, name TEXT NOT NULL, website TEXT NOT NULL, contact TEXT NOT NULL, rank INTEGER NOT NULL," +
                    "PRIMARY KEY(publisher_id))");
        }
    });

    public static final Migration MIGRATION_3_4 = (new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // The same copy, drop and rename rebuild for headlines: every column becomes NOT NULL
            // except isBookmarked, which keeps its default of 0.
            database.execSQL("CREATE TABLE headlines_table_backup (headlineId TEXT NOT NULL, title TEXT NOT NULL, content TEXT NOT NULL, sourceId TEXT NOT NULL, sourceName TEXT NOT NULL, countryId TEXT NOT NULL, categoryId TEXT NOT NULL, categoryName TEXT NOT NULL, contentType TEXT NOT NULL, link TEXT NOT NULL, image TEXT NOT NULL, author TEXT NOT NULL, tag TEXT NOT NULL, localDate INTEGER NOT NULL, isBookmarked INTEGER DEFAULT 0, PRIMARY KEY(headlineId))");

            database.execSQL("INSERT INTO headlines_table_backup(headlineId, title, content, sourceId, sourceName, countryId, categoryId, categoryName, contentType, link, image, author, tag, localDate, isBookmarked) SELECT headlineId, title, content, sourceId, sourceName, countryId, categoryId, categoryName, contentType, link, image, author, tag, localDate, isBookmarked FROM headlines_table");
            database.execSQL("DROP TABLE headlines_table");
            database.execSQL("ALTER TABLE headlines_table_backup RENAME TO headlines_table");
        }
    });
}
