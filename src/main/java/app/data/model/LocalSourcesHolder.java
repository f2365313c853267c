package app.data.model;

import java.util.List;

/**
 * Mutable holder for the local source names that are not AdSense sources. The list can be replaced
 * through the setter.
 */
public final class LocalSourcesHolder {

    public List<String> nonAdSenseLocalSources;

    public LocalSourcesHolder(List<String> nonAdSenseLocalSources) {
        this.nonAdSenseLocalSources = nonAdSenseLocalSources;
    }

    public final List<String> getNonAdSenseLocalSources() {
        return this.nonAdSenseLocalSources;
    }

    public final void setNonAdSenseLocalSources(List<String> nonAdSenseLocalSources) {
        this.nonAdSenseLocalSources = nonAdSenseLocalSources;
    }
}
