/*
 * 微信SDK的替身（stand-in）：微信返回给应用的结果
 */
package com.tencent.mm.sdk.modelbase;

public class BaseResp {
	public int errCode;

	private final int type;

	public BaseResp(int type, int errCode) {
		this.type = type;
		this.errCode = errCode;
	}

	public int getType() {
		return type;
	}

	/**
	 * 错误码
	 */
	public interface ErrCode {
		/**
		 * The WeChat SDK also defines ERR_COMM (-1) and other codes.
		 */
		int ERR_OK = 0;
		int ERR_USER_CANCEL = -2;
		int ERR_AUTH_DENIED = -4;
	}
}
