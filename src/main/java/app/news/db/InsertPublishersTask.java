/*
 * Stores a list of publishers through PublisherDaoImpl's insertion adapter as one transaction,
 * returning Kotlin's Unit when done.
 */
package app.news.db;

import app.feed.model.Publisher;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public class InsertPublishersTask implements Callable {
    public final PublisherDaoImpl dao;
    public final List<Publisher> publishers;

    public InsertPublishersTask(PublisherDaoImpl publisherDaoImpl, List<Publisher> list) {
        this.dao = publisherDaoImpl;
        this.publishers = list;
    }

    @Override
    public Object call() {
        this.dao.database.beginTransaction();
        try {
            // All rows share the transaction, so a failure partway through leaves none of the list
            // written.
            this.dao.insertionAdapterOfPublisher.insert(this.publishers);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
