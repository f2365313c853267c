package app.home.persist;

import app.data.maintenance.SourceRepository;

import app.news.db.SourceDaoImpl;

import h.a.z;

/**
 * Coroutine body that sets one source's visibility flag.
 */
@o.m.j.a.e(c = "com.valtedor.news.view_layer.home.activities.MainActivityViewModel$updateLocalSourceVisibility$1", f = "MainActivityViewModel.kt", l = {}, m = "invokeSuspend")
public final class UpdateSourceVisibilityJob extends o.m.j.a.h_2 implements o.o.b.p_2 {
    public final /* synthetic */ String $sourceId;
    public final /* synthetic */ boolean $visible;
    public z p$;
    public final /* synthetic */ MainActivityViewModel this$0;

    public UpdateSourceVisibilityJob(MainActivityViewModel mainActivityViewModel, String str, boolean z, o.m.d dVar) {
        super(2, dVar);
        this.this$0 = mainActivityViewModel;
        this.$sourceId = str;
        this.$visible = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateSourceVisibilityJob) create((z) obj, (o.m.d) obj2)).invokeSuspend(o.k_2.a);
    }

    @Override
    public final o.m.d<o.k_2> create(Object obj, o.m.d<?> dVar) {
        UpdateSourceVisibilityJob job = new UpdateSourceVisibilityJob(this.this$0, this.$sourceId, this.$visible, dVar);
        job.p$ = (z) obj;
        return (o.m.d<o.k_2>) (o.m.d) job;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        b.d.d.r.h_2.P0(obj);
        SourceRepository repository = this.this$0.sourceRepository;
        String sourceId = this.$sourceId;
        // Visibility is stored as an integer: true becomes 1 and false becomes 0.
        int visible = this.$visible ? 1 : 0;
        SourceDaoImpl dao = (SourceDaoImpl) repository.sourceDao;
        // runs the prepared update statement inside a transaction, then releases it
        dao.database.b();
        j.w.a.f.f statement = dao.updateVisibilityStatement.a();
        // Parameter order matters: the flag is bound at 1 and the id at 2, matching the prepared
        // update.
        statement.e.bindLong(1, visible);
        // A null id is bound as NULL, not skipped.
        if (sourceId == null) {
            statement.e.bindNull(2);
        } else {
            statement.e.bindString(2, sourceId);
        }
        // Runs the update in a transaction that commits only when execution succeeds.
        dao.database.c();
        try {
            statement.a();
            dao.database.l();
        } finally {
            dao.database.g();
            j.u.o_2 visibilityStatement = dao.updateVisibilityStatement;
            if (statement == visibilityStatement.c) {
                visibilityStatement.a.set(false);
            }
        }
        return o.k_2.a;
    }
}
