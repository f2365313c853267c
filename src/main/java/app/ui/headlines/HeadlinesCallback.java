package app.ui.headlines;

/**
 * Receives the outcome of a headline fetch.
 */
public interface HeadlinesCallback {
	void onFetchError();

	void onConnectionError();

	/**
	 * Called after a successful fetch; true when the server database version
	 * differs from the stored one.
	 *
	 * @param label_visibility
	 */
	void onRefreshRequired(boolean label_visibility);
}
