/*
 * Wraps one LoadingDialog built at construction. hide() keeps the dialog for a later show, while
 * dismiss() ends it, as happens when the activity is destroyed.
 */
package com.dorrofen.appbox.android.view;

import android.content.Context;

import com.dorrofen.appbox.android.dialog.LoadingDialog;

public class BaseLoadingView {
	private LoadingDialog mLoadingDialog;

	public BaseLoadingView(Context context) {
		mLoadingDialog = new LoadingDialog(context);
	}

	public final void show(String message) {
		mLoadingDialog.show(message);
	}

	public final void show(int res) {
		mLoadingDialog.show(res);
	}

	public final void hide() {
		mLoadingDialog.hide();
	}

	public final void dismiss() {
		mLoadingDialog.dismiss();
	}

}
