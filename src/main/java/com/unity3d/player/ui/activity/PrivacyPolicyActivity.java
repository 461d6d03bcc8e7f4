/*
 * Displays the activity_privacy_policy layout and nothing more; it keeps no state and reads no
 * intent extras.
 */
package com.unity3d.player.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import com.unity3d.player.R;

public class PrivacyPolicyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
    }
}
