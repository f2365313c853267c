/*
 * Declares a single no-argument callback for signalling that some work has finished.
 */
package app.ui.headlines;

public interface CompletionCallback {

	void onComplete();


}
