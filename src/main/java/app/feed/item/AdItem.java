/*
 * Feed entry for an ad slot, with view type 4 and dated at each getSortDate call.
 */
package app.feed.item;

import java.util.Date;

public final class AdItem implements FeedItem {
    @Override // app.feed.item.FeedItem
    public int getItemViewType() {
        return 4;
    }

    @Override // app.feed.item.FeedItem
    public long getSortDate() {
        return new Date().getTime();
    }
}
