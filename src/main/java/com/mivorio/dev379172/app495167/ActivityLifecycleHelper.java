/*
 * Static hooks the screens call from their lifecycle methods and before starting another screen,
 * all sharing one AdController created when the class loads. Only initSlide and runLaunchAction do
 * work: initSlide passes the layout to that controller, and runLaunchAction runs the action at
 * once on the calling thread.
 */
package com.mivorio.dev379172.app495167;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Joins the screens and the launcher to the app's one ad handler.
 */
public final class ActivityLifecycleHelper {

    /**
     * One instance for the whole process, shared by every screen.
     */
    private static final AdController adController = new NoSlideHandler();

    public static void initSlide(Activity activity, ViewGroup layout, SlideDirection direction) {
        adController.slideViews(activity, layout, direction);
    }

    // No interstitial is shown before a launch: the app has no ad service, so runLaunchAction
    // runs the action at once.
    public static void beforeLaunch() {
    }

    public static void runLaunchAction(Activity activity, AdLaunchAction action) {
        action.run();
    }

    // The hooks an ad view would follow. The app's handlers are ad-free, so they change nothing.
    public static void onStart(Activity activity) {
    }

    public static void onStop(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
    }

    public static void onBackPressed(Activity activity) {
    }
}
