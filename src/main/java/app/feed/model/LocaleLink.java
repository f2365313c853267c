/*
 * Pairs a language string with a URL string, with the same shape and behaviour as LanguageLink but
 * as a separate type.
 */
package app.feed.model;

public final class LocaleLink {
	public String language;
	public String url;

	public LocaleLink( String language, String url ) {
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
