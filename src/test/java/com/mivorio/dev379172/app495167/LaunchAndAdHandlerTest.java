/*
 * Exercises the screen launcher, the ad handlers' slide step, the small-screen check and view
 * replacement against real Robolectric activities and views. Probe and SlidingHandler are
 * fixtures. Probe records the activity it is handed, so a test can see launchByName reach a class
 * that is not an activity. SlidingHandler opens every gate of BaseAdHandler, so only its per-view
 * filter and visibility decide what moves. Analytics output is read back from the Android log,
 * where w writes each dispatched hit as one line.
 */
package com.mivorio.dev379172.app495167;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.analytics.tracking.android.w;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LaunchAndAdHandlerTest {

    /** A class of the app's package that is not an activity, run through runIntent. */
    public static final class Probe {
        /**
         * Static because the test never gets a reference to the instance launchByName uses; it is
         * never reset, so it keeps the last activity across tests.
         */
        static Activity host;

        public void runIntent(Activity activity) {
            host = activity;
        }
    }

    /** Allows every direction and every view but the one tagged "fixed". */
    static final class SlidingHandler extends BaseAdHandler {
        @Override
        protected boolean isSlidingEnabled() {
            return true;
        }

        @Override
        protected boolean canSlideView(Activity activity, View view) {
            // Only views tagged "fixed" stay put; an untagged view has a null tag, which "fixed"
            // never equals, so such a view may slide.
            return !"fixed".equals(view.getTag());
        }

        @Override
        public boolean canSlideFrom(Activity activity, ViewGroup rootView,
                SlideDirection direction) {
            return true;
        }

        @Override
        protected int getSlideOffset() {
            // The test checks only that a TranslateAnimation was set, not how far it moves.
            return 40;
        }
    }

    @Test
    public void launchByNameStartsTheScreenClearingTopAndIgnoresUnknownNames() {
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        ActivityLauncher.launchByName(host, "Website306922", "Website 2");
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(Website306922.class.getName(), intent.getComponent().getClassName());
        // Only the CLEAR_TOP bit is masked, so other flags may be set too.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        // The earlier getNextStartedActivity call consumed the one intent, so a null here proves
        // the unknown name started nothing and did not throw.
        ActivityLauncher.launchByName(host, "NoSuchScreen", "Nothing");
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void launchByNameRunsOtherClassesAndSendsTheNameAsDimension() {
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        Analytics.initAnalytics(host);
        // Dispatching before the log is cleared empties w's queue, so hits from initialisation
        // cannot be mistaken for the one under test.
        w.a().c();
        ShadowLog.clear();
        // The name is resolved against the app package, so the nested class is given by its binary
        // name with $.
        ActivityLauncher.launchByName(host, "LaunchAndAdHandlerTest$Probe", "Probe file");
        assertSame(host, Probe.host);
        w.a().c();
        // w logs a hit as a sorted map, e.g. {&cd=Probe file, &t=appview}, so each field appears
        // as a key=value pair inside the first GAV3 line.
        String hit = ShadowLog.getLogsForTag("GAV3").get(0).msg;
        assertTrue(hit, hit.contains("&cd=Probe file") && hit.contains("&t=appview"));
    }

    @Test
    public void screenDoesNotSlideButTheSlideStepAnimatesAllowedVisibleViews() {
        Website306704 screen = Robolectric.buildActivity(Website306704.class).setup().get();
        // Idling first runs whatever the screen posted during setup, so an animation started late
        // would still break the empty check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(screen.findViewById(R.id.webView1)).getAnimations().isEmpty());
        for (SlideDirection direction : SlideDirection.values()) {
            // The root view passed is null, so NoSlideHandler must refuse every direction without
            // looking at a layout.
            assertFalse(new NoSlideHandler().canSlideFrom(screen, null, direction));
        }

        LinearLayout layout = (LinearLayout) screen.findViewById(R.id.contentLayout);
        View moving = new View(layout.getContext());
        View fixed = new View(layout.getContext());
        fixed.setTag("fixed");
        View gone = new View(layout.getContext());
        gone.setVisibility(View.GONE);
        layout.addView(moving);
        layout.addView(fixed);
        layout.addView(gone);
        // Of the three added children, the test expects only moving to animate: fixed is refused
        // by canSlideView, and gone is GONE.
        new SlidingHandler().slideViews(screen, layout, SlideDirection.UP);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(moving).getAnimations().get(0) instanceof TranslateAnimation);
        assertTrue(shadowOf(fixed).getAnimations().isEmpty());
        assertTrue(shadowOf(gone).getAnimations().isEmpty());
    }

    @Test
    public void smallScreenIsAtMost500PixelsHighAndNullIsNotSmall() {
        // mdpi has a scale of 1, so 500dp is 500 pixels and counts as small, while 501dp is one
        // pixel too many.
        RuntimeEnvironment.setQualifiers("w320dp-h500dp-mdpi");
        assertTrue(ScreenSizes.isSmallScreen(RuntimeEnvironment.getApplication()));
        RuntimeEnvironment.setQualifiers("w320dp-h501dp-mdpi");
        assertFalse(ScreenSizes.isSmallScreen(RuntimeEnvironment.getApplication()));
        // A null context must give false rather than throw.
        assertFalse(ScreenSizes.isSmallScreen(null));
    }

    @Test
    public void replaceWithInflatedKeepsTheIndexAndLeavesOrphansAlone() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        View first = new View(parent.getContext());
        View old = new View(parent.getContext());
        parent.addView(first);
        parent.addView(old);
        parent.addView(new View(parent.getContext()));
        // The replaced view is the middle of three children, so its replacement must land at index
        // 1 with the count still 3.
        View inflated = ViewReplacer.replaceWithInflated(old,
                R.layout.actionbar_indeterminate_progress);
        assertSame(inflated, parent.getChildAt(1));
        assertEquals(3, parent.getChildCount());
        assertNull(old.getParent());

        // old has no parent after the first call, so there is nowhere to put a replacement and
        // null comes back.
        assertNull(ViewReplacer.replaceWithInflated(old,
                R.layout.actionbar_indeterminate_progress));
    }
}
