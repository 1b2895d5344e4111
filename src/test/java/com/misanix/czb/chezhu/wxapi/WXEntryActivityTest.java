/*
 * Robolectric tests for WXEntryActivity, fed intents in the form the WeChat stub reads: a result
 * type and error code, or a request openid. A local HTTP server on the host and port of base_url
 * records each request's path and body in posts. With it the tests check that a successful share
 * (type 2, code 0) with a user id set posts addRedPermission once, and that the other cases post
 * nothing.
 */
package com.misanix.czb.chezhu.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.dorrofen.appbox.android.MainActivity;
import com.misanix.czb.chezhu.R;
import com.sun.net.httpserver.HttpServer;
import com.tencent.mm.sdk.openapi.IWXAPI;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
	private final Application app = RuntimeEnvironment.getApplication();

	/** 收到的请求：路径?内容 */
	private final List<String> posts = new CopyOnWriteArrayList<>();

	private HttpServer server;

	private MainActivity main;

	@Before
	public void setUp() throws Exception {
		Uri base = Uri.parse(app.getString(R.string.base_url));
		// base_url needs an explicit port: getPort() gives -1 without one, which InetSocketAddress
		// rejects; binding throws if that port is already taken.
		server = HttpServer.create(new InetSocketAddress(base.getHost(), base.getPort()), 0);
		server.createContext("/", exchange -> {
			// The server thread appends while the test thread reads, hence the
			// CopyOnWriteArrayList.
			posts.add(exchange.getRequestURI().getPath() + "?" + new String(exchange.getRequestBody().readAllBytes()));
			// A length of -1 sends the reply with no body.
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		server.start();
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// MainActivity.userId is static, so each test starts with it cleared.
		main.setUserId(null);
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	/** 像微信一样带着结果启动回调 */
	private ActivityController<WXEntryActivity> callBack(Intent intent) {
		return Robolectric.buildActivity(WXEntryActivity.class, intent).setup();
	}

	private static Intent resp(int type, int errCode) {
		// The stub factory turns these two extras into a BaseResp passed to onResp.
		return new Intent().putExtra(IWXAPI.EXTRA_RESP_TYPE, type).putExtra(IWXAPI.EXTRA_RESP_ERRCODE, errCode);
	}

	@Test
	public void shareAddsRedPermission() throws Exception {
		main.setUserId("u42");
		// Type 2 with ERR_OK (0) and a user id set is the case that triggers the post.
		WXEntryActivity activity = callBack(resp(2, 0)).get();
		assertEquals(app.getString(R.string.errcode_success), ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
		assertEquals(WXEntryActivity.action, shadowOf(app).getBroadcastIntents().get(0).getAction());

		// The post and its toast arrive asynchronously, so this polls up to 100 times at 50 ms
		// (about 5 s), idling the looper to show posted toasts.
		for (int i = 0; i < 100 && !"微信分享成功".equals(ShadowToast.getTextOfLatestToast()); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals("微信分享成功", ShadowToast.getTextOfLatestToast());
		assertEquals(List.of("/app/json/addRedPermission.action?userId=u42"), posts);
	}

	@Test
	public void errorCodes() {
		// -1 is none of the stub's ErrCode values and is expected to give errcode_unknown.
		int[][] cases = {{0, R.string.errcode_success}, {-2, R.string.errcode_cancel},
				{-4, R.string.errcode_deny}, {-1, R.string.errcode_unknown}};
		for (int[] c : cases) {
			assertTrue(callBack(resp(1, c[0])).get().isFinishing());
			assertEquals(app.getString(c[1]), ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void noPostWithoutSuccessOrUserId() throws Exception {
		// Three non-posting cases: no user id, a cancel (-2), and success with type 1 rather than
		// 2.
		callBack(resp(2, 0));
		main.setUserId("u7");
		callBack(resp(2, -2));
		callBack(resp(1, 0));
		// Gives any asynchronous post time to arrive before asserting that none did.
		Thread.sleep(500);
		assertTrue(posts.isEmpty());
	}

	@Test
	public void requestThenNewIntent() {
		// An intent with only an openid is handled as a request through onReq.
		ActivityController<WXEntryActivity> controller = callBack(new Intent().putExtra(IWXAPI.EXTRA_REQ_OPENID, "o1"));
		assertEquals("openid = o1", ShadowToast.getTextOfLatestToast());
		// newIntent delivers a result to the running activity, which handles it as a response and
		// finishes.
		controller.newIntent(resp(2, -4));
		assertEquals(app.getString(R.string.errcode_deny), ShadowToast.getTextOfLatestToast());
		assertTrue(controller.get().isFinishing());
	}
}
