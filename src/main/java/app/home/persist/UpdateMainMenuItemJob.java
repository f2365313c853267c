/*
 * Sets the visibility flag of one main menu item by id, run as a suspend lambda that captures the
 * view model, the id and the flag. invoke obtains a scope-bound copy through create and runs its
 * invokeSuspend once with Unit, and the body finishes without suspending. The work goes through
 * the menu repository's DAO. It acquires the DAO's shared update statement, binds the flag and
 * then the id, and executes the statement within a transaction. The statement is released in a
 * finally block, so it returns to the DAO even on error.
 */
package app.home.persist;

import app.data.maintenance.MenuRepository;

import app.news.db.MenuItemDaoImpl;

import kotlinx.coroutines.CoroutineScope;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.valtedor.news.view_layer.home.activities.MainActivityViewModel$updateMainMenuItem$1", f = "MainActivityViewModel.kt", l = {}, m = "invokeSuspend")
public final class UpdateMainMenuItemJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final /* synthetic */ String $menuItemId;
    public final /* synthetic */ boolean $visible;
    public CoroutineScope p$;
    public final /* synthetic */ MainActivityViewModel this$0;

    public UpdateMainMenuItemJob(MainActivityViewModel mainActivityViewModel, String str, boolean z, kotlin.coroutines.Continuation dVar) {
        super(2, dVar);
        this.this$0 = mainActivityViewModel;
        this.$menuItemId = str;
        this.$visible = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateMainMenuItemJob) (Object) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> dVar) {
        UpdateMainMenuItemJob job = new UpdateMainMenuItemJob(this.this$0, this.$menuItemId, this.$visible, dVar);
        job.p$ = (CoroutineScope) obj;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) job;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        MenuRepository repository = this.this$0.menuRepository;
        String menuItemId = this.$menuItemId;
        // SQLite has no boolean type, so the flag is bound as an integer: true binds 1, false
        // binds 0.
        int visible = this.$visible ? 1 : 0;
        MenuItemDaoImpl dao = (MenuItemDaoImpl) repository.dao;
        // runs the prepared update statement inside a transaction, then releases it
        dao.database.assertNotSuspendingTransaction();
        androidx.sqlite.db.SupportSQLiteStatement statement = dao.updateVisibilityStatement.acquire();
        // The flag is bound to parameter 1 and the id, or NULL when it is absent, to parameter 2.
        statement.bindLong(1, visible);
        if (menuItemId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, menuItemId);
        }
        dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
        } finally {
            dao.database.endTransaction();
            dao.updateVisibilityStatement.release(statement);
        }
        return kotlin.Unit.INSTANCE;
    }
}
