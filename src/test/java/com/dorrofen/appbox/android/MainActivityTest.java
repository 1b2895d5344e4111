/*
 * Robolectric tests for MainActivity and LoadingActivity: launching the app, the loading screen
 * and the broadcasts that end it, the progress dialog, a stored setting, and the user id set from
 * the page. Tests call the WebViewClient callbacks and the appbox object directly through
 * Robolectric shadows. They idle the main looper so that queued broadcasts are delivered before
 * asserting.
 */
package com.dorrofen.appbox.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.dorrofen.appbox.android.config.CommonConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private final Application app = RuntimeEnvironment.getApplication();

	/** 按清单启动应用 */
	private ActivityController<MainActivity> launch() {
		// setup() moves the activity through its lifecycle up to resumed and visible.
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		return Robolectric.buildActivity(MainActivity.class, intent).setup();
	}

	private static WebView webView(MainActivity main) {
		return main.findViewById(R.id.main_activity_wv);
	}

	@Test
	public void start() {
		MainActivity main = launch().get();
		WebView wv = webView(main);
		// onCreate loads base_url unchanged, so this checks the value of that string resource.
		assertEquals("http://localhost:8080", shadowOf(wv).getLastLoadedUrl());
		assertTrue(wv.getSettings().getJavaScriptEnabled());
		// Robolectric only records the LoadingActivity started in onCreate, so it is built by hand
		// from that intent so that the test can see it finish.
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(LoadingActivity.class.getName(), next.getComponent().getClassName());
		LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class, next).setup().get();

		// Fires the client's callbacks by hand in place of a page load; onPageStarted should show
		// the progress dialog.
		shadowOf(wv).getWebViewClient().onPageStarted(wv, MainActivity.getBaseUrl(), null);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		shadowOf(wv).getWebViewClient().onPageFinished(wv, MainActivity.getBaseUrl());
		// The stop broadcast sent in onPageFinished reaches LoadingActivity only after the main
		// looper runs its queued work.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertTrue(loading.isFinishing());
	}

	@Test
	public void loadingScreen() throws Exception {
		ActivityController<LoadingActivity> controller = Robolectric.buildActivity(LoadingActivity.class).setup();
		LoadingActivity loading = controller.get();
		WebView wv = loading.findViewById(R.id.loading_activity_wv);
		assertTrue(shadowOf(wv).getLastLoadDataWithBaseURL().data.contains("file:///android_asset/common_loading.gif"));
		assertTrue(app.getAssets().open("common_loading.gif").read() >= 0);
		// The loading screen ignores Back, so it stays open.
		loading.onBackPressed();
		assertFalse(loading.isFinishing());
		controller.destroy();
		// Checks that destroying the activity leaves no receiver for either action.
		assertTrue(shadowOf(app).getReceiversForIntent(new Intent(LoadingActivity.stopLoadingAction)).isEmpty());
		assertTrue(shadowOf(app).getReceiversForIntent(new Intent(LoadingActivity.startLoadingAction)).isEmpty());

		// Each action alone must finish a fresh loading screen; the action is the assertion
		// message, so a failure names which one.
		for (String action : new String[] {LoadingActivity.stopLoadingAction, LoadingActivity.startLoadingAction}) {
			loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
			app.sendBroadcast(new Intent(action));
			shadowOf(Looper.getMainLooper()).idle();
			assertTrue(action, loading.isFinishing());
		}
	}

	@Test
	public void progressDialog() {
		ActivityController<MainActivity> controller = launch();
		MainActivity main = controller.get();
		main.showProgressView("请稍候");
		Dialog dialog = ShadowDialog.getLatestDialog();
		TextView text = dialog.findViewById(R.id.dialog_common_loading_tv);
		assertEquals("请稍候", text.getText().toString());
		// A back press does not dismiss the progress dialog.
		dialog.onBackPressed();
		assertTrue(dialog.isShowing());
		// Each overload reuses the same dialog and TextView: with no argument it shows the
		// common_loading default, and with a resource id it shows that string.
		main.showProgressView();
		assertEquals(main.getString(R.string.common_loading), text.getText().toString());
		main.showProgressView(R.string.errcode_deny);
		assertEquals(main.getString(R.string.errcode_deny), text.getText().toString());

		// hideProgressView only hides the dialog; it is dismissed when the activity is destroyed.
		main.hideProgressView();
		assertFalse(dialog.isShowing());
		assertFalse(shadowOf(dialog).hasBeenDismissed());
		controller.destroy();
		assertTrue(shadowOf(dialog).hasBeenDismissed());
	}

	@Test
	public void settings() {
		MainActivity main = launch().get();
		// Starts false on a fresh app; a value written with the activity context is expected to be
		// read back with the application context.
		assertFalse(CommonConfig.getInitUrl(main));
		assertTrue(CommonConfig.setInitUrl(main, true));
		assertTrue(CommonConfig.getInitUrl(app));
	}

	@Test
	public void pageSetsUserId() {
		MainActivity main = launch().get();
		// userId is static, so it is cleared before the check.
		main.setUserId(null);
		assertNull(MainActivity.getWebUserId());
		((MainActivity) shadowOf(webView(main)).getJavascriptInterface("appbox")).setUserId("u42");
		// The object registered as appbox is this activity, so a call from the page's side writes
		// the same static field.
		assertEquals("u42", MainActivity.getWebUserId());
	}
}
