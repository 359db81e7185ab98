/*
 * Shared by every screen's view client and download listener. Both paths end in one startActivity
 * call, which catches the case where nothing can handle the intent.
 */
package com.mivorio.dev379172.app495167;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * What the screens hand to the system: links with a scheme the WebView does not keep, and
 * downloads. When nothing takes one, the page stays as it is.
 */
final class WebsiteLinks {

    /**
     * Keeps http, https and file links in the WebView (false) and hands any other scheme on.
     */
    static boolean handOn(Activity activity, String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        // The check ignores case, so HTTP and File links stay too; a url with no scheme gives
        // null, fails all three checks and is handed on, as mailto or tel links are.
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)
                || "file".equalsIgnoreCase(scheme)) {
            return false;
        }
        view(activity, new Intent(Intent.ACTION_VIEW, uri));
        return true;
    }

    /**
     * Hands a download on, typed with its mime type.
     */
    static void download(Activity activity, String url, String mimetype) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Data and type are set together because setting the data alone would clear the type.
        intent.setDataAndType(Uri.parse(url), mimetype);
        view(activity, intent);
    }

    private static void view(Activity activity, Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Nothing can take it.
        }
    }
}
