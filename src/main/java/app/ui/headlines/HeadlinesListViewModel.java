/*
 * Serves a headlines list screen: it exposes Room-backed LiveData of stored headlines and of
 * featured source ids, launches coroutines that write featured flags to the category table, and
 * turns network fetch results into listener calls. The constructor takes the headline, category
 * and source DAOs from the shared Room database and wraps the first two. Every later query and
 * update reaches a DAO implementation through those wrappers' database field. fetchCallback
 * compares the stored server database version with the fetched one to decide whether to save the
 * headlines or report that a refresh is needed.
 */
package app.ui.headlines;

import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;
import androidx.room.RoomSQLiteQuery;

import app.data.maintenance.AppPreferences;
import app.data.maintenance.ItemCleaner;
import app.data.maintenance.PageCleaner;
import app.data.model.HeadlineBundle;
import app.data.model.HeadlineCallback;
import app.feed.category.MenuCategory;
import app.feed.model.Article;
import app.home.persist.JobLauncher;
import app.news.client.ui.common.CategoryState;
import app.news.client.ui.common.ContentSource;
import app.news.db.CategoryDao;
import app.news.db.CategoryDaoImpl;
import app.news.db.HeadlineDao;
import app.news.db.HeadlineDaoImpl;
import app.news.db.QueryAllHeadlinesTask;
import app.news.db.QueryCategoriesTask;
import app.news.db.QueryCategoryIdsTask;
import app.news.db.QueryHeadlinesListTask;
import app.news.db.QueryHeadlinesRowsTask;
import app.news.db.QueryHeadlinesTask;
import app.news.db.SourceDao;
import app.news.db.SourceDaoImpl;

import com.valtedor.news.data_layer.repository.AppRoomDatabase;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import androidx.lifecycle.ViewModel;

import java.util.List;
import java.util.concurrent.Callable;


public final class HeadlinesListViewModel extends ViewModel {

	public HeadlinesListViewModel() {
		// Each DAO comes from the database instance obtained with this view model's scope; only
		// the headline and category DAOs are kept, inside the wrapper fields.
		HeadlineDao dao = AppRoomDatabase.Companion.getInstance(androidx.lifecycle.ViewModelKt.getViewModelScope(this)).headlineDao();
		CategoryDao categoryDao = AppRoomDatabase.Companion.getInstance(androidx.lifecycle.ViewModelKt.getViewModelScope(this)).categoryDao();
		SourceDao sourceDao = AppRoomDatabase.Companion.getInstance(androidx.lifecycle.ViewModelKt.getViewModelScope(this)).sourceDao();
		this.repository = new ItemCleaner(dao);
		this.categoryRepository = new PageCleaner(categoryDao);
		SourceDaoImpl sourceDaoImpl = (SourceDaoImpl) sourceDao;
		if (sourceDaoImpl == null) {
			throw null;
		}
		// Builds the featured sources LiveData; the result is not kept
		androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * from source_table where featured = 1 ORDER BY name", 0);
		sourceDaoImpl.database.getInvalidationTracker().createLiveData(new String[]{"source_table"}, false, new QueryCategoriesTask(sourceDaoImpl, query));
		// Errors pass straight to the listener without touching stored data; only a successful
		// fetch can save headlines.
		this.fetchCallback = new HeadlineCallback() {

			@Override
			public void onConnectionError() {
			HeadlinesListViewModel.this.listener.onConnectionError();
		}

			@Override
			public void onFetchError() {
			HeadlinesListViewModel.this.listener.onFetchError();
		}


			@Override
			public void onFetchSuccess(HeadlineBundle headlineBundle) {
			AppPreferences appPreferences = AppPreferences.instance;
			SharedPreferences sharedPreferences = AppPreferences.preferences;
			if (sharedPreferences != null) {
				// A missing version key counts as 1. For example, stored 1 with bundle version 2
				// skips saving and reports true, while stored 2 with bundle version 2 saves the
				// headlines and reports false.
				if (sharedPreferences.getInt("server_db_version", 1) == headlineBundle.getDatabaseVersion()) {
					HeadlinesListViewModel headlinesListViewModel = HeadlinesListViewModel.this;
					List<Article> responseItems = headlineBundle.getHeadlines();
					if (headlinesListViewModel != null) {
						JobLauncher.launch(headlinesListViewModel, new SaveHeadlinesJob(headlinesListViewModel, responseItems, null));
						AppPreferences appPreferences2 = AppPreferences.instance;
						SharedPreferences sharedPreferences2 = AppPreferences.preferences;
						if (sharedPreferences2 != null) {

							// commit writes the flag synchronously, so the preference is stored
							// before the listener is told no refresh is needed.
							SharedPreferences.Editor edit = sharedPreferences2.edit();
							edit.putBoolean("database_has_headlines", true);
							edit.commit();
							HeadlinesListViewModel.this.listener.onRefreshRequired(false);
							return;
						}
						kotlin.jvm.internal.Intrinsics.throwNpe();
						throw null;
					}
					throw null;
				}
				// On a version mismatch the fetched headlines are not saved; the listener is only
				// asked to show a refresh.
				HeadlinesListViewModel.this.listener.onRefreshRequired(true);
				return;
			}
			kotlin.jvm.internal.Intrinsics.throwNpe();
			throw null;
		}
	};

	}


