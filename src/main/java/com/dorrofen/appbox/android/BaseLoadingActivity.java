/*
 * Gives subclasses a loading dialog that is created lazily and can be shown with a text or a
 * string resource. Hiding keeps the dialog for reuse, and it is dismissed when the activity is
 * destroyed.
 */
package com.dorrofen.appbox.android;

import android.app.Activity;

import com.dorrofen.appbox.android.view.BaseLoadingView;

public class BaseLoadingActivity extends Activity {
	private BaseLoadingView mBaseLoadingView = null;

	/**
	 * 显示loadingView
	 * 
	 */
	public final void showProgressView(String message) {

		// The view is created only on the first show; later calls reuse the same instance.
		if (null == mBaseLoadingView) {
			mBaseLoadingView = new BaseLoadingView(this);
		}
		mBaseLoadingView.show(message);
	}

	public final void showProgressView(int res) {

		if (null == mBaseLoadingView) {
			mBaseLoadingView = new BaseLoadingView(this);
		}
		mBaseLoadingView.show(res);
	}

	public final void showProgressView() {
		showProgressView(R.string.common_loading);
	}

	/**
	 * 隐藏loadingView
	 * 
	 */
	public final void hideProgressView() {

		if (null != mBaseLoadingView) {
			mBaseLoadingView.hide();
		}
	}

	@Override
	protected void onDestroy() {
		if (null != mBaseLoadingView) {
			// The dialog is dismissed before super.onDestroy so that it does not stay attached to
			// the closing window.
			mBaseLoadingView.dismiss();
		}
		super.onDestroy();
	}
}
