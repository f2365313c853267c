package app.feed.viewmodel;

/**
 * Shows whether a fetch finished fully or only partly.
 */
public enum FetchStatus {
    PARTIAL,
    COMPLETE
}
