/*
 * Runs a prepared query against a SourceDaoImpl's database and turns every result row into a
 * Source, in cursor order, collected in an ArrayList. It returns an empty list when the query
 * yields no rows.
 */
package app.news.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.feed.model.Source;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class QueryCategoriesTask implements Callable {
    public final SourceDaoImpl database;
    public final RoomSQLiteQuery query;
    
    public QueryCategoriesTask(SourceDaoImpl database,RoomSQLiteQuery query) {
        this.database=database;
        this.query=query;
    }
    
    public Object call() {
        // The cursor is opened first and closed in finally, so it is released even if mapping
        // throws.
        final Cursor _cursor = DBUtil.query(database.database, query, false, null);
        try {
            // Column positions are looked up once, before the loop, and then reused for every row.
            // Each lookup throws if the result lacks that name.
            final int _cursorIndexOfLocalSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_source_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
            final int _cursorIndexOfHasFeeds = CursorUtil.getColumnIndexOrThrow(_cursor, "hasFeeds");
            final int _cursorIndexOfFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "featured");
            // The list is sized to the row count up front, so a result of 20 rows fills it without
            // regrowing.
            final List _result = new ArrayList<>(_cursor.getCount());
            // moveToNext starts before the first row, so the loop visits every row, and none when
            // the result is empty.
            while (_cursor.moveToNext()) {
                final Source _item;
                _item = new Source();
                _item.setId(_cursor.getString(_cursorIndexOfLocalSourceId));
                _item.setName(_cursor.getString(_cursorIndexOfName));
                _item.setLink(_cursor.getString(_cursorIndexOfLink));
                final boolean _tmp;
                final int _tmp_1;
                // Stored integers become booleans by a non-zero test: 0 gives false, and any other
                // value gives true.
                _tmp_1 = _cursor.getInt(_cursorIndexOfHasFeeds);
                _tmp = _tmp_1 != 0;
                _item.setHasFeeds(_tmp);
                final boolean _tmp_2;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfFeatured);
                _tmp_2 = _tmp_3 != 0;
                _item.setFeatured(_tmp_2);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }
    
    /**
     * The query is released only when the garbage collector finalizes this task object.
     */
    public void finalize() {
        query.release();
    }
}
