/*
 * Marker posted on the EventBus once the article cleanup task finishes.
 */
package app.data.maintenance;

public final class ArticleCleanedEvent {}
