/*
 * Holds static SDK app keys, network id arrays and ad unit key maps, all filled during class
 * initialization. There are four nested key sets, and each has three maps for the rewarded,
 * interstitial and banner formats. Each map gets one entry in its static block. App looks up
 * entries in PrimarySdkKeys when it starts MediationSdk, so those maps must be filled before
 * initMain runs, which class loading guarantees.
 */
package com.zaldetec.legend.slides;

import java.util.HashMap;
import java.util.Map;

import codec.StringDecoder;

public class SdkKeys {

    /**
     * Decoded once, when SdkKeys is first loaded.
     */
    public static final String appKeyA = StringDecoder.decode(new byte[]{}, "");
    public static final String appKeyB = StringDecoder.decode(new byte[]{}, "");
    public static final String appKeyC = StringDecoder.decode(new byte[]{}, "");
    /**
     * Each format starts with a one-element array. The fields are not final, so callers can
     * replace the arrays.
     */
    public static int[] rewardedNetworkIds = new int[]{211};
    public static int[] interstitialNetworkIds = new int[]{211};
    public static int[] bannerNetworkIds = new int[]{211};
    public static int[] nativeNetworkIds = new int[]{211};

    public static class PrimarySdkKeys {
        /**
         * Plain HashMaps filled by the static block below the first time PrimarySdkKeys is used,
         * before any lookup from App can happen.
         */
        public static Map<String, String> rewardedKeys = new HashMap<String, String>();
        public static Map<String, String> interstitialKeys = new HashMap<String, String>();
        public static Map<String, String> bannerKeys = new HashMap<String, String>();

        static {
            // Each map holds exactly one pair, so a lookup with any other key returns null.
            rewardedKeys.put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));

            interstitialKeys.put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));

            bannerKeys.put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));

        }
    }

    /**
     * Uses the same three-map layout as PrimarySdkKeys, so the same lookup code works against any
     * of these key sets.
     */
    public static class BackupSdkKeys {
        public static Map<String, String> rewardedKeys = new HashMap<String, String>();
        public static Map<String, String> interstitialKeys = new HashMap<String, String>();
        public static Map<String, String> bannerKeys = new HashMap<String, String>();

        static {
            rewardedKeys.put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));

            interstitialKeys.put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));

            bannerKeys.put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));

        }
    }

    /**
     * Same layout again, with its own single entry per format.
     */
    public static class TestSdkKeys {

        public static Map<String, String> rewardedKeys = new HashMap<String, String>();
        public static Map<String, String> interstitialKeys = new HashMap<String, String>();
        public static Map<String, String> bannerKeys = new HashMap<String, String>();

        static {

            rewardedKeys.put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            interstitialKeys.put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            bannerKeys.put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        }
    }

    /**
     * Same layout again, and each format map gets one pair when the class loads.
     */
    public static class RegionSdkKeys {

        public static Map<String, String> rewardedKeys = new HashMap<String, String>();
        public static Map<String, String> interstitialKeys = new HashMap<String, String>();
        public static Map<String, String> bannerKeys = new HashMap<String, String>();

        static {

            rewardedKeys.put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            interstitialKeys.put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            bannerKeys.put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        }
    }
}
