/*
 * Maps a numeric ad network id to a lowercase network label for reporting. The ids are sparse:
 * values such as 20, 27, 30 to 35 and 38 have no case, and the 200-range ids name mediation or
 * aggregate sources rather than single networks.
 */
package com.ads;

public class AdNetworkNames {
    public static String networkName(int nid) {
        switch (nid) {
            case 1: return "facebook";
            case 2: return "admob";
            case 3: return "inmobi";
            case 4: return "flurry";
            case 5: return "applovin";
            case 6: return "mintegral";
            case 7: return "mopub";
            case 8: return "gdt";
            case 9: return "chartboost";
            case 10: return "tapjoy";
            case 11: return "iron_source";
            case 12: return "unity";
            case 13: return "vungle";
            case 14: return "adcolony";
            case 15: return "toutiao";
            case 16: return "juliangchuanmei";
            case 17: return "oneway";
            case 18: return "mobpower";
            case 19: return "jinshanyun";
            case 21: return "appnext";
            case 22: return "baidu";
            case 23: return "nend";
            case 24: return "maio";
            case 25: return "startapp";
            case 26: return "superawesome";
            case 28: return "kuaishou";
            case 29: return "sigmob";
            case 36: return "ogury";
            case 37: return "fyber";
            case 39: return "huawei";
            case 201: return "multi";
            case 202: return "admob_mediate";
            case 211: return "topon";
            case 212: return "mobvista";
            case 213: return "yeahmobi";
            case 214: return "heyzap";
            case 215: return "bat";
            case 216: return "virtual";
            case 217: return "adx";
            case 218: return "cashadx";
            case 219: return "qtt";
            // Unmatched ids are kept visible rather than collapsed, so 20 yields "unknown_20" and
            // a negative id such as -1 yields "unknown_-1".
            default:
                return "unknown_" + nid;
        }
    }
}
