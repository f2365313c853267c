package app.home.persist;

import app.data.maintenance.SourceRepository;

import app.feed.model.Source;

import app.news.db.SourceDao;

import app.news.db.SourceDaoImpl;

import h.a.z;

/**
 * Coroutine body that writes a source's name, feed flag and link, using the id to select the row.
 */
@o.m.j.a.e(c = "com.valtedor.news.view_layer.home.activities.MainActivityViewModel$updateSource$1", f = "MainActivityViewModel.kt", l = {}, m = "invokeSuspend")
public final class UpdateSourceJob extends o.m.j.a.h_2 implements o.o.b.p_2 {
    public final /* synthetic */ Source $source;
    public z p$;
    public final /* synthetic */ MainActivityViewModel this$0;

    public UpdateSourceJob(MainActivityViewModel mainActivityViewModel, Source source, o.m.d dVar) {
        super(2, dVar);
        this.this$0 = mainActivityViewModel;
        this.$source = source;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateSourceJob) create((z) obj, (o.m.d) obj2)).invokeSuspend(o.k_2.a);
    }

    @Override
    public final o.m.d<o.k_2> create(Object obj, o.m.d<?> dVar) {
        UpdateSourceJob job = new UpdateSourceJob(this.this$0, this.$source, dVar);
        job.p$ = (z) obj;
        return (o.m.d<o.k_2>) (o.m.d) job;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        b.d.d.r.h_2.P0(obj);
        SourceRepository repository = this.this$0.sourceRepository;
        Source source = this.$source;
        SourceDao sourceDao = repository.sourceDao;
        // Fields are read before the transaction starts, so the stored values are the ones present
        // at this point.
        String id = source.getId();
        String name = source.getName();
        String link = source.getLink();
        // The feed flag is stored as an integer: 1 when the source has feeds, otherwise 0.
        int hasFeeds = source.getHasFeeds() ? 1 : 0;
        SourceDaoImpl dao = (SourceDaoImpl) sourceDao;
        // runs the prepared update statement inside a transaction, then releases it
        dao.database.b();
        // Binding order is fixed: name at 1, flag at 2, link at 3 and id at 4; reordering would
        // write values into the wrong columns.
        j.w.a.f.f statement = dao.updateSourceStatement.a();
        // Null name, link or id values are bound as SQL NULL rather than skipped.
        if (name == null) {
            statement.e.bindNull(1);
        } else {
            statement.e.bindString(1, name);
        }
        long hasFeedsValue = hasFeeds;
        statement.e.bindLong(2, hasFeedsValue);
        if (link == null) {
            statement.e.bindNull(3);
        } else {
            statement.e.bindString(3, link);
        }
        if (id == null) {
            statement.e.bindNull(4);
        } else {
            statement.e.bindString(4, id);
        }
        // The update runs in a transaction that is committed only after successful execution.
        dao.database.c();
        try {
            statement.a();
            dao.database.l();
        } finally {
            dao.database.g();
            j.u.o_2 updateStatement = dao.updateSourceStatement;
            if (statement == updateStatement.c) {
                updateStatement.a.set(false);
            }
        }
        return o.k_2.a;
    }
}
