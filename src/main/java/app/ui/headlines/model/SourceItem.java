/*
 * Wraps one category summary as an immutable source entry, fixed at construction.
 */
package app.ui.headlines.model;

import app.feed.model.CategorySummary;

public final class SourceItem {
	public final CategorySummary source;
	
	public SourceItem(CategorySummary categorySummary) {
		this.source = categorySummary;
	}
}
