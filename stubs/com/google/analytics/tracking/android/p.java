// Stand-in for the Google Analytics v3 client's default tracker (shrunk name "p"), which no
// registry serves: one per app, sending an app view per screen start.
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;

public final class p extends bi {

    private static p instance;
    private final Context appContext;

    private p(Context appContext) {
        super(ap.a(appContext));
        this.appContext = appContext;
    }

    public static synchronized p a(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.appContext != app) {
            instance = new p(app);
        }
        return instance;
    }

    /** An app view named after the activity. */
    public void a(Activity activity) {
        // Always sends, unlike the library, which sends only when its configuration enables
        // activity tracking.
        a("&cd", activity.getClass().getName());
        a(av.b().a());
    }

    /** Dispatches what is queued. */
    public void a() {
        w.a().c();
    }
}
