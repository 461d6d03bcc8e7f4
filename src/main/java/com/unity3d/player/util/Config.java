/*
 * Holds the app id and key that VivoSign uses when building signed payments.
 */
package com.unity3d.player.util;

public class Config {

    // 应用id
    public static final String APP_ID = "YOUR_APP_ID";
    // 应用key
    public static final String APP_KEY = "YOUR_APP_KEY";
    public static final String CP_ID = "";
}
