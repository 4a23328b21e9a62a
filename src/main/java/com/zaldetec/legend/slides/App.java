/*
 * Sets up process-wide state when the application starts. onCreate publishes this instance and the
 * shared Gson into static holders, installs a filtering uncaught-exception handler, and routes
 * valued analytics events to MobclickAgent. initMain then starts the analytics, attribution,
 * publishing and ad mediation SDKs. fetchIDFA reads the advertising ID on a worker thread and sets
 * isfetchedIDFA when it finishes; AppActivity polls that flag before leaving the launch screen.
 * Once setup is done, the app registers itself for activity callbacks, so resume and pause reach
 * both the module and Adjust.
 */
package com.zaldetec.legend.slides;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.multidex.MultiDexApplication;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.appsflyer.AdjustSdk;
import com.appsflyer.LogTools;
import com.appsflyer.MediationSdk;
import com.appsflyer.PublishSdk;
import com.appsflyer.events.Events;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

import okhttp3.OkHttpClient;

import core.AnalyticsRegistry;
import core.AppContextHolder;
import codec.StringDecoder;
import callback.AnalyticsEventCallback;
import settings.SdkInitializer;
import app.util.AnalyticsWrapper;
import app.util.EventNames;

public class App extends MultiDexApplication implements Application.ActivityLifecycleCallbacks {

    /**
     * Set in onCreate and null before it; the fetchIDFA thread reads it for its analytics event.
     */
    public static App instance;
    /**
     * Single instances shared through the getters below and copied into AppContextHolder in
     * onCreate.
     */
    private static Gson gson = new Gson();
    private static OkHttpClient sOkHttpClient = new OkHttpClient();

    public static String UID = "";
    public static String INVITE_CODE = "";
    /**
     * Set to true by the fetchIDFA thread whether or not an ID was found, and read by AppActivity
     * on the main thread.
     */
    public static boolean isfetchedIDFA = false;
    private AppModule mLifeCycleListenerFlavor;

    public static Gson getGson() {
        return gson;
    }

    public static OkHttpClient getOkHttpClient() {
        return sOkHttpClient;
    }

    public App() {
        // Created in the constructor, so the module exists before onCreate calls onAppCreate on
        // it.
        this.mLifeCycleListenerFlavor = new DefaultAppModule();
    }

    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The holders are filled before any initializer runs, so they are already set when the
        // later steps execute.
        instance = this;
        AppContextHolder.appContext = this;
        AppContextHolder.launcherActivityClass = AppActivity.class;
        AppContextHolder.gson = gson;
        // Installed before the SDKs start, and it chains to whatever default handler exists at
        // this moment.
        fixGMSException();
        // Lets code that only knows AnalyticsRegistry report valued events through MobclickAgent.
        AnalyticsRegistry.register(new AnalyticsEventCallback() {

            @Override
            public void onEventValue(Context context, String key, Map<String, String> tags, int value) {
                MobclickAgent.onEventValue(context, key, tags, value);
            }
        });

