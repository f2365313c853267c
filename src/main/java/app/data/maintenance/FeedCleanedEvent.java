/*
 * Marker posted on the EventBus after the feed cleanup task finishes.
 */
package app.data.maintenance;

public final class FeedCleanedEvent {}
