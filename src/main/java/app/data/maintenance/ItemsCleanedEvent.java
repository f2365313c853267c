/*
 * Marker posted on the EventBus by both ItemClearTask and ItemDeleteTask.
 */
package app.data.maintenance;

public final class ItemsCleanedEvent {}
