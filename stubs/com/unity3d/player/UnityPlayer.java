// Stand-in: the Unity engine.
package com.unity3d.player;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer extends FrameLayout {

    public static final List<String> messages = new ArrayList<>();

    public UnityPlayer(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(40, 90, 60));
        setFocusableInTouchMode(true);
    }

    public static void UnitySendMessage(String gameObject, String method, String param) {
        String message = gameObject + "." + method + "(" + param + ")";
        Log.i("Unity", message);
        messages.add(message);
    }

    /**
     * Empty here; in Unity these pause, resume and shut down the player.
     */
    public void pause() {}
    public void resume() {}
    public void destroy() {}
}
