/*
 * Shows a headline list and handles taps on its headlines. A tapped headline opens a
 * HeadlineDetailFragment beside the list in two-pane layout or over it in single-pane layout.
 * onStart builds a HeadlineListFragment from the inherited viewContext unless skipNextStart is
 * set. In that case the flag is cleared and nothing is added.
 */
package com.valtedor.news.view_layer.headlines.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.news.client.ui.headlines.activities.HeadlinesBaseActivity;
import app.ui.headlines.model.HeadlineItem;
import app.ui.headlines.HeadlineDetailFragment;
import app.ui.headlines.HeadlineListFragment;
import app.feed.item.Headline;

import androidx.fragment.app.FragmentTransaction;

import nl.sentongo.nigeria_news_more.R;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public final class HeadlinesMinorActivity extends HeadlinesBaseActivity {

    @Subscribe(threadMode = ThreadMode.POSTING)
    public final void onHeadlineClicked(HeadlineItem headlineItem) {
        Bundle bundle = new Bundle();
        String id = headlineItem.headline.getId();
        String title = headlineItem.headline.getTitle();
        String content = headlineItem.headline.getContent();
        String link = headlineItem.headline.getLink();
        String sourceName = headlineItem.headline.getSourceName();
        boolean twoPane = isTwoPane;
        boolean defaultBookmarked = false;
        // A null bookmark flag from the clicked headline becomes false in the copy handed to the
        // detail fragment.
        Boolean bookmarked = headlineItem.headline.isBookmarked();
        Headline selected = new Headline(id, title, content, link, sourceName,
                twoPane, bookmarked == null ? defaultBookmarked : bookmarked);
        bundle.putParcelable("DetailHeadlineKey", selected);
        Fragment fragment = new HeadlineDetailFragment();
        fragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = this.getSupportFragmentManager().beginTransaction();
        // replace leaves no back stack entry, while the single-pane branch adds the detail over
        // the list and records it so Back pops it.
        if (isTwoPane) {
            fragmentTransaction.replace(R.id.fl_headlines_details_container, fragment, "Headlines_Details_Fragment");
        } else {
            fragmentTransaction.add(R.id.fl_headlines_list_container,
                    fragment, "Headlines_Details_Fragment");
            // add the transaction to the back stack
            fragmentTransaction.addToBackStack("Headlines_Details_Fragment");
        }
        fragmentTransaction.commit();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (skipNextStart) {
            skipNextStart = false;
        } else {
            Bundle bundle = new Bundle();
            bundle.putParcelable("ViewContextKey",
                    viewContext);

            FragmentTransaction fragTrans = this.getSupportFragmentManager().beginTransaction();
            Fragment fragment = new HeadlineListFragment();
            // The Minor tag keeps this list fragment distinguishable by tag from the one the major
            // activity adds.
            String fragmentName = "Headlines_List_Fragment_Minor";
            fragTrans.add(R.id.fl_headlines_list_container, fragment, fragmentName);
            // Each start that isn't skipped adds a further HeadlineListFragment to the list
            // container. Its arguments are set before commit, so it sees viewContext when it is
            // created.
            fragment.setArguments(bundle);
            fragTrans.commit();

            // Each rebuilding start adds another no-op listener.
            this.getSupportFragmentManager().addOnBackStackChangedListener(() -> { });
        }
    }
}
