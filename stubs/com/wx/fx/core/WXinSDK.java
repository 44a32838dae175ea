/*
 * One static instance holds the account listener, the logout callback and the paid flag for every
 * caller. setAccountCallBackLister and setLogoutCallback must run before login or switchAccount,
 * whose sign-in reports through them. Results arrive synchronously through the listener passed in
 * or the stored one, while other calls only log as the name, a space and Arrays.deepToString of
 * the arguments, with the activity first where one is passed.
 */
package com.wx.fx.core;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import com.hzwx.fx.sdk.core.listener.FxSplashListener;
import com.lingwan.baselibrary.interfaces.LWCallBackListener;
import com.lingwan.lssuedsdk.bean.info.Orientation;
import com.lingwan.lssuedsdk.bean.params.GameRoleParams;
import com.lingwan.lssuedsdk.bean.params.PayParams;
import com.wx.fx.core.interfaces.CallBackListener;
import com.wx.fx.core.interfaces.LogoutCallback;

import org.json.JSONObject;

import java.util.Arrays;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the publisher's sign-in, billing and distribution SDK, which is not served. It
 * signs in a guest on this device, answers every order unpaid unless a test's own call sets it
 * paid, and logs each other call with its arguments under TAG.
 */
public class WXinSDK {

    public static final String TAG = "WXinSDK";
    public static final int FAILED = -1;

    private static final WXinSDK INSTANCE = new WXinSDK();

    private CallBackListener accountListener;
    private LogoutCallback logoutCallback;
    private boolean paid;

    public static WXinSDK getInstance() {
        return INSTANCE;
    }

    /**
     * Only a test's own call sets the billing stand-in paid.
     */
    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public void init(Activity activity, Orientation orientation, CallBackListener listener) {
        log("init", activity, orientation);
        listener.onSuccess("init " + orientation);
    }

    public void setAccountCallBackLister(Activity activity, CallBackListener listener) {
        accountListener = listener;
    }

    public void setLogoutCallback(LogoutCallback callback) {
        logoutCallback = callback;
    }

    public void setRealNameCallbackListener(Activity activity, LWCallBackListener listener) {
        log("setRealNameCallbackListener", activity);
    }

    public void login(Activity activity, Object extra) {
        log("login", activity, extra);
        signIn(activity);
    }

    public void switchAccount(Activity activity) {
        log("switchAccount", activity);
        logoutCallback.logout();
        signIn(activity);
    }

    /**
     * A guest sign-in on this device, keyed by its ANDROID_ID.
     */
    private void signIn(Activity activity) {
        String androidId = androidId(activity);
        if (androidId == null) {
            accountListener.onFailure(FAILED, "no ANDROID_ID on this device");
            return;
        }
        accountListener.onSuccess(new JSONObject(Map.of("user_id", androidId, "user_name", "guest_" + androidId,
                "token", UUID.randomUUID().toString(), "is_bind_ID_card", "0", "is_adult", "0")).toString());
    }

    public void pay(Activity activity, PayParams payParams, LWCallBackListener listener) {
        log("pay", activity, payParams);
        if (payParams == null) {
            listener.onFailure(FAILED, "no order");
        } else if (!paid) {
            listener.onFailure(FAILED, "order " + payParams.getGorder() + " of " + payParams.getMoney() + " is unpaid");
        } else {
            listener.onSuccess(new JSONObject(Map.of("gorder", payParams.getGorder(), "money", payParams.getMoney())).toString());
        }
    }

    public void getDeviceId(Activity activity, LWCallBackListener listener) {
        String androidId = androidId(activity);
        if (androidId == null) {
            listener.onFailure(FAILED, "no ANDROID_ID on this device");
        } else {
            listener.onSuccess(new JSONObject(Map.of("oaid", androidId)).toString());
        }
    }

    public void getSDKInfo(Activity activity, LWCallBackListener listener) {
        listener.onSuccess(new JSONObject(Map.of("name", "WXinSDK stand-in", "version", "1.0",
                "package", activity.getPackageName())).toString());
    }

    public void startSplashFragment(Activity activity, boolean show, FxSplashListener listener) {
        // There is no splash art: the splash ends at once.
        log("startSplashFragment", activity, show);
        listener.finish();
    }

    /**
     * The SDK's exit flow ends the game.
     */
    public void exit(Activity activity) {
        log("exit", activity);
        activity.finish();
    }

    public void showFloatView(Activity activity) {
        log("showFloatView", activity);
    }

    public void dismissFloatView(Activity activity) {
        log("dismissFloatView", activity);
    }

    public void initUserInfo(Activity activity, String userName) {
        log("initUserInfo", activity, userName);
    }

    public void submitRoleInfo(Activity activity, GameRoleParams gameRoleParams) {
        log("submitRoleInfo", activity, gameRoleParams);
    }

    public void switchRoles(Activity activity) {
        log("switchRoles", activity);
    }

    public void onBackGameEntranceBefore() {
        log("onBackGameEntranceBefore");
    }

    public void onCreate(Activity activity, Bundle savedInstanceState) {
        log("onCreate", activity, savedInstanceState);
    }

    public void onStart(Activity activity) {
        log("onStart", activity);
    }

    public void onResume(Activity activity) {
        log("onResume", activity);
    }

    public void onPause(Activity activity) {
        log("onPause", activity);
    }

    public void onStop(Activity activity) {
        log("onStop", activity);
    }

    public void onRestart(Activity activity) {
        log("onRestart", activity);
    }

    public void onWindowFocusChanged(Activity activity, boolean hasFocus) {
        log("onWindowFocusChanged", activity, hasFocus);
    }

    public void onDestroy(Activity activity) {
        log("onDestroy", activity);
    }

    public void onNewIntent(Activity activity, Intent intent) {
        log("onNewIntent", activity, intent);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        log("onActivityResult", activity, requestCode, resultCode, data);
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        log("onRequestPermissionsResult", activity, requestCode, permissions, grantResults);
    }

    public void onSaveInstanceState(Activity activity, Bundle outState) {
        log("onSaveInstanceState", activity, outState);
    }

    public void onConfigurationChanged(Activity activity, Configuration newConfig) {
        log("onConfigurationChanged", activity, newConfig);
    }

    private static String androidId(Activity activity) {
        return Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    private static void log(String name, Object... args) {
        Log.i(TAG, name + " " + Arrays.deepToString(args));
    }
}
