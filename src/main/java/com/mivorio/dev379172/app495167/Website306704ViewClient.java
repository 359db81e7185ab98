/*
 * Tracks page loading in the owning screen's mLoading field, true when a page starts and false
 * when it finishes. Link routing is left to WebsiteLinks.handOn.
 */
package com.mivorio.dev379172.app495167;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps http, https and file links in the WebView and hands any other scheme to the system. The
 * loading flag it keeps lets the options menu show progress for a load that began before it.
 */
final class Website306704ViewClient extends WebViewClient {

    private final Website306704 activity;

    Website306704ViewClient(Website306704 activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        activity.mLoading = true;
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.mLoading = false;
        super.onPageFinished(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // True means the link went to the system and the WebView does not load it; false lets the
        // WebView load it.
        return WebsiteLinks.handOn(activity, url);
    }
}
