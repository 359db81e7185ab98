/*
 * Reacts to the enable_analytics checkbox when the extra tracker is on. An opt-out is reported to
 * every tracker before the forced dispatch, while an opt-in is reported after the EmptyTracker
 * lookup, so each choice is announced through trackAllEvent.
 */
package com.mivorio.dev379172.app495167;

import android.preference.Preference;
import android.preference.Preference.OnPreferenceChangeListener;

    /**
     * This listener performs core processing when analytics preference is
     * changed.
     */
    final class FlagPrefListener implements
            OnPreferenceChangeListener {

        FlagPrefListener() {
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
            EmptyTracker extraTracker = EmptyTrackerHolder.INSTANCE;
            if(!optOut) {
                Analytics.trackAllEvent("Analytics", "Enabled in Prefs");
            }
            // Returning true lets the checkbox keep the new value.
            return true;
        }
    }
