/*
 * Hosts a WebView screen that shows one of three pages: a bundled asset page named by an intent
 * extra, the state saved before the activity was recreated, or a start URL from string resources.
 * onCreate sets up the action bar and the WebView, then picks which page to load. The lifecycle
 * callbacks pass each stage to ActivityLifecycleHelper and Analytics, and they pause or resume
 * both the WebView and cookie syncing. The refresh menu item also serves as the spot for a loading
 * spinner through showProgress and hideProgress. The back key steps through WebView history before
 * it leaves the screen.
 */
package com.mivorio.dev379172.app495167;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.URLDecoder;

public class Website306704 extends SherlockActivity {
	WebView webView;
	private MenuItem refreshItem;	
	/**
	 * Static, so one loader is shared by every instance of this activity; it supplies the grid
	 * icon drawn on the action bar.
	 */
	private static ResourceIconLoader iconLoader = new ResourceIconLoader();
	/**
	 * -1 means no theme has been loaded yet; onCreate fills it once, and onStart applies it again
	 * on every start.
	 */
	int themeId = -1;
	
	private int mProgressVisibility = -1;
	boolean mProgressVisible = false;
	boolean mLoading = false;
	boolean geolocationEnabled = false;
	private boolean zoomEnabled = true;

    /*
     * Invokes a no-argument WebView method by reflection, ignoring any failure. */

    private void invokeWebViewMethod(final String name) {
        // Returns quietly while webView is still null, that is, before onCreate has looked the
        // view up.
        if (webView == null) return;
        try {
            // getMethod finds only public methods. When WebView has no public method with this
            // name and no parameters, NoSuchMethodException is swallowed and the lifecycle
            // callback carries on without it.
            final Method method = WebView.class.getMethod(name);
            method.invoke(webView);
        } catch (final NoSuchMethodException e) {
        } catch (final IllegalAccessException e) {
        } catch (final InvocationTargetException e) {
        }
	}

    /**
     * Returns true unless the name fails to URL-decode or a decoded path segment, once trimmed, is
     * exactly "..". For example "/a/%2E%2E/b.html" decodes to "/a/../b.html" and is rejected,
     * while "/a/b.html" passes.
     */
    private static boolean isAssetPageName(final String pageName) {
        String decoded;
        try {
            decoded = URLDecoder.decode(pageName, "UTF-8");
        } catch (final UnsupportedEncodingException e) {
            return false;
        } catch (final IllegalArgumentException e) {
            // URLDecoder throws IllegalArgumentException on a malformed escape such as "%zz"; such
            // a name is treated as not loadable.
            return false;
        }
        // Both forward and back slashes count as separators, so "..\x" is caught as well as
        // "../x".
        for (final String segment : decoded.split("[/\\\\]")) {
            if (segment.trim().equals("..")) return false;
        }
        return true;
    }
	
	/**
	 * Puts the indeterminate progress layout in place of the refresh item. It does nothing until
	 * onCreateOptionsMenu has stored refreshItem.
	 */
	protected final void showProgress() {
        if (refreshItem != null) {
            refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
        }
	}
	
	/**
	 * Passing null brings back the refresh item's normal icon.
	 */
	protected final void hideProgress() {
        if (refreshItem != null) {
            refreshItem.setActionView(null);
        }
	}
	
	@Override
	public void onBackPressed() {
		ActivityLifecycleHelper.onBackPressed(this);
		super.onBackPressed();
	}
	
    /** Called when the activity is first created. */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {           
		super.onCreate(savedInstanceState);
		Intent intent;
		        
        setContentView(R.layout.website306704);
            
        Analytics.initAnalytics(this);

		// Reads the theme only while the field still holds the -1 sentinel, so a value already set
		// on the field is kept.
		if (themeId == -1)
			themeId = ActionBarHelper.loadThemeId(this);
        ActionBar ab = this.getSupportActionBar();
        if (ab != null) {
        	ActionBarHelper.applyActionBarStyle(ab, false,
        			iconLoader.loadIcon(this, "button_grid"));
        	ActionBarHelper.applyActionBarTheme(this, ab, themeId);
        }
        
        // onPause and onResume call CookieSyncManager.getInstance, which relies on the instance
        // created here, so this must run first.
        CookieSyncManager.createInstance(this);
        
        webView = (WebView)findViewById(R.id.webView1);
        
        webView.setWebChromeClient(new Website306704ChromeClient(this));
        
        // Geolocation is turned on only when the flag is already true at this point; the field is
        // declared false.
        if (geolocationEnabled)
        	webView.getSettings().setGeolocationEnabled(true);
        
        webView.setWebViewClient(new Website306704ViewClient(this));
        webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);
		
