/*
 * Observes a list LiveData for a headline fragment, showing each non-null list and then narrowing
 * the fragment's source ids to the one source named by its current category state.
 */
package app.ui.headlines;

import app.news.client.ui.common.CategoryState;


import java.util.Collections;
import java.util.List;

public final class DefaultCategoryObserver<T> implements androidx.lifecycle.Observer {
	public DefaultCategoryObserver(HeadlineListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onChanged(Object obj) {
		List list = (List) obj;

		if (list != null) {
			fragment.showHeadlines(list);
		}
		HeadlineListFragment headlineListFragment2 = fragment;
		CategoryState categoryState2 = headlineListFragment2.categoryState;
		if (categoryState2 != null) {
			String string = categoryState2.sourcesId;
			if (string != null) {
				headlineListFragment2.setSourceIds(Collections.singletonList(string));
				return;
			}
			// A null category state or null sourcesId throws a NullPointerException, after the
			// list has already been shown.
			kotlin.jvm.internal.Intrinsics.throwNpe();
			throw null;
		}
		kotlin.jvm.internal.Intrinsics.throwNpe();
		throw null;
	}

	public final HeadlineListFragment fragment;
}