	/**
	 * Launches a coroutine that sets the international featured flag of a source.
	 */
	public final Job updateCategoryFeaturedInternational(String categoryId, boolean featured) {
		return JobLauncher.launch(this, new HeadlinesListViewModel.FeaturedInternationalUpdate(categoryId, featured, null));
	}

	/**
	 * Launches a coroutine that sets the local featured flag of a category of a source.
	 */
	public final Job updateCategoryFeaturedLocal(String categoryId, boolean featured, String sourceId) {
		// Arguments reach the coroutine in this order, so categoryId fills its sourceId field and
		// sourceId its contentType field, and they bind as update parameters 2 and 3.
		return JobLauncher.launch(this, new CategoryFeaturedLocalUpdate(this, categoryId, featured, sourceId, null));
	}

	/**
	 * The stored headlines a list shows, newest first: those of one category, of one source, the
	 * bookmarked ones, or those of the list's content type.
	 */
	public final LiveData<List<Article>> getHeadlines(CategoryState state) {
		// The cast needs the Room-generated implementation, whose database supplies the
		// invalidation tracker used below.
		HeadlineDaoImpl dao = (HeadlineDaoImpl) this.repository.database;
		Callable task;
		// Branches are tried in order, so a state with a category id is filtered by category even
		// if it also names a local source or the bookmarks menu.
		if (state.categoryId != null) {
			task = new QueryHeadlinesRowsTask(dao, headlinesQuery("categoryId = ?", state.categoryId));
		} else if (state.source == ContentSource.LocalSourceNews) {
			task = new QueryHeadlinesListTask(dao, headlinesQuery("sourceId = ?", state.sourcesId));
		} else if (MenuCategory.BOOKMARKS.key.equals(state.contextType)) {
			task = new QueryAllHeadlinesTask(dao, headlinesQuery("isBookmarked = 1", null));
		} else {
			task = new QueryHeadlinesTask(dao, headlinesQuery("contentType = ?", state.contextType));
		}
		// The LiveData re-runs the chosen query whenever Room reports a change to headlines_table;
		// false means the query runs outside a transaction.
		return dao.database.getInvalidationTracker().createLiveData(new String[]{"headlines_table"}, false, task);
	}

	private static RoomSQLiteQuery headlinesQuery(String condition, String value) {
		// Only fixed conditions from getHeadlines are joined into the SQL text, and the value goes
		// in as a bound parameter. For example, a category condition with an id yields one
		// argument bound at index 1, while ("isBookmarked = 1", null) yields zero arguments.
		RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM headlines_table WHERE " + condition + " ORDER BY localDate DESC", value == null ? 0 : 1);
		if (value != null) {
			query.bindString(1, value);
		}
		return query;
	}

