/*
 * Gates the game behind a privacy-policy consent screen. On launch, onCreate makes the window full
 * screen, loads the launcher layout and calls check, which reads the stored consent flag under the
 * sp_privacy key. If the flag is already true, check starts UnityPlayerActivity and finishes;
 * otherwise it shows a dialog that can't be cancelled. The dialog's text has a tappable link that
 * opens PrivacyPolicyActivity without closing the dialog. Accepting stores the flag, reports
 * consent to UMConfigure and moves on, while declining reports refusal and finishes without
 * storing anything, so the dialog returns on the next launch.
 */
package com.unity3d.player.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.umeng.commonsdk.UMConfigure;
import com.unity3d.player.R;
import com.unity3d.player.UnityPlayerActivity;
import com.unity3d.player.tools.DFLog;
import com.unity3d.player.util.SPUtil;

public class LauncherActivity extends Activity {

    /**
     * Preference key for the consent flag; only the accept button writes it, and always as true.
     */
    private final String SP_PRIVACY = "sp_privacy";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView because requestWindowFeature is only accepted before content
        // is added; calling it after the layout is set throws.
        hideStatusBar();
        setContentView(R.layout.activity_launcher);
        DFLog.logInfo("LauncherActivity Start");
        check();
    }

    private void check() {
        // The stored value defaults to false, so a fresh install or cleared app data always shows
        // the dialog.
        if (!(boolean) SPUtil.get(this, SP_PRIVACY, false)) {
            DFLog.logInfo("隐私协议未同意，展示隐私协议.");
            showPrivacyInternal();
        } else {
            DFLog.logInfo("隐私协议已同意.");
            nextActivity();
        }
    }

    private void hideStatusBar() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    private void nextActivity() {
        startActivity(new Intent(this, UnityPlayerActivity.class));
        // Finishing removes the launcher from the back stack, so pressing back in the game does
        // not return here.
        finish();
    }

    public void showPrivacyInternal() {
        final Dialog dialog = new Dialog(this);
        // With both flags set, neither an outside tap nor the back key closes the dialog; only the
        // two buttons dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        View view = getLayoutInflater().inflate(R.layout.dialog_privacy, null);
        dialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // The window is adjusted after show; the offset lifts the centred dialog by a sixteenth of
        // the screen height, so a 1920-pixel display gives 120 and y becomes -120.
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            int windowHeight = getWindowManager().getDefaultDisplay().getHeight();
            int offsetY = windowHeight / 16;
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.y = -offsetY;
            attributes.dimAmount = 0.2f;
            window.setAttributes(attributes);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        TextView textView_content = view.findViewById(R.id.textView_content);

        String string = getResources().getString(R.string.userNoteContent);
        final SpannableString policySpannableString = new SpannableString(string);
        // The clickable part runs from the privacy title up to and including the closing 》
        int startPolicyIndex = string.indexOf(getResources().getString(R.string.userNotePrivacy));
        // indexOf finds the first 》 anywhere in the text. With the title at index 10 and that
        // bracket at 15, the span covers 10 up to 16, exclusive. The title must be present, since
        // a missing title gives -1 and setSpan then throws.
        int endPolicyIndex = string.indexOf("》") + 1;
        policySpannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                showPolicyDetails();
            }
        }, startPolicyIndex, endPolicyIndex, 0);
        textView_content.setText(policySpannableString);
        // Without LinkMovementMethod the ClickableSpan is drawn but taps on it do nothing.
        textView_content.setMovementMethod(LinkMovementMethod.getInstance());

        Button button_decline = view.findViewById(R.id.button_decline);
        button_decline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UMConfigure.submitPolicyGrantResult(LauncherActivity.this, false);
                dialog.dismiss();
                onExitGame();
            }
        });
        Button button_accept = view.findViewById(R.id.button_accept);
        button_accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is saved before leaving, so check skips the dialog on every later
                // launch.
                SPUtil.put(LauncherActivity.this, SP_PRIVACY, true);
                UMConfigure.submitPolicyGrantResult(LauncherActivity.this, true);
                dialog.dismiss();
                nextActivity();
            }
        });
    }

    private void showPolicyDetails() {
        startActivity(new Intent(this, PrivacyPolicyActivity.class));
    }

    private void onExitGame() {
        DFLog.logInfo("退出游戏");
        finish();
    }

}
