/*
 * Reacts to the enable_analytics checkbox when the debug tracker is on. An opt-out is reported and
 * then dispatched before AnalyticsTracker.setAppOptOut applies it, while an opt-in is applied
 * first and only then reported, so the announcing event is always sent before tracking is switched
 * off.
 */
package com.mivorio.dev379172.app495167;

import android.preference.Preference;
import android.preference.Preference.OnPreferenceChangeListener;

    /**
     * This listener performs core processing when analytics preference is
     * changed.
     */
    final class TrackerPrefListener implements
            OnPreferenceChangeListener {

        TrackerPrefListener() {
        }

        @Override
        public final boolean onPreferenceChange(Preference preference,
                Object newValue) {
            // A checked box arrives as Boolean true, which gives optOut false.
            boolean optOut = !((Boolean) newValue);
            if(optOut) {
                Analytics.trackAllEvent("Analytics", "Disabled in Prefs");
                // Force dispatch:
                com.google.analytics.tracking.android.w.a().c();
            }
            // Does nothing if AnalyticsTracker.init never got its library object, for example
            // while enabled is false.
            AnalyticsTracker.getInstance().setAppOptOut(optOut);
            if(!optOut) {
                Analytics.trackAllEvent("Analytics", "Enabled in Prefs");
            }
            return true;
        }
    }
