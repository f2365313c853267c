package app.settings.options;

/**
 * How old the fetched headlines may be, in milliseconds, stored under "content_age".
 */
public enum ContentAge {
    /**
     * Long arithmetic: 24 × 60 × 60 × 1000 = 86,400,000 ms for one day.
     */
    DAY_1(24L * 60 * 60 * 1000),
    DAYS_3(3L * 24 * 60 * 60 * 1000),
    DAYS_7(7L * 24 * 60 * 60 * 1000);

    public final long value;

    ContentAge(long value) {
        this.value = value;
    }
}
