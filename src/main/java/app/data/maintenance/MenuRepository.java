/*
 * Exposes the visible menu items as LiveData that Room's invalidation tracker refreshes whenever
 * main_menu_item_table changes. It also carries an AsyncTask that runs the DAO's
 * deleteAllStatement in a background transaction and then posts MenuLoadedEvent. The constructor
 * needs a MenuItemDaoImpl, because it reads that class's database field directly.
 */
package app.data.maintenance;

import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import app.feed.model.MenuItem;
import app.news.db.MenuItemDao;
import app.news.db.MenuItemDaoImpl;
import app.news.db.QueryMenuItemsTask;

import java.util.List;

public final class MenuRepository {
    public final MenuItemDao dao;
    /**
     * Holds only rows with isVisible = 1, ordered by sortId, and is recomputed by
     * QueryMenuItemsTask each time the tracked table is invalidated.
     */
    public final LiveData<List<MenuItem>> menuItems;

    public MenuRepository(MenuItemDao MenuItemDao) {
        this.dao = MenuItemDao;
        MenuItemDaoImpl menuDao = (MenuItemDaoImpl) MenuItemDao;
        // A null DAO throws NullPointerException here, before any query is built.
        if (menuDao == null) {
            throw null;
        }
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * from main_menu_item_table where isVisible = 1 ORDER BY sortId", 0);
        // Observing only main_menu_item_table means changes to other tables do not refresh this
        // LiveData; false is the inTransaction flag, so the query runs outside a transaction.
        this.menuItems = menuDao.database.getInvalidationTracker().createLiveData(new String[]{"main_menu_item_table"}, false, new QueryMenuItemsTask(menuDao, query));
    }

    /**
     * Despite its name, this task loads nothing: it executes deleteAllStatement and then signals
     * completion with MenuLoadedEvent.
     */
    public static final class MenuLoadTask extends AsyncTask<Void, Void, String> {
        public final MenuItemDao database;

        public MenuLoadTask(MenuItemDao MenuItemDao) {
            this.database = MenuItemDao;
        }

        @Override
        public String doInBackground(Void... params) {
            MenuItemDaoImpl dao = (MenuItemDaoImpl) this.database;
            dao.database.assertNotSuspendingTransaction();
            androidx.sqlite.db.SupportSQLiteStatement statement = dao.deleteAllStatement.acquire();
            dao.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                dao.database.setTransactionSuccessful();
            } catch (Throwable e) {
                // Rolls back by ending without the success mark, releases the statement, then
                // rethrows.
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
            org.greenrobot.eventbus.EventBus.getDefault().post(new MenuLoadedEvent());
        }
    }
}
