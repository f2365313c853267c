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

import j.n.d.r_2;
import j.n.d.z;

import java.util.ArrayList;

import nl.sentongo.nigeria_news_more.R;

import org.greenrobot.eventbus.ThreadMode;

import r.b.a.m_2;

public final class HeadlinesMajorActivity extends HeadlinesBaseActivity {

    @m_2(threadMode = ThreadMode.POSTING)
    public final void onHeadlineClicked(HeadlineItem headlineItem) {
        Bundle bundle = new Bundle();
        String id = headlineItem.headline.getId();
        String title = headlineItem.headline.getTitle();
        String content = headlineItem.headline.getContent();
        String link = headlineItem.headline.getLink();
        String sourceName = headlineItem.headline.getSourceName();
        // The pane mode is stored in the Headline so the detail fragment knows which layout shows
        // it.
        boolean twoPane = this.isTwoPane;
        boolean defaultBookmarked = false;
        Boolean bookmarked = headlineItem.headline.isBookmarked();
        Headline selectedHeadline = new Headline(id, title, content, link, sourceName,
                twoPane, bookmarked == null ? defaultBookmarked : bookmarked);
        bundle.putParcelable("DetailHeadlineKey", selectedHeadline);
        Fragment fragment = new HeadlineDetailFragment();
        fragment.u0(bundle);
        r_2 fragmentManager = this.m();
        z fragmentTransaction = (new j.n.d.a(fragmentManager));
        // In two-pane mode the detail fragment goes into its own container with no back stack
        // entry, so Back does not undo it.
        if (this.isTwoPane) {
            fragmentTransaction.e(R.id.fl_headlines_details_container, fragment, "Headlines_Details_Fragment");
        } else {
            // In single-pane mode the detail fragment is added over the list container, so the
            // list is kept under it.
            fragmentTransaction.d(R.id.fl_headlines_list_container,
                    fragment, "Headlines_Details_Fragment", 1);
            // add the transaction to the back stack
            if (!fragmentTransaction.h) {
                throw new IllegalStateException("This FragmentTransaction is not allowed"
                        + " to be added to the back stack.");
            }

            // Adding to the back stack with this name lets Back pop the detail and show the list
            // again.
            fragmentTransaction.g = true;
            fragmentTransaction.i = "Headlines_Details_Fragment";
        }
        fragmentTransaction.c();
    }

    @m_2(threadMode = ThreadMode.POSTING)
    public final void onCategoryHeaderClicked(SourceItem item) {
        Intent intent = new Intent(HeadlinesMajorActivity.this, HeadlinesMinorActivity.class);
        // The state is fixed to local category news for "ng" with the tapped source's ids; 144 is
        // passed through as given.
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
        // One start is skipped when skipNextStart is set, so the list fragment is not added again;
        // the flag is cleared so the next start rebuilds.
        if (skipNextStart) {
            skipNextStart = false;
        } else {
            Bundle bundle = new Bundle();
            bundle.putParcelable("ViewContextKey",
                    viewContext);

            r_2 fragMan = this.m();
            z fragTrans = new j.n.d.a(fragMan);
            Fragment fragment = new HeadlineListFragment();
            String fragmentName = "Headlines_List_Fragment_Major";
            fragTrans.d(R.id.fl_headlines_list_container, fragment, fragmentName, 1);
            // The arguments are set before commit, so the fragment has them when it is created.
            fragment.u0(bundle);
            fragTrans.c();

            r_2 listenerFragMan = this.m();
            r_2.e listener = () -> { };
            ArrayList list = listenerFragMan.j_3;
            // The listener list is created on first use, and every rebuilding start adds one more
            // empty listener.
            if (list == null) {
                list = new ArrayList();
                listenerFragMan.j_3 = (list);
            }

            list.add(listener);
        }
    }
}
