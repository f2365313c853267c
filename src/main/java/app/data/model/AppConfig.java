/*
 * Holds a fetched app configuration in final fields: a database version, local and international
 * Source lists, non-AdSense local source names as strings, publishers, weather and event links,
 * and a contact string. SourcesCallback.onFetchSuccess delivers one of these. The constructor
 * stores the given list references as they are, so later changes to those lists show through the
 * getters.
 */
package app.data.model;

import app.feed.model.LanguageLink;
import app.feed.model.LocaleLink;
import app.feed.model.Publisher;
import app.feed.model.Source;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AppConfig {

    public final int databaseVersion;

    public final List<Source> localSources;

    /**
     * Plain strings rather than Source objects; LocalSourcesHolder carries a list of the same
     * kind.
     */
    public final List<String> nonAdSenseLocalSources;

    public final List<Source> internationalSources;

    public final List<Publisher> publishers;

    public final List<LocaleLink> weather;

    public final List<LanguageLink> events;

    public final String contact;

    public AppConfig(int databaseVersion, List<Source> localSources, List<String> nonAdSenseLocalSources, List<Source> internationalSources, List<Publisher> publishers, List<LocaleLink> weather, List<LanguageLink> events, String contact) {
        this.databaseVersion = databaseVersion;
        this.localSources = localSources;
        this.nonAdSenseLocalSources = nonAdSenseLocalSources;
        this.internationalSources = internationalSources;
        this.publishers = publishers;
        this.weather = weather;
        this.events = events;
        this.contact = contact;
    }

    // Default-argument constructor: bit 0 of mask selects a database version of 0.
    public AppConfig(int databaseVersion, List list, List list2, List list3, List list4, List list5, List list6, String contact, int mask, DefaultConstructorMarker marker) {
        // Example: mask 1 with databaseVersion 7 gives 0, and mask 0 keeps 7. Only bit 0 is read,
        // and the marker argument is not used.
        this((mask & 1) != 0 ? 0 : databaseVersion, list, list2, list3, list4, list5, list6, contact);
    }

    public final String getContact() {
        return this.contact;
    }

    public final int getDatabaseVersion() {
        return this.databaseVersion;
    }

    public final List<LanguageLink> getEvents() {
        return this.events;
    }

    public final List<Source> getInternationalSources() {
        return this.internationalSources;
    }

    public final List<Source> getLocalSources() {
        return this.localSources;
    }

    public final List<String> getNonAdSenseLocalSources() {
        return this.nonAdSenseLocalSources;
    }

    public final List<Publisher> getPublishers() {
        return this.publishers;
    }

    public final List<LocaleLink> getWeather() {
        return this.weather;
    }
}
