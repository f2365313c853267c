package app.ui.headlines;

import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;

import app.data.maintenance.AppPreferences;
import app.data.maintenance.ItemCleaner;
import app.data.maintenance.PageCleaner;
import app.data.model.HeadlineBundle;
import app.data.model.HeadlineCallback;
import app.feed.model.Article;
import app.news.db.CategoryDao;
import app.news.db.CategoryDaoImpl;
import app.news.db.HeadlineDao;
import app.news.db.QueryCategoriesTask;
import app.news.db.QueryCategoryIdsTask;
import app.news.db.SourceDao;
import app.news.db.SourceDaoImpl;

import com.valtedor.news.data_layer.repository.AppRoomDatabase;

import h.a.z;
import h.a.z0;

import j.q.b0;

import java.util.List;

import o.o.b.p_2;

public final class HeadlinesListViewModel extends b0 {

	public HeadlinesListViewModel() {
		HeadlineDao dao = AppRoomDatabase.Companion.getDatabase(j.b.k.m_2.i_2.D0(this)).headlineDao();
		CategoryDao categoryDao = AppRoomDatabase.Companion.getDatabase(j.b.k.m_2.i_2.D0(this)).categoryDao();
		SourceDao instance = AppRoomDatabase.Companion.getDatabase(j.b.k.m_2.i_2.D0(this)).sourceDao();
		this.repository = new ItemCleaner(dao);
		this.categoryRepository = new PageCleaner(categoryDao);
		// The cast ties this constructor to the generated SourceDaoImpl; any other SourceDao fails
		// here.
		SourceDaoImpl sourceDaoImpl = (SourceDaoImpl) instance;
		if (sourceDaoImpl == null) {
			throw null;
		}
		// Builds the featured sources LiveData; the result is not kept
		j.u.l_2 query = j.u.l_2.f("SELECT * from source_table where featured = 1 ORDER BY name", 0);
		// The query is observed on source_table only, so writes to other tables do not rerun it.
		sourceDaoImpl.database.e.b(new String[]{"source_table"}, false, new QueryCategoriesTask(sourceDaoImpl, query));
		// Relays fetch results to listener, which must be set before any fetch completes or these
		// calls throw.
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
				// A stored version of 1 is assumed when none is saved; a mismatch skips storing
				// and asks for a refresh.
				if (sharedPreferences.getInt("server_db_version", 1) == headlineBundle.getDatabaseVersion()) {
					HeadlinesListViewModel headlinesListViewModel = HeadlinesListViewModel.this;
					List<Article> responseItems = headlineBundle.getHeadlines();
					if (headlinesListViewModel != null) {
						// Stores the headlines in a coroutine in this view model's scope, so it is
						// cancelled with the view model.
						b.d.d.r.h_2.o0(j.b.k.m_2.i_2.D0(headlinesListViewModel), null, null, new SourcesResponseItem(headlinesListViewModel, responseItems, null), 3, null);
						AppPreferences appPreferences2 = AppPreferences.instance;
						SharedPreferences sharedPreferences2 = AppPreferences.preferences;
						if (sharedPreferences2 != null) {

							SharedPreferences.Editor edit = sharedPreferences2.edit();
							edit.putBoolean("database_has_headlines", true);
							// commit writes synchronously, so the flag is on disk before the
							// listener is told no refresh is needed.
							edit.commit();
							HeadlinesListViewModel.this.listener.onRefreshRequired(false);
							return;
						}
						o.o.c.i_2.d();
						throw null;
					}
					throw null;
				}
				HeadlinesListViewModel.this.listener.onRefreshRequired(true);
				return;
			}
			o.o.c.i_2.d();
			throw null;
		}
	};

	}


	/**
	 * Launches a coroutine that sets the international featured flag of a source.
	 */
	public final z0 updateCategoryFeaturedInternational(String str, boolean z) {
		return b.d.d.r.h_2.o0(j.b.k.m_2.i_2.D0(this), null, null, new HeadlinesListViewModel.FeaturedInternationalUpdate(str, z, null), 3, null);
	}

	public final LiveData<List<String>> getCategorySourceIds(String str, String str2) {
		CategoryDaoImpl categoryDaoImpl = (CategoryDaoImpl) this.categoryRepository.database;
		if (categoryDaoImpl == null) {
			throw null;
		}
		// Only rows flagged international for the given country and content type are returned.
		j.u.l_2 query = j.u.l_2.f("SELECT sourceId from category_table WHERE countryId=? AND contentType=? AND featuredInternational=1",
				2);
		// A null argument is bound as SQL NULL, and "=" against NULL matches no row.
		if (str == null) {
			query.h(1);
		} else {
			query.i(1, str);
		}
		if (str2 == null) {
			query.h(2);
		} else {
			query.i(2, str2);
		}
		return categoryDaoImpl.database.e.b(new String[]{"category_table"}, false, new QueryCategoryIdsTask(categoryDaoImpl, query));
	}

	public final HeadlineCallback fetchCallback;
	public HeadlinesCallback listener;


	@o.m.j.a.e(c = "com.valtedor.news.view_layer.headlines.fragments.FragmentHeadlinesListViewModel$updateCategoryFeaturedInternational$1", f = "FragmentHeadlinesListViewModel.kt", l = {}, m = "invokeSuspend")
	final class FeaturedInternationalUpdate extends o.m.j.a.h_2 implements p_2 {
		@Override
		public final o.m.d<o.k_2> create(Object obj, o.m.d<?> dVar) {
			FeaturedInternationalUpdate byDefaultFetch = new FeaturedInternationalUpdate(sourceId, featured, dVar);
			byDefaultFetch.p$ = (z) obj;
			return (o.m.d<o.k_2>) (o.m.d) byDefaultFetch;
		}

		@Override
		public final Object invoke(Object obj, Object obj2) {
			return ((FeaturedInternationalUpdate) (Object) create(obj, (o.m.d) obj2)).invokeSuspend(o.k_2.a);
		}

		@Override
		public final Object invokeSuspend(Object obj) {
			b.d.d.r.h_2.P0(obj);
			PageCleaner pageCleaner = HeadlinesListViewModel.this.categoryRepository;
			String id = sourceId;
			int i = featured ? 1 : 0;
			CategoryDaoImpl categoryDaoImpl = (CategoryDaoImpl) pageCleaner.database;
			// Checks the database may be used on this thread before the write starts.
			categoryDaoImpl.database.b();
			j.w.a.f.f statement = categoryDaoImpl.updateFeaturedInternationalStatement.a();
			// Parameter 1 is the flag as 1 or 0, parameter 2 the source id.
			statement.e.bindLong(1, i);
			if (id == null) {
				statement.e.bindNull(2);
			} else {
				statement.e.bindString(2, id);
			}
			// The update runs in a transaction, marked successful only if the statement does not
			// throw.
			categoryDaoImpl.database.c();
			try {
				statement.a();
				categoryDaoImpl.database.l();
			} finally {
				// Ends the transaction even on failure, then frees the shared statement if this
				// call held it.
				categoryDaoImpl.database.g();
				j.u.o_2 sharedStatement = categoryDaoImpl.updateFeaturedInternationalStatement;
				if (statement == sharedStatement.c) {
					sharedStatement.a.set(false);
				}
			}
			return o.k_2.a;
		}

		private z p$;

		FeaturedInternationalUpdate(String str, boolean z, o.m.d dVar) {
			super(2, dVar);
			this.sourceId = str;
			this.featured = z;
		}

		private final String sourceId;
		private final boolean featured;
	}


	public final ItemCleaner repository;
	public final PageCleaner categoryRepository;
}
