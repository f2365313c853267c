/*
 * Binds the drawer's menu rows from a public list that the owning activity fills, each row being
 * one TextView inflated from drawer_item. Binding derives the visible title and the accessibility
 * label from the item's link. A tap goes to MainActivity.onMenuItemClicked, and a long press goes
 * to the view model's updateMainMenuItem with visible set to false.
 */
package app.home.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.feed.model.MenuItem;
import app.ui.util.CategoryButtons;

import com.valtedor.news.view_layer.home.activities.MainActivity;

import java.util.ArrayList;

import nl.sentongo.nigeria_news_more.R;

/**
 * The menu entries of the drawer, each titled by CategoryButtons. A tap opens the entry; a long
 * press hides it from the menu.
 */
public final class CategoryDrawerAdapter extends RecyclerView.Adapter<CategoryDrawerAdapter.Holder> {
    /**
     * Callers fill and edit this list directly. The adapter never notifies itself, so whoever
     * changes the list must call a notify method before the rows update.
     */
    public final ArrayList<MenuItem> items = new ArrayList<>();
    private final MainActivity activity;

    public CategoryDrawerAdapter(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder((TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.drawer_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        MenuItem item = items.get(position);
        holder.title.setText(CategoryButtons.getCategoryTitle(activity, item.getLink()));
        holder.title.setContentDescription(CategoryButtons.getButtonName(item.getLink()));
        holder.title.setOnClickListener(view -> activity.onMenuItemClicked(item));
        // Returning true consumes the long press, so the tap listener does not also fire for the
        // same touch.
        holder.title.setOnLongClickListener(view -> {
            activity.viewModel.updateMainMenuItem(item.getId(), false);
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * SourceDrawerAdapter reuses this holder. The row view is itself the TextView it holds.
     */
    public static final class Holder extends RecyclerView.ViewHolder {
        final TextView title;

        Holder(TextView title) {
            super(title);
            this.title = title;
        }
    }
}
