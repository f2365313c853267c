/*
 * Serves source rows from source_table in two ways: a LiveData of featured sources, refreshed by
 * Room's invalidation tracker, and a blocking getAllSources that reads every row through a cursor.
 * It also holds an AsyncTask that executes the DAO's deleteAllStatement in a background
 * transaction and then posts SourcesLoadedEvent. Both the constructor and getAllSources cast to
 * SourceDaoImpl to reach its database field.
 */
package app.data.maintenance;

import android.database.Cursor;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import app.feed.model.Source;
import app.news.db.QueryCategoriesTask;
import app.news.db.SourceDao;
import app.news.db.SourceDaoImpl;

import java.util.ArrayList;
import java.util.List;

public final class SourceRepository {
    public final SourceDao dao;
    /**
     * Contains only rows with featured = 1, sorted by name, and is rebuilt by QueryCategoriesTask
     * when source_table is invalidated.
     */
    public final LiveData<List<Source>> sources;

    public SourceRepository(SourceDao SourceDao) {
        this.dao = SourceDao;
        SourceDaoImpl sourceDao = (SourceDaoImpl) SourceDao;
        // A null DAO throws NullPointerException at construction.
        if (sourceDao == null) {
            throw null;
        }
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * from source_table where featured = 1 ORDER BY name", 0);
        this.sources = sourceDao.database.getInvalidationTracker().createLiveData(new String[]{"source_table"}, false, new QueryCategoriesTask(sourceDao, query));
    }

    /**
     * Runs synchronously on the calling thread and returns every row, unfiltered and with no ORDER
     * BY; an empty table gives an empty list, not null.
     */
    public final List<Source> getAllSources() {
        SourceDaoImpl sourceDao = (SourceDaoImpl) this.dao;
        if (sourceDao == null) {
            throw null;
        }
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * from source_table", 0);
        sourceDao.database.assertNotSuspendingTransaction();
        // The false argument means the query is not wrapped as a cancellable query, and the null
        // argument passes no cancellation signal.
        Cursor cursor = androidx.room.util.DBUtil.query(sourceDao.database, query, false, null);
        ArrayList<Source> list;
        try {
            // Column indexes are resolved once before the loop; if a column is missing,
            // getColumnIndexOrThrow throws IllegalArgumentException, and the finally block still
            // closes the cursor.
            int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "local_source_id");
            int nameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int linkIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "link");
            int hasFeedsIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "hasFeeds");
            int featuredIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "featured");
            // Pre-sizing the list to the cursor's row count avoids regrowing it while rows are
            // added.
            list = new ArrayList<>(cursor.getCount());
            // Maps each row of the cursor to a Source.
            while (cursor.moveToNext()) {
                Source source = new Source();
                source.setId(cursor.getString(idIndex));
                source.setName(cursor.getString(nameIndex));
                source.setLink(cursor.getString(linkIndex));
                // SQLite stores booleans as integers, so any nonzero value maps to true: hasFeeds
                // 1 gives true and 0 gives false.
                source.setHasFeeds(cursor.getInt(hasFeedsIndex) != 0);
                source.setFeatured(cursor.getInt(featuredIndex) != 0);
                list.add(source);
            }
        } finally {
            // Closing the cursor and releasing the pooled RoomSQLiteQuery happen even when mapping
            // fails, so neither is leaked.
            cursor.close();
            query.release();
        }
        return list;
    }

    /**
     * Despite its name, this task executes deleteAllStatement rather than loading anything, then
     * announces completion with SourcesLoadedEvent.
     */
    public static final class SourceLoadTask extends AsyncTask<Void, Void, String> {
        public final SourceDao database;

        public SourceLoadTask(SourceDao SourceDao) {
            this.database = SourceDao;
        }

        @Override
        public String doInBackground(Void... params) {
            SourceDaoImpl dao = (SourceDaoImpl) this.database;
            dao.database.assertNotSuspendingTransaction();
            androidx.sqlite.db.SupportSQLiteStatement statement = dao.deleteAllStatement.acquire();
            dao.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                dao.database.setTransactionSuccessful();
            } catch (Throwable e) {
                // Rolls back by ending the transaction without the success mark, releases the
                // statement, and rethrows.
                dao.database.endTransaction();
                dao.deleteAllStatement.release(statement);
                throw e;
            }
            dao.database.endTransaction();
            // Releases the shared statement so it can be reused.
            dao.deleteAllStatement.release(statement);
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            org.greenrobot.eventbus.EventBus.getDefault().post(new SourcesLoadedEvent());
        }
    }
}
