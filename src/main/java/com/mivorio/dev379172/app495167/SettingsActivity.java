/*
 * A preference screen whose content and listener come from Analytics.bindPreferences, called after
 * the base onCreate.
 */
package com.mivorio.dev379172.app495167;

import android.os.Bundle;

import com.actionbarsherlock.app.SherlockPreferenceActivity;

/**
 * The Settings screen: the analytics preference.
 */
public final class SettingsActivity extends SherlockPreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Analytics.bindPreferences(this);
    }
}
