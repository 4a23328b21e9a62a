/*
 * Handles notification broadcasts by reading an event type and a message from the intent extras,
 * under keys held in public static fields. Type 10 records an analytics event with the message
 * when an app context is available, writes a debug line, and opens the launcher activity. Type 11
 * only writes a debug line, and any other or missing type is ignored.
 */
package com.zaldetec.legend.slides.sdk.upush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import static codec.StringDecoder.decode;

import core.AppContextHolder;

import app.util.AnalyticsWrapper;
import app.util.DebugLog;

public class SlideyFbNotificationBroadcast extends BroadcastReceiver {

    public static String eventTypeKey = decode(new byte[]{}, "");
    public static String messageKey = decode(new byte[]{}, "");

    @Override
    public void onReceive(Context context, Intent intent) {
        String message = decode(new byte[]{}, "");
        if(intent.hasExtra(messageKey)) {
            message = intent.getStringExtra(messageKey);
        }
        // A missing extra leaves -1, which matches no case in the switch.
        int eventType = -1;
        if(intent.hasExtra(eventTypeKey)) {
            eventType = intent.getIntExtra(eventTypeKey, -1);
        }
        switch(eventType) {
            case 10:
                if( AppContextHolder.appContext != null) {
                    AnalyticsWrapper.onEvent( AppContextHolder.appContext, decode(new byte[]{}, ""), message);
                }
                DebugLog.debug(decode(new byte[]{}, ""));
                launchActivity(context, message);
                break;
            case 11:
                DebugLog.debug(decode(new byte[]{}, ""));
                break;
        }
    }

    private void launchActivity(Context context, String message) {
        // Nothing is opened unless a launcher activity class has been registered.
        if( AppContextHolder.launcherActivityClass != null) {
            Intent intent = new Intent(context, AppContextHolder.launcherActivityClass);
            if(!TextUtils.isEmpty(message)) {
                intent.putExtra(decode(new byte[]{}, ""), message);
            }
            // NEW_TASK is needed because a receiver's context is not an Activity. CLEAR_TOP brings
            // an existing launcher instance forward instead of stacking a new one above it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            context.startActivity(intent);
        }
    }
}
