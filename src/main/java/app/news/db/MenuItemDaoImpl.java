/*
 * Holds the SQL for main_menu_item_table. An insertion adapter maps a MenuItem to five columns,
 * and two reusable statements change an item's visibility or empty the table. InsertMenuItemTask
 * and QueryMenuItemsTask reach the database and adapter through these public fields.
 */
package app.news.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.feed.model.MenuItem;

public final class MenuItemDaoImpl extends MenuItemDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<MenuItem> insertionAdapterOfMenuItem;
    public final SharedSQLiteStatement updateVisibilityStatement;
    public final SharedSQLiteStatement deleteAllStatement;

    public MenuItemDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapterOfMenuItem = new EntityInsertionAdapter<MenuItem>(database) {
            @Override
            public String createQuery() {
                // INSERT OR IGNORE skips rows that clash with an existing key, so reinserting an
                // item does not change its stored sort order or visibility.
                return "INSERT OR IGNORE INTO `main_menu_item_table` (`main_menu_item_id`,`sortId`,`linkType`,`link`,`isVisible`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, MenuItem menuItem) {
                if (menuItem.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, menuItem.getId());
                }
                // sortId and linkType are ints widened to long, so they are always bound and never
                // NULL.
                statement.bindLong(2, (long) menuItem.getSortId());
                statement.bindLong(3, (long) menuItem.getLinkType());
                if (menuItem.getLink() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, menuItem.getLink());
                }
                // Visibility is stored as 1 for true and 0 for false; QueryMenuItemsTask reads any
                // nonzero value as visible.
                statement.bindLong(5, menuItem.isVisible() ? 1 : 0);
            }
        };
        this.updateVisibilityStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Parameter 1 is the visibility value and parameter 2 is the item id.
                return "UPDATE main_menu_item_table SET isVisible=? WHERE main_menu_item_id=?";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM main_menu_item_table";
            }
        };
    }
}
