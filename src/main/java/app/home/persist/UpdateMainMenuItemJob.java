package app.home.persist;

import app.data.maintenance.MenuRepository;

import app.news.db.MenuItemDaoImpl;

import h.a.z;

/**
 * Coroutine body that sets one main-menu item's visibility flag.
 */
@o.m.j.a.e(c = "com.valtedor.news.view_layer.home.activities.MainActivityViewModel$updateMainMenuItem$1", f = "MainActivityViewModel.kt", l = {}, m = "invokeSuspend")
public final class UpdateMainMenuItemJob extends o.m.j.a.h_2 implements o.o.b.p_2 {
    public final /* synthetic */ String $menuItemId;
    public final /* synthetic */ boolean $visible;
    public z p$;
    public final /* synthetic */ MainActivityViewModel this$0;

    public UpdateMainMenuItemJob(MainActivityViewModel mainActivityViewModel, String str, boolean z, o.m.d dVar) {
        super(2, dVar);
        this.this$0 = mainActivityViewModel;
        this.$menuItemId = str;
        this.$visible = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateMainMenuItemJob) create((z) obj, (o.m.d) obj2)).invokeSuspend(o.k_2.a);
    }

    @Override
    public final o.m.d<o.k_2> create(Object obj, o.m.d<?> dVar) {
        UpdateMainMenuItemJob job = new UpdateMainMenuItemJob(this.this$0, this.$menuItemId, this.$visible, dVar);
        job.p$ = (z) obj;
        return (o.m.d<o.k_2>) (o.m.d) job;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        b.d.d.r.h_2.P0(obj);
        MenuRepository repository = this.this$0.mainMenuRepository;
        String menuItemId = this.$menuItemId;
        // Stored as an integer flag, so true becomes 1 and false becomes 0.
        int visible = this.$visible ? 1 : 0;
        MenuItemDaoImpl dao = (MenuItemDaoImpl) repository.menuItemDao;
        // runs the prepared update statement inside a transaction, then releases it
        dao.database.b();
        j.w.a.f.f statement = dao.updateVisibilityStatement.a();
        // The flag goes at index 1 and the item id at index 2, matching the prepared statement.
        statement.e.bindLong(1, visible);
        // A null menu item id is bound as SQL NULL.
        if (menuItemId == null) {
            statement.e.bindNull(2);
        } else {
            statement.e.bindString(2, menuItemId);
        }
        // Execution and commit share one transaction; a throw skips the commit.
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
