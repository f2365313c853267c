/*
 * Enumerates the two home screen tabs; ordinals follow declaration order, HEADLINES first.
 */
package app.home.persist;

public enum HomeTab {
    HEADLINES,

    SETTINGS,
}
