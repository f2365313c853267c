/*
 * Empty abstract base class that WeatherDaoImpl extends with its statements.
 */
package app.news.db;

public abstract class WeatherDao {
}
