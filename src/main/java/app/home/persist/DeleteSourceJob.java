/*
 * Deletes the source with a given id through the source repository's DAO, as a suspend lambda
 * started from the view model. create copies the captured view model and id into a new instance
 * bound to the given scope, and invoke runs that copy's invokeSuspend once with Unit. The body
 * never suspends. It acquires the DAO's shared delete statement, binds the id, executes it inside
 * a transaction and releases the statement whichever way the transaction ends.
 */
package app.home.persist;

import app.data.maintenance.SourceRepository;

import app.news.db.SourceDaoImpl;

import kotlinx.coroutines.CoroutineScope;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.valtedor.news.view_layer.home.activities.MainActivityViewModel$deleteSource$1", f = "MainActivityViewModel.kt", l = {}, m = "invokeSuspend")
public final class DeleteSourceJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final /* synthetic */ String $sourceId;
    public CoroutineScope p$;
    public final /* synthetic */ MainActivityViewModel this$0;

    public DeleteSourceJob(MainActivityViewModel mainActivityViewModel, String str, kotlin.coroutines.Continuation dVar) {
        super(2, dVar);
        this.this$0 = mainActivityViewModel;
        this.$sourceId = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DeleteSourceJob) (Object) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> dVar) {
        // A new instance per call keeps each run's scope in its own object rather than overwriting
        // p$ on a shared one.
        DeleteSourceJob job = new DeleteSourceJob(this.this$0, this.$sourceId, dVar);
        job.p$ = (CoroutineScope) obj;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) job;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        SourceRepository repository = this.this$0.sourceRepository;
        String sourceId = this.$sourceId;
        SourceDaoImpl dao = (SourceDaoImpl) repository.dao;
        // runs the prepared delete statement inside a transaction, then releases it
        dao.database.assertNotSuspendingTransaction();
        androidx.sqlite.db.SupportSQLiteStatement statement = dao.deleteSourceStatement.acquire();
        // The id is parameter 1; a null id binds NULL instead of throwing.
        if (sourceId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, sourceId);
        }
        dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
        } catch (Throwable error) {
            dao.database.endTransaction();
            dao.deleteSourceStatement.release(statement);
            throw error;
        }
        dao.database.endTransaction();
        dao.deleteSourceStatement.release(statement);
        return kotlin.Unit.INSTANCE;
    }
}
