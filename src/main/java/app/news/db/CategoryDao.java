/*
 * Empty abstract base class that CategoryDaoImpl extends with the category table statements.
 */
package app.news.db;

public abstract class CategoryDao {
}
