/*
 * Drives MainActivity under Robolectric and checks the bridge's effects through the WebView
 * shadow: the URL last loaded into the page and the needWatchVideo flag. Each test gets a fresh
 * activity from start and calls bridge methods directly. Work posted to the main looper, such as
 * ad loads and handing rewards to the page, only happens when a test idles the looper or runs its
 * tasks by hand.
 */
package com.selnefen.guardtower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * This is the URL the tests expect to be loaded when a reward reaches the page, and the assets
     * test checks that index.html defines the function it calls.
     */
    private static final String REWARD_URL = "javascript:window.tsAddHintCredits()";

    private MainActivity activity;
    private WebView webview;
    private ADBridge bridge;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The WebView passed to setContentView is the first child of the content view, and the
        // bridge is fetched under the name the activity registered it with.
        webview = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        bridge = (ADBridge) shadowOf(webview).getJavascriptInterface("ADBridge");
    }

    @Test
    public void startShowsTheGamePageWithTheBridge() throws Exception {
        assertTrue(webview.getSettings().getJavaScriptEnabled());
        assertNotNull(bridge);
        assertEquals("file:///android_asset/index.html", shadowOf(webview).getLastLoadedUrl());
        try (InputStream page = activity.getAssets().open("index.html")) {
            String html = new String(page.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(html.contains("window.tsAddHintCredits"));
            assertTrue(html.contains("ADBridge.onGameStart('')"));
        }
    }

    @Test
    public void watchingAVideoHandsTheRewardToThePage() {
        // A video request followed by a game start must end, once the looper is idle, with the
        // reward call as the last URL and the flag set.
        bridge.watchVideo("");
        bridge.onGameStart("");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(REWARD_URL, shadowOf(webview).getLastLoadedUrl());
        assertTrue(bridge.needWatchVideo(""));
    }

    @Test
    public void noAdReadyShowsNothingAndStartsALoad() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        bridge.onGameStart("");
        bridge.onGameStart("");
        looper.runOneTask(); // the first show posts its reward to the page and starts two loads
        bridge.watchVideo("");
        looper.runOneTask(); // the second finds no ad ready yet
        assertFalse(bridge.needWatchVideo(""));
        int tasks = 0;
        // Each pass runs exactly one queued task, so the loop counts what the two shows left
        // behind.
        for (; !looper.isIdle(); tasks++) {
            looper.runOneTask();
        }
        assertEquals(4, tasks); // the reward and three loads
    }

    @Test
    public void watchVideoAndGrantRewardsSetTheFlagAtOnce() throws Exception {
        Thread page = new Thread(() -> bridge.grantRewards("")); // as the page calls it
        page.start();
        page.join();
        // The flag is already true once the thread ends, but the page keeps the start URL until
        // the main looper runs the queued reward.
        assertTrue(bridge.needWatchVideo(""));
        assertEquals("file:///android_asset/index.html", shadowOf(webview).getLastLoadedUrl());
        shadowOf(Looper.getMainLooper()).idle(); // the page is reached on the UI thread
        assertEquals(REWARD_URL, shadowOf(webview).getLastLoadedUrl());
        // The flag flips back and forth without any looper run, so watchVideo and grantRewards
        // change it directly.
        bridge.watchVideo("");
        assertFalse(bridge.needWatchVideo(""));
        bridge.grantRewards("");
        assertTrue(bridge.needWatchVideo(""));
    }
}
