/*
 * Writes a list of headlines through HeadlineDaoImpl's insertion adapter in a single transaction
 * and returns Kotlin's Unit.
 */
package app.news.db;

import app.feed.model.Article;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public class InsertHeadlinesTask implements Callable {
    public final HeadlineDaoImpl dao;
    public final List<Article> headlines;

    public InsertHeadlinesTask(HeadlineDaoImpl headlineDaoImpl, List<Article> list) {
        this.dao = headlineDaoImpl;
        this.headlines = list;
    }

    @Override
    public Object call() {
        this.dao.database.beginTransaction();
        try {
            this.dao.insertionAdapterOfArticle.insert(this.headlines);
            // Skipped if insert throws, so the finally block's endTransaction rolls back the whole
            // list.
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
