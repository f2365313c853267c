/*
 * Marker posted on the EventBus after SourceCleanupTask finishes.
 */
package app.data.maintenance;

public final class SourceCleanedEvent {}
