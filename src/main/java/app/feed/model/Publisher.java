/*
 * Immutable publisher record. All five fields are final and there are no setters, so the values
 * fixed at construction never change.
 */
package app.feed.model;

public final class Publisher {
	public final String id;
	public final String name;
	public final String website;
	public final String contact;
	public final int rank;

	public Publisher() {
		// Defaults every string to empty and rank to 0.
		this( "", "", "", "", 0 );
	}

	public Publisher( String id, String name, String website, String contact, int rank ) {
		this.id = id;
		this.name = name;
		this.website = website;
		this.contact = contact;
		this.rank = rank;
	}	

	public final String getContact() {
		return this.contact;
	}

	public final String getId() {
		return this.id;
	}

	public final String getName() {
		return this.name;
	}

	public final int getRank() {
		return this.rank;
	}

	public final String getWebsite() {
		return this.website;
	}
}
