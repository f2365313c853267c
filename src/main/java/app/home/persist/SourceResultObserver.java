/*
 * Opens the headlines screen for each source emitted by the observed data, using the observing
 * activity as context.
 */
package app.home.persist;

import com.valtedor.news.view_layer.home.activities.MainActivity;

import app.feed.model.Source;
import app.ui.util.Navigator;


public final class SourceResultObserver<T> implements androidx.lifecycle.Observer {
    public final /* synthetic */ MainActivity activity;

    public SourceResultObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onChanged(Object o) {
        // The emitted value is cast to Source and handed straight to Navigator.
        Source source = (Source) o;
        Navigator.openSourceHeadlines(activity, source);
    }
}
