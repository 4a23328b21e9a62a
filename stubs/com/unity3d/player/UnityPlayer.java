// Stands in for the Unity engine's player view (com.unity3d.player.UnityPlayer), which is not rebuilt here.
// The view is a plain dark green placeholder; messages for the game are logged under the tag "Unity".
package com.unity3d.player;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {

    public UnityPlayer(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(0x1b, 0x5e, 0x20));
    }

    // Logs the message as the game object would receive it: "object.method(message)".
    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("Unity", gameObject + "." + method + "(" + message + ")");
    }
}
