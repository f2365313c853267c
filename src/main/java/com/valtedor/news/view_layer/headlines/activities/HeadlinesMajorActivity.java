/*
 * Hosts the headline list and reacts to EventBus events from it. A clicked headline is copied,
 * together with the activity's two-pane flag, into a HeadlineDetailFragment. That fragment is
 * shown beside the list in two-pane layout or stacked over it otherwise. A clicked category header
 * opens HeadlinesMinorActivity with a CategoryState for that category. onStart builds the list
 * fragment from viewContext unless skipNextStart asks it to skip one start; isTwoPane,
 * skipNextStart and viewContext come from HeadlinesBaseActivity.
 */
package com.valtedor.news.view_layer.headlines.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.news.client.ui.common.CategoryState;
import app.news.client.ui.common.ContentSource;
import app.news.client.ui.headlines.activities.HeadlinesBaseActivity;
import app.ui.headlines.model.HeadlineItem;
import app.ui.headlines.model.SourceItem;
import app.ui.headlines.HeadlineDetailFragment;
import app.ui.headlines.HeadlineListFragment;
import app.feed.item.Headline;

import androidx.fragment.app.FragmentTransaction;

import nl.sentongo.nigeria_news_more.R;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public final class HeadlinesMajorActivity extends HeadlinesBaseActivity {

    /**
     * POSTING delivers the event synchronously on whichever thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public final void onHeadlineClicked(HeadlineItem headlineItem) {
        Bundle bundle = new Bundle();
        String id = headlineItem.headline.getId();
        String title = headlineItem.headline.getTitle();
        String content = headlineItem.headline.getContent();
        String link = headlineItem.headline.getLink();
        String sourceName = headlineItem.headline.getSourceName();
        boolean twoPane = this.isTwoPane;
        boolean defaultBookmarked = false;
        // isBookmarked may be null, and a null value is stored as false in the copy.
        Boolean bookmarked = headlineItem.headline.isBookmarked();
        Headline selectedHeadline = new Headline(id, title, content, link, sourceName,
                twoPane, bookmarked == null ? defaultBookmarked : bookmarked);
        bundle.putParcelable("DetailHeadlineKey", selectedHeadline);
        Fragment fragment = new HeadlineDetailFragment();
        fragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = this.getSupportFragmentManager().beginTransaction();
        // In two-pane layout, replace swaps out any previous detail without a back stack entry, so
        // Back leaves the screen rather than stepping through earlier details. In single-pane
        // layout the detail is added on top of the list, which stays underneath.
        if (this.isTwoPane) {
            fragmentTransaction.replace(R.id.fl_headlines_details_container, fragment, "Headlines_Details_Fragment");
        } else {
            fragmentTransaction.add(R.id.fl_headlines_list_container,
                    fragment, "Headlines_Details_Fragment");
            // add the transaction to the back stack
            // Adding to the back stack with this name lets Back pop the detail and show the list
            // again.
            fragmentTransaction.addToBackStack("Headlines_Details_Fragment");
        }
        fragmentTransaction.commit();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public final void onCategoryHeaderClicked(SourceItem item) {
        Intent intent = new Intent(HeadlinesMajorActivity.this, HeadlinesMinorActivity.class);
        // Only the title, source id and category id come from the clicked item; the other
        // arguments are fixed values passed as they stand.
        CategoryState viewContext = new CategoryState(ContentSource.LocalSourceCategoryNews,
                item.source.getCategoryTitle(), "ng", "default",
                null, item.source.getCategorySourceId(),
                item.source.getCategoryId(), null, 144);
        intent.putExtra("ViewContextKey", viewContext);
        HeadlinesMajorActivity.this.startActivity(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
        // A set skipNextStart suppresses the rebuild exactly once and is then cleared, so the
        // following start rebuilds again.
        if (skipNextStart) {
            skipNextStart = false;
        } else {
            Bundle bundle = new Bundle();
            bundle.putParcelable("ViewContextKey",
                    viewContext);

            FragmentTransaction fragTrans = this.getSupportFragmentManager().beginTransaction();
            Fragment fragment = new HeadlineListFragment();
            String fragmentName = "Headlines_List_Fragment_Major";
            fragTrans.add(R.id.fl_headlines_list_container, fragment, fragmentName);
            // Arguments are attached before commit, so the fragment has its viewContext when it is
            // created.
            fragment.setArguments(bundle);
            fragTrans.commit();

            // Every rebuilding start adds one more empty listener.
            this.getSupportFragmentManager().addOnBackStackChangedListener(() -> { });
        }
    }
}
