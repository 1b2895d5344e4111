/*
 * Shows the site from the base_url string in a WebView and opens LoadingActivity over it. While a
 * page loads the progress view is shown; when it finishes the view is hidden and a stop broadcast
 * ends the loading screen. The page can store a user id through the JavaScript object named
 * appbox, and static getters expose it with the base URL.
 */
package com.dorrofen.appbox.android;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class MainActivity extends BaseLoadingActivity {
	private static String baseUrl = null;

	private static String userId = null;

	private WebView mWebView = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		baseUrl = getString(R.string.base_url);

		mWebView = findViewById(R.id.main_activity_wv);
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.addJavascriptInterface(this, "appbox");
		mWebView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				showProgressView();
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				hideProgressView();
				sendBroadcast(new Intent(LoadingActivity.stopLoadingAction));
			}
		});
		startActivity(new Intent(this, LoadingActivity.class));
		mWebView.loadUrl(baseUrl);
	}

	/**
	 * 网站地址
	 * 
	 */
	public static String getBaseUrl() {
		return baseUrl;
	}

	/**
	 * 网页传来的用户id，未设置时为null
	 * 
	 */
	public static String getWebUserId() {
		return userId;
	}

	@JavascriptInterface
	public void setUserId(String userId) {
		// WebView calls this from its JavaScript bridge thread, not the UI thread.
		MainActivity.userId = userId;
	}
}
