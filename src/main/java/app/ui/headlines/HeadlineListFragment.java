/*
 * Builds and maintains a headlines list for the CategoryState in its arguments. onViewCreated
 * chooses an observer for the view model's headline LiveData from the state's category id and
 * content source. For featured lists it first watches the featured categories' source ids, stores
 * them, and starts a network fetch that reports to the view model's callback. Failures and refresh
 * requests come back through the HeadlinesCallback methods. showHeadlines flattens articles into
 * FeedAdapter rows, and row taps are posted on the EventBus.
 */
package app.ui.headlines;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.maintenance.AppPreferences;
import app.data.model.AppConfig;
import app.data.model.NetworkService;
import app.data.model.SourcesCallback;
import app.feed.category.MenuCategory;
import app.feed.item.AdItem;
import app.feed.item.CategoryHeaderItem;
import app.feed.item.CategoryTitleItem;
import app.feed.item.FeedItem;
import app.feed.model.Article;
import app.feed.model.CategorySummary;
import app.home.persist.ConfigSaver;
import app.home.persist.MainActivityViewModel;
import app.news.client.ui.common.CategoryState;
import app.news.client.ui.common.ContentSource;
import app.ui.headlines.model.HeadlineItem;
import app.ui.headlines.model.SourceItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import nl.sentongo.nigeria_news_more.R;

import org.greenrobot.eventbus.EventBus;

/**
 * A list of headlines for its CategoryState: the stored ones, kept up to date from the database, and
 * fetched anew from the backend for the featured sources (a category's own list is only read).
 */
public final class HeadlineListFragment extends Fragment implements HeadlinesCallback {
    /**
     * Read from the arguments in onViewCreated; the observers and fetch depend on it.
     */
    public CategoryState categoryState;
    public ProgressBar progressBar;
    private HeadlinesListViewModel viewModel;
    /**
     * Empty until the featured categories' ids arrive, which makes fetch stop early for featured
     * lists.
     */
    private List<String> sourceIds = new ArrayList<>();
    private TextView message;
    private final FeedAdapter adapter = new FeedAdapter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_headline_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        categoryState = requireArguments().getParcelable("ViewContextKey");
        progressBar = view.findViewById(R.id.headlines_progress);
        message = view.findViewById(R.id.headlines_message);
        RecyclerView list = view.findViewById(R.id.headlines_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        viewModel = new ViewModelProvider(this).get(HeadlinesListViewModel.class);
        // The view model is scoped to this fragment and can outlive its view, so the listener is
        // set again on each new view.
        viewModel.listener = this;

        LiveData<List<Article>> headlines = viewModel.getHeadlines(categoryState);
        ContentSource source = categoryState.source;
        // Dispatch example: a state with categoryId set uses DefaultCategoryObserver and does not
        // fetch here. LocalSourceNews fetches at once. LocalNews, InterNews and LocalInterNews
        // wait for the featured source ids.
        if (categoryState.categoryId != null) {
            headlines.observe(getViewLifecycleOwner(), new DefaultCategoryObserver<>(this));
        } else if (source == ContentSource.LocalSourceCategoryNews) {
            // The bookmarks: read from the database only.
            progressBar.setVisibility(View.GONE);
            headlines.observe(getViewLifecycleOwner(), new ListRefreshObserver<>(this));
        } else if (source == ContentSource.LocalSourceNews) {
            headlines.observe(getViewLifecycleOwner(), new ListDisplayObserver<>(this));
            // A single source's fetch skips the sourceIds check, so it runs with the empty list.
            fetch();
        } else {
            headlines.observe(getViewLifecycleOwner(), source == ContentSource.LocalInterNews
                    ? new ListUpdateObserver<>(this) : new SourceIdsObserver<>(this));
            // The featured categories of this content type give the sources to fetch.
            viewModel.getCategorySourceIds(categoryState.countryId, categoryState.contextType)
                    .observe(getViewLifecycleOwner(), ids -> {
                        // Each emission replaces the ids and fetches again, so the request follows
                        // every change to the featured set.
                        setSourceIds(ids);
                        fetch();
                    });
        }
    }

    private void fetch() {
        // With no featured sources nothing is requested; only the spinner is hidden, and the list
        // shows what the database gives.
        if (categoryState.source != ContentSource.LocalSourceNews && sourceIds.isEmpty()) {
            progressBar.setVisibility(View.GONE);
            return;
        }
        NetworkService.INSTANCE.fetchHeadlines(categoryState, sourceIds, viewModel.fetchCallback);
    }

    public final void setSourceIds(List<String> ids) {
        // The copy keeps later changes to the caller's list out of fetch.
        sourceIds = new ArrayList<>(ids);
    }

