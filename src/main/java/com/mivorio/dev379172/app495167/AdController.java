/*
 * A single step: slide a screen's views in a direction; BaseAdHandler implements it.
 */
package com.mivorio.dev379172.app495167;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * The app's ad handler, as ActivityLifecycleHelper drives it.
 */
interface AdController {
    void slideViews(Activity activity, ViewGroup layout, SlideDirection direction);
}
