/*
 * Extends WebView so pages loaded in it can call back into the app. The first load call registers
 * a JavaScript bridge, and setWebChromeClient turns JavaScript on and remembers a
 * FullscreenChromeClient. When a page calls notifyVideoEnd, that client is told to hide its custom
 * view on the main thread, and isVideoFullscreen reports the client's flag.
 */
package com.valtedor.news.view_layer.commons.web_view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.util.Map;

import app.news.client.ui.common.webview.FullscreenChromeClient;

import kotlin.jvm.internal.Intrinsics;

public final class SAWebView extends WebView {

    /**
     * Guards installJavascriptBridge so the bridge object is registered at most once per view.
     */
    public boolean interfaceAdded;
    public FullscreenChromeClient chromeClient;

    public final boolean isVideoFullscreen() {
        return chromeClient != null && chromeClient.isVideoFullscreen;
    }

    public SAWebView(Context context) {
        super(context);
        interfaceAdded = false;
    }

    public SAWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        interfaceAdded = false;
    }

    public SAWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        interfaceAdded = false;
    }

    public final void installJavascriptBridge() {
        if (!interfaceAdded) {
            addJavascriptInterface(new VideoJsBridge(), "_SAWebView");
            interfaceAdded = true;
        }
    }

    @Override
    public void loadData(String data, String mimeType, String encoding) {
        // The bridge is added before loading because an injected interface only becomes visible to
        // pages loaded after it was added.
        installJavascriptBridge();
        super.loadData(data, mimeType, encoding);
    }

    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        installJavascriptBridge();
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    @Override
    public void loadUrl(String url) {
        installJavascriptBridge();
        super.loadUrl(url);
    }

    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        installJavascriptBridge();
        super.loadUrl(url, additionalHttpHeaders);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void setWebChromeClient(WebChromeClient client) {
        // JavaScript is switched on whenever a chrome client is set, since the bridge cannot be
        // reached otherwise. A client of any other type is still installed, but chromeClient keeps
        // whatever it held before.
        getSettings().setJavaScriptEnabled(true);
        if (client instanceof FullscreenChromeClient) {
            chromeClient = (FullscreenChromeClient) client;
        }
        super.setWebChromeClient(client);
    }

    public final class VideoJsBridge {

        @JavascriptInterface
        public final void notifyVideoEnd() {
            // Bridge methods run on a WebView background thread, so the call is posted to the main
            // looper before it touches the chrome client.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public final void run() {
                    if (chromeClient != null) {
                        FullscreenChromeClient client = chromeClient;
                        if (client == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        client.onHideCustomView();
                    }
                }
            });
        }

        public VideoJsBridge() { }
    }
}
