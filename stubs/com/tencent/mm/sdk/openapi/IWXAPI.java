/*
 * 微信SDK的替身（stand-in）：从微信发来的intent中读出请求或结果
 */
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

/**
 * The WeChat SDK interface has many more methods.
 */
public interface IWXAPI {
	/** 结果的类型 */
	String EXTRA_RESP_TYPE = "wx_resp_type";
	/** 结果的错误码 */
	String EXTRA_RESP_ERRCODE = "wx_resp_errcode";
	/** 请求的openid */
	String EXTRA_REQ_OPENID = "wx_req_openid";

	/**
	 * 交给handler处理，intent中既无请求也无结果时返回false
	 */
	boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