	/**
	 * Returns the source ids of categories featured internationally for one country and content
	 * type, and re-queries whenever category_table changes.
	 */
	public final LiveData<List<String>> getCategorySourceIds(String countryId, String contentType) {
		CategoryDaoImpl categoryDaoImpl = (CategoryDaoImpl) this.categoryRepository.database;
		if (categoryDaoImpl == null) {
			throw null;
		}
		androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT sourceId from category_table WHERE countryId=? AND contentType=? AND featuredInternational=1",
				2);
		// A null binds SQL NULL, and a comparison with NULL is never true in SQL, so a null
		// country or content type yields an empty list.
		if (countryId == null) {
			query.bindNull(1);
		} else {
			query.bindString(1, countryId);
		}
		if (contentType == null) {
			query.bindNull(2);
		} else {
			query.bindString(2, contentType);
		}
		return categoryDaoImpl.database.getInvalidationTracker().createLiveData(new String[]{"category_table"}, false, new QueryCategoryIdsTask(categoryDaoImpl, query));
	}

	public final HeadlineCallback fetchCallback;
	/**
	 * Receives fetch outcomes; this class never sets it, so it must be assigned before
	 * fetchCallback fires, or the first callback throws a NullPointerException.
	 */
	public HeadlinesCallback listener;


	/**
	 * Inner coroutine body that reaches the outer view model's categoryRepository. Like the local
	 * update, it does its work synchronously in invokeSuspend, but binds only one string, as
	 * parameter 2.
	 */
	@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.valtedor.news.view_layer.headlines.fragments.FragmentHeadlinesListViewModel$updateCategoryFeaturedInternational$1", f = "FragmentHeadlinesListViewModel.kt", l = {}, m = "invokeSuspend")
	final class FeaturedInternationalUpdate extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
		@Override
		public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> dVar) {
			FeaturedInternationalUpdate job = new FeaturedInternationalUpdate(sourceId, featured, dVar);
			job.p$ = (CoroutineScope) obj;
			return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) job;
		}

		@Override
		public final Object invoke(Object obj, Object obj2) {
			return ((FeaturedInternationalUpdate) (Object) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
		}

		@Override
		public final Object invokeSuspend(Object obj) {
			kotlin.ResultKt.throwOnFailure(obj);
			PageCleaner pageCleaner = HeadlinesListViewModel.this.categoryRepository;
			String id = sourceId;
			int i = featured ? 1 : 0;
			CategoryDaoImpl categoryDaoImpl = (CategoryDaoImpl) pageCleaner.database;
			categoryDaoImpl.database.assertNotSuspendingTransaction();
			androidx.sqlite.db.SupportSQLiteStatement statement = categoryDaoImpl.updateFeaturedInternationalStatement.acquire();
			statement.bindLong(1, i);
			if (id == null) {
				statement.bindNull(2);
			} else {
				statement.bindString(2, id);
			}
			// The update commits only if executeUpdateDelete returns normally; an exception leaves
			// the transaction unmarked, so endTransaction rolls it back and finally still releases
			// the statement.
			categoryDaoImpl.database.beginTransaction();
			try {
				statement.executeUpdateDelete();
				categoryDaoImpl.database.setTransactionSuccessful();
			} finally {
				categoryDaoImpl.database.endTransaction();
				categoryDaoImpl.updateFeaturedInternationalStatement.release(statement);
			}
			return kotlin.Unit.INSTANCE;
		}

		private CoroutineScope p$;

		FeaturedInternationalUpdate(String str, boolean z, kotlin.coroutines.Continuation dVar) {
			super(2, dVar);
			this.sourceId = str;
			this.featured = z;
		}

		private final String sourceId;
		private final boolean featured;
	}


	/**
	 * Wraps the headline DAO; getHeadlines casts its database field to HeadlineDaoImpl.
	 */
	public final ItemCleaner repository;
	/**
	 * Wraps the category DAO that both featured-flag updates and getCategorySourceIds use.
	 */
	public final PageCleaner categoryRepository;
}
