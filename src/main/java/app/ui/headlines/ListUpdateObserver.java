/*
 * Listens for headline list changes and hands every non-null list to the fragment to show; a null
 * value changes nothing.
 */
package app.ui.headlines;


import java.util.List;

public final class ListUpdateObserver<T> implements androidx.lifecycle.Observer {
	public ListUpdateObserver(HeadlineListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onChanged(Object obj) {
		List list = (List) obj;
		if (list != null) {

			fragment.showHeadlines(list);
		}

	}

	public final HeadlineListFragment fragment;
}
