package app.settings.options;

/**
 * The app theme choices, stored under "app_theme" by their value.
 */
public enum AppTheme {
    /**
     * value is what gets stored, not the ordinal, so reordering constants keeps saved choices.
     */
    LIGHT(0),
    DARK(1);

    public final int value;

    AppTheme(int value) {
        this.value = value;
    }
}
