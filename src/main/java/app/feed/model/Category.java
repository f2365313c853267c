/*
 * Describes one category: its id and name, a source id, name and local flag, a content type, a
 * url, separate local and international featured flags, and a country id. The only constructor
 * takes all ten values, so every field must be supplied. All fields are public and mutable, and
 * the accessors read and write them directly.
 */
package app.feed.model;

public final class Category {
	public String id;
	public String name;
	public String sourceId;
	public String sourceName;
	/**
	 * Each Category keeps its own sourceId, sourceName and sourceLocal, so changing them on one
	 * category does not touch any other object.
	 */
	public boolean sourceLocal;
	public String contentType;
	public String url;
	/**
	 * The two featured flags are independent, so a category can be marked for both, either or
	 * neither.
	 */
	public boolean featuredLocal;
	public boolean featuredInternational;
	
	public String countryId;

	/**
	 * No argument is checked; nulls are stored as given.
	 */
	public Category( String id, String name, String sourceId, String sourceName, boolean sourceLocal, String contentType, String url, boolean featuredLocal, boolean featuredInternational, String countryId ) {
		this.id = id;
		this.name = name;
		this.sourceId = sourceId;
		this.sourceName = sourceName;
		this.sourceLocal = sourceLocal;
		this.contentType = contentType;
		this.url = url;
		this.featuredLocal = featuredLocal;
		this.featuredInternational = featuredInternational;
		this.countryId = countryId;
	}

	public final String getContentType() {
		return this.contentType;
	}

	public final String getCountryId() {
		return this.countryId;
	}

	public final boolean getFeaturedInternational() {
		return this.featuredInternational;
	}

	public final boolean getFeaturedLocal() {
		return this.featuredLocal;
	}

	public final String getId() {
		return this.id;
	}

	public final String getName() {
		return this.name;
	}

	public final String getSourceId() {
		return this.sourceId;
	}

	public final boolean getSourceLocal() {
		return this.sourceLocal;
	}

	public final String getSourceName() {
		return this.sourceName;
	}

	public final String getUrl() {
		return this.url;
	}

	public final void setContentType( String contentType ) {
		this.contentType = contentType;
	}

	public final void setCountryId( String countryId ) {
		this.countryId = countryId;
	}

	public final void setFeaturedInternational( boolean featuredInternational ) {
		this.featuredInternational = featuredInternational;
	}

	public final void setFeaturedLocal( boolean featuredLocal ) {
		this.featuredLocal = featuredLocal;
	}

	public final void setId( String id ) {
		this.id = id;
	}

	public final void setName( String name ) {
		this.name = name;
	}

	public final void setSourceId( String sourceId ) {
		this.sourceId = sourceId;
	}

	public final void setSourceLocal( boolean sourceLocal ) {
		this.sourceLocal = sourceLocal;
	}

	public final void setSourceName( String sourceName ) {
		this.sourceName = sourceName;
	}

	public final void setUrl( String url ) {
		this.url = url;
	}
}
