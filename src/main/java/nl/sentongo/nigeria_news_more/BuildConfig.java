package nl.sentongo.nigeria_news_more;

/**
 * The build's constants, as Android's build would generate them for a release build.
 */
public final class BuildConfig {
    public static final String APPLICATION_ID = "nl.sentongo.nigeria_news_more";
    public static final String BUILD_TYPE = "release";
}
