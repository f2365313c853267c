package app.ui.headlines;

import app.data.maintenance.PageCleaner;
import app.news.db.CategoryDaoImpl;

import h.a.z;

import o.o.b.p_2;

/**
 * Coroutine body that sets the local featured flag of a category row.
 */
@o.m.j.a.e(c = "com.valtedor.news.view_layer.headlines.fragments.FragmentHeadlinesListViewModel$updateCategoryFeaturedLocal$1", f = "FragmentHeadlinesListViewModel.kt", l = {}, m = "invokeSuspend")
public final class CategoryFeaturedLocalUpdate
		extends o.m.j.a.h_2 implements p_2 {

	@Override
	public final o.m.d<o.k_2> create(Object obj, o.m.d<?> dVar) {
		CategoryFeaturedLocalUpdate categoryFeaturedLocalUpdate = new CategoryFeaturedLocalUpdate(viewModel, sourceId, featured, contentType, dVar);
		categoryFeaturedLocalUpdate.p$ = (z) obj;
		return (o.m.d<o.k_2>) (o.m.d) categoryFeaturedLocalUpdate;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		return ((CategoryFeaturedLocalUpdate) (Object) create(obj, (o.m.d) obj2)).invokeSuspend(o.k_2.a);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		b.d.d.r.h_2.P0(obj);
		PageCleaner pageCleaner = viewModel.categoryRepository;
		String sourceId = this.sourceId;
		int i = this.featured ? 1 : 0;
		String contentType = this.contentType;
		CategoryDaoImpl categoryDaoImpl = (CategoryDaoImpl) pageCleaner.database;
		// Checks the database may be used on this thread before the write starts.
		categoryDaoImpl.database.b();
		j.w.a.f.f statement = categoryDaoImpl.updateFeaturedLocalStatement.a();
		// Parameter 1 is the flag as 1 or 0, parameter 2 the source id and parameter 3 the content
		// type.
		statement.e.bindLong(1, i);

		// A null source id or content type binds SQL NULL, which an equality condition never
		// matches.
		if (sourceId == null) {
			statement.e.bindNull(2);
		} else {
			statement.e.bindString(2, sourceId);
		}
		if (contentType == null) {
			statement.e.bindNull(3);
		} else {
			statement.e.bindString(3, contentType);
		}
		// The update runs in a transaction that is marked successful only after the statement
		// executes without throwing.
		categoryDaoImpl.database.c();

		try {
			statement.a();
			categoryDaoImpl.database.l();
		} finally {
			// Ending the transaction and releasing the shared statement happen even when the
			// update throws, so later calls can reuse it.
			categoryDaoImpl.database.g();
			j.u.o_2 stmt = categoryDaoImpl.updateFeaturedLocalStatement;

			if (statement == stmt.c) {
				stmt.a.set(false);
			}
		}
		return o.k_2.a;
	}

	public CategoryFeaturedLocalUpdate(HeadlinesListViewModel headlinesListViewModel, String str, boolean selected, String str2, o.m.d completion) {
		super(2, completion);
		this.viewModel = headlinesListViewModel;
		this.sourceId = str;
		this.featured = selected;
		this.contentType = str2;
	}

	public final HeadlinesListViewModel viewModel;
	public final String sourceId;
	public final boolean featured;
	public final String contentType;

	public z p$;

}
