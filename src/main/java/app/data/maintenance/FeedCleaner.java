package app.data.maintenance;

import android.os.AsyncTask;

import app.news.db.EventsDao;
import app.news.db.EventsDaoImpl;

/**
 * Holds the events DAO so callers can build a FeedCleanupTask from it.
 */
public final class FeedCleaner {
    public final EventsDao database;

    public FeedCleaner(EventsDao EventsDao) {
        this.database = EventsDao;
    }

    public static final class FeedCleanupTask extends AsyncTask<Void, Void, String> {
        public final EventsDao database;

        public FeedCleanupTask(EventsDao EventsDao) {
            this.database = EventsDao;
        }

        @Override
        public String doInBackground(Void... params) {
            // The cast needs the concrete DAO for its database and delete statement; another
            // EventsDao implementation fails here.
            EventsDaoImpl dao = (EventsDaoImpl) this.database;
            dao.db.b();
            j.w.a.f.f statement = dao.deleteAllStatement.a();
            dao.db.c();
            try {
                statement.a();
                dao.db.l();
            } catch (Throwable e) {
                // Ends the transaction without the success mark and returns the statement before
                // the error propagates, leaving the table untouched.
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
            // Posted only after a successful delete; a thrown error skips onPostExecute, so no
            // event is sent.
            r.b.a.c.b().f(new FeedCleanedEvent());
        }
    }
}
