/*
 * Abstract base for SourceDaoImpl; as shown, it declares no members.
 */
package app.news.db;

public abstract class SourceDao {
}
