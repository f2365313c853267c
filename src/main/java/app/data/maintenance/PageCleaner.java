package app.data.maintenance;

import android.os.AsyncTask;

import app.news.db.CategoryDao;
import app.news.db.CategoryDaoImpl;

/**
 * Holds the category DAO so callers can build a PageCleanupTask from it.
 */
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
            // The cast needs the concrete DAO to reach its database and prepared delete statement;
            // any other CategoryDao implementation throws ClassCastException.
            CategoryDaoImpl dao = (CategoryDaoImpl) this.database;
            // The statement is acquired before the transaction opens, so a failure in acquiring it
            // leaves no transaction to end.
            dao.db.b();
            j.w.a.f.f statement = dao.deleteAllStatement.a();
            dao.db.c();
            try {
                statement.a();
                dao.db.l();
            } catch (Throwable e) {
                // On failure the transaction ends without the success mark from l(), and the
                // statement is handed back before rethrowing.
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
            // Runs on the main thread after doInBackground, so subscribers hear about it only once
            // the delete has committed.
            r.b.a.c.b().f(new CacheClearedEvent());
        }
    }
}
