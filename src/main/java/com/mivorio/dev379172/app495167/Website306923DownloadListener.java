/*
 * Receives download requests from the screen's WebView and forwards only the url and mime type to
 * WebsiteLinks.download; the user agent, disposition and length are ignored.
 */
package com.mivorio.dev379172.app495167;

import android.webkit.DownloadListener;

/**
 * Hands a download to the system, typed with its mime type.
 */
final class Website306923DownloadListener implements DownloadListener {

    private final Website306923 activity;

    Website306923DownloadListener(Website306923 activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent,
            String contentDisposition, String mimetype, long contentLength) {
        WebsiteLinks.download(activity, url, mimetype);
    }
}
