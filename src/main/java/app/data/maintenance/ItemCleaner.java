/*
 * Groups three AsyncTasks over a HeadlineDao, each casting to HeadlineDaoImpl and running one of
 * its shared statements inside a transaction on a background thread. ItemClearTask uses
 * deleteAllStatement, ItemDeleteTask uses deleteWithoutBookmarksStatement, and ItemTimestampTask
 * binds a timestamp into deleteOlderThanStatement. The first two post ItemsCleanedEvent when they
 * finish; the timestamp task posts nothing.
 */
package app.data.maintenance;

import android.os.AsyncTask;

import app.news.db.HeadlineDao;
import app.news.db.HeadlineDaoImpl;

public final class ItemCleaner {
    public final HeadlineDao database;

    public ItemCleaner(HeadlineDao HeadlineDao) {
        this.database = HeadlineDao;
    }

    public static final class ItemClearTask extends AsyncTask<Void, Void, String> {
        public final HeadlineDao database;

        public ItemClearTask(HeadlineDao HeadlineDao) {
            this.database = HeadlineDao;
        }

        @Override
        public String doInBackground(Void... params) {
            // Casting to HeadlineDaoImpl exposes the database and statement fields; any other
            // HeadlineDao implementation throws ClassCastException.
            HeadlineDaoImpl dao = (HeadlineDaoImpl) this.database;
            dao.database.assertNotSuspendingTransaction();
            // The statement is taken before the transaction opens and is released on both exit
            // paths, so the shared statement is always returned.
            androidx.sqlite.db.SupportSQLiteStatement statement = dao.deleteAllStatement.acquire();
            dao.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                dao.database.setTransactionSuccessful();
            } catch (Throwable e) {
                // On failure the transaction ends without setTransactionSuccessful(), so nothing is committed, and the
                // statement is returned before rethrowing.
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
            org.greenrobot.eventbus.EventBus.getDefault().post(new ItemsCleanedEvent());
        }
    }

    /**
     * Same sequence as ItemClearTask, but it runs deleteWithoutBookmarksStatement instead of
     * deleteAllStatement.
     */
    public static final class ItemDeleteTask extends AsyncTask<Void, Void, String> {
        public final HeadlineDao database;

        public ItemDeleteTask(HeadlineDao HeadlineDao) {
            this.database = HeadlineDao;
        }

        @Override
        public String doInBackground(Void... params) {
            HeadlineDaoImpl dao = (HeadlineDaoImpl) this.database;
            dao.database.assertNotSuspendingTransaction();
            androidx.sqlite.db.SupportSQLiteStatement statement = dao.deleteWithoutBookmarksStatement.acquire();
            dao.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                dao.database.setTransactionSuccessful();
            } catch (Throwable e) {
                // Ends the transaction without marking it successful, so the change is rolled
                // back, and releases the statement before rethrowing.
                dao.database.endTransaction();
                dao.deleteWithoutBookmarksStatement.release(statement);
                throw e;
            }
            dao.database.endTransaction();
            // Releases the shared statement so it can be reused.
            dao.deleteWithoutBookmarksStatement.release(statement);
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            org.greenrobot.eventbus.EventBus.getDefault().post(new ItemsCleanedEvent());
        }
    }

    /**
     * Unlike the other two tasks, this one takes a parameter, uses try/finally instead of
     * catch-and-rethrow, and has no onPostExecute, so no event is posted.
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
            dao.database.assertNotSuspendingTransaction();
            androidx.sqlite.db.SupportSQLiteStatement statement = dao.deleteOlderThanStatement.acquire();
            // The value is bound to the statement's first parameter before the transaction starts;
            // for example, new ItemTimestampTask(dao, 1000L) binds 1000 as parameter 1.
            statement.bindLong(1, this.timestamp);
            dao.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                dao.database.setTransactionSuccessful();
            } finally {
                // The finally block ends the transaction on both paths: if
                // setTransactionSuccessful() was never reached, the change rolls back, and the
                // exception still propagates.
                dao.database.endTransaction();
                // Releases the shared statement so it can be reused.
                dao.deleteOlderThanStatement.release(statement);
            }
            return null;
        }
    }
}
