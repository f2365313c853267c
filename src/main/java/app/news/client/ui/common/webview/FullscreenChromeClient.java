/*
 * Swaps a page's fullscreen view into a separate container while hiding the web view, and swaps
 * back when fullscreen ends. isVideoFullscreen records which state is showing. The stored view and
 * callback let onHideCustomView undo exactly what onShowCustomView added.
 */
package app.news.client.ui.common.webview;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;

/**
 * Shows a page's video fullscreen in the given container, over the web view, until the page or the
 * user ends it.
 */
public class FullscreenChromeClient extends WebChromeClient {
    public boolean isVideoFullscreen;
    private final View webView;
    private final ViewGroup fullscreenContainer;
    private View customView;
    private CustomViewCallback customViewCallback;

    public FullscreenChromeClient(View webView, ViewGroup fullscreenContainer) {
        this.webView = webView;
        this.fullscreenContainer = fullscreenContainer;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // A second request while a view is already shown is refused at once by telling the page
        // its view was hidden.
        if (isVideoFullscreen) {
            callback.onCustomViewHidden();
            return;
        }
        customView = view;
        customViewCallback = callback;
        fullscreenContainer.addView(view);
        fullscreenContainer.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the web view's layout space while the video covers it.
        webView.setVisibility(View.INVISIBLE);
        isVideoFullscreen = true;
    }

    @Override
    public void onHideCustomView() {
        if (!isVideoFullscreen) {
            return;
        }
        fullscreenContainer.removeView(customView);
        fullscreenContainer.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        isVideoFullscreen = false;
        customView = null;
        // The callback is cleared after use so a later hide, with no view showing, does not report
        // twice.
        if (customViewCallback != null) {
            customViewCallback.onCustomViewHidden();
            customViewCallback = null;
        }
    }
}
