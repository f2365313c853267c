/*
 * Deletes the rows tied to one source id through a prepared statement on the DAO reached from the
 * view model's page cleaner, run as a suspend lambda. invoke builds a fresh copy through create,
 * binding the given scope, and then runs that copy's invokeSuspend once with Unit. The body has no
 * suspension points, so it completes in a single step. The statement must be acquired before
 * binding and released after the transaction ends, on both the success and the failure path.
 */
package app.home.persist;

import app.data.maintenance.PageCleaner;

import app.news.db.CategoryDaoImpl;

import kotlinx.coroutines.CoroutineScope;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.valtedor.news.view_layer.home.activities.MainActivityViewModel$deleteSourceCategories$1", f = "MainActivityViewModel.kt", l = {}, m = "invokeSuspend")
public final class DeleteSourceCategoriesJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final /* synthetic */ String $sourceId;
    public CoroutineScope p$;
    public final /* synthetic */ MainActivityViewModel this$0;

    // The arity of 2 passed to super matches the two-argument invoke: a scope and a continuation.
    public DeleteSourceCategoriesJob(MainActivityViewModel mainActivityViewModel, String str, kotlin.coroutines.Continuation dVar) {
        super(2, dVar);
        this.this$0 = mainActivityViewModel;
        this.$sourceId = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DeleteSourceCategoriesJob) (Object) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> dVar) {
        DeleteSourceCategoriesJob job = new DeleteSourceCategoriesJob(this.this$0, this.$sourceId, dVar);
        job.p$ = (CoroutineScope) obj;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) job;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value carries a failure, before any database work starts.
        kotlin.ResultKt.throwOnFailure(obj);
        PageCleaner repository = this.this$0.pageCleaner;
        String sourceId = this.$sourceId;
        CategoryDaoImpl dao = (CategoryDaoImpl) repository.database;
        // runs the prepared delete statement inside a transaction, then releases it
        dao.database.assertNotSuspendingTransaction();
        androidx.sqlite.db.SupportSQLiteStatement statement = dao.deleteBySourceStatement.acquire();
        // Parameter 1 is the source id; a null id is bound as SQL NULL rather than rejected.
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
            dao.deleteBySourceStatement.release(statement);
            throw error;
        }
        dao.database.endTransaction();
        dao.deleteBySourceStatement.release(statement);
        return kotlin.Unit.INSTANCE;
    }
}
