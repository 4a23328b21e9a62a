/*
 * Holds the event-name strings used when reporting launcher, push, and video, interstitial and
 * banner ad SDK events, plus an architecture key and a platform name. The fields are public,
 * static and not final, so they are set when the class initializes and any code may later reassign
 * them. Every field declared with a literal is overwritten by the static block, so readers see the
 * decoded values rather than those literals.
 */
package app.util;

import codec.StringDecoder;

public class EventNames {

    public static String LAUNCHER_PAGE_INIT = "init_launcher_page";
    public static String NEW_USER_LAUNCHER_PAGE_INIT = "new_user_init_launcher_page";
    public static String LAUNCHER_TIME = "launcher_time";
    public static String NEW_USER_ON_RESUME = "new_user_onResume";
    public static String PUSH_CLICK = "push_click";
    public static String PUSH_RECEIVER = "push_receiver";

    public static String EMPTY = "";

    public static String VIDEO_SDK_REQUEST = "video_sdk_request";
    public static String VIDEO_SDK_IMPRESSION = "video_sdk_impression";
    public static String VIDEO_SDK_REWARDED = "video_sdk_rewarded";
    public static String VIDEO_SDK_CLICK = "video_sdk_click";

    public static String INTERSTITIAL_SDK_REQUEST = "interstitial_sdk_request";
    public static String INTERSTITIAL_SDK_IMPRESSION = "interstitial_sdk_impression";
    public static String INTERSTITIAL_SDK_CLICK = "interstitial_sdk_click";

    public static String BANNER_SDK_REQUEST = "banner_sdk_request";
    public static String BANNER_SDK_IMPRESSION = "banner_sdk_impression";
    public static String BANNER_SDK_CLICK = "banner_sdk_click";

    public static String OS_ARCH = "os_arch";
    /**
     * Unlike the other fields it has no initializer and gets its value only in the static block.
     */
    public static String platformName;

    static {
        // Field initializers run first, in textual order, and this block runs after them, so each
        // assignment here replaces the literal above; removing a line would leave that field
        // holding its literal instead.
        LAUNCHER_PAGE_INIT = StringDecoder.decode(new byte[]{}, "");
        NEW_USER_LAUNCHER_PAGE_INIT = StringDecoder.decode(new byte[]{}, "");
        LAUNCHER_TIME = StringDecoder.decode(new byte[]{}, "");
        NEW_USER_ON_RESUME = StringDecoder.decode(new byte[]{}, "");
        PUSH_CLICK = StringDecoder.decode(new byte[]{}, "");
        PUSH_RECEIVER = StringDecoder.decode(new byte[]{}, "");
        EMPTY = StringDecoder.decode(new byte[]{}, "");
        VIDEO_SDK_REQUEST = StringDecoder.decode(new byte[]{}, "");
        VIDEO_SDK_IMPRESSION = StringDecoder.decode(new byte[]{}, "");
        VIDEO_SDK_REWARDED = StringDecoder.decode(new byte[]{}, "");
        VIDEO_SDK_CLICK = StringDecoder.decode(new byte[]{}, "");
        INTERSTITIAL_SDK_REQUEST = StringDecoder.decode(new byte[]{}, "");
        INTERSTITIAL_SDK_IMPRESSION = StringDecoder.decode(new byte[]{}, "");
        INTERSTITIAL_SDK_CLICK = StringDecoder.decode(new byte[]{}, "");
        BANNER_SDK_REQUEST = StringDecoder.decode(new byte[]{}, "");
        BANNER_SDK_IMPRESSION = StringDecoder.decode(new byte[]{}, "");
        BANNER_SDK_CLICK = StringDecoder.decode(new byte[]{}, "");
        OS_ARCH = StringDecoder.decode(new byte[]{}, "");
        platformName = StringDecoder.decode(new byte[]{}, "");
    }
}
