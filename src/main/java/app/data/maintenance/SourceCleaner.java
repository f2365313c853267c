/*
 * Holds a PublisherDao and provides an AsyncTask that runs the DAO's deleteAllStatement within a
 * transaction on a worker thread. It then posts SourceCleanedEvent on the default EventBus once
 * the task returns normally.
 */
package app.data.maintenance;

import android.os.AsyncTask;

import app.news.db.PublisherDao;
import app.news.db.PublisherDaoImpl;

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
            // The cast to PublisherDaoImpl exposes the database and shared statement; other
            // implementations throw ClassCastException.
            PublisherDaoImpl dao = (PublisherDaoImpl) this.database;
            dao.database.assertNotSuspendingTransaction();
            androidx.sqlite.db.SupportSQLiteStatement statement = dao.deleteAllStatement.acquire();
            dao.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                dao.database.setTransactionSuccessful();
            } catch (Throwable e) {
                // Ending without setTransactionSuccessful() rolls back the delete; the statement
                // is released before the error is rethrown.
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
            org.greenrobot.eventbus.EventBus.getDefault().post(new SourceCleanedEvent());
        }
    }
}
