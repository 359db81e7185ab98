/*
 * Starts one activity under Robolectric and prints its visible view tree to standard output. run
 * picks the activity from the screen system property, or from the package's launch intent when
 * that property is unset or empty. It builds the activity through setup, then idles the main
 * looper repeatedly so that posted work lands before anything is printed. print walks from the
 * decor view depth-first and indents two spaces per level.
 */
package com.mivorio.dev379172.app495167;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric and prints what the screen shows. Not a test: surefire's
 * default patterns skip it; run it with mvn test -Dtest=AppRunner [-Dscreen=Website306922].
 */
@RunWith(RobolectricTestRunner.class)
public final class AppRunner {

    @Test
    public void run() throws Exception {
        String screen = System.getProperty("screen");
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // An empty -Dscreen counts as unset; otherwise the name is joined to the package, so
        // Website306922 becomes the class Website306922 inside the app's package.
        Intent intent = screen == null || screen.isEmpty()
                ? RuntimeEnvironment.getApplication().getPackageManager()
                        .getLaunchIntentForPackage(pkg)
                : new Intent().setClassName(pkg, pkg + "." + screen);
        // A class that is not an Activity subclass fails here, at asSubclass, with a
        // ClassCastException.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        // Lets the icon loader's thread deliver before the screen is printed.
        for (int i = 0; i < 20; i++) {
            // Twenty rounds of 50 ms give the background thread about one second in all; each idle
            // then runs on the main thread whatever it posted.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("== " + cls.getSimpleName() + ": " + activity.getTitle());
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // Only this view's own flag is checked, but a hidden group drops its whole subtree,
        // because children are reached only through the recursion below.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String line = view.getClass().getSimpleName();
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line += " \"" + ((TextView) view).getText() + "\"";
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            line += " [image]";
        } else if (view instanceof WebView) {
            line += " " + shadowOf((WebView) view).getLastLoadedUrl();
        } else if (!(view instanceof ViewGroup)) {
            return;
        }
        System.out.println(indent + line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
