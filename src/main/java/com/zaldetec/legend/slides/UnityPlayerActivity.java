/*
 * Hosts the Unity player as the whole content view and starts the ad stack around it. onCreate
 * publishes the activity through AppContextHolder, shows the loading overlay over the player, then
 * runs the SDK, rewarded and banner initializers in that order before it builds the bottom banner.
 * onResume and onDestroy forward to that banner. onDestroy also unregisters the network receiver
 * and clears directorInitSuccess, so the flag is true only between creation and destruction.
 */
package com.zaldetec.legend.slides;

import android.app.Activity;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;

import app.ads.BottomBannerAd;
import core.AppContextHolder;
import settings.BannerInitializer;
import settings.RewardedInitializer;
import settings.SdkInitializer;

public class UnityPlayerActivity extends Activity {
    public static boolean directorInitSuccess = false;

    protected UnityPlayer mUnityPlayer;
    private SlidesNetworkChangedReceiver networkChangedReceiver;
    private BottomBannerAd bottomBannerAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppContextHolder.context = this;
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        directorInitSuccess = true;
        LoadingOverlay.getInstance().show(this, mUnityPlayer);
        networkChangedReceiver = new SlidesNetworkChangedReceiver(this);
        SdkInitializer.init(this);
        RewardedInitializer.init(this);
        BannerInitializer.init(this);
        bottomBannerAd = new BottomBannerAd(this, mUnityPlayer);
    }

    @Override
    protected void onResume() {
        super.onResume();
        bottomBannerAd.onResume();
    }

    @Override
    protected void onDestroy() {
        bottomBannerAd.onDestroy();
        // unregisterReceiver throws if this receiver is not registered at this point.
        unregisterReceiver(networkChangedReceiver);
        directorInitSuccess = false;
        super.onDestroy();
    }
}
