/*
 * Passes a WebView's progress and geolocation callbacks to the owning screen. Its mProgressVisible
 * flag is state that this client flips after each show or hide.
 */
package com.mivorio.dev379172.app495167;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Shows the screen's progress once while a page loads and hides it once at 100, and answers a
 * page's geolocation prompt with the screen's setting.
 */
final class Website306923ChromeClient extends WebChromeClient {

    private final Website306923 activity;

    Website306923ChromeClient(Website306923 activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Progress 10, 40, 80 calls showProgress once; 100 calls hideProgress once; the next
        // load's first step below 100 shows it again.
        if (newProgress < 100 && !activity.mProgressVisible) {
            activity.showProgress();
            activity.mProgressVisible = true;
        } else if (newProgress >= 100 && activity.mProgressVisible) {
            activity.hideProgress();
            activity.mProgressVisible = false;
        }
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin,
            GeolocationPermissions.Callback callback) {
        // The last argument, false, tells the WebView not to retain the answer, so the next prompt
        // reads the screen's setting again.
        callback.invoke(origin, activity.geolocationEnabled, false);
    }
}
