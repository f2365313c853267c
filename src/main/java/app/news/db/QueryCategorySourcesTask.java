/*
 * Runs a query against CategoryDaoImpl's database and returns column 0 of each row as a String
 * list in cursor order; when the query yields no rows, the list is empty.
 */
package app.news.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class QueryCategorySourcesTask implements Callable {
    public final CategoryDaoImpl categoryDao;
    public final RoomSQLiteQuery query;
    
    public QueryCategorySourcesTask(CategoryDaoImpl categoryDao,RoomSQLiteQuery query) {
        this.categoryDao=categoryDao;
        this.query=query;
    }
    
    public Object call() {
        final Cursor _cursor = DBUtil.query(categoryDao.database, query, false, null);
        try {
            // The row count sets the starting capacity, so filling the list never needs a regrow.
            final List _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                // Reads column 0 by position, so the query's first selected column decides what
                // the list holds.
                _item = _cursor.getString(0);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }
    
    /**
     * The query is released only at finalization, so the task can run call several times before
     * then.
     */
    public void finalize() {
        query.release();
    }
}
