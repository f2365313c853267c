/*
 * Turns MenuCategory keys into two UI strings: a fixed button name and a localized title from
 * string resources. Both methods compare the key with each MenuCategory key in the same order,
 * LOCAL through SETTINGS, and stop at the first match. A key that matches none is returned as
 * given, so callers get a string back rather than an error. Intrinsics.areEqual is null-safe, so a
 * null key is compared without throwing.
 */
package app.ui.util;

import android.content.Context;

import app.feed.category.MenuCategory;

import nl.sentongo.nigeria_news_more.R;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryButtons {
    // Maps a category key to its button name; unknown keys are returned unchanged.
    public static final String getButtonName(String categoryKey) {
        // Starts with the LOCAL name. Each level that fails to match overwrites it with the name
        // for the next key before testing that key, so the name held when a test succeeds belongs
        // to the key just matched.
        String buttonName = "LocalNewsButton";
        if (!Intrinsics.areEqual(categoryKey, MenuCategory.LOCAL.key)) {
            buttonName = "InternationalNewsButton";
            if (!Intrinsics.areEqual(categoryKey, MenuCategory.INTERNATIONAL.key)) {
                buttonName = "SportsNewsButton";
                // Example: for the SPORTS key, the LOCAL and INTERNATIONAL tests fail and
                // buttonName becomes "SportsNewsButton". This test then matches, and that value is
                // returned at the matching return below.
                if (!Intrinsics.areEqual(categoryKey, MenuCategory.SPORTS.key)) {
                    buttonName = "BusinessNewsButton";
                    if (!Intrinsics.areEqual(categoryKey, MenuCategory.BUSINESS.key)) {
                        buttonName = "EntertainmentNewsButton";
                        if (!Intrinsics.areEqual(categoryKey, MenuCategory.ENTERTAINMENT.key)) {
                            buttonName = "LifeStyleFashionNewsButton";
                            if (!Intrinsics.areEqual(categoryKey, MenuCategory.LIFE_FASH.key)) {
                                buttonName = "ScienceNewsButton";
                                if (!Intrinsics.areEqual(categoryKey, MenuCategory.SCIENCE.key)) {
                                    buttonName = "NatureEnvironmentNewsButton";
                                    if (!Intrinsics.areEqual(categoryKey, MenuCategory.NATURE_ENVI.key)) {
                                        buttonName = "HealthNewsButton";
                                        if (!Intrinsics.areEqual(categoryKey, MenuCategory.HEALTH.key)) {
                                            buttonName = "PoliticsNewsButton";
                                            if (!Intrinsics.areEqual(categoryKey, MenuCategory.POLITICS.key)) {
                                                buttonName = "CrazyNewsButton";
                                                if (!Intrinsics.areEqual(categoryKey, MenuCategory.CRAZY.key)) {
                                                    buttonName = "TechnologyNewsButton";
                                                    if (!Intrinsics.areEqual(categoryKey, MenuCategory.TECHNOLOGY.key)) {
                                                        buttonName = "DiverseNewsButton";
                                                        if (!Intrinsics.areEqual(categoryKey, MenuCategory.DIVERSE.key)) {
                                                            // Non-news entries such as bookmarks, events,
                                                            // weather, social and settings get names without the
                                                            // NewsButton suffix.
                                                            buttonName = "BookmarksButton";
                                                            if (!Intrinsics.areEqual(categoryKey, MenuCategory.BOOKMARKS.key)) {
                                                                buttonName = "EventsButton";
                                                                if (!Intrinsics.areEqual(categoryKey, MenuCategory.EVENTS.key)) {
                                                                    buttonName = "WeatherButton";
                                                                    if (!Intrinsics.areEqual(categoryKey, MenuCategory.WEATHER.key)) {
                                                                        buttonName = "SocialButton";
                                                                        if (!Intrinsics.areEqual(categoryKey, MenuCategory.SOCIAL.key)) {
                                                                            // SETTINGS is tested last and returns its literal
                                                                            // directly instead of going through buttonName.
                                                                            if (!Intrinsics.areEqual(categoryKey, MenuCategory.SETTINGS.key)) {
                                                                                // No key matched, so the input itself comes back.
                                                                                // That includes a null key or any unlisted string.
                                                                                return categoryKey;
                                                                            }
                                                                            return "SettingsButton";
                                                                        }
                                                                        // Reached when SOCIAL matched. Each return below
                                                                        // belongs to one earlier key, unwinding outward to
                                                                        // LOCAL.
                                                                        return buttonName;
                                                                    }
                                                                    return buttonName;
                                                                }
                                                                return buttonName;
                                                            }
                                                            return buttonName;
                                                        }
                                                        return buttonName;
                                                    }
                                                    return buttonName;
                                                }
                                                return buttonName;
                                            }
                                            return buttonName;
                                        }
                                        return buttonName;
                                    }
                                    return buttonName;
                                }
                                return buttonName;
                            }
                            return buttonName;
                        }
                        return buttonName;
                    }
                    return buttonName;
                }
                return buttonName;
            }
            return buttonName;
        }
        // Reached only when the first test, LOCAL, matched.
        return buttonName;
    }

    // Returns the localized title for a category key; unknown keys are returned unchanged.
    public static final String getCategoryTitle(Context context, String categoryKey) {
        // Set by exactly one branch before use. The unmatched case returns early, so getString is
        // never called without an id.
        int textId;
        // Uses the same key order as getButtonName. Keep the two chains in step when adding a
        // MenuCategory, or a key will get a button name here but fall through to its raw key in
        // this method.
        if (Intrinsics.areEqual(categoryKey, MenuCategory.LOCAL.key)) {
            textId = R.string.local;
        } else if (Intrinsics.areEqual(categoryKey, MenuCategory.INTERNATIONAL.key)) {
            textId = R.string.international;
        } else if (Intrinsics.areEqual(categoryKey, MenuCategory.SPORTS.key)) {
            textId = R.string.sports;
        } else if (Intrinsics.areEqual(categoryKey, MenuCategory.BUSINESS.key)) {
            textId = R.string.business;
        } else if (Intrinsics.areEqual(categoryKey, MenuCategory.ENTERTAINMENT.key)) {
            textId = R.string.entertainment;
        } else if (Intrinsics.areEqual(categoryKey, MenuCategory.LIFE_FASH.key)) {
            textId = R.string.life_fash;
        } else if (Intrinsics.areEqual(categoryKey, MenuCategory.SCIENCE.key)) {
            textId = R.string.science;
        } else if (Intrinsics.areEqual(categoryKey, MenuCategory.NATURE_ENVI.key)) {
            textId = R.string.nature_envi;
        } else if (Intrinsics.areEqual(categoryKey, MenuCategory.HEALTH.key)) {
            textId = R.string.health;
        } else if (Intrinsics.areEqual(categoryKey, MenuCategory.POLITICS.key)) {
            textId = R.string.politics;
        } else if (Intrinsics.areEqual(categoryKey, MenuCategory.CRAZY.key)) {
            // CRAZY maps to crazy_news, and BOOKMARKS below maps to bookmarked, so resource names
            // do not always match category names.
            textId = R.string.crazy_news;
        } else if (Intrinsics.areEqual(categoryKey, MenuCategory.TECHNOLOGY.key)) {
            textId = R.string.technology;
        } else if (Intrinsics.areEqual(categoryKey, MenuCategory.DIVERSE.key)) {
            textId = R.string.diverse;
        } else if (Intrinsics.areEqual(categoryKey, MenuCategory.BOOKMARKS.key)) {
            textId = R.string.bookmarked;
        } else if (Intrinsics.areEqual(categoryKey, MenuCategory.EVENTS.key)) {
            textId = R.string.events;
        } else if (Intrinsics.areEqual(categoryKey, MenuCategory.WEATHER.key)) {
            textId = R.string.weather;
        } else if (Intrinsics.areEqual(categoryKey, MenuCategory.SOCIAL.key)) {
            textId = R.string.social;
        } else if (!Intrinsics.areEqual(categoryKey, MenuCategory.SETTINGS.key)) {
            return categoryKey;
        } else {
            textId = R.string.settings;
        }
        // getString resolves the id against this context's configuration, so the same key yields
        // text in that context's locale.
        String string = context.getString(textId);
        return string;
    }
}
