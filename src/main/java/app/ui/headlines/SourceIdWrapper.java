/*
 * Holds a single source id string, set once at construction.
 */
package app.ui.headlines;

public final class SourceIdWrapper {
	public final String sourceId;

	public SourceIdWrapper(String str) {
		this.sourceId = str;
	}
}
