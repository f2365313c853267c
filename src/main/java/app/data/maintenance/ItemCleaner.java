package app.data.maintenance;

import android.os.AsyncTask;

import app.news.db.HeadlineDao;
import app.news.db.HeadlineDaoImpl;

/**
 * Groups three background deletes on the headline DAO: delete all, delete all except bookmarks,
 * and delete older than a timestamp.
 */
public final class ItemCleaner {
    public final HeadlineDao database;

    public ItemCleaner(HeadlineDao HeadlineDao) {
        this.database = HeadlineDao;
    }

    /**
     * Deletes every headline row and then posts ItemsCleanedEvent.
     */
    public static final class ItemClearTask extends AsyncTask<Void, Void, String> {
        public final HeadlineDao database;

        public ItemClearTask(HeadlineDao HeadlineDao) {
            this.database = HeadlineDao;
        }

        @Override
        public String doInBackground(Void... params) {
            // The cast needs the concrete DAO for its database and delete statements; another
            // HeadlineDao implementation fails here.
            HeadlineDaoImpl dao = (HeadlineDaoImpl) this.database;
            dao.db.b();
            j.w.a.f.f statement = dao.deleteAllStatement.a();
            dao.db.c();
            try {
                statement.a();
                dao.db.l();
            } catch (Throwable e) {
                // On failure the transaction ends without l(), so nothing is committed, and the
                // statement is returned before rethrowing.
                dao.db.g();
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
            r.b.a.c.b().f(new ItemsCleanedEvent());
        }
    }

    /**
     * Runs the delete-without-bookmarks statement, so bookmarked rows survive; it posts the same
     * event as ItemClearTask.
     */
    public static final class ItemDeleteTask extends AsyncTask<Void, Void, String> {
        public final HeadlineDao database;

        public ItemDeleteTask(HeadlineDao HeadlineDao) {
            this.database = HeadlineDao;
        }

        @Override
        public String doInBackground(Void... params) {
            HeadlineDaoImpl dao = (HeadlineDaoImpl) this.database;
            dao.db.b();
            j.w.a.f.f statement = dao.deleteWithoutBookmarksStatement.a();
            dao.db.c();
            try {
                statement.a();
                dao.db.l();
            } catch (Throwable e) {
                dao.db.g();
                dao.deleteWithoutBookmarksStatement.c(statement);
                throw e;
            }
            dao.db.g();
            // Releases the shared statement so it can be reused.
            j.u.o_2 sharedStatement = dao.deleteWithoutBookmarksStatement;
            if (statement == sharedStatement.c) {
                sharedStatement.a.set(false);
            }
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            r.b.a.c.b().f(new ItemsCleanedEvent());
        }
    }

    /**
     * Deletes rows older than the timestamp and posts no event when done.
     */
    public static final class ItemTimestampTask extends AsyncTask<Void, Void, Void> {
        public final HeadlineDao database;
        public final long timestamp;

        public ItemTimestampTask(HeadlineDao HeadlineDao, long timestamp) {
            this.database = HeadlineDao;
            this.timestamp = timestamp;
        }

        @Override
        public Void doInBackground(Void... params) {
            HeadlineDaoImpl dao = (HeadlineDaoImpl) this.database;
            dao.db.b();
            j.w.a.f.f statement = dao.deleteOlderThanStatement.a();
            // Binds parameter 1, which is one-based, on the shared statement; it must be set
            // before execution and is set on every run.
            statement.e.bindLong(1, this.timestamp);
            dao.db.c();
            try {
                statement.a();
                dao.db.l();
            } finally {
                dao.db.g();
                // Releases the shared statement so it can be reused.
                j.u.o_2 sharedStatement = dao.deleteOlderThanStatement;
                if (statement == sharedStatement.c) {
                    sharedStatement.a.set(false);
                }
            }
            return null;
        }
    }
}
