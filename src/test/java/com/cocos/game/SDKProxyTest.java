/*
 * Checks under Robolectric how each SDKProxy entry point turns into WXinSDK calls and into script
 * lines for the engine bridge. Every assertion reads ShadowLog: the bridge logs each evaluated
 * line under its tag, and WXinSDK logs each call as its name followed by its bracketed arguments.
 * Script lines appear only after the main looper has been idled, which script() does. The paid
 * flag lives on the static WXinSDK instance, so the one test that sets it puts it back in a
 * finally block.
 */
package com.cocos.game;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;

import com.cocos.lib.CocosJavascriptJavaBridge;
import com.wx.fx.core.WXinSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SDKProxyTest {

    /**
     * Prefix of every SDK result line sent back to the script; copyStr and the alert buttons
     * answer on window.AndroidPlatform instead.
     */
    private static final String YUEWAN = "window.YuewanAndroidSDK.";
    /**
     * Order JSON whose orderId, zfAmount, productCount and extInfo the pay test expects to find as
     * gorder, money, productNumber and extension.
     */
    private static final String ORDER = "{\"orderId\":\"G1\",\"zfAmount\":6,\"productCount\":\"60\",\"extInfo\":\"s1|r1\"}";

    private ActivityController<AppActivity> controller;
    private AppActivity activity;

    @Before
    public void launch() {
        // setup drives the activity through create, start and resume, so SDKProxy already holds
        // this activity before any test body runs.
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
    }

    /** Runs what was posted to the game thread and returns the script lines that reached the bridge. */
    private static List<String> script() {
        // Tasks posted to the main looper run only when it is idled; without this step the latest
        // script lines would not have reached the log yet.
        shadowOf(getMainLooper()).idle();
        return logs(CocosJavascriptJavaBridge.TAG);
    }

    /**
     * Fails with an index error if no line reached the bridge during this test, since it reads
     * element size minus one.
     */
    private static String lastScript() {
        List<String> lines = script();
        return lines.get(lines.size() - 1);
    }

    /**
     * Does not idle the looper, so it sees only what has already been logged, such as SDK calls
     * made directly by the entry point.
     */
    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    private void assertSdkGot(String call) {
        // WXinSDK logs a call as name + " " + Arrays.deepToString(args), so a call whose first
        // argument is this activity starts with, e.g., "onPause [" followed by the activity's
        // toString.
        String prefix = call + " [" + activity;
        assertTrue(prefix, logs(WXinSDK.TAG).stream().anyMatch(m -> m.startsWith(prefix)));
    }

    private static void setAndroidId(String id) {
        // Robolectric leaves ANDROID_ID unset, so tests that need a guest sign-in or a device id
        // set it first.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, id);
    }

    @Test
    public void startRegistersTheActivityAndForwardsEachLifecycleHook() {
        // Drives the remaining hooks in a legal lifecycle order; onCreate, onStart and onResume
        // were already logged by setup.
        controller.pause().stop().restart().start().resume().windowFocusChanged(true);
        controller.newIntent(new Intent());
        activity.onActivityResult(1, Activity.RESULT_OK, null);
        activity.onRequestPermissionsResult(2, new String[]{"android.permission.CAMERA"}, new int[]{0});
        controller.saveInstanceState(new Bundle());
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(landscape);
        // The activity must be paused and stopped before destroy, or Robolectric rejects the
        // transition.
        controller.pause().stop().destroy();
        // Each hook name must appear in the SDK log with this activity as its first argument.
        for (String hook : new String[]{"onCreate", "onStart", "onResume", "onPause", "onStop", "onRestart",
                "onWindowFocusChanged", "onNewIntent", "onActivityResult", "onRequestPermissionsResult",
                "onSaveInstanceState", "onConfigurationChanged", "onDestroy"}) {
            assertSdkGot(hook);
        }
    }

    @Test
    public void initReportsTheConfiguredGameId() throws Exception {
        // This Bundle is the live meta-data that later init calls read, so putting keys into it
        // changes what the next init reports.
        Bundle metaData = shadowOf(activity.getPackageManager())
                .getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo.metaData;
        SDKProxy.init();
        // With neither key present the reported id is -1, and the JSON travels as an escaped
        // JavaScript string inside init_success("...").
        assertEquals(YUEWAN + "init_success(\"{\\\"fx_game_id\\\":-1}\");", lastScript());
        // XX_GAME_ID alone is used when WX_FX_GAME_ID is absent.
        metaData.putInt("XX_GAME_ID", 123);
        SDKProxy.init();
        assertEquals(YUEWAN + "init_success(\"{\\\"fx_game_id\\\":123}\");", lastScript());
        // Once both keys exist, WX_FX_GAME_ID wins: 77 is reported, not 123.
        metaData.putInt("WX_FX_GAME_ID", 77);
        SDKProxy.init();
        assertEquals(YUEWAN + "init_success(\"{\\\"fx_game_id\\\":77}\");", lastScript());
    }

    @Test
    public void loginHandsTheAccountObjectToTheScript() {
        SDKProxy.init();
        // ANDROID_ID is still unset here, so sign-in fails and its code and message come back as
        // login_failed(-1,"...").
        SDKProxy.login();
        assertEquals(YUEWAN + "login_failed(-1,\"no ANDROID_ID on this device\");", lastScript());

        setAndroidId("abc123");
        SDKProxy.login();
        String line = lastScript();
        assertTrue(line, line.startsWith(YUEWAN + "login_success({"));
        assertTrue(line, line.contains("\"user_id\":\"abc123\""));
        // The check covers every SDK log line from this test, so the listener may have been
        // registered by either init or login.
        assertSdkGot("setRealNameCallbackListener");
    }

    @Test
    public void switchAccountLogsOutThenLogsIn() {
        setAndroidId("abc123");
        SDKProxy.init();
        // WXinSDK.switchAccount calls the logout callback before signing in again, so the last two
        // script lines must be logout() and then login_success.
        SDKProxy.switchAccount();
        List<String> lines = script();
        assertEquals(YUEWAN + "logout();", lines.get(lines.size() - 2));
        assertTrue(lines.get(lines.size() - 1).startsWith(YUEWAN + "login_success({"));
    }

    @Test
    public void after2ndCheckSuccessShowsTheFloatViewThenInitsTheUser() {
        // Called without init. The first argument becomes the SDK user name, and the other two
        // never appear in the SDK log.
        SDKProxy.after2ndCheckSuccess("knight", "u1", "oaid");
        List<String> sdk = logs(WXinSDK.TAG);
        // Reads the SDK log without idling, so both calls must happen synchronously, with the
        // float view shown before the user info.
        assertEquals("showFloatView [" + activity + "]", sdk.get(sdk.size() - 2));
        assertEquals("initUserInfo [" + activity + ", knight]", sdk.get(sdk.size() - 1));
    }

    @Test
    public void payHandsTheOrderOnAndReportsItsOutcome() {
        SDKProxy.pay(ORDER);
        // By default WXinSDK answers unpaid, and its message carries the order id G1 and the
        // amount 6 from ORDER.
        assertEquals(YUEWAN + "pay_failed(-1,\"order G1 of 6 is unpaid\");", lastScript());
        List<String> sdk = logs(WXinSDK.TAG);
        // The last SDK line is the pay call, whose PayParams toString shows the fields that were
        // mapped from ORDER.
        String payParams = sdk.get(sdk.size() - 1);
        for (String field : new String[]{"gorder=G1", "money=6", "productNumber=60", "extension=s1|r1"}) {
            assertTrue(payParams, payParams.contains(field));
        }

        // The flag sits on a static instance that can outlive this test, so finally clears it even
        // when the assertion fails.
        WXinSDK.getInstance().setPaid(true);
        try {
            SDKProxy.pay(ORDER);
            assertEquals(YUEWAN + "pay_success();", lastScript());
        } finally {
            WXinSDK.getInstance().setPaid(false);
        }

        // Input that is not JSON reaches WXinSDK as no order at all, which gives pay_failed(-1,"no
        // order").
        SDKProxy.pay("not json");
        assertEquals(YUEWAN + "pay_failed(-1,\"no order\");", lastScript());
    }

    @Test
    public void submitRoleInfoMapsTheScriptTypeAndRoleFields() {
        // Pairs of script type and expected SDK reportType: 1 to 4 map to 2 to 5, and 0 or 5,
        // being outside that range, both map to 0.
        int[][] scriptToSdk = {{1, 2}, {2, 3}, {3, 4}, {4, 5}, {0, 0}, {5, 0}};
        for (int[] types : scriptToSdk) {
            SDKProxy.submitRoleInfo(types[0], "{\"roleId\":\"r1\",\"partyName\":\"Guild\",\"totalPay\":30}");
            List<String> sdk = logs(WXinSDK.TAG);
            String role = sdk.get(sdk.size() - 1);
            // The trailing comma keeps, e.g., "reportType=2" from also matching a reportType of 20
            // or more.
            assertTrue(role, role.contains("reportType=" + types[1] + ","));
            // total_recharge is the last field in GameRoleParams.toString, so it ends with "}"
            // rather than ",".
            assertTrue(role, role.contains("roleId=r1,") && role.contains("roleUnionName=Guild,")
                    && role.contains("total_recharge=30}"));
        }
    }

    @Test
    public void getDeviceIdGivesTheOaidOrAnEmptyString() {
        SDKProxy.getDeviceId();
        // Without ANDROID_ID the SDK fails, and the script still receives an empty string rather
        // than a failure call.
        assertEquals(YUEWAN + "getDeviceID_complete(\"\");", lastScript());
        setAndroidId("abc123");
        SDKProxy.getDeviceId();
        assertEquals(YUEWAN + "getDeviceID_complete(\"abc123\");", lastScript());
    }

    @Test
    public void getSDKInfoGivesTheInfoAsAQuotedString() {
        SDKProxy.getSDKInfo();
        // Only the opening is checked: the info object is sent as an escaped JSON string, so it
        // begins with a quote, a brace and an escaped quote.
        assertTrue(lastScript().startsWith(YUEWAN + "getSDKInfo_complete(\"{\\\""));
    }

    @Test
    public void copyStrFillsTheClipboard() {
        SDKProxy.copyStr("INVITE-1");
        // The clipboard result carries type copyText and code 1, encoded as an escaped JSON
        // string.
        assertEquals("window.AndroidPlatform.copyStr_complete(\"{\\\"type\\\":\\\"copyText\\\",\\\"code\\\":1}\");", lastScript());
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("INVITE-1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void showAlertShowsTheDialogAndReportsTheButton() {
        String alert = "{\"title\":\"Notice\",\"message\":\"Leave?\",\"confirm\":\"OK\",\"cancel\":\"Stay\"}";
        SDKProxy.showAlert(alert);
        // The dialog is built on the main looper, so it exists only after idling.
        shadowOf(getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Notice", shadowOf(dialog).getTitle().toString());
        assertEquals("Leave?", shadowOf(dialog).getMessage().toString());
        // The cancel text labels the negative button; the confirm text is not checked.
        assertEquals("Stay", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The positive button gives alert_confirm(), and the negative button below gives
        // alert_cancel().
        assertEquals("window.AndroidPlatform.alert_confirm();", lastScript());

        SDKProxy.showAlert(alert);
        shadowOf(getMainLooper()).idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertEquals("window.AndroidPlatform.alert_cancel();", lastScript());
    }

    @Test
    public void floatViewSplashRolesAndEntranceReachTheSdk() {
        SDKProxy.showFloatView(true);
        // false maps to dismissFloatView, not to a second showFloatView.
        SDKProxy.showFloatView(false);
        SDKProxy.startSplashFragment();
        SDKProxy.switchRoles();
        SDKProxy.onBackGameEntranceBefore();
        for (String call : new String[]{"showFloatView", "dismissFloatView", "startSplashFragment", "switchRoles"}) {
            assertSdkGot(call);
        }
        // This SDK call takes no activity, so it logs as an empty list and cannot be matched by
        // assertSdkGot's activity prefix.
        assertTrue(logs(WXinSDK.TAG).contains("onBackGameEntranceBefore []"));
    }

    @Test
    public void exitRestartsTheActivityWhichFinishesOnExitApp() {
        // A plain new intent without the exit extra leaves the activity running.
        controller.newIntent(new Intent(activity, AppActivity.class));
        assertFalse(activity.isFinishing());

        SDKProxy.exit();
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), restart.getComponent().getClassName());
        // Masking with both flags tolerates any other flags on the restart intent while requiring
        // these two.
        int flags = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
        assertEquals(flags, restart.getFlags() & flags);
        assertTrue(restart.getBooleanExtra("EXIT_APP", false));
        // Delivering the restart intent with EXIT_APP true is what makes the activity finish.
        controller.newIntent(restart);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backKeyGoesToTheSdkExitFlow() {
        // The back key returns true, and the SDK exit call that follows finishes the activity.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertSdkGot("exit");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void postExceptionLogsTheReasonAndReportsToBugly() {
        BuglyAgent.postException(4, "ScriptError", "undefined is not a function", "at main.js:1");
        // The reason is the second argument; it must be the first line logged under BuglyAgent in
        // this test.
        assertEquals("reason: ScriptError", logs("BuglyAgent").get(0));
    }
}
