package app.data.maintenance;

import android.os.AsyncTask;

import app.news.db.WeatherDao;
import app.news.db.WeatherDaoImpl;

/**
 * Holds the weather DAO so callers can build an ArticleCleanupTask from it.
 */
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
            // The cast needs the concrete DAO for its database and delete statement; another
            // WeatherDao implementation fails here.
            WeatherDaoImpl dao = (WeatherDaoImpl) this.database;
            dao.db.b();
            j.w.a.f.f statement = dao.deleteAllStatement.a();
            dao.db.c();
            try {
                statement.a();
                dao.db.l();
            } catch (Throwable e) {
                dao.db.g();
                // Ends the transaction without the success mark and returns the statement before
                // the error propagates.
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
            // Posted only after a successful commit, because an exception in doInBackground skips
            // this callback.
            r.b.a.c.b().f(new ArticleCleanedEvent());
        }
    }
}
