/*
 * Holds one feed article as a mutable record: strings for its identity, body, source, country,
 * category, media, author and tag, a long localDate, and a boxed bookmark flag. Every field is
 * public, so the getters and setters read and write the same state as direct field access. No
 * setter or constructor checks or changes its argument.
 */
package app.feed.model;

public final class Article {
	public String id;
	public String title;
	public String content;
	public String sourceId;
	public String sourceName;
	public String countryId;
	public String categoryId;
	public String categoryName;
	public String contentType;
	public String link;
	public String image;
	public String author;
	public String tag;
	public long localDate;
	/**
	 * This is a Boolean object rather than a primitive, so it can hold null when set through the
	 * full constructor or setBookmarked. The no-argument constructor always stores false, and the
	 * masked constructor stores false only when its bit is set.
	 */
	public Boolean isBookmarked;

	public Article() {
		// Every string becomes empty, localDate 0 and the bookmark flag false, so an Article built
		// here starts with no null fields.
		this( "", "", "", "", "", "", "", "", "", "", "", "", "", 0L, false );
	}

	public Article( String id, String title, String content, String sourceId, String sourceName, String countryId, String categoryId, String categoryName, String contentType, String link, String image, String author, String tag, long localDate, Boolean isBookmarked ) {
		this.id = id;
		this.title = title;
		this.content = content;
		this.sourceId = sourceId;
		this.sourceName = sourceName;
		this.countryId = countryId;
		this.categoryId = categoryId;
		this.categoryName = categoryName;
		this.contentType = contentType;
		this.link = link;
		this.image = image;
		this.author = author;
		this.tag = tag;
		this.localDate = localDate;
		this.isBookmarked = isBookmarked;
	}

	// Default-arguments constructor: bit 0x4000 of the mask defaults isBookmarked to false
	public Article( String id, String title, String content, String sourceId, String sourceName, String countryId, String categoryId, String categoryName, String contentType, String link, String image, String author, String tag, long localDate, Boolean isBookmarked, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker ) {
		// Only bit 0x4000 is tested. That is 1 shl 14, the position of the fifteenth parameter
		// when counting from zero. Every other argument passes through unchanged and the marker is
		// ignored. For example, mask 0x4000 with isBookmarked null stores false, while mask 0
		// keeps null.
		this( id, title, content, sourceId, sourceName, countryId, categoryId, categoryName, contentType, link, image, author, tag, localDate, ( mask & 0x4000 ) != 0 ? Boolean.FALSE : isBookmarked );
	}

	public final String getAuthor() {
		return this.author;
	}

	public final String getCategoryId() {
		return this.categoryId;
	}

	public final String getCategoryName() {
		return this.categoryName;
	}

	public final String getContent() {
		return this.content;
	}

	public final String getContentType() {
		return this.contentType;
	}

	public final String getCountryId() {
		return this.countryId;
	}

	public final String getId() {
		return this.id;
	}

	public final String getImage() {
		return this.image;
	}

	public final String getLink() {
		return this.link;
	}

	public final long getLocalDate() {
		return this.localDate;
	}

	public final String getSourceId() {
		return this.sourceId;
	}

	public final String getSourceName() {
		return this.sourceName;
	}

	public final String getTag() {
		return this.tag;
	}

	public final String getTitle() {
		return this.title;
	}

	/**
	 * Returns the stored object as is, so a caller that unboxes it to boolean gets a
	 * NullPointerException when the flag holds null.
	 */
	public final Boolean isBookmarked() {
		return this.isBookmarked;
	}

	public final void setAuthor( String author ) {
		this.author = author;
	}

	/**
	 * Accepts null, which isBookmarked() then returns unchanged.
	 */
	public final void setBookmarked( Boolean isBookmarked ) {
		this.isBookmarked = isBookmarked;
	}

	public final void setCategoryId( String categoryId ) {
		this.categoryId = categoryId;
	}

	public final void setCategoryName( String categoryName ) {
		this.categoryName = categoryName;
	}

	public final void setContent( String content ) {
		this.content = content;
	}

	public final void setContentType( String contentType ) {
		this.contentType = contentType;
	}

	public final void setCountryId( String countryId ) {
		this.countryId = countryId;
	}

	public final void setId( String id ) {
		this.id = id;
	}

	public final void setImage( String image ) {
		this.image = image;
	}

	public final void setLink( String link ) {
		this.link = link;
	}

	public final void setLocalDate( long localDate ) {
		this.localDate = localDate;
	}

	public final void setSourceId( String sourceId ) {
		this.sourceId = sourceId;
	}

	public final void setSourceName( String sourceName ) {
		this.sourceName = sourceName;
	}

	public final void setTag( String tag ) {
		this.tag = tag;
	}

	public final void setTitle( String title ) {
		this.title = title;
	}
}
