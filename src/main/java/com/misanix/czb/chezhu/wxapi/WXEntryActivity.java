/*
 * Receives requests and responses from the IWXAPI handler, toasts the outcome, then broadcasts a
 * return action and finishes. The intent is handled in both onCreate and onNewIntent, so a reused
 * instance also processes new callbacks. For a successful response of type 2 with a known web user
 * id, a background thread posts that id to the server and toasts whether it was recorded.
 */
package com.misanix.czb.chezhu.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.misanix.czb.chezhu.R;
import com.dorrofen.appbox.android.MainActivity;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
	public static final String action= "wx.return.broadcast.action";

	private IWXAPI api;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_main);

		api = WXAPIFactory.createWXAPI(this, getString(R.string.wx_open_app_id), false);
		api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent() current for this new delivery.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
		Toast.makeText(this, "openid = " + req.openId, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onResp(BaseResp resp) {
		int result = 0;

		// Maps the error code to a message resource, and any code other than the three listed
		// shows the unknown text.
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_OK:
			result = R.string.errcode_success;
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			result = R.string.errcode_cancel;
			break;
		case BaseResp.ErrCode.ERR_AUTH_DENIED:
			result = R.string.errcode_deny;
			break;
		default:
			result = R.string.errcode_unknown;
			break;
		}
		if(resp.getType() == 2 && resp.errCode == BaseResp.ErrCode.ERR_OK && MainActivity.getWebUserId()!=null){
			// The request runs off the main thread, and finish() below does not wait for it, so
			// its toasts use the application context and run on the UI thread.
			new Thread(new Runnable() {
				@Override
				public void run() {
					List<NameValuePair> nameValuePairList= new ArrayList<>();
					nameValuePairList.add(new BasicNameValuePair("userId", MainActivity.getWebUserId()));
					try {
						// The endpoint is built from MainActivity's base URL, and the form body
						// carries only userId.
						HttpPost httpPost = new HttpPost(MainActivity.getBaseUrl()+ "/app/json/addRedPermission.action");
						httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairList));
						HttpClient client = new DefaultHttpClient();
						client.execute(httpPost);
						client.getConnectionManager().shutdown();
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								Toast.makeText(getApplicationContext(),"微信分享成功",Toast.LENGTH_LONG).show();
							}
						});
					} catch (Exception e) {
						e.printStackTrace();
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								Toast.makeText(getApplicationContext(),"微信分享奖励未能记录",Toast.LENGTH_LONG).show();
							}
						});
					}
				}
			}).start();
		}
		Toast.makeText(this, result, Toast.LENGTH_LONG).show();
		// The broadcast is sent for every response, whether it succeeded or not, before the
		// activity finishes.
		sendBroadcast(new Intent(action));
		finish();
	}
}
