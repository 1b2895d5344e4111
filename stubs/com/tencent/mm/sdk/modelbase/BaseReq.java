/*
 * 微信SDK的替身（stand-in）：微信发给应用的请求
 */
package com.tencent.mm.sdk.modelbase;

public class BaseReq {
	public String openId;
}
