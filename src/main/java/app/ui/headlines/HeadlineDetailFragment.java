/*
 * Shows one headline passed in its arguments and lets the user bookmark it. onViewCreated fills
 * the title and source, loads the content into the web view with the fullscreen client, and wires
 * the bookmark check box and the back button. storeBookmark writes the flag directly through the
 * headline DAO's prepared update statement inside a transaction.
 */
package app.ui.headlines;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.feed.item.Headline;
import app.news.client.ui.common.webview.FullscreenChromeClient;
import app.news.db.HeadlineDaoImpl;

import com.valtedor.news.view_layer.commons.web_view.SAWebView;

import nl.sentongo.nigeria_news_more.R;

/**
 * One headline from "DetailHeadlineKey": its title, source, content and link in a web view, and its
 * bookmark flag. In single-pane mode Back returns to the list.
 */
public final class HeadlineDetailFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_headline_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Headline headline = requireArguments().getParcelable("DetailHeadlineKey");
        ((TextView) view.findViewById(R.id.detail_title)).setText(headline.getHeadlineTitle());
        ((TextView) view.findViewById(R.id.detail_source)).setText(headline.getHeadlineSourceName());

        SAWebView web = view.findViewById(R.id.detail_web);
        web.setWebChromeClient(new FullscreenChromeClient(web, view.findViewById(R.id.detail_fullscreen)));
        // The link is HTML-escaped only where it goes into the markup. The raw link is the base
        // URL, so relative links in the content resolve against the article's address.
        String link = TextUtils.htmlEncode(headline.getHeadlineLink());
        web.loadDataWithBaseURL(headline.getHeadlineLink(), "<html><body>" + headline.getHeadlineContent()
                + "<p><a href=\"" + link + "\">" + link + "</a></p></body></html>", "text/html", "utf-8", null);

        CheckBox bookmark = view.findViewById(R.id.detail_bookmark);
        bookmark.setChecked(headline.isHeadlineBookmarked());
        // The database is written before the in-memory headline, on the thread that delivers the
        // check change.
        bookmark.setOnCheckedChangeListener((button, checked) -> {
            storeBookmark(headline.getHeadlineId(), checked);
            headline.setHeadlineBookmarked(checked);
        });

        View back = view.findViewById(R.id.detail_back);
        // In dual-pane mode the list stays beside the detail, so there is nothing to go back to.
        back.setVisibility(headline.isDualPaneView() ? View.GONE : View.VISIBLE);
        back.setOnClickListener(button -> getParentFragmentManager().popBackStack());
    }

    private void storeBookmark(String headlineId, boolean bookmarked) {
        // The DAO comes from this fragment's SourcesViewModel repository and is cast to
        // HeadlineDaoImpl to reach its database and prepared statement.
        HeadlineDaoImpl dao = (HeadlineDaoImpl) new ViewModelProvider(this).get(SourcesViewModel.class).repository.database;
        // Room's assert throws if this is called inside a suspending transaction, since this write
        // blocks the calling thread.
        dao.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = dao.updateBookmarkStatement.acquire();
        // Argument 1 is the bookmark flag as 1 or 0, and argument 2 is the headline id; the order
        // follows the statement's SQL.
        statement.bindLong(1, bookmarked ? 1 : 0);
        statement.bindString(2, headlineId);
        dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
        } finally {
            // endTransaction rolls back unless setTransactionSuccessful was reached. Releasing
            // returns the statement to the DAO so the next acquire can reuse it.
            dao.database.endTransaction();
            dao.updateBookmarkStatement.release(statement);
        }
    }
}
