/*
 * Writes a list through SourceDaoImpl's source insertion adapter in one transaction and returns
 * Unit as the Callable result.
 */
package app.news.db;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public class InsertListTask implements Callable {
    public final SourceDaoImpl database;
    public final List items;
    
    public InsertListTask(SourceDaoImpl database,List source) {
        this.database=database;
        items=source;
    }
    
    public Object call() {
        // Begin, mark successful, then end in finally: a failure part way rolls back every row of
        // the list.
        database.database.beginTransaction();
        try {
            database.insertionAdapterOfSource.insert(items);
            database.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.database.endTransaction();
        }
    }
}
