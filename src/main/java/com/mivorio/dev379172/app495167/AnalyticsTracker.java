/*
 * Wraps a library tracker in a singleton from AnalyticsHolder, guarded by the static switches
 * enabled and disabled. init must run before anything is tracked. Only when enabled is true does
 * it fetch the tracker and set the anonymisation and version keys, and on its first call it copies
 * the library's opt-out state into enable_analytics and installs a new default exception handler.
 * trackScreen, trackEvent and sendEmptyEvent return early while the tracker is null or the
 * switches forbid tracking.
 */
package com.mivorio.dev379172.app495167;

import android.content.Context;

public final class AnalyticsTracker {

    AnalyticsTracker() {
        super();
    }

    public static AnalyticsTracker getInstance() {
        return AnalyticsHolder.INSTANCE;
    }

    private static boolean enabled = false;
    /**
     * Fixed at class load as the inverse of enabled, so a later change to enabled would not update
     * it.
     */
    private static boolean disabled = !enabled;

    public static boolean isDisabled() {
        return disabled;
    }

    private com.google.analytics.tracking.android.bi tracker;
    private com.google.analytics.tracking.android.ap googleTracker;
    private Context context;

    public final void init(Context activity) {
        // Captured before context is assigned, so the preference copy and handler setup run only
        // on the first init that finds context still null.
        boolean initialising = (context == null);
        if ((activity != null) && (enabled)) {
            context = activity.getApplicationContext();
            googleTracker = com.google.analytics.tracking.android.ap.a(activity);
            tracker = googleTracker.a("UA-XXXXXXXX-X");
            // IP anonymisation
            tracker.a("&aip", "1");
            tracker.a("&av", "4.6.0");
        }
        if ((initialising) && (tracker != null)) {
            // Copy the stored opt-out state into the preference on first initialisation.
            boolean optedOut = com.google.analytics.tracking.android.ap.a(context).c();
            boolean enableAnalytics = !optedOut;
            // The preference is overwritten with the inverse of the library's stored flag, so the
            // library's state replaces any earlier preference value.
            Analytics.saveAnalyticsPref(context, enableAnalytics);
            com.google.analytics.tracking.android.w.a().a(300);
            // The previous default handler is passed into the new one along with the tracker and
            // context.
            Thread
                    .setDefaultUncaughtExceptionHandler(new com.google.analytics.tracking.android.t(
                            tracker, com.google.analytics.tracking.android.w.a(),
                            Thread.getDefaultUncaughtExceptionHandler(), context));
        }
    }

    public final void trackScreen(final String name) {
        if (disabled) {
            return;
        }
        if (tracker == null) {
            return;
        }
        if (!enabled) {
            return;
        }

        // The screen name is sent as a custom dimension with an app view.
        tracker.a("&cd", name);
        tracker.a(com.google.analytics.tracking.android.av.b().a());
    }

    public final void trackEvent(final String category,
            final String action, final String label,
            final Long value) {
        if (tracker == null) {
            return;
        }
        if (!enabled) {
            return;
        }
        // Only a null label is replaced with the package name; an empty string is kept as given.
        String newLabel = label;
        if(newLabel == null) {
            newLabel = "com.mivorio.dev379172.app495167";
        }

        tracker.a(com.google.analytics.tracking.android.av.a(category, action,
                newLabel, value).a());
    }

    public final void setAppOptOut(boolean optOut) {
        if (googleTracker == null) {
            return;
        }
        googleTracker.b(optOut);
    }

    // Send an empty event:
    public final void sendEmptyEvent() {
        if(disabled) {
            return;
        }
        // Goes through trackEvent, so it is also dropped when init set up no tracker.
        trackEvent("", "", "", 0L);
    }

}
