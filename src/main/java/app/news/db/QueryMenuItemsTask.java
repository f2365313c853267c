/*
 * Runs a supplied menu item query through MenuItemDaoImpl's database and builds a MenuItem from
 * each row, returning them in cursor order. The cursor is closed in finally, and the pooled query
 * is released only in finalize.
 */
package app.news.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.feed.model.MenuItem;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class QueryMenuItemsTask implements Callable {
    public final MenuItemDaoImpl dao;
    public final RoomSQLiteQuery query;

    public QueryMenuItemsTask(MenuItemDaoImpl menuItemDaoImpl, RoomSQLiteQuery query) {
        this.dao = menuItemDaoImpl;
        this.query = query;
    }

    // Hands the pooled query back to Room.
    @Override
    public void finalize() {
        this.query.release();
    }

    @Override
    public Object call() {
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // These lookups by name throw if the query does not select all five menu columns.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "main_menu_item_id");
            int sortIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sortId");
            int linkTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "linkType");
            int linkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "link");
            int isVisibleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isVisible");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // sortId and linkType are read as ints, and isVisible is true for any nonzero
                // value, so a stored 1 or 2 both mean visible.
                arrayList.add(new MenuItem(cursor.getString(idIndex), cursor.getInt(sortIdIndex), cursor.getInt(linkTypeIndex), cursor.getString(linkIndex), cursor.getInt(isVisibleIndex) != 0));
            }
            return arrayList;
        } finally {
            cursor.close();
        }
    }
}
