/*
 * Starts app screens either from a ready Intent or from a class name resolved against the host's
 * package. launchIntent calls ActivityLifecycleHelper.beforeLaunch and then hands an
 * AdLaunchAction to runLaunchAction. launchByName sends Activity subclasses through launchIntent
 * and runs any other class through its runIntent method, then records fileName with
 * Analytics.setCustomDimension.
 */
package com.mivorio.dev379172.app495167;

import android.app.Activity;
import android.content.Intent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ActivityLauncher {

    public static void launchIntent(Activity activity, Intent intent) {
        ActivityLifecycleHelper.beforeLaunch();
        AdLaunchAction action = new AdLaunchAction(activity, intent);
        ActivityLifecycleHelper.runLaunchAction(activity, action);
    }

    public static void launchByName(Activity hostActivity, String className, String fileName) {
        String packageName = hostActivity.getPackageName();
        // The class name is relative to the package: for package p and className Foo the lookup is
        // p.Foo, so any sub-package must be part of className.
        String activityClassName = packageName + "." + className;
        
        try {
            Class<?> javaClass = Class
                    .forName(activityClassName);
            if (Activity.class.isAssignableFrom(javaClass)) {
                // No need to run runIntent here as the class is an activity.
                Intent intent = new Intent(hostActivity, javaClass);
                // If the target activity is already in the task, the activities above it are
                // closed rather than a second copy being stacked on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                launchIntent(hostActivity, intent);
            } else {
                // Other classes are run through their runIntent method.
                Object instance = javaClass
                        .newInstance();
                // Each declared method named runIntent is invoked on the fresh instance with the
                // host activity as its only argument.
                for (Method method : javaClass
                        .getDeclaredMethods()) {
                    if (method.getName().equals("runIntent")) {
                        try {
                            method.invoke(instance, hostActivity);
                            // The dimension is recorded only after runIntent returns normally, so
                            // a runIntent that throws leaves it unset.
                            Analytics.setCustomDimension(fileName);
                        } catch (InvocationTargetException exception) {
                            // Problem executing the method
                        }
                    }
                }
            }
        } catch (ClassNotFoundException exception) {
            // Unknown class.
        } catch (InstantiationException exception) {
        } catch (IllegalAccessException exception) {
        }
    }
}
