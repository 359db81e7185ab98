/*
 * Robolectric tests of the analytics flow, judged by the hits that appear in the log under the tag
 * GAV3. Before each test the setup runs w.a().c() and clears the log. dispatchedHits runs that
 * same call again, then returns and clears what was logged, while loggedHits only reads and
 * clears. Screens are driven through ActivityController, so each hit can be tied to setup or stop.
 */
package com.mivorio.dev379172.app495167;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.preference.CheckBoxPreference;
import android.widget.ListView;

import com.google.analytics.tracking.android.ap;
import com.google.analytics.tracking.android.w;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    private Application app;

    @Before
    public void emptyQueue() {
        app = RuntimeEnvironment.getApplication();
        w.a().c();
        ShadowLog.clear();
    }

    private static List<String> dispatchedHits() {
        w.a().c();
        return loggedHits();
    }

    private static List<String> loggedHits() {
        List<String> hits = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GAV3")) {
            hits.add(item.msg);
        }
        // Clearing after each read means two reads in one test never count the same hit twice.
        ShadowLog.clear();
        return hits;
    }

    private static void openAndLeaveScreen() {
        Robolectric.buildActivity(Website306704.class).setup().stop();
    }

    @SuppressWarnings("deprecation")
    private static void tapAnalyticsCheckbox(SettingsActivity settings) {
        ListView list = settings.getListView();
        // Clicks row 0, the analytics checkbox, with a freshly built row view; each call flips the
        // box once.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
    }

    @Test
    public void screenStartSendsAnAppViewThatItsStopDispatches() {
        ActivityController<Website306704> screen =
                Robolectric.buildActivity(Website306704.class).setup();
        // Nothing is logged after setup alone; the single app-view hit appears only once the
        // screen stops.
        assertTrue(ShadowLog.getLogsForTag("GAV3").isEmpty());
        screen.stop();
        List<String> hits = loggedHits();
        assertEquals(1, hits.size());
        // The custom dimension carries the screen's full class name; the hit is the assertion
        // message, so a failure shows it.
        assertTrue(hits.get(0), hits.get(0).contains("&t=appview")
                && hits.get(0).contains("&cd=" + Website306704.class.getName()));
    }

    @Test
    public void eventsAreSentOnlyOnceAnalyticsIsInitialised() {
        // With a null context, an event and a dimension sent before a real initialisation leave no
        // hit at all.
        Analytics.initAnalytics(null);
        Analytics.sendEvent("Screen", "Early");
        Analytics.setCustomDimension("early");
        assertTrue(dispatchedHits().isEmpty());

        Analytics.initAnalytics(app);
        Analytics.sendEvent("Screen", "Opened");
        Analytics.trackAllEvent("Menu", "Tapped");
        Analytics.trackAdMobClick();
        Analytics.trackAdMobReceived();
        Analytics.trackAdMobFailed();
        List<String> hits = dispatchedHits();
        // Five calls give five event hits in call order, the three ad calls giving Clicked,
        // Received and Failed (Nothing Received).
        assertEquals(5, hits.size());
        String[] actions = { "&ea=Opened", "&ea=Tapped", "&ea=Clicked", "&ea=Received",
                "&ea=Failed (Nothing Received)" };
        for (int i = 0; i < actions.length; i++) {
            assertTrue(hits.get(i), hits.get(i).contains("&t=event")
                    && hits.get(i).contains(actions[i]));
        }
    }

    @Test
    public void untickingAnalyticsInSettingsStopsHitsAndTickingResumesThem() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        @SuppressWarnings("deprecation")
        CheckBoxPreference pref = (CheckBoxPreference) settings.findPreference("enable_analytics");

        // After the first tap the box is unticked and a full screen visit dispatches nothing; the
        // second tap ticks it again and one visit gives exactly one hit.
        tapAnalyticsCheckbox(settings);
        assertFalse(pref.isChecked());
        assertTrue(ap.a(app).c());
        openAndLeaveScreen();
        assertTrue(dispatchedHits().isEmpty());

        tapAnalyticsCheckbox(settings);
        assertTrue(pref.isChecked());
        openAndLeaveScreen();
        assertEquals(1, dispatchedHits().size());
    }

    @Test
    public void storedChoiceIsAppliedAtTheNextStart() {
        Analytics.saveAnalyticsPref(app, false);
        // ap.a(app).c() stays false right after saving and turns true only once a screen opens, so
        // the stored choice takes effect at the next screen start.
        assertFalse(ap.a(app).c());
        openAndLeaveScreen();
        assertTrue(ap.a(app).c());
        assertTrue(dispatchedHits().isEmpty());
    }

    @Test
    public void analyticsPrefIsEnabledUntilSavedAndFalseWithoutContext() {
        assertTrue(Analytics.readAnalyticsPref(app));
        Analytics.saveAnalyticsPref(app, false);
        assertFalse(Analytics.readAnalyticsPref(app));
        // Before any save the preference reads true, and a null context reads false rather than
        // throwing.
        assertFalse(Analytics.readAnalyticsPref(null));
    }
}
