/*
 * Reads the Play install referrer through a singleton and records selected query parameters as an
 * analytics event. It then stores the referrer, cut to 1024 characters, and passes it once to
 * AppContextHolder.referrerListener. init opens an InstallReferrerClient connection, and the setup
 * callback reads the referrer on OK and then ends the connection. On disconnection it reconnects
 * at once for the first 100 tries, then every 3 minutes through a shared Handler until the counter
 * reaches 120. The flag, counter and handler are static, so they are shared by every init call.
 */
package com.zaldetec.legend.slides;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.util.AnalyticsWrapper;
import core.AppContextHolder;
import codec.StringDecoder;

public class InstallReferrerTracker {
    public static String TAG = "";
    /**
     * Set once a non-empty referrer has been saved, and from then on it sends later disconnections
     * down the delayed-retry path.
     */
    private static boolean installReferred = false;
    /**
     * Counts reconnect attempts across all init calls and is never reset, so the 100 and 120
     * limits hold for the whole process.
     */
    private static int retryCount = 0;
    /**
     * A Handler created without a Looper argument binds to the current thread's Looper, so the
     * class must first load on a thread that has one.
     */
    private static final Handler handler = new Handler();

    /**
     * Holder-class idiom: JVM class initialisation creates INSTANCE exactly once, on the first
     * getInstance call.
     */
    private static class SingletonHolder {
        private static final InstallReferrerTracker INSTANCE = new InstallReferrerTracker();
    }

    public static InstallReferrerTracker getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private InstallReferrerTracker() {
    }

    private InstallReferrerClient referrerClient;
    private Runnable runnable = null;

    static {
        TAG = StringDecoder.decode(new byte[]{}, "");
    }

    public void init(final Context context) {
        // Returns without connecting when given a restricted context.
        if (context.isRestricted()) {
            return;
        }

        // Each init, including each retry, builds a fresh client and overwrites this field.
        referrerClient = InstallReferrerClient.newBuilder(context.getApplicationContext()).build();
        referrerClient.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                switch (responseCode) {
                    case InstallReferrerClient.InstallReferrerResponse.OK:
                        Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                        try {
                            ReferrerDetails response = referrerClient.getInstallReferrer();
                            long installTimestamp = response.getInstallBeginTimestampSeconds();
                            long clickTimestamp = response.getReferrerClickTimestampSeconds();
                            // The referrer is read only when at least one of the two timestamps is
                            // positive.
                            if (installTimestamp > 0L || clickTimestamp > 0L) {
                                String referrer = response.getInstallReferrer();
                                Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + referrer);
                                if (!TextUtils.isEmpty(referrer)) {
                                    // installReferred becomes true only when a non-empty referrer
                                    // was actually saved.
                                    saveReferrer(context.getApplicationContext(), referrer);
                                    installReferred = true;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                        Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                        break;
                    case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                        Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                        break;
                }
                // The connection is closed after every setup result, including OK, unhandled codes
                // and exceptions.
                if (referrerClient != null) {
                    referrerClient.endConnection();
                }
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
                Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                if (referrerClient != null) {
                    referrerClient.endConnection();
                }

                // Reconnect at once up to 100 times, then retry every 3 minutes until 120 attempts
                if (installReferred || retryCount >= 100) {

                    // Worked trace with installReferred false: the first 100 disconnects take the
                    // else branch and reconnect immediately, raising the count from 0 to 100.
                    // Disconnects that raise it to 101 through 119 each schedule a 3-minute retry.
                    // The one that reaches 120 cancels any pending retry and stops.
                    retryCount++;
                    if (retryCount >= 120) {
                        if (runnable != null) {
                            handler.removeCallbacks(runnable);
                            runnable = null;
                        }
                        return;
                    }

                    // A single Runnable is reused so removeCallbacks can cancel it. It keeps the
                    // context from the call that created it.
                    if (runnable == null) {
                        runnable = new Runnable() {
                            @Override
                            public void run() {
                                init(context.getApplicationContext());
                            }
                        };
                    }
                    // 180000 ms is 3 minutes.
                    handler.postDelayed(runnable, 180000);
                } else {
                    retryCount++;
                    init(context.getApplicationContext());
                }
            }
        });
    }

    /**
     * Analytics see the full referrer, while only the stored copy is cut to its first 1024
     * characters.
     */
    private void saveReferrer(Context context, String referrer) {
        trackReferrerParams(context, referrer);
        if (referrer.length() > 1024) {
            referrer = referrer.substring(0, 1024);
        }
        util.AppUtils.putAndCommitKey(context, StringDecoder.decode(new byte[]{}, ""), referrer);

        // The listener is cleared after one call, so it receives at most one referrer.
        if (AppContextHolder.referrerListener != null) {
            AppContextHolder.referrerListener.onReferrer(referrer);
            AppContextHolder.referrerListener = null;
        }
    }

    /**
     * Parses the referrer as the query of a URI built with a StringDecoder prefix. It collects
     * five named parameters, and the LinkedHashMap keeps them in listed order for both the log
     * lines and the event.
     */
    private void trackReferrerParams(Context context, String referrer) {
        Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, "") + referrer);
        List<String> paramKeys = Arrays.asList(
                StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, "")
        );

        Map<String, String> paramMap = new LinkedHashMap<>();
        for (String key : paramKeys) {
            putQueryParam(uri, key, paramMap);
        }

        for (Map.Entry<String, String> entry : paramMap.entrySet()) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + entry.getKey() + StringDecoder.decode(new byte[]{}, "") + entry.getValue());
        }

        AnalyticsWrapper.onEvent(context, StringDecoder.decode(new byte[]{}, ""), paramMap);
    }

    /**
     * Parameters that are absent or empty are left out of the map, so the event carries only keys
     * that have values.
     */
    private void putQueryParam(Uri uri, String key, Map<String, String> paramMap) {
        String value = uri.getQueryParameter(key);
        if (!TextUtils.isEmpty(value)) {
            paramMap.put(key, value);
        }
    }
}
