/*
 * Marker posted on the EventBus when PageCleanupTask completes.
 */
package app.data.maintenance;

public final class CacheClearedEvent {}
