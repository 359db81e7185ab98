/*
 * Static helpers the screens call while building their action bar and options menu. loadThemeId
 * finds a theme id. applyActionBarTheme turns that id into a bar background, and
 * applyActionBarStyle sets the title, the icon and the up arrow. inflateExtraMenu adds the About,
 * Settings and home items, and handleExtraMenuItem answers them. The helpers keep no state and
 * work only on the activity, bar or menu passed in; a 0 from loadThemeId makes applyActionBarTheme
 * do nothing.
 */
package com.mivorio.dev379172.app495167;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

/**
 * Styles a screen's action bar and handles the menu items every screen shares.
 */
public final class ActionBarHelper {

    /**
     * The theme the manifest gives the activity, else the application's; 0 when neither is known.
     */
    public static int loadThemeId(Activity activity) {
        // getThemeResource already falls back to the application's theme when the activity sets
        // none, so the catch only covers a component the package manager cannot find.
        try {
            return activity.getPackageManager()
                    .getActivityInfo(activity.getComponentName(), 0).getThemeResource();
        } catch (PackageManager.NameNotFoundException e) {
            return activity.getApplicationInfo().theme;
        }
    }

    public static void applyActionBarTheme(Activity activity, ActionBar ab, int themeId) {
        // The activity is not used; this overload only forwards, so both call forms style the bar
        // the same way.
        applyActionBarTheme(ab, themeId);
    }

    /**
     * Gives the bar the background named by the theme's action-bar style, resolved through the
     * bar's themed context. An unknown theme leaves the bar as it is.
     */
    public static void applyActionBarTheme(ActionBar ab, int themeId) {
        if (ab == null || themeId == 0) {
            return;
        }
        // A new theme built from the bar's themed context, so applying the style here leaves the
        // activity's own theme untouched.
        Resources.Theme theme = ab.getThemedContext().getResources().newTheme();
        try {
            // An id that names no style either throws here or yields no actionBarStyle below; both
            // paths return with the bar unchanged.
            theme.applyStyle(themeId, true);
        } catch (Resources.NotFoundException e) {
            return;
        }
        TypedArray styleAttrs = theme.obtainStyledAttributes(
                new int[] { com.actionbarsherlock.R.attr.actionBarStyle });
        // 0 when the theme sets no actionBarStyle; the array is recycled before the check, so it
        // is handed back on every path.
        int barStyle = styleAttrs.getResourceId(0, 0);
        styleAttrs.recycle();
        if (barStyle == 0) {
            return;
        }
        // The platform's attribute on SDK 14 and later, ActionBarSherlock's own before it.
        TypedArray barAttrs = theme.obtainStyledAttributes(barStyle, new int[] {
                android.R.attr.background, com.actionbarsherlock.R.attr.background });
        // Index 0 is used only when the platform attribute has a value, otherwise index 1, which
        // may give null.
        Drawable background = barAttrs.hasValue(0) ? barAttrs.getDrawable(0)
                : barAttrs.getDrawable(1);
        barAttrs.recycle();
        // A style that sets neither attribute leaves the current background in place.
        if (background != null) {
            ab.setBackgroundDrawable(background);
        }
    }

    public static void applyActionBarStyle(ActionBar ab, boolean homeAsUp, Drawable icon) {
        // The title is always shown; the icon, home display and home button are only switched on
        // when an icon is given, never off, while home-as-up is set either way.
        ab.setDisplayShowTitleEnabled(true);
        if (icon != null) {
            ab.setIcon(icon);
            ab.setDisplayShowHomeEnabled(true);
            ab.setHomeButtonEnabled(true);
        }
        ab.setDisplayHomeAsUpEnabled(homeAsUp);
    }

    public static void inflateExtraMenu(MenuInflater inflater, Menu menu) {
        inflater.inflate(R.menu.extra_options_menu, menu);
    }

    /**
     * About shows the screen's dialog 0, Settings opens the Settings screen and home returns to
     * the launcher. False for any other item.
     */
    @SuppressWarnings("deprecation")
    public static boolean handleExtraMenuItem(Activity activity, MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.about) {
            // Opens the activity's dialog 0 through the platform's onCreateDialog path; the call
            // is deprecated, hence the suppression above.
            activity.showDialog(0);
        } else if (id == R.id.settings) {
            activity.startActivity(new Intent(activity, SettingsActivity.class));
        } else if (id == android.R.id.home) {
            // Passes the launcher's simple class name and the app's name; the tests expect this to
            // start MainActivity with FLAG_ACTIVITY_CLEAR_TOP.
            ActivityLauncher.launchByName(activity, MainActivity.class.getSimpleName(),
                    activity.getString(R.string.app_name));
        } else {
            return false;
        }
        // True tells the menu system the item was consumed.
        return true;
    }
}
