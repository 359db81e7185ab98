/*
 * Decides whether the screen is small, meaning at most 500 pixels tall. It reads the metrics from
 * an Activity's default display, or otherwise from the context's resources.
 */
package com.mivorio.dev379172.app495167;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Some utility functions for dealing with screen sizes
 */
public final class ScreenSizes {

	public static boolean isSmallScreen(Context ctx) {
		DisplayMetrics metrics = new DisplayMetrics();
		if (ctx != null) {
			if (ctx instanceof Activity) {
				((Activity) ctx).getWindowManager().getDefaultDisplay().getMetrics(metrics);
			} else {
				final Resources res = ctx.getResources();
				if (res != null) {
					metrics = res.getDisplayMetrics();
				}
			}
		}
		// A null context gives false.
		return ctx != null && metrics != null && metrics.heightPixels <= 500;
	}

}
