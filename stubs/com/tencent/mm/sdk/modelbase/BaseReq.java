package com.tencent.mm.sdk.modelbase;

/**
 * 微信SDK的替身（stand-in）：微信发给应用的请求
 */
public class BaseReq {
	public String openId;
}
