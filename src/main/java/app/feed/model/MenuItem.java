/*
 * Describes a menu entry by id, int sort position, int link type, link string and visibility flag,
 * all public and mutable.
 */
package app.feed.model;

public final class MenuItem {
	public String id;
	public int sortId;
	/**
	 * linkType is a bare int; no constants or checks in this class limit its values.
	 */
	public int linkType;
	public String link;
	public boolean isVisible;

	public MenuItem( String id, int sortId, int linkType, String link, boolean isVisible ) {
		this.id = id;
		this.sortId = sortId;
		this.linkType = linkType;
		this.link = link;
		this.isVisible = isVisible;
	}

	// Default-arguments constructor: mask bits select the default for sortId, linkType and isVisible
	public MenuItem( 
		String id,
		int sortId,
		int linkType,
		String link,
		boolean isVisible,
		int mask,
		kotlin.jvm.internal.DefaultConstructorMarker marker
		) {
		// Each mask bit matches a parameter position counted from zero. Bit 2 (sortId) and bit 4
		// (linkType) default to 0, and bit 16 (isVisible) defaults to true; id and link always
		// pass through. For example, mask 18 sets sortId to 0 and isVisible to true but keeps the
		// given linkType.
		this( 
			id, 
			( mask & 2 ) != 0 ? 0 : sortId, 
			( mask & 4 ) != 0 ? 0 : linkType, 
			link, 
			( mask & 16 ) != 0 ? true : isVisible);
	}

	public final String getId() {
		return this.id;
	}

	public final String getLink() {
		return this.link;
	}

	public final int getLinkType() {
		return this.linkType;
	}

	public final int getSortId() {
		return this.sortId;
	}

	public final boolean isVisible() {
		return this.isVisible;
	}

	public final void setId( String id ) {
		this.id = id;
	}

	public final void setLink( String link ) {
		this.link = link;
	}

	public final void setLinkType( int linkType ) {
		this.linkType = linkType;
	}

	public final void setSortId( int sortId ) {
		this.sortId = sortId;
	}

	public final void setVisible( boolean isVisible ) {
		this.isVisible = isVisible;
	}
}
