/*
 * Marks one locally stored source visible or hidden by id, as a suspend lambda that captures the
 * view model, the source id and the visibility flag. invoke obtains a copy bound to the scope
 * through create and then calls its invokeSuspend with Unit, and nothing inside suspends. The body
 * acquires the source DAO's shared visibility statement, binds the flag and the id, and runs the
 * statement inside a transaction. The statement is released in a finally block.
 */
package app.home.persist;

import app.data.maintenance.SourceRepository;

import app.news.db.SourceDaoImpl;

import kotlinx.coroutines.CoroutineScope;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.valtedor.news.view_layer.home.activities.MainActivityViewModel$updateLocalSourceVisibility$1", f = "MainActivityViewModel.kt", l = {}, m = "invokeSuspend")
public final class UpdateSourceVisibilityJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final /* synthetic */ String $sourceId;
    public final /* synthetic */ boolean $visible;
    public CoroutineScope p$;
    public final /* synthetic */ MainActivityViewModel this$0;

    // Arity 2 tells the coroutine base class that invoke takes two arguments, the scope and the
    // continuation.
    public UpdateSourceVisibilityJob(MainActivityViewModel mainActivityViewModel, String str, boolean z, kotlin.coroutines.Continuation dVar) {
        super(2, dVar);
        this.this$0 = mainActivityViewModel;
        this.$sourceId = str;
        this.$visible = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateSourceVisibilityJob) (Object) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> dVar) {
        UpdateSourceVisibilityJob job = new UpdateSourceVisibilityJob(this.this$0, this.$sourceId, this.$visible, dVar);
        job.p$ = (CoroutineScope) obj;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) job;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        SourceRepository repository = this.this$0.sourceRepository;
        String sourceId = this.$sourceId;
        // true maps to 1 and false to 0 for bindLong.
        int visible = this.$visible ? 1 : 0;
        SourceDaoImpl dao = (SourceDaoImpl) repository.dao;
        // runs the prepared update statement inside a transaction, then releases it
        dao.database.assertNotSuspendingTransaction();
        androidx.sqlite.db.SupportSQLiteStatement statement = dao.updateVisibilityStatement.acquire();
        // The flag goes to parameter 1 and the id to parameter 2; a null id binds NULL.
        statement.bindLong(1, visible);
        if (sourceId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, sourceId);
        }
        dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
        } finally {
            // Ending the transaction without the success mark rolls it back, and release returns
            // the statement to the DAO for the next acquire.
            dao.database.endTransaction();
            dao.updateVisibilityStatement.release(statement);
        }
        return kotlin.Unit.INSTANCE;
    }
}
