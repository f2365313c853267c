/*
 * Pairs a database version number with a list of Article headlines, as passed to
 * HeadlineCallback.onFetchSuccess.
 */
package app.data.model;

import app.feed.model.Article;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class HeadlineBundle {

    public final int databaseVersion;

    public final List<Article> headlines;

    public HeadlineBundle(int databaseVersion, List<Article> headlines) {
        this.databaseVersion = databaseVersion;
        this.headlines = headlines;
    }

    // Default-argument constructor: bit 0 of mask selects a database version of 0.
    public HeadlineBundle(int databaseVersion, List list, int mask, DefaultConstructorMarker marker) {
        // Example: mask 1 turns any given version, such as 5, into 0. With bit 0 clear, the
        // version passes through.
        this((mask & 1) != 0 ? 0 : databaseVersion, list);
    }

    public final int getDatabaseVersion() {
        return this.databaseVersion;
    }

    public final List<Article> getHeadlines() {
        return this.headlines;
    }
}
