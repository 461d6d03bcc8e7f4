/*
 * Robolectric tests of the start flow, run against the shown stubs. Each test gets a fresh
 * LauncherActivity whose latest dialog, content text and first ClickableSpan are captured by field
 * initializers. The tests tap dialog buttons or the span, then follow started activities with
 * next. Results are checked through stub state (UMConfigure.policyGrantResult,
 * UnityPlayer.messages and VivoUnionSDK.missOrders) and through a fixed signature for a sample
 * order.
 */
package com.unity3d.player;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import com.umeng.commonsdk.UMConfigure;
import com.unity3d.player.ui.activity.LauncherActivity;
import com.unity3d.player.ui.activity.PrivacyPolicyActivity;
import com.unity3d.player.ui.activity.SplashActivity;
import com.unity3d.player.util.OrderBean;
import com.unity3d.player.util.RoleInfoBean;
import com.unity3d.player.util.VivoSign;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

// The jobs from the app's start: LauncherActivity -> UnityPlayerActivity -> SplashActivity.
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * UnitySendMessage("AndroidCallback", "OnSplashAdFinish", "true") records
     * AndroidCallback.OnSplashAdFinish(true), and List.toString wraps that single element in
     * brackets.
     */
    private static final String SPLASH_FINISHED = "[AndroidCallback.OnSplashAdFinish(true)]";
    /**
     * JUnit creates a new instance for each test, so every test starts from its own launcher,
     * already run through setup().
     */
    private final LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
    /**
     * This runs after the launcher initializer, so field order matters: the dialog must already be
     * shown by setup().
     */
    private final Dialog dialog = ShadowDialog.getLatestDialog();
    private final TextView content = dialog.findViewById(R.id.textView_content);
    private final Spanned text = (Spanned) content.getText();
    /**
     * Takes the first ClickableSpan; if there is none, the [0] index throws and every test fails
     * during construction.
     */
    private final ClickableSpan span = text.getSpans(0, text.length(), ClickableSpan.class)[0];

    /**
     * Checks that the next intent started by from targets expected, then builds and sets up that
     * activity with the same intent. If nothing was started, intent is null and getComponent
     * throws before the assertion.
     */
    private static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    private SplashActivity acceptAndStartSplash() {
        // messages is static and survives between tests, so it is cleared before the flow that
        // records the splash message.
        UnityPlayer.messages.clear();
        dialog.findViewById(R.id.button_accept).performClick();
        // Accepting must start UnityPlayerActivity, whose onCreate starts SplashActivity, so the
        // two hops are chained.
        return next(next(launcher, UnityPlayerActivity.class), SplashActivity.class);
    }

    @Test
    public void acceptStoresConsentAndStartsGame() {
        // The span must cover exactly the userNotePrivacy string inside the dialog text.
        assertEquals(launcher.getString(R.string.userNotePrivacy),
                text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString());
        acceptAndStartSplash();
        assertTrue(UMConfigure.policyGrantResult);
        assertTrue(launcher.isFinishing());
        // After acceptance, a second launch must start UnityPlayerActivity without any button
        // click.
        next(Robolectric.buildActivity(LauncherActivity.class).setup().get(), UnityPlayerActivity.class);
    }

    @Test
    public void declineExits() {
        dialog.findViewById(R.id.button_decline).performClick();
        // policyGrantResult is a static shared across tests, so this passes only if decline itself
        // submits false.
        assertFalse(UMConfigure.policyGrantResult);
        assertNull(shadowOf(launcher).getNextStartedActivity());
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void privacySpanOpensPolicy() {
        span.onClick(content);
        PrivacyPolicyActivity policy = next(launcher, PrivacyPolicyActivity.class);
        assertEquals(policy.getString(R.string.privacyPolicyContent),
                ((TextView) policy.findViewById(R.id.textView_policy)).getText().toString());
    }

    @Test
    public void splashShowsAdBlocksBackAndSkipReturnsToGame() {
        SplashActivity splash = acceptAndStartSplash();
        // Back is swallowed while the ad runs, so the splash stays open. Child 1 of the content
        // frame is then expected to be the stub's ad view, whose tap skips the ad.
        splash.onBackPressed();
        assertFalse(splash.isFinishing());
        ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(1).performClick();
        assertTrue(splash.isFinishing());
        // Exactly one message must be recorded, so a skip followed by a time-over would fail here;
        // the stub's destroy cancels the pending timer.
        assertEquals(SPLASH_FINISHED, UnityPlayer.messages.toString());
    }

    @Test
    public void splashTimeOverReturnsToGame() {
        SplashActivity splash = acceptAndStartSplash();
        // Advancing the main looper by 5 seconds reaches the stub's 5000 ms postDelayed
        // onAdTimeOver.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(splash.isFinishing());
        assertEquals(SPLASH_FINISHED, UnityPlayer.messages.toString());
    }

    @Test
    public void missedPaidOrderIsReportedComplete() {
        // Seeds one missed order with transaction number T1; the stub hands it to the handler
        // registered during startup, and reporting it complete removes it from the list.
        VivoUnionSDK.missOrders.add(new OrderResultInfo("T1"));
        acceptAndStartSplash();
        assertTrue(VivoUnionSDK.missOrders.isEmpty());
    }

    @Test
    public void signsOrderAndCarriesItInPayInfo() {
        OrderBean order = new OrderBean("CP001", "", "http://localhost/notify", "600", "60 gems", "gems",
                new RoleInfoBean("100", "2", "10", "guild", "R1", "hero", "s1"));
        // md5sum of the sorted non-empty parameters (no extInfo) & md5sum of APP_KEY
        String signature = "636e1a77cd630f138cb8db4ed1faff8d";
        // The expected hex is fixed for these inputs and the app key, so changing any order or
        // role value, or the key, breaks this assertion.
        assertEquals(signature, VivoSign.getSignature(order));
        // values is the stub's map, so these reads return exactly what the builder stored.
        var payInfo = VivoSign.createPayInfo("openId", order).values;
        assertEquals(signature, payInfo.get("vivoSignature"));
        assertEquals("s1", payInfo.get("serverName"));
    }
}
