/*
 * One static step per screen creation, delegating to Analytics so the opt-out matches the stored
 * choice.
 */
package com.mivorio.dev379172.app495167;

import android.app.Activity;

/**
 * Start-up work every screen runs once it is created.
 */
public final class AppInitializer {

    /**
     * Applies the stored analytics choice to the analytics opt-out.
     */
    public static void initialize(Activity activity) {
        Analytics.syncOptOutPreference(activity);
    }
}
