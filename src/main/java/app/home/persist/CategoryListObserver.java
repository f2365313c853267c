/*
 * Mirrors each emitted category list into the activity's category drawer adapter, replacing its
 * items wholesale and asking it to redraw.
 */
package app.home.persist;

import com.valtedor.news.view_layer.home.activities.MainActivity;

import app.home.adapters.CategoryDrawerAdapter;


import java.util.List;

public final class CategoryListObserver<T> implements androidx.lifecycle.Observer {
    public final /* synthetic */ MainActivity activity;

    public CategoryListObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onChanged(Object o) {
        List categories = (List) o;
        // A null emission is ignored, so the drawer keeps its previous categories rather than
        // being emptied.
        if (categories != null) {
            CategoryDrawerAdapter adapter = activity.drawerAdapters.categoriesAdapter;
            adapter.items.clear();
            adapter.items.addAll(categories);
            adapter.notifyDataSetChanged();
        }
    }
}