		// enable database
		webView.getSettings().setDatabaseEnabled(true);
		// Web SQL databases are kept under the app's own data directory,
		// /data/data/<package>/databases/.
		String databasePath = "/data/data/" + this.getPackageName() + "/databases/";
		webView.getSettings().setDatabasePath(databasePath);

		webView.getSettings().setDomStorageEnabled(true);
		
		// enable plugins
		if(Build.VERSION.SDK_INT>Build.VERSION_CODES.ECLAIR_MR1)
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		
        // enable zoom control by default
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        // Like the built-in zoom controls above, this setting and the next two follow zoomEnabled.
        // That field is private and set only where it is declared, so all four settings are on.
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);      

		webView.setDownloadListener(new Website306704DownloadListener(this));
		// load page based on an extra passsed to activity as Intent
		// com.mivorio.dev379172.app495167.NAVIGATION_PAGE.
		// Otherwise, load saved page or a page from strings.
		boolean pageLoaded = false;
		String pageName = "";
		
		intent = getIntent();
		if (intent != null)
			pageName = intent.getStringExtra("com.mivorio.dev379172.app495167.NAVIGATION_PAGE");

		// An intent extra wins over saved state. A null or empty extra, or one that
		// isAssetPageName rejects, falls through to the block below.
		if (pageName != null && pageName.equals("") == false && isAssetPageName(pageName)) {
			String url = "file:///android_asset/Website306704" + pageName;
			webView.loadUrl(url);
			pageLoaded = true;
		}
		
		if (pageLoaded == false)
		{
			// After recreation, the WebView's history comes back from the bundle filled by
			// onSaveInstanceState. Only a fresh start loads the start URL from resources.
			if (savedInstanceState != null) {
				webView.restoreState(savedInstanceState);
			} else {
				webView.loadUrl(getString(R.string.Website306704_webview_content));
			}
		}
    
        LinearLayout baseLayout = (LinearLayout)findViewById(R.id.contentLayout);
        ActivityLifecycleHelper.initSlide(this, baseLayout, SlideDirection.NONE);
        AppInitializer.initialize(this);
    }//OnCreate Ends Here
    
	@Override
	protected Dialog onCreateDialog(int id) {
		// Only id 0 is built here, by DialogFactory; every other id goes to the superclass.
		switch (id) {
		case 0:
			return DialogFactory.createDialog(this);

		default:
			return super.onCreateDialog(id);
		}
	}    
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.webview_options_menu, menu);
		ActionBarHelper.inflateExtraMenu(inflater, menu);
		
		// Kept so showProgress and hideProgress can swap its action view later; it stays null
		// until the menu is built.
		refreshItem = menu.findItem(R.id.refresh);

        // Loading may have been flagged before the menu existed, when showProgress found
        // refreshItem null. Showing the spinner here makes up for that.
        if (mLoading)
        	showProgress();
	
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	protected void onDestroy() {
		ActivityLifecycleHelper.onDestroy(this);
		super.onDestroy();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back steps through WebView history first. Only when no history is left does the key
		// reach super and onBackPressed, which closes the activity.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		switch (item.getItemId()) {
		case R.id.refresh:
			if (webView != null)
				webView.reload();
			break;
			
		default: 
			// Other items go first to ActionBarHelper, then to the superclass; the result is false
			// only when neither handles the item.
			if (!ActionBarHelper.handleExtraMenuItem(this, item) && !super.onOptionsItemSelected(item))
				result = false;
			break;
		}

		return result;
	}
	
	@Override
	protected void onPause() {
		ActivityLifecycleHelper.onPause(this);
		super.onPause();
        // Pauses the WebView by reflection after the superclass pause, then stops cookie syncing.
        // onResume runs the matching steps in the reverse order.
        invokeWebViewMethod("onPause");
		CookieSyncManager.getInstance().stopSync();
	}
	
	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
		
		// Dialog 0 is refreshed by DialogFactory each time, before it is shown.
		switch (id) {
		case 0:
			DialogFactory.prepareDialog(dialog);
			break;
		}

	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
        invokeWebViewMethod("onResume");
		CookieSyncManager.getInstance().startSync();
		
		ActivityLifecycleHelper.onResume(this);
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	    // Writes the WebView's back-forward state into the same bundle that onCreate later passes
	    // to restoreState.
	    webView.saveState(outState);	
	}	
	
	@Override
	protected void onStart() {
		super.onStart();
		
		ActivityLifecycleHelper.onStart(this);
		
		// Applied on every start, using the themeId loaded in onCreate.
		ActionBarHelper.applyActionBarTheme(this.getSupportActionBar(), themeId);
		
		Analytics.trackActivityView(this, "Website");
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		
		ActivityLifecycleHelper.onStop(this);
		
		Analytics.endSession(this);
	}

}
