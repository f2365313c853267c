/*
 * Holds a headline repository for a sources screen, built from the headline DAO of the shared Room
 * database obtained with this view model's scope.
 */
package app.ui.headlines;

import com.valtedor.news.data_layer.repository.AppRoomDatabase;

import app.data.maintenance.ItemCleaner;
import app.news.db.HeadlineDao;

import androidx.lifecycle.ViewModel;

public final class SourcesViewModel
        extends ViewModel {

    public final ItemCleaner repository;

    public SourcesViewModel() {
        HeadlineDao dao = AppRoomDatabase.Companion.getInstance(androidx.lifecycle.ViewModelKt.getViewModelScope(this)).headlineDao();
        repository = new ItemCleaner(dao);
    }
}
