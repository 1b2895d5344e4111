/*
 * 微信SDK的替身（stand-in）：创建IWXAPI
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public class WXAPIFactory {

	/**
	 * This stub ignores context, appId and checkSignature, which the WeChat SDK uses.
	 */
	public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
		return new IWXAPI() {
			@Override
			public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
				if (intent.hasExtra(EXTRA_RESP_TYPE)) {
					handler.onResp(new BaseResp(intent.getIntExtra(EXTRA_RESP_TYPE, 0),
							intent.getIntExtra(EXTRA_RESP_ERRCODE, 0)));
					return true;
				}
				if (intent.hasExtra(EXTRA_REQ_OPENID)) {
					BaseReq req = new BaseReq();
					req.openId = intent.getStringExtra(EXTRA_REQ_OPENID);
					handler.onReq(req);
					return true;
				}
				return false;
			}
		};
	}
}
