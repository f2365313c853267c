/*
 * Abstract base for MenuItemDaoImpl; as shown, it declares no members.
 */
package app.news.db;

public abstract class MenuItemDao {
}
