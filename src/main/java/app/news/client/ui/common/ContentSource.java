package app.news.client.ui.common;

/**
 * Where a headlines list takes its headlines from.
 */
public enum ContentSource {
    /**
     * Parcelled by name in CategoryState, so renaming a constant breaks restoring a saved state.
     */
    LocalNews,
    InterNews,
    LocalInterNews,
    LocalSourceNews,
    LocalSourceCategoryNews
}
