/*
 * Turns a change of the enable_analytics checkbox into an inverted flag handed to the library, and
 * lets the checkbox keep its new value.
 */
package com.mivorio.dev379172.app495167;

import android.preference.Preference;
import android.preference.Preference.OnPreferenceChangeListener;

import com.actionbarsherlock.app.SherlockPreferenceActivity;

    /**
     * This listener passes the analytics preference to Google Analytics
     * as an opt-out value.
     */
    final class AnalyticsPrefListener implements OnPreferenceChangeListener {

        final SherlockPreferenceActivity activity;

        AnalyticsPrefListener(SherlockPreferenceActivity activity) {
            this.activity = activity;
        }

        @Override
        public final boolean onPreferenceChange(Preference preference,
                Object newValue) {
            // A checkbox preference delivers a Boolean, and checked means opted in, so true yields
            // optOut false.
            boolean optOut = !((Boolean) newValue);
            com.google.analytics.tracking.android.ap.a(activity).b(optOut);
            // Returning true allows the preference to store the new value.
            return true;
        }

    }
