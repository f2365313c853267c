/*
 * Runs a prepared query against a SourceDaoImpl's database and maps only the first result row to a
 * Source; it returns null when the query yields no rows.
 */
package app.news.db;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.feed.model.Source;

public class FindCategoryTask implements java.util.concurrent.Callable {
    
    public final SourceDaoImpl database;
    public final RoomSQLiteQuery query;
    
    
    public FindCategoryTask(SourceDaoImpl database,RoomSQLiteQuery query) {
        this.database=database;
        this.query=query;
    }
    
    /**
     * The cursor is closed in finally, so it is released even when a column lookup throws.
     */
    public java.lang.Object call() {
        Source _result = null;
        final android.database.Cursor _cursor = DBUtil.query(database.database,query, false, null);
        try {
            // Each lookup throws if the result lacks that column name, so the query must select
            // all five columns.
            final int _cursorIndexOfLocalSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_source_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
            final int _cursorIndexOfHasFeeds = CursorUtil.getColumnIndexOrThrow(_cursor, "hasFeeds");
            final int _cursorIndexOfFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "featured");
            // Only the first row is read, and any further rows are ignored.
            if(_cursor.moveToFirst()) {
                _result = new Source();
                _result.setId(_cursor.getString(_cursorIndexOfLocalSourceId));
                _result.setName(_cursor.getString(_cursorIndexOfName));
                _result.setLink(_cursor.getString(_cursorIndexOfLink));
                final int _tmp;
                // Integer flags become booleans by a non-zero test: 0 gives false, and 1 or 2 give
                // true.
                _tmp = _cursor.getInt(_cursorIndexOfHasFeeds);
                _result.setHasFeeds(_tmp != 0);
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfFeatured);
                _result.setFeatured(_tmp_1 != 0);
            }
        } finally {
            _cursor.close();
        }
        return _result;
    }
    
    
    /**
     * The query is handed back through release only when the garbage collector finalizes this
     * task, so call may run more than once before then.
     */
    public void finalize() {
        query.release();
    }
}
