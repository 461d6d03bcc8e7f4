/*
 * Runs LauncherActivity under Robolectric with log output sent to standard out, then prints the
 * text of the latest dialog's content view and of its decline and accept buttons. It asserts
 * nothing; it only shows what the first screen displays.
 */
package com.unity3d.player;

import android.widget.TextView;

import com.unity3d.player.ui.activity.LauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

// The start: launches the MAIN/LAUNCHER activity and prints what the screen shows.
@RunWith(RobolectricTestRunner.class)
public class LaunchExample {

    @Test
    public void start() {
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(LauncherActivity.class).setup();
        for (int id : new int[] {R.id.textView_content, R.id.button_decline, R.id.button_accept}) {
            System.out.println("[screen] " + ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText());
        }
    }
}
