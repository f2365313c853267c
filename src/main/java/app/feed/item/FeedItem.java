/*
 * Common contract for feed entries: a layout view type number and a millisecond sort time.
 */
package app.feed.item;

public interface FeedItem {
    int getItemViewType();

    long getSortDate();
}
