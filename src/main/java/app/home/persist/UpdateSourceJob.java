/*
 * Writes a source's name, feeds flag and link back to storage, keyed by its id, as a suspend
 * lambda capturing the view model and the Source. invoke gets a scope-bound copy through create
 * and runs its invokeSuspend with Unit, and the body completes in one pass without suspending. It
 * reads the four values from the Source first. It then acquires the source DAO's shared update
 * statement, binds the values, and executes the statement inside a transaction. The statement is
 * released in a finally block.
 */
package app.home.persist;

import app.data.maintenance.SourceRepository;

import app.feed.model.Source;

import app.news.db.SourceDao;

import app.news.db.SourceDaoImpl;

import kotlinx.coroutines.CoroutineScope;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.valtedor.news.view_layer.home.activities.MainActivityViewModel$updateSource$1", f = "MainActivityViewModel.kt", l = {}, m = "invokeSuspend")
public final class UpdateSourceJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final /* synthetic */ Source $source;
    public CoroutineScope p$;
    public final /* synthetic */ MainActivityViewModel this$0;

    public UpdateSourceJob(MainActivityViewModel mainActivityViewModel, Source source, kotlin.coroutines.Continuation dVar) {
        super(2, dVar);
        this.this$0 = mainActivityViewModel;
        this.$source = source;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateSourceJob) (Object) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> dVar) {
        UpdateSourceJob job = new UpdateSourceJob(this.this$0, this.$source, dVar);
        job.p$ = (CoroutineScope) obj;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) job;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        SourceRepository repository = this.this$0.sourceRepository;
        Source source = this.$source;
        SourceDao sourceDao = repository.dao;
        // All values are read before the statement is acquired; a null Source would throw here
        // with nothing yet acquired.
        String id = source.getId();
        String name = source.getName();
        String link = source.getLink();
        // The boolean hasFeeds becomes 1 or 0 and is then widened to long for bindLong.
        int hasFeeds = source.getHasFeeds() ? 1 : 0;
        SourceDaoImpl dao = (SourceDaoImpl) sourceDao;
        // runs the prepared update statement inside a transaction, then releases it
        dao.database.assertNotSuspendingTransaction();
        androidx.sqlite.db.SupportSQLiteStatement statement = dao.updateSourceStatement.acquire();
        // Binding order is name 1, hasFeeds 2, link 3, id 4, and each nullable string binds NULL
        // when absent.
        if (name == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, name);
        }
        long hasFeedsValue = hasFeeds;
        statement.bindLong(2, hasFeedsValue);
        if (link == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, link);
        }
        if (id == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, id);
        }
        dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
        } finally {
            // This runs on both paths, so a failed update is rolled back and the statement is
            // still released.
            dao.database.endTransaction();
            dao.updateSourceStatement.release(statement);
        }
        return kotlin.Unit.INSTANCE;
    }
}
