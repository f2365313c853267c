/*
 * Copies each emitted source list into the activity's source drawer adapter, replacing the old
 * items and triggering a full redraw.
 */
package app.home.persist;

import com.valtedor.news.view_layer.home.activities.MainActivity;

import app.home.adapters.SourceDrawerAdapter;


import java.util.List;

public final class SourceListObserver<T> implements androidx.lifecycle.Observer {
    public final /* synthetic */ MainActivity activity;

    public SourceListObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onChanged(Object o) {
        List sources = (List) o;
        // Null emissions are skipped, leaving the drawer showing whatever sources it last held.
        if (sources != null) {
            SourceDrawerAdapter adapter = activity.drawerAdapters.sourcesAdapter;
            adapter.items.clear();
            adapter.items.addAll(sources);
            adapter.notifyDataSetChanged();
        }
    }
}
