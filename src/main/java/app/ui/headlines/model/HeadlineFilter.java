/*
 * Lists the five filter kinds a headline list can be set to.
 */
package app.ui.headlines.model;

public enum HeadlineFilter {

	LOCAL,
	INTER,
	BOOKMARKED,
	LOCAL_INTER,
	NEWSPAPERS;

}
