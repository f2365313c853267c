/*
 * Marker posted on the EventBus when MenuLoadTask completes.
 */
package app.data.maintenance;

public final class MenuLoadedEvent {}
