package app.ui.headlines;

import j.q.t;

import java.util.List;

public final class ListRefreshObserver<T> implements t {
	public ListRefreshObserver(HeadlineListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void a(Object itemList) {
		List list = (List) itemList;
		// Null emissions are ignored and the last shown list stays.
		if (list != null) {
			fragment.showHeadlines(list);
		}

	}

	public final HeadlineListFragment fragment;
}
