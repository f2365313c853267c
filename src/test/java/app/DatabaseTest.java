/*
 * Checks the app's Room database file directly. It covers a fresh database's schema and rows, the
 * migration of a hand-built version-1 file, and a failing version-3 migration that must leave the
 * file as it was. It also checks that concurrent first calls to getInstance share one instance.
 * Helpers build old tables with raw SQLiteDatabase calls at the path Room uses, and clear the
 * AppRoomDatabase singleton so the next Db call reopens the file.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import app.ui.util.AppContextHolder;

import com.valtedor.news.data_layer.repository.AppRoomDatabase;

import java.lang.management.ManagementFactory;
import java.lang.management.ThreadMXBean;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    // Tables no migration touches: their version-1 form is the current one.
    private static final String[] UNCHANGED_TABLES = {
        "CREATE TABLE source_table (local_source_id TEXT NOT NULL, name TEXT NOT NULL, link TEXT NOT NULL,"
            + " hasFeeds INTEGER NOT NULL, featured INTEGER NOT NULL, PRIMARY KEY(local_source_id))",
        "CREATE TABLE category_table (category_id TEXT NOT NULL, name TEXT NOT NULL, sourceId TEXT NOT NULL,"
            + " sourceName TEXT NOT NULL, sourceLocal INTEGER NOT NULL, contentType TEXT NOT NULL, url TEXT NOT NULL,"
            + " featuredLocal INTEGER NOT NULL, featuredInternational INTEGER NOT NULL, countryId TEXT NOT NULL,"
            + " PRIMARY KEY(category_id))",
        "CREATE TABLE events_table (language TEXT NOT NULL, url TEXT NOT NULL, PRIMARY KEY(language))",
        "CREATE TABLE weather_table (language TEXT NOT NULL, url TEXT NOT NULL, PRIMARY KEY(language))",
    };
    /**
     * The version-1 headlines table has no isBookmarked column, and its title may be null.
     */
    private static final String V1_HEADLINES = "CREATE TABLE headlines_table (headlineId TEXT NOT NULL, title TEXT,"
            + " content TEXT, sourceId TEXT, sourceName TEXT, countryId TEXT, categoryId TEXT, categoryName TEXT,"
            + " contentType TEXT, link TEXT, image TEXT, author TEXT, tag TEXT, localDate INTEGER, PRIMARY KEY(headlineId))";
    /**
     * In version 1 isVisible is nullable with no default; the version-3 test rebuilds it as
     * DEFAULT 1 NOT NULL.
     */
    private static final String V1_MENU = "CREATE TABLE main_menu_item_table (main_menu_item_id TEXT NOT NULL,"
            + " sortId INTEGER NOT NULL, linkType INTEGER NOT NULL, link TEXT NOT NULL, isVisible INTEGER,"
            + " PRIMARY KEY(main_menu_item_id))";

    private Context context;

    @Before
    public void setUp() {
        TestSupport.resetApp();
        context = AppContextHolder.appContext;
    }

    @Test
    public void freshDatabaseGetsTheSchemaThatValidatesAndKeepsItsRows() {
        Db.fillAllTables();
        // Db.rows joins each row's columns with '|'; the fresh schema already has isBookmarked.
        assertEquals(List.of("h1|T h1|5|1"), Db.rows("SELECT headlineId, title, localDate, isBookmarked FROM headlines_table"));
        assertEquals(List.of("p1|Pub|http://pub|mail@pub|3"), Db.rows("SELECT * FROM publisher_table"));
        // Without room_master_table Room checks every table against its entity when it opens the file;
        // the second reopen checks the identity hash Room wrote back.
        closeDatabase();
        // The raw handle is closed by try-with-resources before Room opens the file again.
        try (SQLiteDatabase raw = SQLiteDatabase.openDatabase(path(), null, SQLiteDatabase.OPEN_READWRITE)) {
            raw.execSQL("DROP TABLE room_master_table");
        }
        // One count per table, joined by '|': each table still holds the single row that
        // fillAllTables wrote.
        assertEquals("1|1|1|1|1|1|1", Db.counts());
        closeDatabase();
        // This reopen reads the room_master_table that the previous open wrote back.
        assertEquals("1|1|1|1|1|1|1", Db.counts());
    }

    @Test
    public void versionOneDatabaseMigratesToFourKeepingItsRows() {
        try (SQLiteDatabase raw = versionOneFile()) {
            raw.execSQL("INSERT INTO headlines_table VALUES ('h1', 'Title', 'C', 's1', 'Src', 'ng', 'c1', 'Cat',"
                    + " 'news', 'http://h1', 'img', 'Au', 'tag', 42)");
            raw.execSQL("INSERT INTO main_menu_item_table VALUES ('m1', 2, 1, 'local', 1), ('m2', 1, 1, 'inter', 0)");
            raw.execSQL("INSERT INTO source_table VALUES ('s1', 'One', 'http://one', 1, 1)");
            raw.execSQL("INSERT INTO category_table VALUES ('c1', 'Cat', 's1', 'One', 1, 'news', 'u', 0, 1, 'ng')");
            raw.execSQL("INSERT INTO events_table VALUES ('en', 'http://events')");
            raw.execSQL("INSERT INTO weather_table VALUES ('en', 'http://weather')");
            // Version 1 makes Room run each migration from 1 upward the next time it opens the
            // file.
            raw.setVersion(1);
        }
        // The migrated row keeps its values and gains isBookmarked 0.
        assertEquals(List.of("h1|Title|Au|42|0"),
                Db.rows("SELECT headlineId, title, author, localDate, isBookmarked FROM headlines_table"));
        assertEquals(List.of("m1|2|local|1", "m2|1|inter|0"),
                Db.rows("SELECT main_menu_item_id, sortId, link, isVisible FROM main_menu_item_table ORDER BY main_menu_item_id"));
        // The 0 is the publisher table the migration created empty; the 2 is the two menu rows.
        assertEquals("1|1|1|1|0|2|1", Db.counts());
        Db.fillAllTables(); // the new publisher table takes a row; the other tables ignore the same keys
        assertEquals("1|1|1|1|1|2|1", Db.counts());
    }

    @Test
    public void nullInANotNullColumnMakesTheThreeToFourCopyFailAndKeepsVersionThree() {
        try (SQLiteDatabase raw = versionOneFile()) {
            // Builds the version-3 shape by hand: the bookmark column, the rebuilt menu table and
            // the publisher table.
            raw.execSQL("ALTER TABLE headlines_table ADD COLUMN isBookmarked INTEGER DEFAULT 0");
            raw.execSQL("DROP TABLE main_menu_item_table");
            raw.execSQL(V1_MENU.replace("isVisible INTEGER", "isVisible INTEGER DEFAULT 1 NOT NULL"));
            raw.execSQL("CREATE TABLE publisher_table (publisher_id TEXT NOT NULL, name TEXT NOT NULL, website TEXT"
                    + " NOT NULL, contact TEXT NOT NULL, rank INTEGER NOT NULL, PRIMARY KEY(publisher_id))");
            // A NULL title is allowed by this version-3 table but not by the version-4 headlines
            // table.
            raw.execSQL("INSERT INTO headlines_table VALUES ('h1', NULL, 'C', 's1', 'Src', 'ng', 'c1', 'Cat',"
                    + " 'news', 'http://h1', 'img', 'Au', 'tag', 42, 0)");
            raw.setVersion(3);
        }
        try {
            // Opening runs the 3-to-4 migration, whose copy meets the NULL and fails.
            Db.counts();
            fail("the migration copied a NULL title into a NOT NULL column");
        } catch (RuntimeException expected) {
            String messages = "";
            // The NOT NULL text may sit in any cause, so the whole chain is joined before
            // searching.
            for (Throwable t = expected; t != null; t = t.getCause()) {
                messages += t + "\n";
            }
            assertTrue(messages, messages.contains("NOT NULL"));
        }
        closeDatabase();
        // The file still reads version 3 with its NULL row, so nothing of the failed migration
        // stayed.
        try (SQLiteDatabase raw = SQLiteDatabase.openDatabase(path(), null, SQLiteDatabase.OPEN_READONLY)) {
            assertEquals(3, raw.getVersion());
            assertEquals(1, DatabaseUtils.queryNumEntries(raw, "headlines_table", "title IS NULL"));
        }
    }

    /** Two first callers that meet at getInstance's lock get one database between them. */
    @Test
    public void firstCallersMeetingAtTheLockGetOneDatabase() throws Exception {
        closeDatabase();
        // The test holds the Companion's monitor as getInstance's lock, so both callers block
        // there while instance is null after closeDatabase.
        Object lock = AppRoomDatabase.Companion;
        // This is the form ThreadInfo.getLockName returns: class name, '@', then the identity hash
        // in hex.
        String lockName = lock.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(lock));
        ThreadMXBean threads = ManagementFactory.getThreadMXBean();
        AppRoomDatabase[] got = new AppRoomDatabase[2];
        Thread[] callers = new Thread[2];
        synchronized (lock) {
            for (int i = 0; i < 2; i++) {
                int n = i;
                callers[i] = new Thread(() -> got[n] = AppRoomDatabase.Companion.getInstance(null));
                callers[i].start();
            }
            for (Thread caller : callers) {
                // Polls every 5 ms until each caller is blocked on this exact monitor, so both
                // reach the lock before either can enter.
                while (!lockName.equals(threads.getThreadInfo(caller.getId()).getLockName())) {
                    Thread.sleep(5);
                }
            }
        }
        // Leaving the synchronized block lets the callers in one at a time; join waits for both to
        // finish.
        for (Thread caller : callers) {
            caller.join();
        }
        assertSame(got[0], got[1]);
        assertSame(AppRoomDatabase.instance, got[0]);
    }

    private String path() {
        return context.getDatabasePath("news_app_db").getPath();
    }

    /** A new database file holding the version-1 tables, before the app opens it. */
    private SQLiteDatabase versionOneFile() {
        // The singleton is cleared first, so the next Db call opens the rebuilt file rather than
        // the old instance.
        closeDatabase();
        context.deleteDatabase("news_app_db");
        // The databases directory may not exist yet if no database was opened before.
        context.getDatabasePath("news_app_db").getParentFile().mkdirs();
        SQLiteDatabase raw = SQLiteDatabase.openOrCreateDatabase(path(), null);
        for (String sql : UNCHANGED_TABLES) {
            raw.execSQL(sql);
        }
        raw.execSQL(V1_HEADLINES);
        raw.execSQL(V1_MENU);
        return raw;
    }

    private static void closeDatabase() {
        // Clearing instance makes the next getInstance open the file anew, running any validation
        // or migrations.
        if (AppRoomDatabase.instance != null) {
            AppRoomDatabase.instance.close();
            AppRoomDatabase.instance = null;
        }
    }
}
