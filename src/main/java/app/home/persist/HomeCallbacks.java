/*
 * Hooks for fetch start, finish and errors, connection errors and data changes.
 */
package app.home.persist;

public interface HomeCallbacks {
    void onConnectionError();

    void onDataChanged();

    void onFetchError();

    void onFetchFinished();

    void onFetchStarted();
}
