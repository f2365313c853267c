package com.valtedor.news.view_layer.headlines.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.news.client.ui.headlines.activities.HeadlinesBaseActivity;
import app.ui.headlines.model.HeadlineItem;
import app.ui.headlines.HeadlineDetailFragment;
import app.ui.headlines.HeadlineListFragment;
import app.feed.item.Headline;

import j.n.d.r_2;
import j.n.d.z;

import java.util.ArrayList;

import nl.sentongo.nigeria_news_more.R;

import org.greenrobot.eventbus.ThreadMode;

import r.b.a.m_2;

public final class HeadlinesMinorActivity extends HeadlinesBaseActivity {

    @m_2(threadMode = ThreadMode.POSTING)
    public final void onHeadlineClicked(HeadlineItem headlineItem) {
        Bundle bundle = new Bundle();
        String id = headlineItem.headline.getId();
        String title = headlineItem.headline.getTitle();
        String content = headlineItem.headline.getContent();
        String link = headlineItem.headline.getLink();
        String sourceName = headlineItem.headline.getSourceName();
        // Carries the pane mode into the Headline so the detail view can match the layout.
        boolean twoPane = isTwoPane;
        boolean defaultBookmarked = false;
        Boolean bookmarked = headlineItem.headline.isBookmarked();
        Headline selected = new Headline(id, title, content, link, sourceName,
                twoPane, bookmarked == null ? defaultBookmarked : bookmarked);
        bundle.putParcelable("DetailHeadlineKey", selected);
        Fragment fragment = new HeadlineDetailFragment();
        fragment.u0(bundle);
        r_2 fragmentManager = HeadlinesMinorActivity.this.m();
        z fragmentTransaction = (new j.n.d.a(fragmentManager));
        // Two-pane puts the detail in the details container without a back stack entry.
        if (isTwoPane) {
            fragmentTransaction.e(R.id.fl_headlines_details_container, fragment, "Headlines_Details_Fragment");
        } else {
            // Single-pane adds the detail over the list, and the back stack entry lets Back return
            // to the list.
            fragmentTransaction.d(R.id.fl_headlines_list_container,
                    fragment, "Headlines_Details_Fragment", 1);
            // add the transaction to the back stack
            if (!fragmentTransaction.h) {
                throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
            }
            fragmentTransaction.g = true;
            fragmentTransaction.i = "Headlines_Details_Fragment";
        }
        fragmentTransaction.c();
    }

    @Override
    public void onStart() {
        super.onStart();
        // A set skipNextStart skips rebuilding the list once and is then cleared.
        if (skipNextStart) {
            skipNextStart = false;
        } else {
            Bundle bundle = new Bundle();
            bundle.putParcelable("ViewContextKey",
                    viewContext);

            r_2 fragMan = this.m();
            z fragTrans = new j.n.d.a(fragMan);
            Fragment fragment = new HeadlineListFragment();
            // The tag differs from the major screen's so each list fragment can be found apart.
            String fragmentName = "Headlines_List_Fragment_Minor";
            fragTrans.d(R.id.fl_headlines_list_container, fragment, fragmentName, 1);
            fragment.u0(bundle);
            fragTrans.c();

            r_2 listenerFragMan = this.m();
            r_2.e listener = () -> { };
            ArrayList list = listenerFragMan.j_3;
            // Creates the listener list the first time; each rebuilding start adds another no-op
            // listener.
            if (list == null) {
                list = new ArrayList();
                listenerFragMan.j_3 = (list);
            }

            list.add(listener);
        }
    }
}
