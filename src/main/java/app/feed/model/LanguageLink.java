/*
 * Pairs a language string with a URL string as public mutable fields. The constructor requires
 * both and checks neither.
 */
package app.feed.model;

public final class LanguageLink {
	public String language;
	public String url;

	public LanguageLink( String language, String url ) {
		this.language = language;
		this.url = url;
	}

	public final String getLanguage() {
		return this.language;
	}

	public final String getUrl() {
		return this.url;
	}

	public final void setLanguage( String language ) {
		this.language = language;
	}

	public final void setUrl( String url ) {
		this.url = url;
	}
}
