/*
 * Abstract base for PublisherDaoImpl; as shown, it declares no members.
 */
package app.news.db;

public abstract class PublisherDao {
}
