/*
 * Groups a list of categories under an id and name, with an int sort position and a visibility
 * flag. The list is stored by reference, so changes made through getCategories or by the code that
 * passed it in show up in the group.
 */
package app.feed.model;

import java.util.List;

public final class CategoryGroup {
	public String id;
	/**
	 * This class never compares or sorts by sortId and puts no range on it.
	 */
	public int sortId;
	public String name;
	public boolean visible;
	public List<Category> categories;

	public CategoryGroup( String id, int sortId, String name, boolean visible, List<Category> categories ) {
		this.id = id;
		this.sortId = sortId;
		this.name = name;
		this.visible = visible;
		this.categories = categories;
	}

	// Default-arguments constructor: bit 8 of the mask defaults visible to true
	public CategoryGroup( 
		String id, 
		int sortId, 
		String name, 
		boolean visible, 
		List<Category> categories, 
		int mask, 
		kotlin.jvm.internal.DefaultConstructorMarker marker) {
			// Only bit 8 is tested. That is 1 shl 3, the position of the visible parameter when
			// counting from zero. For example, mask 8 with visible false stores true, and mask 0
			// keeps false; id, sortId, name and categories pass through unchanged.
			this( id, sortId, name, ( mask & 8 ) != 0 ? true : visible, categories );
		}

	public final List<Category> getCategories() {
		return this.categories;
	}

	public final String getId() {
		return this.id;
	}

	public final String getName() {
		return this.name;
	}

	public final int getSortId() {
		return this.sortId;
	}

	public final boolean getVisible() {
		return this.visible;
	}

	public final void setCategories( List<Category> categories ) {
		this.categories = categories;
	}

	public final void setId( String id ) {
		this.id = id;
	}

	public final void setName( String name ) {
		this.name = name;
	}

	public final void setSortId( int sortId ) {
		this.sortId = sortId;
	}

	public final void setVisible( boolean visible ) {
		this.visible = visible;
	}
}
