/*
 * Writes info-level messages to the Android log under one fixed tag.
 */
package com.unity3d.player.tools;

import android.util.Log;

public class DFLog {

    private static final String TAG = "GameLog";

    public static void logInfo(String msg) {
        Log.i(TAG, msg);
    }
}
