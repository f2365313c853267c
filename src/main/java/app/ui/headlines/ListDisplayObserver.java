/*
 * Observes a headline list LiveData and passes each non-null list to the fragment for display;
 * null updates are ignored.
 */
package app.ui.headlines;


import java.util.List;

public final class ListDisplayObserver<T> implements androidx.lifecycle.Observer {

	@Override
	public final void onChanged(Object obj) {
		List list = (List) obj;
		if (list != null) {
			fragment.showHeadlines(list);
		}

	}

	public ListDisplayObserver(HeadlineListFragment fragment) {
		this.fragment = fragment;
	}

	public final HeadlineListFragment fragment;
}
