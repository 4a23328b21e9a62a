/*
 * Exercises a_2's interaction ad loading against a loader that can be swapped in AdSdkManager,
 * collecting either the delivered ad object or "code message" strings in arrival order. Each load
 * can install a loader that answers with a fixed AdResponse, and then idles the main looper so the
 * callback has run before the asserts. tearDown clears the loader so no test inherits another's.
 */
package com.bytedance.sdk.openadsdk.component.interaction;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTInteractionAd;

import java.util.ArrayList;
import java.util.List;

import de.AdSdkManager;
import de.ErrorMessages;
import dj.AdItem;
import dj.AdResponse;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class a_2Test {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Object> heard = new ArrayList<>();
    private final TTAdNative.InteractionAdListener listener = new TTAdNative.InteractionAdListener() {
        @Override
        public void onInteractionAdLoad(TTInteractionAd ad) {
            heard.add(ad);
        }

        @Override
        public void onError(int code, String message) {
            heard.add(code + " " + message);
        }
    };

    @After
    public void tearDown() {
        AdSdkManager.setAdLoader(null);
    }

    private void load(Context context, AdResponse response) {
        if (response != null) {
            // A null response keeps whatever loader is installed; the final load in the second
            // test relies on this to use its error loader.
            AdSdkManager.setAdLoader((slot, extra, adType, callback) -> callback.onSuccess(response));
        }
        a_2.oX().a(context, new AdSlot(), listener);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loadsAnInteractionAd() {
        load(context, null);
        assertEquals(1, heard.size());
        // With no loader installed, one ad arrives and its class is b_2.
        assertEquals(b_2.class, heard.get(0).getClass());
    }

    @Test
    public void reportsEmptyInvalidAndUnbuildableAds() {
        load(context, new AdResponse(List.of()));
        load(context, new AdResponse(List.of(new AdItem(0))));
        load(null, new AdResponse(List.of(new AdItem(Long.MAX_VALUE))));
        AdSdkManager.setAdLoader((slot, extra, adType, callback) -> callback.onError(7, "timeout"));
        load(context, null);
        // An empty list, an item built from 0, and a null context with an item built from
        // Long.MAX_VALUE give codes -3, -4 and -6; a loader error passes its own code and message
        // through unchanged.
        assertEquals(List.of("-3 " + ErrorMessages.getMessage(-3), "-4 " + ErrorMessages.getMessage(-4),
                "-6 " + ErrorMessages.getMessage(-6), "7 timeout"), heard);
    }
}
