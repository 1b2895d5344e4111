/*
 * Loading dialog base that repeats its parent's settings, so an outside touch or the back key does
 * not dismiss it.
 */
package com.dorrofen.appbox.android.dialog;

import android.content.Context;

/**
 * loading动画dialog 统一样式
 * 
 */
public class BaseLoadingDialog extends BaseDialog {

	public BaseLoadingDialog(Context context) {
		super(context);
		setCanceledOnTouchOutside(false);//默认点击屏幕外不消失
		setCancelable(false);//默认点击back键不会dismiss
	}
}
