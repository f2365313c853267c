/*
 * Observes a list of articles for a headline fragment, and for each non-null list updates the
 * progress bar, the fragment's source ids and the displayed headlines.
 */
package app.ui.headlines;

import app.feed.model.Article;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SourceIdsObserver<T> implements androidx.lifecycle.Observer {

	public SourceIdsObserver(HeadlineListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onChanged(Object obj) {
		List list = (List) obj;
		Iterator it2;

		if (list != null) {
			// 0 is View.VISIBLE and 8 is View.GONE, so the bar shows while the list is empty and
			// hides once articles arrive.
			Integer num = list.isEmpty() ? 0 : 8;
			this.fragment.progressBar.setVisibility(num);
			int i2 = 10;

			ArrayList<String> arrayList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, i2));
			it2 = list.iterator();

			while (it2.hasNext()) {
				arrayList.add(((Article) it2.next()).getSourceId());
			}

			// Source ids are set before the list is shown, and they keep article order, duplicates
			// included.
			this.fragment.setSourceIds(arrayList);
			this.fragment.showHeadlines(list);
		}
	}

	public final HeadlineListFragment fragment;
}
