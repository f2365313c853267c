/*
 * Receives a headline fetch result: a HeadlineBundle or one of two error notices.
 */
package app.data.model;

public interface HeadlineCallback {
    void onConnectionError();

    void onFetchError();

    void onFetchSuccess(HeadlineBundle headlineBundle);
}
