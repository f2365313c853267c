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

/**
 * Exposes the featured sources as LiveData and offers a synchronous read of every source.
 */
public final class SourceRepository {
    public final SourceDao dao;
    public final LiveData<List<Source>> sources;

    public SourceRepository(SourceDao SourceDao) {
        this.dao = SourceDao;
        SourceDaoImpl sourceDao = (SourceDaoImpl) SourceDao;
        if (sourceDao == null) {
            throw null;
        }
        // Only featured sources are selected, sorted by name, with no bind arguments.
        j.u.l_2 query = j.u.l_2.f("SELECT * from source_table where featured = 1 ORDER BY name", 0);
        this.sources = sourceDao.db.e.b(new String[]{"source_table"}, false, new QueryCategoriesTask(sourceDao, query));
    }

    /**
     * Runs the query on the calling thread; the result list is empty, never null, when the table
     * has no rows.
     */
    public final List<Source> getAllSources() {
        SourceDaoImpl sourceDao = (SourceDaoImpl) this.dao;
        if (sourceDao == null) {
            throw null;
        }
        j.u.l_2 query = j.u.l_2.f("SELECT * from source_table", 0);
        // Called before the query runs, so the database is checked before the cursor opens.
        sourceDao.db.b();
        Cursor cursor = j.u.s.b_2.c(sourceDao.db, query, false, null);
        ArrayList<Source> list;
        try {
            // Column indexes are looked up by name once, outside the loop.
            int idIndex = j.b.k.m_2.i_2.h0(cursor, "local_source_id");
            int nameIndex = j.b.k.m_2.i_2.h0(cursor, "name");
            int linkIndex = j.b.k.m_2.i_2.h0(cursor, "link");
            int hasFeedsIndex = j.b.k.m_2.i_2.h0(cursor, "hasFeeds");
            int featuredIndex = j.b.k.m_2.i_2.h0(cursor, "featured");
            list = new ArrayList<>(cursor.getCount());
            // Maps each row of the cursor to a Source.
            while (cursor.moveToNext()) {
                Source source = new Source();
                source.setId(cursor.getString(idIndex));
                source.setName(cursor.getString(nameIndex));
                source.setLink(cursor.getString(linkIndex));
                // The integer columns map to booleans, where any nonzero value counts as true.
                source.setHasFeeds(cursor.getInt(hasFeedsIndex) != 0);
                source.setFeatured(cursor.getInt(featuredIndex) != 0);
                list.add(source);
            }
        } finally {
            // The cursor is closed and the query released even if mapping a row throws.
            cursor.close();
            query.k();
        }
        return list;
    }

    /**
     * Despite its name, this task deletes every source row and then posts SourcesLoadedEvent.
     */
    public static final class SourceLoadTask extends AsyncTask<Void, Void, String> {
        public final SourceDao database;

        public SourceLoadTask(SourceDao SourceDao) {
            this.database = SourceDao;
        }

        @Override
        public String doInBackground(Void... params) {
            SourceDaoImpl dao = (SourceDaoImpl) this.database;
            dao.db.b();
            j.w.a.f.f statement = dao.deleteAllStatement.a();
            dao.db.c();
            try {
                statement.a();
                dao.db.l();
            } catch (Throwable e) {
                dao.db.g();
                // Returns the statement and ends the transaction uncommitted before rethrowing.
                dao.deleteAllStatement.c(statement);
                throw e;
            }
            dao.db.g();
            // Releases the shared statement so it can be reused.
            j.u.o_2 sharedStatement = dao.deleteAllStatement;
            if (statement == sharedStatement.c) {
                sharedStatement.a.set(false);
            }
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            r.b.a.c.b().f(new SourcesLoadedEvent());
        }
    }
}
