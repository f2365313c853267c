package app.data.maintenance;

import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import app.feed.model.MenuItem;
import app.news.db.MenuItemDao;
import app.news.db.MenuItemDaoImpl;
import app.news.db.QueryMenuItemsTask;

import java.util.List;

/**
 * Exposes the visible menu items as LiveData and offers a task that deletes every menu row.
 */
public final class MenuRepository {
    public final MenuItemDao dao;
    public final LiveData<List<MenuItem>> menuItems;

    public MenuRepository(MenuItemDao MenuItemDao) {
        this.dao = MenuItemDao;
        MenuItemDaoImpl menuDao = (MenuItemDaoImpl) MenuItemDao;
        if (menuDao == null) {
            // Throws NullPointerException when the DAO is null, before any query is built.
            throw null;
        }
        // The query takes 0 bind arguments; only visible items are selected, ordered by sortId.
        j.u.l_2 query = j.u.l_2.f("SELECT * from main_menu_item_table where isVisible = 1 ORDER BY sortId", 0);
        // The table name list tells the observer which table to watch, so a write to
        // main_menu_item_table makes this LiveData query again.
        this.menuItems = menuDao.db.e.b(new String[]{"main_menu_item_table"}, false, new QueryMenuItemsTask(menuDao, query));
    }

    /**
     * Despite its name, this task deletes every menu row and then posts MenuLoadedEvent.
     */
    public static final class MenuLoadTask extends AsyncTask<Void, Void, String> {
        public final MenuItemDao database;

        public MenuLoadTask(MenuItemDao MenuItemDao) {
            this.database = MenuItemDao;
        }

        @Override
        public String doInBackground(Void... params) {
            MenuItemDaoImpl dao = (MenuItemDaoImpl) this.database;
            dao.db.b();
            j.w.a.f.f statement = dao.deleteAllStatement.a();
            dao.db.c();
            try {
                statement.a();
                dao.db.l();
            } catch (Throwable e) {
                dao.db.g();
                // Returns the statement and ends the transaction uncommitted before the error
                // propagates.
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
            r.b.a.c.b().f(new MenuLoadedEvent());
        }
    }
}