        // Order matters: the SDKs start first, then the module, and only then do activity
        // callbacks begin forwarding resume and pause.
        initMain();
        mLifeCycleListenerFlavor.onAppCreate(this);
        registerActivityLifecycleCallbacks(this);
    }

    private void initMain() {
        Gson.init(StringDecoder.decode(new byte[]{}, ""), AppUtils.checkBuildFlag());

        util.AppUtils.closeAndroidPDialog();
        SdkInitializer.init(this);
        initUM();
        // Only starts a thread and returns at once; the result arrives later through
        // isfetchedIDFA.
        fetchIDFA();
        InstallReferrerTracker.getInstance().init(this);
        // channel and appSecret are decoded here and used only as the last two arguments of
        // MediationSdk.init.
        final String channel = StringDecoder.decode(new byte[]{}, "");
        final String appSecret = StringDecoder.decode(new byte[]{}, "");
        LogTools.setIsDebug(false);

        Events.init(this);
        AdjustSdk.init(this, StringDecoder.decode(new byte[]{}, ""));
        PublishSdk.init(this, SlideConstants.serverHost);
        // Each ad format's key comes from a PrimarySdkKeys map; HashMap.get gives null for a key
        // that has no entry.
        MediationSdk.init(this, SdkKeys.PrimarySdkKeys.rewardedKeys.get(StringDecoder.decode(new byte[]{}, "")),
                SdkKeys.PrimarySdkKeys.interstitialKeys.get(StringDecoder.decode(new byte[]{}, "")),
                SdkKeys.PrimarySdkKeys.bannerKeys.get(StringDecoder.decode(new byte[]{}, "")),
                channel, appSecret);
    }

    private void fixGMSException() {
        // Any exception while installing the handler is ignored, which leaves the previous default
        // handler in place.
        try {
            handleGMSException();
        } catch (Exception e) {
        }
    }

    // Swallows known GMS crashes on background threads and forwards everything else.
    private void handleGMSException() {
        // Captured before it is replaced, so throwables that do not match are still handed to it.
        final Thread.UncaughtExceptionHandler defaultHandler = Thread
                .getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {

            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                // A throwable that matches is not passed on, so the previous handler never sees
                // it.
                if (!isGMSException(thread, throwable)) {
                    defaultHandler.uncaughtException(thread, throwable);
                }
            }
        });
    }

    private boolean isGMSException(Thread thread, Throwable throwable) {
        if (throwable == null) {
            return false;
        }
        // A crash on the thread with id 1 is always forwarded.
        if (thread.getId() == 1) {
            return false;
        }

        // A match needs both the top stack frame's text and the message to contain their decoded
        // markers; an empty trace or a null message never matches.
        if (throwable.getStackTrace() != null
                && throwable.getStackTrace().length > 0
                && throwable.getStackTrace()[0].toString().contains(StringDecoder.decode(new byte[]{}, ""))
                && throwable.getMessage() != null
                && throwable.getMessage().contains(StringDecoder.decode(new byte[]{}, ""))) {
            return true;
        }

        return false;
    }

    private void fetchIDFA() {
        // A one-element array, so the anonymous thread can write a flag that it captures from this
        // method.
        final boolean[] success = {false};
        Thread th = new Thread() {
            public void run() {
                try {
                    // This is a blocking call, which is why it runs on a separate thread rather
                    // than on the main thread.
                    AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(App.this);
                    final String id = adInfo.getId();
                    // A null or empty ID counts as failure and is not stored.
                    success[0] = !TextUtils.isEmpty(id);
                    if (success[0]) {
                        util.AppUtils.putAndCommitKey(App.this, StringDecoder.decode(new byte[]{}, ""), id);
                    }
                    Log.d(StringDecoder.decode(new byte[]{}, ""), id);
                } catch (Exception e) {
                }
                // Set even after an exception, so the launch screen never waits on a failed
                // lookup.
                isfetchedIDFA = true;
                // The outcome is reported as the string "true" or "false".
                AnalyticsWrapper.onEvent(App.instance, EventNames.platformName, success[0] + "");
            }
        };
        th.start();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        mLifeCycleListenerFlavor.onActivityResumed(activity);
        Adjust.onResume();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        mLifeCycleListenerFlavor.onActivityPaused(activity);
        Adjust.onPause();
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @SuppressWarnings("unused")
    private void initAdjust() {
        String adjustKey = StringDecoder.decode(new byte[]{}, "");
        // The environment argument depends on AppUtils.isEnabled().
        String adjustKeyEnv = AppUtils.isEnabled() ? StringDecoder.decode(new byte[]{}, "") : StringDecoder.decode(new byte[]{}, "");
        AdjustConfig config = new AdjustConfig(App.this, adjustKey, adjustKeyEnv);
        Adjust.onCreate(config);
    }

    private void initUM() {
        // Falls back to null when the resources, configuration or locale are missing; otherwise
        // the locale string, such as en_US, becomes the channel.
        String defaultChannel = null;
        if (this.getResources() != null && this.getResources().getConfiguration() != null) {
            if (this.getResources().getConfiguration().locale != null) {
                defaultChannel = this.getResources().getConfiguration().locale.toString();
            }
        }
        UMConfigure.init(this, SlideConstants.serverHost, defaultChannel, 1, null);
        UMConfigure.setLogEnabled(false);

        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
    }

}
