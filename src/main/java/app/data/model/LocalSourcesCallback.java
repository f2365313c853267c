/*
 * Receives the LocalSourcesHolder produced once local sources have been fetched.
 */
package app.data.model;

public interface LocalSourcesCallback {
    void onFetchSuccess(LocalSourcesHolder localSourcesHolder);
}
