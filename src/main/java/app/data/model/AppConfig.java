package app.data.model;

import app.feed.model.Event;
import app.feed.model.InternationalSource;
import app.feed.model.LocalSource;
import app.feed.model.Publisher;
import app.feed.model.Weather;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Configuration payload: database version, source lists, publishers, weather, events and a contact
 * string. All fields are final once built.
 */
public final class AppConfig {

    public final int databaseVersion;

    public final List<LocalSource> localSources;

    public final List<String> nonAdSenseLocalSources;

    public final List<InternationalSource> internationalSources;

    public final List<Publisher> publishers;

    public final List<Weather> weather;

    public final List<Event> events;

    public final String contact;

    public AppConfig(int databaseVersion, List<LocalSource> localSources, List<String> nonAdSenseLocalSources, List<InternationalSource> internationalSources, List<Publisher> publishers, List<Weather> weather, List<Event> events, String contact) {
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
        this((mask & 1) != 0 ? 0 : databaseVersion, list, list2, list3, list4, list5, list6, contact);
    }

    public final String getContact() {
        return this.contact;
    }

    public final int getDatabaseVersion() {
        return this.databaseVersion;
    }

    public final List<Event> getEvents() {
        return this.events;
    }

    public final List<InternationalSource> getInternationalSources() {
        return this.internationalSources;
    }

    public final List<LocalSource> getLocalSources() {
        return this.localSources;
    }

    public final List<String> getNonAdSenseLocalSources() {
        return this.nonAdSenseLocalSources;
    }

    public final List<Publisher> getPublishers() {
        return this.publishers;
    }

    public final List<Weather> getWeather() {
        return this.weather;
    }
}
