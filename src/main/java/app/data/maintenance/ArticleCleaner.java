/*
 * Wraps a WeatherDao and provides an AsyncTask that runs the DAO's deleteAllStatement inside a
 * transaction on a background thread. It then posts ArticleCleanedEvent on the default EventBus
 * from the main thread.
 */
package app.data.maintenance;

import android.os.AsyncTask;

import app.news.db.WeatherDao;
import app.news.db.WeatherDaoImpl;

public final class ArticleCleaner {
    public final WeatherDao database;

    public ArticleCleaner(WeatherDao weatherDao) {
        this.database = weatherDao;
    }

    public static final class ArticleCleanupTask extends AsyncTask<Void, Void, String> {
        public final WeatherDao database;

        public ArticleCleanupTask(WeatherDao weatherDao) {
            this.database = weatherDao;
        }

        @Override
        public String doInBackground(Void... params) {
            // The cast needs the concrete WeatherDaoImpl to reach its database and statement
            // fields; any other WeatherDao implementation makes it throw ClassCastException.
            WeatherDaoImpl dao = (WeatherDaoImpl) this.database;
            dao.database.assertNotSuspendingTransaction();
            // The statement is acquired before the transaction begins and released on both the
            // success and the failure path, so it is never left held.
            androidx.sqlite.db.SupportSQLiteStatement statement = dao.deleteAllStatement.acquire();
            dao.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                dao.database.setTransactionSuccessful();
            } catch (Throwable e) {
                // Ending without setTransactionSuccessful() rolls the change back before the error
                // is rethrown.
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
            org.greenrobot.eventbus.EventBus.getDefault().post(new ArticleCleanedEvent());
        }
    }
}
