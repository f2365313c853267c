/*
 * Inserts one menu item through MenuItemDaoImpl's insertion adapter inside a transaction and
 * returns Kotlin's Unit once it commits.
 */
package app.news.db;

import app.feed.model.MenuItem;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class InsertMenuItemTask implements Callable {
    public final MenuItemDaoImpl dao;
    public final MenuItem item;

    public InsertMenuItemTask(MenuItemDaoImpl menuItemDaoImpl, MenuItem menuItem) {
        this.dao = menuItemDaoImpl;
        this.item = menuItem;
    }

    @Override
    public Object call() {
        this.dao.database.beginTransaction();
        try {
            this.dao.insertionAdapterOfMenuItem.insert(this.item);
            // If insert throws, this line is skipped and endTransaction undoes the write.
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
