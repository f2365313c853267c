/*
 * Binds the drawer's featured-source rows, reusing CategoryDrawerAdapter's Holder and its
 * drawer_item layout. Each row shows the source name. A tap passes the source id to
 * MainActivity.onSourceClicked, and a long press asks the view model to set that source's local
 * visibility to false.
 */
package app.home.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.feed.model.Source;

import com.valtedor.news.view_layer.home.activities.MainActivity;

import java.util.ArrayList;

import nl.sentongo.nigeria_news_more.R;

/**
 * The featured sources of the drawer. A tap opens the source's headlines; a long press hides it.
 */
public final class SourceDrawerAdapter extends RecyclerView.Adapter<CategoryDrawerAdapter.Holder> {
    /**
     * The caller owns this list and must notify the adapter after changing it, because nothing
     * here does.
     */
    public final ArrayList<Source> items = new ArrayList<>();
    private final MainActivity activity;

    public SourceDrawerAdapter(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public CategoryDrawerAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryDrawerAdapter.Holder((TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.drawer_item, parent, false));
    }

    @Override
    public void onBindViewHolder(CategoryDrawerAdapter.Holder holder, int position) {
        Source source = items.get(position);
        holder.title.setText(source.getName());
        holder.title.setOnClickListener(view -> activity.onSourceClicked(source.getId()));
        // Consuming the long press keeps the tap from also opening the source.
        holder.title.setOnLongClickListener(view -> {
            activity.viewModel.updateLocalSourceVisibility(source.getId(), false);
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
