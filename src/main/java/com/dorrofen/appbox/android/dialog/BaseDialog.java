/*
 * Base dialog that uses the shared custom style and is centered. Neither an outside touch nor the
 * back key closes it, so callers must dismiss it in code.
 */
package com.dorrofen.appbox.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;

import com.dorrofen.appbox.android.R;

/**
 * 基本的Dialog显示类 统一风格化
 * 
 */
public class BaseDialog extends Dialog {

	public BaseDialog(Context context) {
		super(context, R.style.common_custom_dialog);
		getWindow().getAttributes().gravity = Gravity.CENTER;
		setCanceledOnTouchOutside(false);//默认点击屏幕外不消失
		setCancelable(false);//默认点击back键不会dismiss
	}
}
