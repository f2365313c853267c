package app.settings.options;

/**
 * How often the headlines are refreshed, in milliseconds, stored under "refresh_frequency".
 */
public enum RefreshFrequency {
    /**
     * 15 × 60 × 1000 = 900,000 ms. SLOW is 21,600,000 ms.
     */
    FAST(15L * 60 * 1000),
    NORMAL(60L * 60 * 1000),
    SLOW(6L * 60 * 60 * 1000);

    public final long value;

    RefreshFrequency(long value) {
        this.value = value;
    }
}
