/*
 * Empty abstract base class that HeadlineDaoImpl extends.
 */
package app.news.db;

public abstract class HeadlineDao {
}
