package app.data.maintenance;

import android.os.AsyncTask;

import app.news.db.PublisherDao;
import app.news.db.PublisherDaoImpl;

/**
 * Holds the publisher DAO so callers can build a SourceCleanupTask from it.
 */
public final class SourceCleaner {
    public final PublisherDao database;

    public SourceCleaner(PublisherDao PublisherDao) {
        this.database = PublisherDao;
    }

    public static final class SourceCleanupTask extends AsyncTask<Void, Void, String> {
        public final PublisherDao database;

        public SourceCleanupTask(PublisherDao PublisherDao) {
            this.database = PublisherDao;
        }

        @Override
        public String doInBackground(Void... params) {
            // The cast needs the concrete DAO for its database and delete statement; another
            // PublisherDao implementation fails here.
            PublisherDaoImpl dao = (PublisherDaoImpl) this.database;
            dao.db.b();
            j.w.a.f.f statement = dao.deleteAllStatement.a();
            dao.db.c();
            try {
                statement.a();
                dao.db.l();
            } catch (Throwable e) {
                // Ends the transaction without the success mark and returns the statement before
                // rethrowing, so a failed delete commits nothing.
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
            // Posted on the main thread only after the delete commits.
            r.b.a.c.b().f(new SourceCleanedEvent());
        }
    }
}
