/*
 * Receives a fetched AppConfig, or a connection or fetch error notice.
 */
package app.data.model;

public interface SourcesCallback {
    void onConnectionError();

    void onFetchError();

    void onFetchSuccess(AppConfig appConfig);
}
