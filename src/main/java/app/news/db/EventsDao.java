/*
 * Empty abstract base class that EventsDaoImpl extends with its statements.
 */
package app.news.db;

public abstract class EventsDao {
}
