/*
 * Describes a source by id, name and link, flags for whether it has feeds and is featured, and its
 * list of Category objects. The list is held by reference without a copy, so every holder of that
 * list sees the same changes.
 */
package app.feed.model;

import java.util.List;

public final class Source {
	public String id;
	public String name;
	public String link;
	public boolean hasFeeds;
	public boolean featured;
	public List<Category> categories;

	public Source( String id, String name, String link, boolean hasFeeds, boolean featured, List<Category> categories ) {
		this.id = id;
		this.name = name;
		this.link = link;
		this.hasFeeds = hasFeeds;
		this.featured = featured;
		this.categories = categories;
	}

	public Source() {
		// Starts with empty strings, both flags false and the shared empty list from the Kotlin
		// standard library. That list is read-only, so adding categories means replacing it
		// through setCategories.
		this( "", "", "", false, false, kotlin.collections.EmptyList.INSTANCE );
	}

	public final List<Category> getCategories() {
		return this.categories;
	}

	public final boolean getFeatured() {
		return this.featured;
	}

	public final boolean getHasFeeds() {
		return this.hasFeeds;
	}

	public final String getId() {
		return this.id;
	}

	public final String getLink() {
		return this.link;
	}

	public final String getName() {
		return this.name;
	}

	public final void setCategories( List<Category> categories ) {
		this.categories = categories;
	}

	public final void setFeatured( boolean featured ) {
		this.featured = featured;
	}

	public final void setHasFeeds( boolean hasFeeds ) {
		this.hasFeeds = hasFeeds;
	}

	public final void setId( String id ) {
		this.id = id;
	}

	public final void setLink( String link ) {
		this.link = link;
	}

	public final void setName( String name ) {
		this.name = name;
	}
}
