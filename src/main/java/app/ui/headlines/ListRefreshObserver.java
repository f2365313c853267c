/*
 * Forwards each non-null headline list it observes to the fragment for display, and does nothing
 * when the value is null.
 */
package app.ui.headlines;


import java.util.List;

public final class ListRefreshObserver<T> implements androidx.lifecycle.Observer {
	public ListRefreshObserver(HeadlineListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onChanged(Object itemList) {
		List list = (List) itemList;
		if (list != null) {
			fragment.showHeadlines(list);
		}

	}

	public final HeadlineListFragment fragment;
}
