/*
 * Wraps a single article as an immutable item for a headline list.
 */
package app.ui.headlines.model;

import app.feed.model.Article;

public final class HeadlineItem {
	public final Article headline;

	public HeadlineItem(Article article) {
		this.headline = article;
	}
}
