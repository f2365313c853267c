/*
 * Builds a mutable list of two localized labels, the menu and sources strings, resolved once from
 * the given context at construction.
 */
package app.ui.menu;

import android.content.Context;

import java.util.ArrayList;

import nl.sentongo.nigeria_news_more.R;

public final class MenuLabels {
	public final Context context;
	public final ArrayList<String> labels;

	public MenuLabels(Context applicationContext) {
		context = applicationContext;
		labels = new ArrayList<>(
				java.util.Arrays.asList(new String[]{context.getString(R.string.menu),
						context.getString(R.string.sources)
				}));

	}
}
