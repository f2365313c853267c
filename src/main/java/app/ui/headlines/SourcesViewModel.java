package app.ui.headlines;

import com.valtedor.news.data_layer.repository.AppRoomDatabase;

import app.data.maintenance.ItemCleaner;
import app.news.db.HeadlineDao;

import j.q.b0;

public final class SourcesViewModel
        extends b0 {

    public final ItemCleaner repository;

    public SourcesViewModel() {
        // The database is reached through a value derived from this view model, then only its
        // headline DAO is kept.
        HeadlineDao dao = AppRoomDatabase.Companion.getDatabase(j.b.k.m_2.i_2.D0(this)).headlineDao();
        repository = new ItemCleaner(dao);
    }
}
