/*
 * Feed entry wrapping a CategorySummary, with view type 3.
 */
package app.feed.item;

import app.feed.model.CategorySummary;

import java.util.Date;

public final class CategoryTitleItem implements FeedItem {

    public final CategorySummary categoryHeader;

    public CategoryTitleItem(CategorySummary categoryHeader) {
        this.categoryHeader = categoryHeader;
    }

    public final CategorySummary getCategoryHeader() {
        return this.categoryHeader;
    }

    @Override // app.feed.item.FeedItem
    public int getItemViewType() {
        return 3;
    }

    /**
     * Returns the current time on every call, so the value changes between calls and is not tied
     * to the summary.
     */
    @Override // app.feed.item.FeedItem
    public long getSortDate() {
        return new Date().getTime();
    }
}