    public final void showHeadlines(List<Article> headlines) {
        boolean categoryList = categoryState.categoryId != null;
        // Only lists that are neither a single category nor the bookmarks content type are
        // grouped; the others collect every article under one empty key.
        boolean grouped = !categoryList && !MenuCategory.BOOKMARKS.key.equals(categoryState.contextType);
        // Newest first, gathered under the category of each group's newest headline.
        Map<String, List<Article>> groups = new LinkedHashMap<>();
        for (Article article : headlines) {
            // Example: articles in categories A, B, A yield group A (first and third) and then
            // group B (second), because LinkedHashMap keeps first-appearance order.
            groups.computeIfAbsent(grouped ? article.getCategoryId() : "", key -> new ArrayList<>()).add(article);
        }
        List<FeedItem> items = new ArrayList<>();
        boolean adPending = true;
        for (List<Article> group : groups.values()) {
            Article first = group.get(0);
            CategorySummary summary = new CategorySummary(first.getCategoryId(), first.getCategoryName(), first.getSourceId());
            // A category list gets one title row over all its articles, since they share the empty
            // key. The bookmarks list gets no header at all.
            if (categoryList) {
                items.add(new CategoryTitleItem(summary));
            } else if (grouped) {
                // The ad slot follows the first group of headlines.
                if (!items.isEmpty() && adPending) {
                    items.add(new AdItem());
                    adPending = false;
                }
                items.add(new CategoryHeaderItem(summary));
            }
            for (Article article : group) {
                items.add(new app.feed.item.HeadlineItem(article));
            }
        }
        adapter.setItems(items);
        // An empty result leaves any error message showing.
        if (!headlines.isEmpty()) {
            message.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFetchError() {
        showMessage(R.string.error_fetch);
    }

    @Override
    public void onConnectionError() {
        showMessage(R.string.error_connection);
    }

    /**
     * A changed server database version: the sources are synced again, then the list is fetched
     * again.
     */
    @Override
    public void onRefreshRequired(boolean label_visibility) {
        progressBar.setVisibility(View.GONE);
        // Without the label, only the spinner is hidden and no resync starts.
        if (!label_visibility) {
            return;
        }
        Toast.makeText(requireContext(), R.string.refresh_required, Toast.LENGTH_LONG).show();
        MainActivityViewModel home = new ViewModelProvider(requireActivity()).get(MainActivityViewModel.class);
        NetworkService.INSTANCE.fetchSources(new SourcesCallback() {
            @Override
            public void onConnectionError() {
                showMessage(R.string.error_connection);
            }

            @Override
            public void onFetchError() {
                showMessage(R.string.error_fetch);
            }

            @Override
            public void onFetchSuccess(AppConfig appConfig) {
                // commit writes synchronously, so the new version is stored before the save jobs
                // are launched.
                AppPreferences.preferences.edit().putInt("server_db_version", appConfig.getDatabaseVersion()).commit();
                // The save jobs are not awaited, so the fetch below can start before the new
                // sources and categories are stored.
                ConfigSaver.save(home, appConfig);
                fetch();
            }
        });
    }

    private void showMessage(int messageId) {
        // Errors can arrive after the view is destroyed, when the widget fields still point at the
        // old views.
        if (getView() == null) {
            return;
        }
        progressBar.setVisibility(View.GONE);
        message.setText(messageId);
        message.setVisibility(View.VISIBLE);
    }

    /**
     * The feed rows: headlines with and without image, category headers and titles, and the ad slot.
     */
    private final class FeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * setItems replaces the whole list and redraws every row with notifyDataSetChanged.
         */
        private List<FeedItem> items = new ArrayList<>();

        void setItems(List<FeedItem> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            return items.get(position).getItemViewType();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Types 0 and 1 share the headline layout, with type 1 hiding its image. Type 4 is the
            // ad slot, and any other value, such as 2, gets the category layout.
            int layout = viewType <= 1 ? R.layout.item_headline : viewType == 4 ? R.layout.item_ad : R.layout.item_category;
            View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
            if (viewType == 1) {
                view.findViewById(R.id.headline_image).setVisibility(View.GONE);
            }
            return new RecyclerView.ViewHolder(view) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            FeedItem item = items.get(position);
            View view = holder.itemView;
            // Ad rows match no branch and stay as inflated.
            if (item instanceof app.feed.item.HeadlineItem) {
                Article article = ((app.feed.item.HeadlineItem) item).getHeadline();
                ((TextView) view.findViewById(R.id.headline_title)).setText(article.getTitle());
                ((TextView) view.findViewById(R.id.headline_source)).setText(article.getSourceName());
                // This posts the ui model HeadlineItem, not the feed's app.feed.item.HeadlineItem,
                // for a registered subscriber to open.
                view.setOnClickListener(v -> EventBus.getDefault().post(new HeadlineItem(article)));
            } else if (item instanceof CategoryHeaderItem) {
                CategorySummary summary = ((CategoryHeaderItem) item).getCategoryHeader();
                ((TextView) view).setText(summary.getCategoryTitle());
                view.setOnClickListener(v -> EventBus.getDefault().post(new SourceItem(summary)));
                // A long press features the category, so its source is fetched for this list.
                view.setOnLongClickListener(v -> {
                    // InterNews categories are featured without a source id; other content sources
                    // pass the category's source id.
                    if (categoryState.source == ContentSource.InterNews) {
                        viewModel.updateCategoryFeaturedInternational(summary.getCategoryId(), true);
                    } else {
                        viewModel.updateCategoryFeaturedLocal(summary.getCategoryId(), true, summary.getCategorySourceId());
                    }
                    return true;
                });
            } else if (item instanceof CategoryTitleItem) {
                ((TextView) view).setText(((CategoryTitleItem) item).getCategoryHeader().getCategoryTitle());
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
