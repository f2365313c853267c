package app.home.persist;

import app.data.maintenance.PageCleaner;

import app.news.db.CategoryDaoImpl;

import h.a.z;

/**
 * Coroutine body that deletes every category belonging to one source.
 */
@o.m.j.a.e(c = "com.valtedor.news.view_layer.home.activities.MainActivityViewModel$deleteSourceCategories$1", f = "MainActivityViewModel.kt", l = {}, m = "invokeSuspend")
public final class DeleteSourceCategoriesJob extends o.m.j.a.h_2 implements o.o.b.p_2 {
    public final /* synthetic */ String $sourceId;
    public z p$;
    public final /* synthetic */ MainActivityViewModel this$0;

    public DeleteSourceCategoriesJob(MainActivityViewModel mainActivityViewModel, String str, o.m.d dVar) {
        super(2, dVar);
        this.this$0 = mainActivityViewModel;
        this.$sourceId = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DeleteSourceCategoriesJob) create((z) obj, (o.m.d) obj2)).invokeSuspend(o.k_2.a);
    }

    @Override
    public final o.m.d<o.k_2> create(Object obj, o.m.d<?> dVar) {
        DeleteSourceCategoriesJob job = new DeleteSourceCategoriesJob(this.this$0, this.$sourceId, dVar);
        job.p$ = (z) obj;
        return (o.m.d<o.k_2>) (o.m.d) job;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        b.d.d.r.h_2.P0(obj);
        PageCleaner repository = this.this$0.categoryRepository;
        String sourceId = this.$sourceId;
        CategoryDaoImpl dao = (CategoryDaoImpl) repository.categoryDao;
        // runs the prepared delete statement inside a transaction, then releases it
        dao.database.b();
        // The shared delete statement is acquired first and must be released on every path.
        j.w.a.f.f statement = dao.deleteBySourceStatement.a();
        // A null source id is bound as SQL NULL rather than being skipped.
        if (sourceId == null) {
            statement.e.bindNull(1);
        } else {
            statement.e.bindString(1, sourceId);
        }
        // Execution and commit happen together in one transaction; a failure ends it without
        // committing.
        dao.database.c();
        try {
            statement.a();
            dao.database.l();
        } catch (Throwable error) {
            // On error the transaction is closed and the statement released, then the original
            // throwable propagates.
            dao.database.g();
            dao.deleteBySourceStatement.c(statement);
            throw error;
        }
        dao.database.g();
        j.u.o_2 deleteStatement = dao.deleteBySourceStatement;
        // Only the cached statement instance is released, so the next delete can reuse it.
        if (statement == deleteStatement.c) {
            deleteStatement.a.set(false);
        }
        return o.k_2.a;
    }
}
