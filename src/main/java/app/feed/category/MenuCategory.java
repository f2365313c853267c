package app.feed.category;

/**
 * The entries of the main menu; key is the link a menu row stores for it.
 */
public enum MenuCategory {
    LOCAL("local"),
    INTERNATIONAL("inter"),
    SPORTS("sports"),
    BUSINESS("business"),
    ENTERTAINMENT("enter"),
    LIFE_FASH("life-fash"),
    SCIENCE("science"),
    NATURE_ENVI("nature-envi"),
    HEALTH("health"),
    POLITICS("politics"),
    CRAZY("crazy"),
    TECHNOLOGY("tech"),
    DIVERSE("diverse"),
    /**
     * HeadlineListFragment matches this key against contextType to show bookmarks as one ungrouped
     * list.
     */
    BOOKMARKS("bookmarks"),
    EVENTS("events"),
    WEATHER("weather"),
    SOCIAL("social"),
    SETTINGS("settings");

    public final String key;

    MenuCategory(String key) {
        this.key = key;
    }
}
