/*
 * Runs one full game session against a launcher-started AppActivity and prints its log instead of
 * asserting anything, so its output has to be read by eye. The ANDROID_ID is set before launch,
 * which lets login, the device id and switchAccount succeed. The order of calls follows the game:
 * init, login, the second check and the role report before pay and the other entry points, with
 * exit last. Pay is reported unpaid, because nothing sets WXinSDK paid.
 */
package com.cocos.game;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.provider.Settings;

import com.cocos.lib.CocosJavascriptJavaBridge;
import com.wx.fx.core.WXinSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: Android starts AppActivity as the launcher does, then this does the game script's
 * part, calling each script entry once in a game's order, and prints what reached the engine's
 * script bridge and the SDK stand-in. Run it with: mvn -B -q test -Dtest=ScriptExample
 */
@RunWith(RobolectricTestRunner.class)
public class ScriptExample {

    @Test
    public void playTheScriptPart() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "5f68bde8c82f7208");
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // setup runs create, start and resume, so SDKProxy holds this activity before the script
        // calls begin.
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class, launch).setup();

        SDKProxy.init();
        SDKProxy.login();
        SDKProxy.after2ndCheckSuccess("guest_5f68bde8c82f7208", "5f68bde8c82f7208", "5f68bde8c82f7208");
        // Script type 1 is reported to the SDK as reportType 2, as SDKProxyTest checks.
        SDKProxy.submitRoleInfo(1, "{\"roleId\":\"r1001\",\"roleName\":\"Knight\",\"roleLevel\":\"1\","
                + "\"serverId\":\"s1\",\"serverName\":\"Server 1\",\"balance\":0,\"vipLevel\":\"0\","
                + "\"createTime\":1765843200,\"totalPay\":0}");
        SDKProxy.pay("{\"userId\":\"5f68bde8c82f7208\",\"orderId\":\"G20261216001\",\"zfAmount\":6,"
                + "\"productCount\":\"60\",\"productId\":\"gem60\",\"productName\":\"60 gems\",\"rate\":10,"
                + "\"zfDesc\":\"60 gems\",\"roleId\":\"r1001\",\"serverId\":\"s1\",\"serverName\":\"Server 1\","
                + "\"roleName\":\"Knight\",\"roleLevel\":\"1\",\"extInfo\":\"s1|r1001\"}");
        SDKProxy.getDeviceId();
        SDKProxy.getSDKInfo();
        SDKProxy.showFloatView(true);
        SDKProxy.startSplashFragment();
        SDKProxy.switchRoles();
        SDKProxy.onBackGameEntranceBefore();
        SDKProxy.copyStr("INVITE-2026");
        SDKProxy.showAlert("{\"title\":\"Notice\",\"message\":\"Leave the battle?\",\"confirm\":\"OK\",\"cancel\":\"Cancel\"}");
        // The alert is built on the main looper, so it must be idled before the dialog can be
        // fetched and its OK button clicked, which sends alert_confirm.
        shadowOf(getMainLooper()).idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Expected to print logout() followed by a fresh login_success.
        SDKProxy.switchAccount();
        BuglyAgent.postException(4, "ScriptError", "undefined is not a function", "at main.js:1");
        SDKProxy.exit();
        // exit starts AppActivity again with the EXIT_APP extra, and delivering that intent here
        // is what finishes the activity.
        controller.newIntent(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Flushes script lines still queued on the main looper so that the loop below prints them.
        shadowOf(getMainLooper()).idle();

        // Keeps only the bridge and SDK lines, printed in the order they were logged.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.equals(CocosJavascriptJavaBridge.TAG) || item.tag.equals(WXinSDK.TAG)) {
                System.out.println(item.tag + ": " + item.msg);
            }
        }
        System.out.println("activity finishing after exit: " + controller.get().isFinishing());
    }
}
