/*
 * Connects a rewarded-video loader to a Unity game object and forwards ad lifecycle events as
 * Unity messages. showAd first installs a fresh listener. It then shows a ready ad, or starts a
 * load and sets retryOnLoad so a later failure is reported to Unity. The reward flag set in
 * onRewarded is acted on only in onAdClosed, which sends its messages and then recycles the
 * loader. Every message passes through UnitySendMessage, which drops it unless the Unity activity
 * reports successful initialisation.
 */
package app.ads;

import android.app.Activity;

import com.zaldetec.legend.slides.UnityPlayerActivity;
import com.unity3d.player.UnityPlayer;

import logging.Log2;
import rewarded.RewardedLoader.RewardedListener;
import rewarded.RewardedLoader;
import rewarded.RewardedProvider;
import codec.StringDecoder;

public class AdUnityBridge {
    private String TAG = StringDecoder.decode(new byte[]{}, "");

    private RewardedLoader adLoader = null;
    /**
     * Set by onRewarded, read by onAdClosed, and reset each time loadAd installs a listener.
     */
    private boolean needsRefresh = false;
    private Activity activity;
    private String gameObjectName = "";
    /**
     * True while a load started by showAd is outstanding; a load success or an error clears it.
     */
    private boolean retryOnLoad = false;

    public AdUnityBridge(Activity activity, String gameObjectName) {
        this.activity = activity;
        this.gameObjectName = gameObjectName;
        adLoader = new RewardedLoader(gameObjectName);
    }

    /**
     * Only starts a load on the loader; the argument is not used.
     */
    public void pause(String gameObjectName) {
        adLoader.load();
    }

    /**
     * Null-checked, although the constructor always creates the loader.
     */
    public boolean isLoaded(String gameObjectName) {
        return adLoader != null && adLoader.isLoaded();
    }

    public void showAd(String gameObjectName) {
        // The listener is installed before show or load so that every callback updates this
        // instance's flags; this also resets needsRefresh.
        loadAd();
        if (isLoaded(gameObjectName)) {
            adLoader.show();
        } else {
            // 广告未加载时，请求新的广告
            retryOnLoad = true;
            adLoader.load();
        }
    }

    private void loadAd() {
        needsRefresh = false;
        adLoader.setListener(new RewardedListener() {
            @Override
            public void onRequest(RewardedProvider adapter) {
                Log2.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                UnitySendMessage(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), gameObjectName);
            }

            @Override
            public void onLoaded(RewardedProvider adapter) {
                Log2.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                retryOnLoad = false;
            }

            @Override
            public void onError(RewardedProvider adapter, int adError, String message) {
                Log2.v(TAG, StringDecoder.decode(new byte[]{}, "") + adError + StringDecoder.decode(new byte[]{}, "") + message);
                // onAdFailed reads retryOnLoad before the next line clears it, so these two steps
                // must stay in this order.
                onAdFailed(adapter.getAdId());
                retryOnLoad = false;
            }

            @Override
            public void onShown(RewardedProvider adapter) {
                Log2.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                UnitySendMessage(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""),
                        gameObjectName);
            }

            @Override
            public void onRewarded(RewardedProvider adapter) {
                Log2.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                // 需要在关闭后触发一次
                needsRefresh = true;
            }

            @Override
            public void onClicked(RewardedProvider adapter) {
                Log2.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                UnitySendMessage(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""),
                        gameObjectName);
            }

            @Override
            public void onClosed(RewardedProvider adapter) {
                Log2.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                onAdClosed();
            }
        });
    }

    public void recycle() {
        if (adLoader != null) {
            adLoader.recycle();
        }
    }

    // 激励视频观看结束
    private void onAdClosed() {
        Log2.v(TAG, StringDecoder.decode(new byte[]{}, "") + needsRefresh);
        // The reward message is sent only if onRewarded fired during this showing; the message
        // after it is sent on every close.
        if (needsRefresh) {
            UnitySendMessage(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""),
                    gameObjectName);
        }
        UnitySendMessage(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""),
                gameObjectName);
        // The loader is recycled on every close, but the same loader object stays in adLoader and
        // later calls reuse it.
        recycle();
    }

    private void onAdFailed(String reason) {
        Log2.v(TAG, StringDecoder.decode(new byte[]{}, "") + reason +
                StringDecoder.decode(new byte[]{}, "") + retryOnLoad);
        // A failure reaches Unity only when it follows the load request made by showAd.
        if (retryOnLoad) {
            UnitySendMessage(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""),
                    gameObjectName);
        }
    }

    private void UnitySendMessage(String obj, String method, String msg) {
        // While this flag is false, messages are dropped, not queued.
        if (UnityPlayerActivity.directorInitSuccess) {
            UnityPlayer.UnitySendMessage(obj, method, msg);
        }
    }

}
