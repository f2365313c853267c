package app.home.persist;

import app.data.maintenance.SourceRepository;

import app.news.db.SourceDaoImpl;

import h.a.z;

/**
 * Coroutine body that deletes one source row by id.
 */
@o.m.j.a.e(c = "com.valtedor.news.view_layer.home.activities.MainActivityViewModel$deleteSource$1", f = "MainActivityViewModel.kt", l = {}, m = "invokeSuspend")
public final class DeleteSourceJob extends o.m.j.a.h_2 implements o.o.b.p_2 {
    public final /* synthetic */ String $sourceId;
    public z p$;
    public final /* synthetic */ MainActivityViewModel this$0;

    public DeleteSourceJob(MainActivityViewModel mainActivityViewModel, String str, o.m.d dVar) {
        super(2, dVar);
        this.this$0 = mainActivityViewModel;
        this.$sourceId = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DeleteSourceJob) create((z) obj, (o.m.d) obj2)).invokeSuspend(o.k_2.a);
    }

    @Override
    public final o.m.d<o.k_2> create(Object obj, o.m.d<?> dVar) {
        DeleteSourceJob job = new DeleteSourceJob(this.this$0, this.$sourceId, dVar);
        job.p$ = (z) obj;
        return (o.m.d<o.k_2>) (o.m.d) job;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        b.d.d.r.h_2.P0(obj);
        SourceRepository repository = this.this$0.sourceRepository;
        String sourceId = this.$sourceId;
        SourceDaoImpl dao = (SourceDaoImpl) repository.sourceDao;
        // runs the prepared delete statement inside a transaction, then releases it
        dao.database.b();
        // Acquiring the shared statement must come before binding, and it has to be released on
        // every path.
        j.w.a.f.f statement = dao.deleteSourceStatement.a();
        // A null id is bound as SQL NULL; whether that matches any row depends on the query.
        if (sourceId == null) {
            statement.e.bindNull(1);
        } else {
            statement.e.bindString(1, sourceId);
        }
        // The statement runs inside a transaction that is committed only if execution succeeds.
        dao.database.c();
        try {
            statement.a();
            dao.database.l();
        } catch (Throwable error) {
            dao.database.g();
            dao.deleteSourceStatement.c(statement);
            throw error;
        }
        dao.database.g();
        j.u.o_2 deleteStatement = dao.deleteSourceStatement;
        // The statement is released only if it is the cached one, letting the next caller reuse
        // it.
        if (statement == deleteStatement.c) {
            deleteStatement.a.set(false);
        }
        return o.k_2.a;
    }
}
