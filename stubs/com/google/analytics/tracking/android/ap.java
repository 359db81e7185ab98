// Stand-in for the Google Analytics v3 client's entry point (shrunk name "ap"), which no registry
// serves: one per app, making trackers and keeping the app's opt-out.
package com.google.analytics.tracking.android;

import android.content.Context;

public final class ap {

    private static ap instance;
    private final Context appContext;
    private volatile boolean optOut;

    private ap(Context appContext) {
        this.appContext = appContext;
    }

    public static synchronized ap a(Context context) {
        Context app = context.getApplicationContext();
        // Replaced whenever the application context differs, unlike the library, which keeps its
        // first instance.
        if (instance == null || instance.appContext != app) {
            instance = new ap(app);
        }
        return instance;
    }

    public bi a(String trackingId) {
        bi tracker = new bi(this);
        tracker.a("&tid", trackingId);
        return tracker;
    }

    public void b(boolean optOut) {
        this.optOut = optOut;
    }

    public boolean c() {
        return optOut;
    }
}
