/*
 * Hosts the game: onCreate publishes the activity through the static Instance, makes a new
 * UnityPlayer its content view, focuses it and starts SplashActivity on top. The lifecycle
 * callbacks forward pause, resume and destroy to that player. CallGameInterface passes a method
 * name and parameter to the AndroidCallback object through UnitySendMessage, and
 * onSplashAdFinished requests focus for the player again.
 */
package com.unity3d.player;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.unity3d.player.ui.activity.SplashActivity;

public class UnityPlayerActivity extends Activity {

    private static final String GAME_OBJECT = "AndroidCallback";

    public static UnityPlayerActivity Instance;
    protected UnityPlayer mUnityPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Instance = this;
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        mUnityPlayer.requestFocus();
        startActivity(new Intent(this, SplashActivity.class));
    }

    @Override
    protected void onPause() {
        super.onPause();
        mUnityPlayer.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mUnityPlayer.resume();
    }

    @Override
    protected void onDestroy() {
        mUnityPlayer.destroy();
        super.onDestroy();
    }

    public void CallGameInterface(String method, String param) {
        UnityPlayer.UnitySendMessage(GAME_OBJECT, method, param);
    }

    public void onSplashAdFinished() {
        mUnityPlayer.requestFocus();
    }
}
