/*
 * Marker posted on the EventBus when SourceLoadTask completes.
 */
package app.data.maintenance;

public final class SourcesLoadedEvent {}
