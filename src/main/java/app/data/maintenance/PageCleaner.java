/*
 * Keeps a CategoryDao and provides an AsyncTask that runs the DAO's deleteAllStatement inside one
 * transaction on a background thread. After it succeeds, it posts CacheClearedEvent on the default
 * EventBus from the main thread.
 */
package app.data.maintenance;

import android.os.AsyncTask;

import app.news.db.CategoryDao;
import app.news.db.CategoryDaoImpl;

public final class PageCleaner {
    public final CategoryDao database;

    public PageCleaner(CategoryDao categoryDao) {
        this.database = categoryDao;
    }

    public static final class PageCleanupTask extends AsyncTask<Void, Void, String> {
        public final CategoryDao database;

        public PageCleanupTask(CategoryDao categoryDao) {
            this.database = categoryDao;
        }

        @Override
        public String doInBackground(Void... params) {
            // Requires CategoryDaoImpl to reach its database and statement fields; a different
            // CategoryDao implementation throws ClassCastException.
            CategoryDaoImpl dao = (CategoryDaoImpl) this.database;
            dao.database.assertNotSuspendingTransaction();
            // The statement is acquired outside the transaction and released on both the success
            // and failure paths.
            androidx.sqlite.db.SupportSQLiteStatement statement = dao.deleteAllStatement.acquire();
            dao.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                dao.database.setTransactionSuccessful();
            } catch (Throwable e) {
                // On failure the transaction ends without the success mark, and the
                // statement is handed back before rethrowing.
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
            org.greenrobot.eventbus.EventBus.getDefault().post(new CacheClearedEvent());
        }
    }
}
