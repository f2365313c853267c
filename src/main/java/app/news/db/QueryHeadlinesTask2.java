/*
 * Executes whatever headlines query it was given and maps every returned row to an Article,
 * producing a list in the order the cursor yields rows. It pairs a HeadlineDaoImpl, used only for
 * its database, with a pooled RoomSQLiteQuery. Each call opens and closes its own cursor, while
 * release of the query waits for finalize, which leaves the task callable repeatedly.
 */
package app.news.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.feed.model.Article;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class QueryHeadlinesTask2 implements Callable {
    public final HeadlineDaoImpl dao;
    public final RoomSQLiteQuery query;

    public QueryHeadlinesTask2(HeadlineDaoImpl headlineDaoImpl, RoomSQLiteQuery query) {
        this.dao = headlineDaoImpl;
        this.query = query;
    }

    // Hands the pooled query back to Room.
    @Override
    public void finalize() {
        this.query.release();
    }

    @Override
    public Object call() {
        // The cursor is read directly rather than copied into memory, and no cancellation signal
        // is passed.
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        // The try begins before the column lookups, so a missing column, which makes
        // getColumnIndexOrThrow throw, still reaches cursor.close.
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "headlineId");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content");
            int sourceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sourceId");
            int sourceNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sourceName");
            int countryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "countryId");
            int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
            int categoryNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryName");
            int contentTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contentType");
            int linkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "link");
            int imageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image");
            int authorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "author");
            int tagIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tag");
            int localDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "localDate");
            int isBookmarkedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isBookmarked");
            // Capacity equals the row count; with no rows the loop is skipped and an empty list is
            // returned.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String id = cursor.getString(idIndex);
                String title = cursor.getString(titleIndex);
                String content = cursor.getString(contentIndex);
                String sourceId = cursor.getString(sourceIdIndex);
                String sourceName = cursor.getString(sourceNameIndex);
                String countryId = cursor.getString(countryIdIndex);
                String categoryId = cursor.getString(categoryIdIndex);
                String categoryName = cursor.getString(categoryNameIndex);
                String contentType = cursor.getString(contentTypeIndex);
                String link = cursor.getString(linkIndex);
                String image = cursor.getString(imageIndex);
                String author = cursor.getString(authorIndex);
                String tag = cursor.getString(tagIndex);
                // localDate is read as a primitive long, the same value HeadlineDaoImpl binds at
                // position 14.
                long localDate = cursor.getLong(localDateIndex);
                // A NULL isBookmarked stays null instead of turning into false; a stored 0 gives
                // false and any nonzero value gives true.
                Integer bookmarkedValue = cursor.isNull(isBookmarkedIndex) ? null : Integer.valueOf(cursor.getInt(isBookmarkedIndex));
                Boolean bookmarked = bookmarkedValue == null ? null : Boolean.valueOf(bookmarkedValue.intValue() != 0);
                // Argument order must match the Article constructor, with headlineId first and the
                // bookmark flag last.
                arrayList.add(new Article(id, title, content, sourceId, sourceName, countryId, categoryId, categoryName, contentType, link, image, author, tag, localDate, bookmarked));
            }
            return arrayList;
        } finally {
            cursor.close();
        }
    }
}
