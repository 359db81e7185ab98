/*
 * Checks the Website screens' web views through Robolectric's ShadowWebView. The tests cover start
 * URLs, settings, asset pages chosen by an intent extra, restored history, the refresh item's
 * progress view, the back key, links and downloads handed to other apps, and the geolocation
 * prompt. start and web are shared helpers. Most tests use Website306704 and call the web view's
 * clients directly instead of loading pages, so each callback runs in a chosen order.
 */
package com.mivorio.dev379172.app495167;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.GeolocationPermissions;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.actionbarsherlock.internal.view.menu.MenuBuilder;
import com.actionbarsherlock.view.MenuItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebsiteScreenTest {

    /**
     * Must equal the extra name the screen reads; with any other key every navigation case would
     * fall back to the start URL and the asset case would fail.
     */
    private static final String PAGE_EXTRA = "com.mivorio.dev379172.app495167.NAVIGATION_PAGE";

    private static Website306704 start(String page) {
        Intent intent = new Intent();
        // A null page sends no extra at all, unlike the empty string, which is sent and must still
        // fall back.
        if (page != null) {
            intent.putExtra(PAGE_EXTRA, page);
        }
        return Robolectric.buildActivity(Website306704.class, intent).setup().get();
    }

    private static ShadowWebView web(Activity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.webView1));
    }

    @Test
    public void eachScreenOpensItsOwnStartUrlWithScriptsStorageAndZoom() {
        Class<?>[] screens = { Website306704.class, Website306922.class, Website306923.class,
                Website306924.class };
        for (Class<?> screen : screens) {
            Activity activity = Robolectric.buildActivity(screen.asSubclass(Activity.class))
                    .setup().get();
            String number = screen.getSimpleName().substring("Website".length());
            assertEquals("https://example.com/website" + number + "/",
                    web(activity).getLastLoadedUrl());
            WebSettings settings = ((WebView) activity.findViewById(R.id.webView1)).getSettings();
            assertTrue(settings.getJavaScriptEnabled());
            assertTrue(settings.getDomStorageEnabled());
            assertTrue(settings.supportZoom());
        }
    }

    @Test
    public void navigationPageOpensAnAssetAndUnsafeOrEmptyNamesFallBack() {
        // A plain page name is looked up in the asset folder named after the screen class, so
        // /index.html becomes Website306704/index.html.
        assertEquals("file:///android_asset/Website306704/index.html",
                web(start("/index.html")).getLastLoadedUrl());
        String startUrl = "https://example.com/website306704/";
        // A parent step is refused both as written and percent-encoded (%2E is a dot), and so is
        // an empty name; each falls back to the start URL.
        assertEquals(startUrl, web(start("/../secret.html")).getLastLoadedUrl());
        assertEquals(startUrl, web(start("/%2E%2E/secret.html")).getLastLoadedUrl());
        assertEquals(startUrl, web(start("")).getLastLoadedUrl());
    }

    @Test
    public void recreatedScreenRestoresHistoryInsteadOfLoadingAgain() {
        ActivityController<Website306704> controller =
                Robolectric.buildActivity(Website306704.class).setup();
        // If the recreated screen loaded its start URL instead of restoring saved history, the
        // last URL would be the start page, not next.
        web(controller.get()).pushEntryToHistory("https://example.com/website306704/next");
        controller.recreate();
        assertEquals("https://example.com/website306704/next",
                web(controller.get()).getLastLoadedUrl());
    }

    @Test
    public void refreshReloadsAndShowsProgressWhileLoading() {
        Website306704 activity = start(null);
        WebView webView = (WebView) activity.findViewById(R.id.webView1);
        // A load that begins before the menu exists shows its progress once the menu is made.
        web(activity).getWebViewClient().onPageStarted(webView, "https://example.com/", null);
        web(activity).getWebChromeClient().onProgressChanged(webView, 10);
        MenuBuilder menu = new MenuBuilder(activity);
        // The menu is built after progress 10 arrived, so the refresh item must already carry its
        // progress view.
        activity.onCreateOptionsMenu(menu);
        MenuItem refresh = menu.findItem(R.id.refresh);
        assertNotNull(refresh.getActionView());

        // Progress 100 plus page finished clears the action view; a later 30 shows it again
        // without a new onPageStarted, so progress below 100 alone counts as loading.
        web(activity).getWebChromeClient().onProgressChanged(webView, 100);
        web(activity).getWebViewClient().onPageFinished(webView, "https://example.com/");
        assertNull(refresh.getActionView());
        web(activity).getWebChromeClient().onProgressChanged(webView, 30);
        assertNotNull(refresh.getActionView());

        assertTrue(activity.onOptionsItemSelected(refresh));
        // Selecting refresh must be handled and reload the web view exactly once.
        assertEquals(1, web(activity).getReloadInvocations());
    }

    @Test
    public void backKeyStepsThroughHistoryThenLeaves() {
        Website306704 activity = start(null);
        // Two entries allow one step back, so the first press must go back rather than finish.
        web(activity).pushEntryToHistory("https://example.com/website306704/");
        web(activity).pushEntryToHistory("https://example.com/website306704/next");
        // Down and up are both dispatched, as a real key press sends them.
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        activity.dispatchKeyEvent(down);
        activity.dispatchKeyEvent(up);
        assertEquals(1, web(activity).getGoBackInvocations());
        assertFalse(activity.isFinishing());

        // After one goBack there is no earlier entry, so the second press must finish the
        // activity.
        activity.dispatchKeyEvent(down);
        activity.dispatchKeyEvent(up);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void otherSchemesAndDownloadsGoToTheSystem() {
        Website306704 activity = start(null);
        WebView webView = (WebView) activity.findViewById(R.id.webView1);
        // An https link stays in the web view: false lets it load, and no activity is started.
        assertFalse(web(activity).getWebViewClient()
                .shouldOverrideUrlLoading(webView, "https://example.com/other"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Any other scheme goes to the system as ACTION_VIEW with the URL as data, and true keeps
        // the web view from loading it.
        assertTrue(web(activity).getWebViewClient()
                .shouldOverrideUrlLoading(webView, "mailto:someone@example.com"));
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, mail.getAction());
        assertEquals("mailto:someone@example.com", mail.getDataString());

        // Only the URL and MIME type are checked in the started intent; the user agent, content
        // disposition and length are not.
        web(activity).getDownloadListener().onDownloadStart("https://example.com/a.pdf",
                "agent", "", "application/pdf", 10);
        Intent download = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://example.com/a.pdf", download.getDataString());
        assertEquals("application/pdf", download.getType());
    }

    @Test
    public void linkNobodyTakesLeavesThePage() {
        Website306704 activity = start(null);
        WebView webView = (WebView) activity.findViewById(R.id.webView1);
        // With checkActivities on, Robolectric throws ActivityNotFoundException for an intent no
        // activity resolves, so the screen must absorb that for both the tel link and the
        // download.
        shadowOf(activity.getApplication()).checkActivities(true);
        // True is still expected: the link is kept out of the web view even though nothing could
        // open it.
        assertTrue(web(activity).getWebViewClient()
                .shouldOverrideUrlLoading(webView, "tel:123"));
        web(activity).getDownloadListener().onDownloadStart("https://example.com/a.bin",
                "agent", "", "application/x-unknown", 10);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void geolocationPromptIsAnsweredWithTheScreensSetting() {
        Website306704 activity = start(null);
        // Starts true so that only an explicit refusal passed to invoke makes it false; a prompt
        // never answered also fails the test.
        final boolean[] allowed = { true };
        GeolocationPermissions.Callback callback = new GeolocationPermissions.Callback() {
            @Override
            public void invoke(String origin, boolean allow, boolean retain) {
                allowed[0] = allow;
            }
        };
        web(activity).getWebChromeClient()
                .onGeolocationPermissionsShowPrompt("https://example.com", callback);
        assertFalse(allowed[0]);
    }
}
