/*
 * Inserts a single source through SourceDaoImpl's adapter in a transaction and returns Kotlin's
 * Unit.
 */
package app.news.db;

import app.feed.model.Source;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class InsertSourceTask implements Callable {
    public final SourceDaoImpl dao;
    public final Source source;

    public InsertSourceTask(SourceDaoImpl sourceDaoImpl, Source source) {
        this.dao = sourceDaoImpl;
        this.source = source;
    }

    @Override
    public Object call() {
        this.dao.database.beginTransaction();
        try {
            this.dao.insertionAdapterOfSource.insert(this.source);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // Always runs, committing when the transaction was marked successful and rolling back
            // otherwise, so the transaction is never left open.
            this.dao.database.endTransaction();
        }
    }
}
