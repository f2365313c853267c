/*
 * Writes a list into weather_table through WeatherDaoImpl's insertion adapter in one transaction
 * and returns Unit as the Callable result.
 */
package app.news.db;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public class InsertWeatherTask implements Callable {
    public final WeatherDaoImpl weatherDao;
    public final List items;
    
    public InsertWeatherTask(WeatherDaoImpl weatherDao,List source) {
        this.weatherDao=weatherDao;
        items=source;
    }
    
    public Object call() {
        // If any row fails, the success mark is skipped and endTransaction discards the whole
        // batch.
        weatherDao.database.beginTransaction();
        try {
            weatherDao.insertionAdapter.insert(items);
            weatherDao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            weatherDao.database.endTransaction();
        }
    }
}
