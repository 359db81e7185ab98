/*
 * Routes analytics calls to up to three trackers, chosen by the flags analyticsEnabled,
 * debugTrackerEnabled and extraTrackerEnabled, and keeps the user's choice in the default shared
 * preference enable_analytics. initAnalytics must run first to store the application context,
 * because setCustomDimension and sendEvent return without doing anything while appContext is null.
 * bindPreferences wires the settings screen to listeners that pass the user's choice on to the
 * library. trackAllEvent fans one category/action pair out to every tracker path in a fixed order.
 */
package com.mivorio.dev379172.app495167;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceManager;

import com.actionbarsherlock.app.SherlockPreferenceActivity;

public final class Analytics {
    
    /**
     * Returns false when there is no context or no preferences, but true when the key was never
     * written, so a fresh install counts as opted in.
     */
    static boolean readAnalyticsPref(Context context) {
        boolean optIn = false;
        if (context != null) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            if (prefs != null) {
                optIn = prefs.getBoolean("enable_analytics", true);
            }
        }
        return optIn;
    }
    
    /**
     * commit writes synchronously, so a readAnalyticsPref call right after it sees the new value;
     * without a context nothing is saved.
     */
    static void saveAnalyticsPref(Context context, boolean enabled) {
        if (context != null) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            if (prefs != null) {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("enable_analytics", enabled);
                editor.commit();
            }
        }
    }
    
    /**
     * Set by initAnalytics and used by setCustomDimension and sendEvent, which have no activity of
     * their own to work from.
     */
    private static Context appContext;
    /**
     * With these initial values and no assignment in this class, only the library path runs, while
     * the AnalyticsTracker and EmptyTracker branches stay off.
     */
    private static boolean analyticsEnabled = true;
    private static boolean debugTrackerEnabled = false;
    private static boolean extraTrackerEnabled = false;
    
    static void endSession(Activity activity) {
        if (analyticsEnabled) {
            com.google.analytics.tracking.android.p.a((Context) activity).a();
        }
        if(debugTrackerEnabled) {
            AnalyticsTracker.getInstance().sendEmptyEvent();
        }
        if(extraTrackerEnabled) {
            EmptyTracker extraTracker = EmptyTrackerHolder.INSTANCE;
        }
    }
    
    /**
     * The library path receives the activity itself, while the debug tracker receives the
     * className string as the screen name.
     */
    static void trackActivityView(Activity activity, String className) {
        if (analyticsEnabled) {
            com.google.analytics.tracking.android.p.a((Context) activity).a(activity);
        }

        if(debugTrackerEnabled) {
            AnalyticsTracker.getInstance().trackScreen(className);
        }
        
        if(extraTrackerEnabled) {
            EmptyTracker extraTracker = EmptyTrackerHolder.INSTANCE;
        }
    }

    /**
     * The stored opt-in is inverted before it goes to the library, so a stored true, or a missing
     * key read as true, passes false.
     */
    static void syncOptOutPreference(Context context) {
        if (isAnyTrackerEnabled()) {
            boolean enable = readAnalyticsPref(context);
            com.google.analytics.tracking.android.ap.a(context).b(!enable);
        }
    }
    
    /**
     * Nothing is added while every tracker is off, and if the loaded resource has no
     * enable_analytics checkbox the method returns without attaching a listener.
     */
    static void bindPreferences(SherlockPreferenceActivity activity) {
        if (isAnyTrackerEnabled()) {
        	activity.addPreferencesFromResource(R.xml.analytics_prefs);

            CheckBoxPreference prefEnableAnalytics = (CheckBoxPreference) activity
                    .findPreference("enable_analytics");

            if (prefEnableAnalytics == null) {
                return;
            }

            SharedPreferences prefs = PreferenceManager
                    .getDefaultSharedPreferences(activity);
            if (prefs != null) {
                // A preference holds a single change listener, so when the debug or extra tracker
                // is on, the later call replaces this AnalyticsPrefListener.
                prefEnableAnalytics
                        .setOnPreferenceChangeListener(new AnalyticsPrefListener(
                                activity));
                if(debugTrackerEnabled) {
                    prefEnableAnalytics
                            .setOnPreferenceChangeListener(new TrackerPrefListener());
                } else if(extraTrackerEnabled) {
                    prefEnableAnalytics
                            .setOnPreferenceChangeListener(new FlagPrefListener());
                }
            }
        }
    }
    
    /**
     * fileName is stored under the &cd key on the library object, and a value built by av.b() is
     * then handed to that same object.
     */
    static void setCustomDimension(String fileName) {
        if ((!analyticsEnabled) || (appContext == null)) {
            return;
        }
        com.google.analytics.tracking.android.bi tracker = com.google.analytics.tracking.android.p.a(appContext);
        tracker.a("&cd", fileName);
        tracker.a(com.google.analytics.tracking.android.av.b().a());
    }

    /**
     * The early returns match those in setCustomDimension; screen and action fill the first two
     * builder arguments and the label and value stay null.
     */
    static void sendEvent(String screen, String action) {
        if (!analyticsEnabled) {
            return;
        }
        if (appContext == null) {
            return;
        }
        com.google.analytics.tracking.android.p tracker = com.google.analytics.tracking.android.p.a(appContext);
        tracker.a(com.google.analytics.tracking.android.av.a(screen, action, null, null).a());
    }

    /**
     * Gates both the settings screen and the opt-out sync, so these apply as long as any one
     * tracker is switched on.
     */
    static boolean isAnyTrackerEnabled() {
        return (analyticsEnabled || debugTrackerEnabled || extraTrackerEnabled);
    }

    static void clearExtraTracker() {
        if(extraTrackerEnabled) {
            EmptyTracker extraTracker = EmptyTrackerHolder.INSTANCE;
        }
    }

    static void initAnalytics(Context context) {
        appContext = context;

        if(debugTrackerEnabled) {
            AnalyticsTracker.getInstance().init(context);
        }
        if(extraTrackerEnabled) {
            EmptyTracker extraTracker = EmptyTrackerHolder.INSTANCE;
        }
    }
    
    /**
     * Both this class's flag and AnalyticsTracker's own switch must allow the event, which is sent
     * without a label or value.
     */
    static void trackDebugEvent(String category, String action) {
        if(!debugTrackerEnabled) {
            return;
        }
        if(AnalyticsTracker.isDisabled()) {
            return;
        }
        AnalyticsTracker.getInstance().trackEvent(category, action, null, null);
    }

    // Track when a user clicks on an AdMob Ad
    static void trackAdMobClick() {
        trackAllEvent("AdMob", "Clicked");
    }
    
    /**
     * Runs the library event first, then the debug tracker, then the extra-tracker hook; each step
     * checks its own flag, so when all are off this does nothing.
     */
    static void trackAllEvent(String category, String action) {
        sendEvent(category, action);
        trackDebugEvent(category, action);
        clearExtraTracker();
    }
    
    static void trackAdMobReceived() {
        trackAllEvent("AdMob", "Received");
    }
    
    static void trackAdMobFailed() {
        trackAllEvent("AdMob", "Failed (Nothing Received)");
    }
}
