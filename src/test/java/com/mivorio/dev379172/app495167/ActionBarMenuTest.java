/*
 * Robolectric tests that start the Website306704 screen and check the shared bar and menu work.
 * They cover bar styling from the theme, About showing the name and version, Settings opening the
 * analytics checkbox, and home returning to the launcher. Each test builds a fresh activity
 * through start.
 */
package com.mivorio.dev379172.app495167;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.preference.CheckBoxPreference;
import android.view.View;

import com.actionbarsherlock.app.ActionBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ActionBarMenuTest {

    private static Website306704 start() {
        return Robolectric.buildActivity(Website306704.class).setup().get();
    }

    private static Drawable barBackground(Website306704 activity) {
        // Finds the framework's action bar container by its platform id, then reads its private
        // mBackground by reflection to see exactly which drawable was set.
        View container = activity.getWindow().getDecorView().findViewById(
                Resources.getSystem().getIdentifier("action_bar_container", "id", "android"));
        return ReflectionHelpers.getField(container, "mBackground");
    }

    @Test
    public void screenBarIsStyledFromItsThemeWithTitleAndGridHomeButton() {
        Website306704 activity = start();
        assertEquals(R.style.Theme_Sherlock_Light_DarkActionBar, activity.themeId);
        ActionBar ab = activity.getSupportActionBar();
        int shown = ActionBar.DISPLAY_SHOW_TITLE | ActionBar.DISPLAY_SHOW_HOME;
        // Masking with all three flags checks that title and home are on and home-as-up is off.
        assertEquals(shown, ab.getDisplayOptions() & (shown | ActionBar.DISPLAY_HOME_AS_UP));
        assertEquals("Websites", ab.getTitle());

        Drawable before = barBackground(activity);
        // An id with no style behind it must leave the very same background object; assertSame
        // compares identity.
        ActionBarHelper.applyActionBarTheme(ab, 0x7f7f0000);
        assertSame(before, barBackground(activity));
        // The three-argument overload must install the light bar, compared by constant state with
        // the platform's ab_solid_light_holo, since separate getDrawable calls give separate
        // objects.
        ActionBarHelper.applyActionBarTheme(activity, ab, R.style.Theme_Sherlock_Light);
        Drawable light = barBackground(activity);
        assertNotSame(before, light);
        int lightBar = Resources.getSystem().getIdentifier("ab_solid_light_holo", "drawable",
                "android");
        assertEquals(activity.getResources().getDrawable(lightBar).getConstantState(),
                light.getConstantState());
    }

    @Test
    public void aboutShowsTheAppNameAndVersion() {
        Website306704 activity = start();
        assertTrue(shadowOf(activity).clickMenuItem(R.id.about));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The label and versionName that prepareDialog joins with one space.
        assertEquals("Websites 1.0", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void settingsOpensTheAnalyticsCheckboxTickedByDefault() {
        Website306704 activity = start();
        assertTrue(shadowOf(activity).clickMenuItem(R.id.settings));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The Settings item must start SettingsActivity, and the same intent then builds that
        // screen.
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent)
                .setup().get();
        @SuppressWarnings("deprecation")
        CheckBoxPreference pref = (CheckBoxPreference) settings.findPreference("enable_analytics");
        assertTrue(pref.isChecked());
        // With no choice stored, the box is ticked and carries the analytics listener.
        assertTrue(pref.getOnPreferenceChangeListener() instanceof AnalyticsPrefListener);
    }

    @Test
    public void homeReturnsToTheLauncher() {
        Website306704 activity = start();
        assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // The launcher intent must carry FLAG_ACTIVITY_CLEAR_TOP.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }
}
