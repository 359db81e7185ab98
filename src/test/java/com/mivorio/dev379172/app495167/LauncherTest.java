/*
 * Drives the launcher activity: its grid of four screens, the icons an IconLoader thread makes for
 * them, and what a tap starts. The tests reach into the loader's icons queue, loaderThread and
 * iconsRef fields. That lets deliver wait until the thread is idle and lets a test cut the loader
 * off from its icon source. Icons are told apart by the colour of their centre pixel rather than
 * by identity.
 */
package com.mivorio.dev379172.app495167;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    private static MainActivity startApp() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Fails early if the manifest's launch entry is not MainActivity, before anything is built
        // from that intent.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    /** Waits until the loader thread has served its queue, then runs what it posted. */
    private static void deliver(IconLoader loader) throws InterruptedException {
        // Polls every 10 ms for up to 1000 rounds, about ten seconds; both checks are needed,
        // since an empty queue alone may mean the last request was taken but not finished. If the
        // thread never settles, the loop just ends and the asserts decide.
        for (int i = 0; i < 1000 && !(loader.icons.isEmpty()
                && loader.loaderThread.getState() == Thread.State.WAITING); i++) {
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int centreColour(Drawable drawable) {
        // The cast assumes a BitmapDrawable; a 48 by 48 bitmap is sampled at (24, 24), and odd
        // sizes round down.
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private static final class Capture implements DrawableTarget {
        /**
         * Stays null until onDrawable is called, so null afterwards means nothing was delivered.
         */
        Drawable drawable;

        @Override
        public void onDrawable(Drawable drawable) {
            this.drawable = drawable;
        }
    }

    @Test
    public void appStartsOnTheLauncherListingTheScreensWithTheirOwnIcons() throws Exception {
        MainActivity launcher = startApp();
        deliver(launcher.iconLoader);
        GridView grid = (GridView) launcher.findViewById(R.id.grid);
        // All four items must be laid out as children at once for these indexes to work.
        assertEquals(4, grid.getChildCount());
        int[] colours = new int[4];
        for (int i = 0; i < 4; i++) {
            assertEquals("Website " + (i + 1),
                    ((TextView) grid.getChildAt(i).findViewById(R.id.title)).getText());
            Drawable icon = ((ImageView) grid.getChildAt(i).findViewById(R.id.icon)).getDrawable();
            colours[i] = centreColour(icon);
            // Each colour is compared with every earlier one, so four icons make six comparisons
            // and any two equal icons fail.
            for (int j = 0; j < i; j++) {
                assertTrue(colours[i] != colours[j]);
            }
        }
        // Without its icon array the loader can serve an index only from its cache.
        launcher.iconLoader.iconsRef = null;
        Capture cached = new Capture();
        launcher.iconLoader.loadIcon(2, cached);
        deliver(launcher.iconLoader);
        // A match with the grid's third icon shows that the earlier load left it in the cache.
        assertEquals(colours[2], centreColour(cached.drawable));
    }

    @Test
    public void tapOpensTheScreenClearingTheOnesAbove() {
        MainActivity launcher = startApp();
        GridView grid = (GridView) launcher.findViewById(R.id.grid);
        // Position 1 is the second tile, which is expected to open Website306922.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Website306922.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void retaggedViewKeepsItsContentAndReloadedIconsAreTheSame() throws Exception {
        MainActivity launcher = startApp();
        deliver(launcher.iconLoader);
        ImageView view = new ImageView(launcher);
        view.setTag(Integer.valueOf(3));
        // A fresh loader over a new cache, separate from the launcher's, so results depend only on
        // the calls made here.
        IconLoader loader = new IconLoader(new LruIconCache(launcher), launcher);
        loader.loadIcon(3, new SoftImageTarget(view, 3));
        // The tag changes before delivery, so the target should see that the view now stands for
        // index 9 and leave it empty.
        view.setTag(Integer.valueOf(9));
        deliver(loader);
        assertNull(view.getDrawable());

        GridView grid = (GridView) launcher.findViewById(R.id.grid);
        int colour = centreColour(((ImageView) grid.getChildAt(3).findViewById(R.id.icon))
                .getDrawable());
        // After reloadIcons the same index must give an icon whose centre colour matches the
        // grid's.
        loader.reloadIcons(launcher.getResources());
        Capture reloaded = new Capture();
        loader.loadIcon(3, reloaded);
        deliver(loader);
        assertNotNull(reloaded.drawable);
        assertEquals(colour, centreColour(reloaded.drawable));
    }

    @Test
    public void iconsReleasedWhenTheLauncherClosesCanBeReloaded() throws Exception {
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity launcher = controller.get();
        IconLoader loader = launcher.iconLoader;
        // The loader is kept from before the launcher is destroyed, so this checks that
        // reloadIcons makes it serve again after its owner is gone.
        controller.pause().stop().destroy();
        loader.reloadIcons(launcher.getResources());
        Capture reloaded = new Capture();
        loader.loadIcon(1, reloaded);
        deliver(loader);
        assertNotNull(reloaded.drawable);
    }
}
