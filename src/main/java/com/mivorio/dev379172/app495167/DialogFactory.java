/*
 * Builds the About dialog in two steps. createDialog makes an alert with the app name as both
 * title and message. prepareDialog later replaces the message with the label and version. Its cast
 * requires an AlertDialog, such as the one createDialog returns.
 */
package com.mivorio.dev379172.app495167;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The About dialog.
 */
public final class DialogFactory {

    public static Dialog createDialog(Activity activity) {
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.app_name)
                .setMessage(R.string.app_name)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }

    /**
     * Sets the message to the app's name and version, as the package manager gives them.
     */
    public static void prepareDialog(Dialog dialog) {
        Context context = dialog.getContext();
        PackageManager pm = context.getPackageManager();
        try {
            // Flags 0 ask for the basic package info; with label "Websites" and version "1.0" the
            // message reads "Websites 1.0".
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);
            ((AlertDialog) dialog).setMessage(info.applicationInfo.loadLabel(pm) + " "
                    + info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // The app always finds itself.
        }
    }
}
