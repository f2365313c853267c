/*
 * Holds an EventsDao and provides an AsyncTask that runs that DAO's deleteAllStatement in one
 * transaction off the main thread. When it succeeds, it posts FeedCleanedEvent on the default
 * EventBus.
 */
package app.data.maintenance;

import android.os.AsyncTask;

import app.news.db.EventsDao;
import app.news.db.EventsDaoImpl;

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
            // Needs the concrete EventsDaoImpl to reach its database and shared statement; other
            // implementations throw ClassCastException here.
            EventsDaoImpl dao = (EventsDaoImpl) this.database;
            dao.database.assertNotSuspendingTransaction();
            androidx.sqlite.db.SupportSQLiteStatement statement = dao.deleteAllStatement.acquire();
            dao.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                dao.database.setTransactionSuccessful();
            } catch (Throwable e) {
                // The rollback happens because the transaction ends without the success mark; the
                // statement is then released and the error rethrown.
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
            org.greenrobot.eventbus.EventBus.getDefault().post(new FeedCleanedEvent());
        }
    }
}
