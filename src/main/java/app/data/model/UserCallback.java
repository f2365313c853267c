/*
 * Reports a user request outcome: success carrying no data, or one of two errors.
 */
package app.data.model;

public interface UserCallback {
    void onConnectionError();

    void onFetchError();

    void onUserSuccess();
}
