/*
 * Holds app-wide string settings: decoded keys and server address parts, editable credentials and
 * share title, the port 8006 as text, and a fallback URL that is blank whenever
 * AppUtils.isDisabled() returns true.
 */
package com.zaldetec.legend.slides;

import static codec.StringDecoder.decode;

public class SlideConstants {
    static {
        // isDisabled is consulted only once, when the class is first initialized, so later changes
        // do not update fallbackUrl.
        fallbackUrl = AppUtils.isDisabled() ? "" : decode(new byte[]{}, "");
    }

    public static final String firstKey = decode(new byte[]{}, "");
    public static final String secondKey = decode(new byte[]{}, "");
    public static final String thirdKey = decode(new byte[]{}, "");
    public static final String fourthKey = decode(new byte[]{}, "");
    public static final String fifthKey = decode(new byte[]{}, "");
    public static String serverHost = decode(new byte[]{}, "");
    public static String serverPath = decode(new byte[]{}, "");

    public static String appId = "";
    public static String appSecret = "";
    // Assigned in the static block above; an initializer here would overwrite it
    public static String fallbackUrl;
    public static String shareTitle = "";
    public static final String PORT = String.valueOf(8006);
}
