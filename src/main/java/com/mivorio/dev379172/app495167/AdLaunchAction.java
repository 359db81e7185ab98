/*
 * Wraps one startActivity call as a Runnable, so runLaunchAction can run it when it chooses; it
 * holds the activity until then.
 */
package com.mivorio.dev379172.app495167;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts the intent from the activity when run.
 */
final class AdLaunchAction implements Runnable {

    private final Activity activity;
    private final Intent intent;

    AdLaunchAction(Activity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final void run() {
        activity.startActivity(intent);
    }
}
