/*
 * Turns ad callbacks into analytics events. reportAdEvent resolves the network name from the ad's
 * firm id, logs the ad event with placement, type, event name and price, then passes impressions
 * on to the analytics tracker. Its network table differs from AdNetworkNames: id 15 is "pangle"
 * here, and unknown ids get a "topon_" prefix instead of "unknown_".
 */
package com.anythink;

import ad.AdInfo;

import analytics.Analytics;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.events.Events;

public class AdEventReporter {
    public static String networkName(int nid) {
        String name;
        switch (nid) {
            case 1:
                name = "facebook";
                break;
            case 2:
                name = "admob";
                break;
            case 3:
                name = "inmobi";
                break;
            case 4:
                name = "flurry";
                break;
            case 5:
                name = "applovin";
                break;
            case 6:
                name = "mintegral";
                break;
            case 7:
                name = "mopub";
                break;
            case 8:
                name = "gdt";
                break;
            case 9:
                name = "chartboost";
                break;
            case 10:
                name = "tapjoy";
                break;
            case 11:
                name = "iron_source";
                break;
            case 12:
                name = "unity";
                break;
            case 13:
                name = "vungle";
                break;
            case 14:
                name = "adcolony";
                break;
            case 15:
                name = "pangle";
                break;
            case 16:
                name = "juliangchuanmei";
                break;
            case 17:
                name = "oneway";
                break;
            case 18:
                name = "mobpower";
                break;
            case 19:
                name = "jinshanyun";
                break;
            case 21:
                name = "appnext";
                break;
            case 22:
                name = "baidu";
                break;
            case 23:
                name = "nend";
                break;
            case 24:
                name = "maio";
                break;
            case 25:
                name = "startapp";
                break;
            case 26:
                name = "superawesome";
                break;
            case 28:
                name = "kuaishou";
                break;
            case 29:
                name = "sigmob";
                break;
            case 36:
                name = "ogury";
                break;
            case 37:
                name = "fyber";
                break;
            case 39:
                name = "huawei";
                break;
            // Unlisted ids are logged as errors and still return a usable label, so 20 becomes
            // "topon_20".
            default:
                Log.e("topon", "未知广告平台 " + nid);
                name = "topon_" + nid;
                break;
        }
        return name;
    }

    public static void reportAdEvent(String eventName, String adType, AdInfo adInfo) {
        // The ad value field is always sent empty; revenue travels only in the final price
        // argument.
        String adValue = "";
        // adInfo must be non-null, since its firm id, placement id and price are all read before
        // anything is logged.
        Events.logAd(
                networkName(adInfo.getNetworkFirmId()),
                adType,
                adInfo.getNetworkPlacementId(),
                adValue,
                eventName,
                adInfo.getPrice().doubleValue()
        );
        Log.d("上报广告事件:", adType);

        // Every event reaches this call, but only "impression" events produce an analytics record.
        trackAdImpression(eventName, adType);
    }

    private static void trackAdImpression(String eventName, String adType) {
        // With no tracker configured, nothing is sent and no error is raised.
        if (Analytics.getTracker() == null) return;

        if (TextUtils.equals(eventName, "impression")) {
            // 记录广告事件
            String reportedType = adType;
            // Only the type "video" is renamed, to "rewarded_video"; "interstitial" and every
            // other type is passed through unchanged.
            if (TextUtils.equals("video", reportedType)) {
                reportedType = "rewarded_video";
            }
            Bundle adParams = new Bundle();
            adParams.putString("ad_type", reportedType);
            Analytics.getTracker().logEvent("AdImpression", adParams);
        }
    }
}
