/*
 * Reports connectivity changes to the Unity side. Creating one registers it on the given context
 * for a single broadcast action. Each broadcast it receives checks network availability and sends
 * "true" or "false" through UnityPlayer.UnitySendMessage.
 */
package com.zaldetec.legend.slides;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.unity3d.player.UnityPlayer;

import codec.StringDecoder;
import app.util.DebugLog;
import app.util.MarketUtils;

public class SlidesNetworkChangedReceiver extends BroadcastReceiver {

    public SlidesNetworkChangedReceiver(Context context) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(StringDecoder.decode(new byte[]{}, ""));
        // It stays registered on this context until someone unregisters it there.
        context.registerReceiver(this, intentFilter);
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        // Any exception, including one from UnitySendMessage, is printed and dropped, so a failed
        // report cannot crash the broadcast delivery.
        try {
            boolean isNetwork = MarketUtils.isNetworkAvailable(context);
            System.out.println(StringDecoder.decode(new byte[]{}, "") + isNetwork);
            DebugLog.verbose(StringDecoder.decode(new byte[]{}, "") + isNetwork);
            UnityPlayer.UnitySendMessage(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), String.valueOf(isNetwork));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
