/*
 * Writes a list of rows into events_table through EventsDaoImpl's insertion adapter inside one
 * transaction and returns Unit as the Callable result.
 */
package app.news.db;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public class InsertEventsTask implements Callable {
    public final EventsDaoImpl eventsDao;
    public final List items;
    
    public InsertEventsTask(EventsDaoImpl eventsDao,List source) {
        this.eventsDao=eventsDao;
        items=source;
    }
    
    public Object call() {
        // If an insert fails, the success mark is skipped and endTransaction rolls back the whole
        // list.
        eventsDao.database.beginTransaction();
        try {
            eventsDao.insertionAdapter.insert(items);
            eventsDao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            eventsDao.database.endTransaction();
        }
    }
}
