package com.valtedor.news.data_layer.repository;

import app.news.db.CategoryDao;
import app.news.db.EventsDao;
import app.news.db.HeadlineDao;
import app.news.db.MenuItemDao;
import app.news.db.PublisherDao;
import app.news.db.SourceDao;
import app.news.db.WeatherDao;

import app.ui.util.AppContextHolder;

import h.a.z;

import j.b.k.m_2;
import j.u.j_2;

public abstract class AppRoomDatabase extends j_2 {

    /**
     * volatile so a reference assigned under the lock is visible to threads that read it without
     * taking the lock.
     */
    public static volatile AppRoomDatabase instance;
    public abstract HeadlineDao headlinesDao();
    public abstract EventsDao mainMenuDao();
    public abstract MenuItemDao bookmarkDao();
    public abstract PublisherDao publisherDao();
    public abstract SourceDao sourceDao();
    public abstract CategoryDao categoryDao();
    public abstract WeatherDao countryDao();

    public final static class Companion {

        public Companion(o.o.c.f marker) {}

        public final AppRoomDatabase getInstance(z appContext) {
            AppRoomDatabase current = instance;
            if (current != null) {
                return current;
            }
            AppRoomDatabase database;
            synchronized (this) {
                j_2.a builder =
                        m_2.i_2.Y(AppContextHolder.appContext.getApplicationContext(),
                                AppRoomDatabase.class,
                                "news_app_db");
                // Migrations must form an unbroken chain from every released schema version to the
                // current one: 1→2, 2→3, 3→4.
                builder.a(MIGRATION_1_2,
                        MIGRATION_2_3, MIGRATION_3_4);
                builder.h = true;
                database = instance = (AppRoomDatabase) builder.b();
            }
            return database;
        }
    }

    public static final AppRoomDatabase.Companion Companion = new AppRoomDatabase.Companion(null);

    /**
     * Adds isBookmarked with default 0 for existing headline rows. The menu table is then rebuilt
     * through a copy, because SQLite cannot change an existing column's definition in place.
     */
    public static final j.u.r.a MIGRATION_1_2 = (new j.u.r.a(1, 2) {
        @Override
        public void a(j.w.a.b_2 database) {
            ((j.w.a.f.a) database).e.execSQL("ALTER TABLE headlines_table ADD COLUMN isBookmarked INTEGER DEFAULT 0");

            ((j.w.a.f.a) database).e.execSQL("CREATE TABLE main_menu_item_table_backup (main_menu_item_id TEXT NOT NULL, " +
                    "sortId INTEGER NOT NULL, " +
                    "linkType INTEGER NOT NULL, " +
                    "link TEXT NOT NULL, " +
                    "isVisible INTEGER DEFAULT 1 NOT NULL, PRIMARY KEY(main_menu_item_id))");

            ((j.w.a.f.a) database).e.execSQL("INSERT INTO main_menu_item_table_backup (main_menu_item_id, sortId, linkType, link, isVisible) " +
                    "SELECT main_menu_item_id, sortId, linkType, link, isVisible FROM main_menu_item_table");
            ((j.w.a.f.a) database).e.execSQL("DROP TABLE main_menu_item_table");
            ((j.w.a.f.a) database).e.execSQL("ALTER TABLE main_menu_item_table_backup RENAME TO main_menu_item_table");
        }
    });
    /**
     * The new table's columns and keys must match what the publisher entity expects, or Room
     * rejects the schema after migrating.
     */
    public static final j.u.r.a MIGRATION_2_3 = (new j.u.r.a(2, 3) {
        @Override
        public void a(j.w.a.b_2 database) {
            ((j.w.a.f.a) database).e.execSQL("CREATE TABLE publisher_table (publisher_id TEXT NOT NULL, name TEXT NOT NULL, website TEXT NOT NULL, contact TEXT NOT NULL, rank INTEGER NOT NULL," +
                    "PRIMARY KEY(publisher_id))");
        }
    });

    /**
     * Rebuilds headlines_table with every column NOT NULL except isBookmarked. The copy fails if
     * an existing row holds NULL in any of those columns.
     */
    public static final j.u.r.a MIGRATION_3_4 = (new j.u.r.a(3, 4) {
        @Override
        public void a(j.w.a.b_2 database) {
            ((j.w.a.f.a) database).e.execSQL("CREATE TABLE headlines_table_backup (headlineId TEXT NOT NULL, title TEXT NOT NULL, content TEXT NOT NULL, sourceId TEXT NOT NULL, sourceName TEXT NOT NULL, countryId TEXT NOT NULL, categoryId TEXT NOT NULL, categoryName TEXT NOT NULL, contentType TEXT NOT NULL, link TEXT NOT NULL, image TEXT NOT NULL, author TEXT NOT NULL, tag TEXT NOT NULL, localDate INTEGER NOT NULL, isBookmarked INTEGER DEFAULT 0, PRIMARY KEY(headlineId))");

            ((j.w.a.f.a) database).e.execSQL("INSERT INTO headlines_table_backup(headlineId, title, content, sourceId, sourceName, countryId, categoryId, categoryName, contentType, link, image, author, tag, localDate, isBookmarked) SELECT headlineId, title, content, sourceId, sourceName, countryId, categoryId, categoryName, contentType, link, image, author, tag, localDate, isBookmarked FROM headlines_table");
            ((j.w.a.f.a) database).e.execSQL("DROP TABLE headlines_table");
            ((j.w.a.f.a) database).e.execSQL("ALTER TABLE headlines_table_backup RENAME TO headlines_table");
        }
    });
}
