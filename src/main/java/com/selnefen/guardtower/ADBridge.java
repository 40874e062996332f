package com.selnefen.guardtower;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 *
 * Use JavaScript combined with native components
 */

public class ADBridge extends ContextWrapper {

    Context context;
    /**
     * Used to save a reference to the currently loaded ad.
     */
    private RewardedAd mRewardedAd;
    private static final String TAG = "ghb";
    private WebView mWebview;
    /**
     * Static, so shared by every bridge instance. watchVideo sets it and grantRewards clears it;
     * needWatchVideo returns its negation.
     */
    private static volatile boolean mHasWatchedVideo = false;

    public ADBridge(Context ctx, WebView webview) {
        super(ctx);
        context = ctx;
        mWebview =  webview ;
        // Defers the first load to the main looper of the WebView's context, so it runs on the
        // main thread rather than on whichever thread builds the bridge.
        new Handler(mWebview.getContext().getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });
    }

    void loadAd() {
        // Use an activity context to get the rewarded video instance.
        AdRequest adRequest = new AdRequest.Builder().build();
        // getString resolves through ctx, which this ContextWrapper wraps.
        RewardedAd.load(context, getString(R.string.admob_rewarded_ad),
                adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error.
                        Log.d(TAG, loadAdError.toString());
                        mRewardedAd = null;
                    }

                    @Override
                    public void onAdLoaded(RewardedAd rewardedAd) {
                        mRewardedAd = rewardedAd;
                        // Must follow the assignment, since it registers the callback on
                        // mRewardedAd.
                        setContentCallBack();
                    }
                });
    }

    void showAd() {
        if (mRewardedAd != null) {
            // Requires the ctx passed to the constructor to be a MainActivity; any other context
            // fails this cast.
            mRewardedAd.show((MainActivity)context, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(RewardItem rewardItem) {
                    // Handle the reward.
                    grantRewards("");
                }
            });
        } else {
            Log.d(TAG, "The rewarded ad wasn't ready yet.");
            // This only starts a load; the ad is not shown when it arrives, so the page must call
            // onGameStart again.
            loadAd();
        }
    }

    private void setContentCallBack(){
        mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
                // Called when a click is recorded for an ad.
                Log.d(TAG, "Ad was clicked.");
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when ad is dismissed.
                // Set the ad reference to null so you don't show the ad a second time.
                Log.d(TAG, "Ad dismissed fullscreen content.");
                mRewardedAd = null;
                loadAd();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when ad fails to show.
                Log.e(TAG, "Ad failed to show fullscreen content.");
                mRewardedAd = null;
                loadAd();
            }

            @Override
            public void onAdImpression() {
                // Called when an impression is recorded for an ad.
                Log.d(TAG, "Ad recorded an impression.");
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Called when ad is shown.
                Log.d(TAG, "Ad showed fullscreen content.");
                loadAd();
            }
        });
    }

    /*
     * JS Interface
     **/

    @JavascriptInterface
    public void onGamePause(String s) {
    }

    @JavascriptInterface
    public void onGameStart(String s) {
        if(mWebview!=null)
        {
            // JavaScript interface calls arrive on a WebView background thread, so showing the ad
            // is posted to the main looper.
            new Handler(mWebview.getContext().getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    showAd();
                }
            });
        }
    }

    @JavascriptInterface
    public boolean needWatchVideo(final String s) {
        Log.d("MYTAG", "needWatchVideo");
        return !mHasWatchedVideo;
    }

    @JavascriptInterface
    public void watchVideo(final String s) {
        Log.d("MYTAG", "watchVideo");
        mHasWatchedVideo = true;
    }

    @JavascriptInterface
    public void grantRewards(String s) {
        Log.d("MYTAG", "grantRewards");
        mHasWatchedVideo = false;
        // Runs the page's window.tsAddHintCredits function, which the loaded page must define.
        // The WebView must be used on its UI thread, so the call is posted to the main looper.
        new Handler(mWebview.getContext().getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                mWebview.loadUrl("javascript:window.tsAddHintCredits()");
            }
        });
    }

}
