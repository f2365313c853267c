/*
 * Runs, as a coroutine body, one prepared update on the category DAO that writes a featured flag
 * for the row picked by two strings. create copies the captured view model, strings and flag into
 * a fresh instance bound to the given continuation. invoke chains create with invokeSuspend, which
 * does all database work synchronously with no suspension point.
 */
package app.ui.headlines;

import app.data.maintenance.PageCleaner;
import app.news.db.CategoryDaoImpl;

import kotlinx.coroutines.CoroutineScope;


/**
 * Coroutine body that sets the local featured flag of a category row.
 */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.valtedor.news.view_layer.headlines.fragments.FragmentHeadlinesListViewModel$updateCategoryFeaturedLocal$1", f = "FragmentHeadlinesListViewModel.kt", l = {}, m = "invokeSuspend")
public final class CategoryFeaturedLocalUpdate
		extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

	@Override
	public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> dVar) {
		// Each start gets its own instance, so a continuation is never shared between launches.
		CategoryFeaturedLocalUpdate categoryFeaturedLocalUpdate = new CategoryFeaturedLocalUpdate(viewModel, sourceId, featured, contentType, dVar);
		categoryFeaturedLocalUpdate.p$ = (CoroutineScope) obj;
		return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) categoryFeaturedLocalUpdate;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		return ((CategoryFeaturedLocalUpdate) (Object) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		// Rethrows any failure the coroutine was resumed with, before touching the database.
		kotlin.ResultKt.throwOnFailure(obj);
		PageCleaner pageCleaner = viewModel.categoryRepository;
		String sourceId = this.sourceId;
		// SQLite has no boolean type, so true is stored as 1 and false as 0.
		int i = this.featured ? 1 : 0;
		String contentType = this.contentType;
		CategoryDaoImpl categoryDaoImpl = (CategoryDaoImpl) pageCleaner.database;
		// Room throws here if the caller is inside a suspending transaction, because this code
		// opens its own blocking one.
		categoryDaoImpl.database.assertNotSuspendingTransaction();
		androidx.sqlite.db.SupportSQLiteStatement statement = categoryDaoImpl.updateFeaturedLocalStatement.acquire();
		statement.bindLong(1, i);

		// The second constructor argument fills parameter 2 and the fourth fills parameter 3; a
		// null becomes SQL NULL.
		if (sourceId == null) {
			statement.bindNull(2);
		} else {
			statement.bindString(2, sourceId);
		}
		if (contentType == null) {
			statement.bindNull(3);
		} else {
			statement.bindString(3, contentType);
		}
		categoryDaoImpl.database.beginTransaction();

		try {
			statement.executeUpdateDelete();
			categoryDaoImpl.database.setTransactionSuccessful();
		} finally {
			// endTransaction commits only if setTransactionSuccessful ran, so an exception from
			// executeUpdateDelete rolls the update back. Releasing in finally returns the pooled
			// statement after success or failure.
			categoryDaoImpl.database.endTransaction();
			categoryDaoImpl.updateFeaturedLocalStatement.release(statement);
		}
		return kotlin.Unit.INSTANCE;
	}

	public CategoryFeaturedLocalUpdate(HeadlinesListViewModel headlinesListViewModel, String str, boolean selected, String str2, kotlin.coroutines.Continuation completion) {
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

	public CoroutineScope p$;

}
