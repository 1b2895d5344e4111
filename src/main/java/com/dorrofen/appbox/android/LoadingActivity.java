/*
 * Shows a full-screen loading page that renders a bundled GIF in a WebView and ignores the back
 * key. It closes itself when either of two broadcast actions arrives. Both receivers are
 * registered in onCreate and unregistered in onDestroy, so each created instance owns one pair.
 * The GIF is loaded again in onResume.
 */
package com.dorrofen.appbox.android;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.webkit.WebView;

public class LoadingActivity extends Activity {
    public static final String startLoadingAction= "loading.start.broadcast.action";
    public static final String stopLoadingAction= "loading.stop.broadcast.action";

    private WebView mWebView;

    /**
     * Both receivers call finish(), so sending either action closes this screen.
     */
    private BroadcastReceiver broadcastReceiverOfStartLoading=  new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };
    private BroadcastReceiver broadcastReceiverOfStopLoading=  new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);
        mWebView= findViewById(R.id.loading_activity_wv);
        registerReceiver(broadcastReceiverOfStartLoading, new IntentFilter(startLoadingAction));
        registerReceiver(broadcastReceiverOfStopLoading, new IntentFilter(stopLoadingAction));
        loadGif();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadGif();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is stopped and destroyed here, and then the field is cleared, so no later
        // call may touch mWebView.
        mWebView.stopLoading();
        mWebView.destroy();
        mWebView= null;
        unregisterReceiver(broadcastReceiverOfStartLoading);
        unregisterReceiver(broadcastReceiverOfStopLoading);
    }


    @Override
    public void onBackPressed() {
        // back key is ignored while loading
    }

    private void loadGif(){
        String myHtml= "<center><img style='margin-top:200px;' src='file:///android_asset/common_loading.gif'></center>";
        mWebView.loadDataWithBaseURL(null, myHtml, "text/html", "utf-8", null);
    }
}
