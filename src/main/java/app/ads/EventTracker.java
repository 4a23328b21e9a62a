/*
 * Reports an ad event to analytics, keyed by the unit id joined to the ad type; block, seat and
 * value are not used.
 */
package app.ads;

import com.zaldetec.legend.slides.App;

import app.util.AnalyticsWrapper;
import codec.StringDecoder;

public class EventTracker {

    public static void trackEvent(String event, String unitId, String block, String seat, String adType, double value){
        // adType is concatenated before the null check, so a null type is sent as the text null.
        AnalyticsWrapper.onEvent(App.instance,unitId + StringDecoder.decode(new byte[]{}, "") + adType, event);
        if(adType!=null) {
            // The ad type is matched against two known types; neither branch does anything
            int hashCode = adType.hashCode();
            if (hashCode != 94750088) {
                if (hashCode != 120623625 || !adType.equals(StringDecoder.decode(new byte[]{}, ""))) {
                }
            } else if (adType.equals(StringDecoder.decode(new byte[]{}, ""))) {
            }
        }
    }

}
