package com.selnefen.guardtower;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows the game page in a WebView, with ADBridge as its JavaScript interface.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webview = new WebView(this);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.addJavascriptInterface(new ADBridge(this, webview), "ADBridge");
        webview.loadUrl("file:///android_asset/index.html");
        setContentView(webview);
    }
}
