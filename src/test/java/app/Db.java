/*
 * Test helper that puts rows into the app's Room database by calling the DAO implementations'
 * insertion adapter fields directly, and reads rows back with raw SQL through a Cursor. Every
 * helper reaches the database through db(), so writes and reads use whichever instance
 * AppRoomDatabase's companion holds at that moment; TestSupport.resetApp drops that instance
 * between tests. rows flattens query results to strings, and count and counts build on it to
 * compare whole tables at once.
 */
package app;

import android.database.Cursor;

import app.feed.model.*;
import app.news.db.*;

import com.valtedor.news.data_layer.repository.AppRoomDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/** Rows in and out of the app's database through its DAOs' adapters, for the database tests. */
final class Db {
    /**
     * The order here fixes the order of the numbers in the string counts() returns.
     */
    static final String[] TABLES = {"headlines_table", "category_table", "events_table", "weather_table",
            "publisher_table", "main_menu_item_table", "source_table"};

    private Db() {
    }

    static AppRoomDatabase db() {
        return AppRoomDatabase.Companion.getInstance(null);
    }

    /** Each row of the query as its columns joined with '|'. */
    static List<String> rows(String sql) {
        List<String> out = new ArrayList<>();
        try (Cursor c = db().query(sql, null)) {
            while (c.moveToNext()) {
                StringBuilder row = new StringBuilder();
                for (int i = 0; i < c.getColumnCount(); i++) {
                    // The first column gets no separator. A SQL NULL arrives as a null String,
                    // which StringBuilder appends as the text null, and booleans come back in
                    // their stored form, 1 or 0.
                    row.append(i == 0 ? "" : "|").append(c.getString(i));
                }
                out.add(row.toString());
            }
        }
        return out;
    }

    static int count(String table) {
        // COUNT(*) yields exactly one row of one column, hence get(0); the table name goes into
        // the SQL unquoted, so pass only names like those in TABLES.
        return Integer.parseInt(rows("SELECT COUNT(*) FROM " + table).get(0));
    }

    /** The row counts of Db.TABLES, joined with '|'. */
    static String counts() {
        // After fillAllTables on an empty database this gives 1|1|1|1|1|1|1.
        return Arrays.stream(TABLES).map(t -> String.valueOf(count(t))).collect(Collectors.joining("|"));
    }

    static Article article(String id, long localDate, Boolean bookmarked) {
        return new Article(id, "T " + id, "C", "s1", "Src", "ng", "c1", "Cat", "news", "http://h/" + id, "img",
                "Au", "tag", localDate, bookmarked);
    }

    /**
     * The cast requires the DAO getter to return this implementation class; otherwise a
     * ClassCastException ends the test.
     */
    static void headline(Article a) {
        ((HeadlineDaoImpl) db().headlineDao()).insertionAdapterOfArticle.insert(a);
    }

    static void source(String id, String name, boolean hasFeeds, boolean featured) {
        ((SourceDaoImpl) db().sourceDao()).insertionAdapterOfSource.insert(
                new Source(id, name, "http://" + id, hasFeeds, featured, null));
    }

    /**
     * The value of featuredInt lands in the ninth constructor argument, which ViewModelsTest reads
     * back as the featuredInternational column.
     */
    static void category(String id, String sourceId, String country, String type, boolean featuredInt) {
        ((CategoryDaoImpl) db().categoryDao()).__insertionAdapterOfCategory.insert(
                new Category(id, "N" + id, sourceId, "S" + sourceId, true, type, "http://c/" + id, false, featuredInt, country));
    }

    static void menuItem(String id, int sortId, boolean visible) {
        ((MenuItemDaoImpl) db().menuItemDao()).insertionAdapterOfMenuItem.insert(
                new MenuItem(id, sortId, 1, "link-" + id, visible));
    }

    /** One row in each of the seven tables. */
    static void fillAllTables() {
        // The article, the category and the source all use source id s1, so their rows refer to
        // each other.
        headline(article("h1", 5L, Boolean.TRUE));
        category("c1", "s1", "ng", "news", true);
        ((EventsDaoImpl) db().eventsDao()).insertionAdapter.insert(new LanguageLink("en", "http://events"));
        ((WeatherDaoImpl) db().weatherDao()).insertionAdapter.insert(new LocaleLink("en", "http://weather"));
        ((PublisherDaoImpl) db().publisherDao()).insertionAdapterOfPublisher.insert(
                new Publisher("p1", "Pub", "http://pub", "mail@pub", 3));
        menuItem("m1", 1, true);
        source("s1", "One", true, true);
    }
}
