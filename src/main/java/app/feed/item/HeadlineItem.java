package app.feed.item;

import app.feed.model.Article;

import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps an article for the feed list. Its view type depends on whether the article has an image.
 */
public final class HeadlineItem implements FeedItem {

    public final Article headline;

    public HeadlineItem(Article headline) {
        this.headline = headline;
    }

    public final Article getHeadline() {
        return this.headline;
    }

    // Headlines whose image is the text "null" use the image-less layout.
    @Override // app.feed.item.FeedItem
    public int getItemViewType() {
        // This compares against the literal string "null", not a Java null. Type 1 is the
        // image-less layout; type 0 is the image layout.
        return Intrinsics.areEqual(this.headline.getImage(), "null") ? 1 : 0;
    }

    @Override // app.feed.item.FeedItem
    public long getSortDate() {
        // Unlike the header, title and ad items, this sorts by the article's stored local date.
        return this.headline.getLocalDate();
    }
}
