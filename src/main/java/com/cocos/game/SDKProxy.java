/*
 * Connects the Cocos game script with the WXinSDK channel SDK through static methods that share
 * one stored activity. Most script-facing calls post their SDK work to the UI thread. Each result
 * goes back by building a script call string and evaluating it on the game thread. init registers
 * the account and logout listeners only after the SDK reports success, so login results reach the
 * script through that account listener. Order and role JSON strings are mapped field by field into
 * SDK parameter objects, and the lifecycle methods forward each activity event to the SDK.
 */
package com.cocos.game;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;
import com.hzwx.fx.sdk.core.listener.FxSplashListener;
import com.lingwan.baselibrary.interfaces.LWCallBackListener;
import com.lingwan.lssuedsdk.bean.info.Orientation;
import com.lingwan.lssuedsdk.bean.params.GameRoleParams;
import com.lingwan.lssuedsdk.bean.params.PayParams;
import com.wx.fx.core.WXinSDK;
import com.wx.fx.core.interfaces.CallBackListener;
import com.wx.fx.core.interfaces.LogoutCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class SDKProxy {

    /**
     * java 执行 typescript 的 function
     */
    public static final String HandlerTS_Prefix_AndroidSDK = "window.AndroidPlatform.";
    /**
     * Clipboard and alert callbacks use the window.AndroidPlatform prefix; every SDK result uses
     * this one, so init_success is called as window.YuewanAndroidSDK.init_success.
     */
    public static final String HandlerTS_Prefix_YueWanSDK = "window.YuewanAndroidSDK.";

    public static final String HandlerTS_init_success = "init_success";
    public static final String HandlerTS_init_failed = "init_failed";

    public static final String HandlerTS_Login_success = "login_success";
    public static final String HandlerTS_Login_failed = "login_failed";
    public static final String HandlerTS_Logout = "logout";

    public static final String HandlerTS_Pay_success = "pay_success";
    public static final String HandlerTS_Pay_failed = "pay_failed";

    public static final String HandlerTS_getDeviceID_complete = "getDeviceID_complete";
    public static final String HandlerTS_getSDKInfo_complete = "getSDKInfo_complete";
    public static final String HandlerTS_copyStr_complete = "copyStr_complete";
    public static final String HandlerTS_alert_confirm = "alert_confirm";
    public static final String HandlerTS_alert_cancel = "alert_cancel";

    private static String TAG = "WXFX_SDK";
    /**
     * Every SDK call, dialog, clipboard access and UI-thread post goes through this activity, so a
     * call made before setActivity fails with a NullPointerException.
     */
    private static AppActivity mActivity;


    /**
     * Must run before any other method here; a later call replaces the activity that all methods
     * use.
     */
    public static void setActivity(AppActivity activity) {
        mActivity = activity;
    }

    public static void init() {
        callSdkOnMainThread(() -> {
            Log.d(TAG, "[java调用SDK，init]");
            WXinSDK.getInstance().init(mActivity, Orientation.PORTRAIT, new CallBackListener() {
                @Override
                public void onSuccess(Object object) {
                    String resultParam = createInitResultParam();
                    Log.d(TAG, "[SDK返回java]，Init succ: " + object.toString() + " " + resultParam);
                    callbackTypeScriptFunc(HandlerTS_Prefix_YueWanSDK + HandlerTS_init_success, resultParam);
                    // The account and logout listeners are registered only here, after a
                    // successful init, and login() passes no listener of its own.
                    setAccountCallBackLister();
                    setLogoutCallback();
                }

                @Override
                public void onFailure(int code, String message) {
                    Log.d(TAG, "[SDK返回java]，Init fail: " + code + " " + message);
                    // On failure the player sees a short toast, and the script gets init_failed
                    // with the SDK's code and message.
                    Toast.makeText(mActivity, "SDK初始化失败", Toast.LENGTH_SHORT).show();
                    callbackTypeScriptFunc(HandlerTS_Prefix_YueWanSDK + HandlerTS_init_failed, code, message);
                }
            });
        });
    }

    /**
     * Reads both game ids from the manifest meta-data; Bundle.getInt gives 0 for an absent key,
     * which is why 0 means not configured below. Example: WX_FX_GAME_ID absent and XX_GAME_ID 1234
     * gives {"fx_game_id":1234}; when both are set, the WX_FX_GAME_ID value is used.
     */
    private static String createInitResultParam() {
        ApplicationInfo appInfo = null;
        try {
            appInfo = mActivity.getPackageManager().getApplicationInfo(mActivity.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            // The checked lookup error is rethrown unchecked, so it surfaces inside the SDK's init
            // success callback.
            throw new RuntimeException(e);
        }
        int wxGameId = appInfo.metaData.getInt("WX_FX_GAME_ID");
        int yueWanGameId = appInfo.metaData.getInt("XX_GAME_ID");

        // 取已配置的 wxGameId 或 yueWanGameId（都未配置时为 -1），并传递到cocos
        JSONObject object = new JSONObject();
        try {
            if (wxGameId != 0) {
                object.put("fx_game_id", wxGameId);
            } else if (yueWanGameId != 0) {
                object.put("fx_game_id", yueWanGameId);
            } else {
                object.put("fx_game_id", -1);
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        return object.toString();
    }


    /**
     * Registers the listener that receives login results; since login() passes no listener, this
     * is where the script's login_success and login_failed calls come from.
     */
    private static void setAccountCallBackLister() {
        CallBackListener callBackListener = new CallBackListener() {

            @Override
            public void onSuccess(Object object) {
                Log.d(TAG, "[SDK返回java]，login succ: " + object.toString());
                try {
                    JSONObject loginResultObj = new JSONObject(object.toString());
                    // optString gives "" for an absent key, so the real-name listener is
                    // registered only when is_bind_ID_card is exactly "0".
                    String isBindingIdCard = loginResultObj.optString("is_bind_ID_card");
                    String isAdult = loginResultObj.optString("is_adult");
                    if ("0".equals(isBindingIdCard)) {
                        LWCallBackListener realNameCallBackListener = new LWCallBackListener() {

                            @Override
                            public void onSuccess(Object object) {
                                Log.i("[SDK返回java]，实名信息", object.toString());
                            }

                            @Override
                            public void onFailure(int code, String message) {

                            }
                        };
                        WXinSDK.getInstance().setRealNameCallbackListener(mActivity, realNameCallBackListener);
                    }

                    // The whole parsed result is forwarded after any real-name registration, as an
                    // object rather than a quoted string.
                    callLoginSuccess(loginResultObj);

                } catch (JSONException e) {
                    e.printStackTrace();
                    // A login result that is not valid JSON is reported to the script as
                    // login_failed with code 0.
                    callbackTypeScriptFunc(HandlerTS_Prefix_YueWanSDK + HandlerTS_Login_failed, 0, "JSON exception in java");
                }
            }

            @Override
            public void onFailure(int code, String message) {
                Log.d(TAG, "[SDK返回java]，login failed: " + code + message);
                callbackTypeScriptFunc(HandlerTS_Prefix_YueWanSDK + HandlerTS_Login_failed, code, message);
            }
        };
        WXinSDK.getInstance().setAccountCallBackLister(mActivity, callBackListener);
    }

    public static void login() {
        // The outcome arrives through the account listener registered after init.
        callSdkOnMainThread(() -> WXinSDK.getInstance().login(mActivity, null));
    }

    public static void switchAccount() {
        callSdkOnMainThread(() -> WXinSDK.getInstance().switchAccount(mActivity));
    }

    public static void after2ndCheckSuccess(String username, String userId, String oaid) {
        callSdkOnMainThread(() -> {
            // 显示悬浮球
            WXinSDK.getInstance().showFloatView(mActivity);
            // An initUserInfo error is only logged, so the float view shown just before stays
            // visible and no callback reaches the script.
            try {
                //校验成功后调用
                WXinSDK.getInstance().initUserInfo(mActivity, username);
            } catch (Exception e) {
                Log.d(TAG, "[SDK initUserInfo接口异常]：" + e.getMessage());
            }

        });

    }

    public static void pay(String orderJsonString) {
        // The order is parsed on the calling thread before the UI-thread post; malformed JSON
        // makes createPayParams return null, and that null is what pay receives.
        PayParams payParams = createPayParams(orderJsonString);
        callSdkOnMainThread(() -> WXinSDK.getInstance().pay(mActivity, payParams, new LWCallBackListener() {
            @Override
            public void onSuccess(Object object) {
                Log.d(TAG, "[SDK返回java]，Pay succ: " + object.toString());
                // Success sends no data to the script; failure passes the SDK code and message.
                callbackTypeScriptFunc(HandlerTS_Prefix_YueWanSDK + HandlerTS_Pay_success);
            }

            @Override
            public void onFailure(int code, String message) {
                Log.d(TAG, "[SDK返回java]，Pay failed: " + code + " " + message);
                callbackTypeScriptFunc(HandlerTS_Prefix_YueWanSDK + HandlerTS_Pay_failed, code, message);
            }
        }));
    }

    /**
     * Maps the script's order JSON onto PayParams. Absent string keys become "" and absent
     * zfAmount or rate become 0. For example, {"orderId":"A1","zfAmount":600} gives gorder A1,
     * money 600 and rate 0.
     */
    private static PayParams createPayParams(String orderJsonString) {

        try {
            JSONObject orderInfoObj = new JSONObject(orderJsonString);

            String userId = orderInfoObj.optString("userId");
            String orderId = orderInfoObj.optString("orderId");
            int zfAmount = orderInfoObj.optInt("zfAmount");
            String productCount = orderInfoObj.optString("productCount");
            String productId = orderInfoObj.optString("productId");
            String productName = orderInfoObj.optString("productName");
            int rate = orderInfoObj.optInt("rate");
            String zfDesc = orderInfoObj.optString("zfDesc");
            String notifyUrl = orderInfoObj.optString("notifyUrl");
            String roleId = orderInfoObj.optString("roleId");
            String serverName = orderInfoObj.optString("serverName");
            String serverId = orderInfoObj.optString("serverId");
            String roleName = orderInfoObj.optString("roleName");
            String roleLevel = orderInfoObj.optString("roleLevel");
            String extInfo = orderInfoObj.optString("extInfo");
            String accessToken = orderInfoObj.optString("accessToken");
            String vipLevel = orderInfoObj.optString("vipLevel");

            PayParams payParams = new PayParams();
            payParams.setGorder(orderId);// gorder:游戏订单号
            payParams.setServerID(serverId);// serverID:游戏服务器ID
            payParams.setServerName(serverName);// serverName:游戏服务器名称
            payParams.setRoleID(roleId);// roleID:角色ID
            payParams.setAccessToken(accessToken);// accessToken:游戏鉴权 token
            payParams.setRoleLevel(roleLevel);//roleLevel:角色等级
            payParams.setRoleVipLevel(vipLevel);//roleVipLevel:角色vip等级
            payParams.setRoleName(roleName);//RoleName:角色名称
            payParams.setMoney(zfAmount);// money:付款总额
            payParams.setRate(rate);// rate: 支付的汇率
            payParams.setProductDesc(zfDesc);// productDesc:商品描述
            payParams.setProductId(productId);// productId:商品自定义ID
            payParams.setProductName(productName);// productName:商品名称
            payParams.setProductNumber(productCount);// productNumber:商品数量
            payParams.setExtension(extInfo);// 透传游戏信息
            payParams.setNotifyUrl(notifyUrl);

            return payParams;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * Type conversion and JSON parsing run on the calling thread, and only the submit call is
     * posted to the UI thread; malformed JSON means a null params object is submitted.
     */
    public static void submitRoleInfo(int type, String roleInfoJsonString) {
        int reportType = getLogType(type);
        GameRoleParams gameRoleParams = getRoleInfo(reportType, roleInfoJsonString);
        callSdkOnMainThread(() -> WXinSDK.getInstance().submitRoleInfo(mActivity, gameRoleParams));

    }

    /**
     * type is already the converted SDK report type from getLogType. Absent keys give "" for
     * strings and 0 for createTime, levelUpTime and totalPay.
     */
    private static GameRoleParams getRoleInfo(int type, String roleInfoJsonString) {
        try {
            JSONObject roleInfoObj = new JSONObject(roleInfoJsonString);
            String roleId = roleInfoObj.optString("roleId");
            String roleName = roleInfoObj.optString("roleName");
            String roleLevel = roleInfoObj.optString("roleLevel");
            String serverId = roleInfoObj.optString("serverId");
            String serverName = roleInfoObj.optString("serverName");
            // optDouble returns NaN for an absent balance, so the cast stores Float.NaN as the
            // role balance.
            float balance = (float) roleInfoObj.optDouble("balance");
            String partyName = roleInfoObj.optString("partyName");
            String vipLevel = roleInfoObj.optString("vipLevel");
            String openServerTime = roleInfoObj.optString("openServerTime");
            long createTime = roleInfoObj.optLong("createTime");
            long levelUpTime = roleInfoObj.optLong("levelUpTime");
            int totalPay = roleInfoObj.optInt("totalPay");
            GameRoleParams gameRoleParams = new GameRoleParams();
            gameRoleParams.setReportType(type);// reportType:上传类型
            gameRoleParams.setRoleId(roleId);// roleId:角色Id
            gameRoleParams.setRoleName(roleName);// roleName:角色名称
            gameRoleParams.setRoleLevel(roleLevel);// roleLevel:角色等级
            gameRoleParams.setRoleUnionName(partyName); // RoleUnionName:帮派名称
            gameRoleParams.setServerId(serverId);// serverId =区服ID
            gameRoleParams.setServerName(serverName);// serverName =区服名称
            gameRoleParams.setServerCreatedTime(openServerTime);// serverCreatedTime:服务器创建时间
            gameRoleParams.setRoleCreateTime(createTime);// roleCreateTime:角色创建日期
            gameRoleParams.setRoleVipLevel(vipLevel);// roleVipLevel:角色vip等级
            gameRoleParams.setRoleUpLevelTime(levelUpTime);// roleUpLevelTime:角色升级时间
            gameRoleParams.setRoleBalance(balance); // 角色余额
            gameRoleParams.setTotal_recharge(totalPay);//角色总充值
            return gameRoleParams;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Whenever the SDK asks for a logout, the script's logout function runs with no arguments on
     * the game thread.
     */
    private static void setLogoutCallback() {
        LogoutCallback logoutCallback = new LogoutCallback() {
            @Override
            public void logout() {
                //需要退出登录的时候回调
                callbackTypeScriptFunc(HandlerTS_Prefix_YueWanSDK + HandlerTS_Logout);
            }
        };
        WXinSDK.getInstance().setLogoutCallback(logoutCallback);
    }


    public static void onBackGameEntranceBefore() {
        callSdkOnMainThread(() -> WXinSDK.getInstance().onBackGameEntranceBefore());
    }

    public static void startSplashFragment() {
        // The splash finish event is only logged; nothing is reported to the script.
        callSdkOnMainThread(() -> WXinSDK.getInstance().startSplashFragment(mActivity, true, new FxSplashListener() {
            @Override
            public void finish() {
                Log.d(TAG, "[SDK返回java]，startSplashFragmentStartSplashFragment finish ");
            }
        }));
    }

    public static void showFloatView(boolean isShowFloatView) {
        callSdkOnMainThread(() -> {
            if (isShowFloatView) {
                WXinSDK.getInstance().showFloatView(mActivity);
            } else {
                WXinSDK.getInstance().dismissFloatView(mActivity);
            }
        });
    }

    public static void switchRoles() {
        callSdkOnMainThread(() -> WXinSDK.getInstance().switchRoles(mActivity));
    }

    public static void getDeviceId() {
        // Every outcome calls getDeviceID_complete with one string: the oaid on success, or ""
        // when the SDK fails, when the result is not JSON, or when it has no oaid key.
        callSdkOnMainThread(() -> WXinSDK.getInstance().getDeviceId(mActivity, new LWCallBackListener() {
            @Override
            public void onSuccess(Object o) {
                try {
                    JSONObject deviceIdResultObj = new JSONObject(o.toString());
                    String oaid = deviceIdResultObj.optString("oaid");
                    callbackTypeScriptFunc(HandlerTS_Prefix_YueWanSDK + HandlerTS_getDeviceID_complete, oaid);
                } catch (JSONException e) {
                    e.printStackTrace();
                    callbackTypeScriptFunc(HandlerTS_Prefix_YueWanSDK + HandlerTS_getDeviceID_complete, "");
                }
            }

            @Override
            public void onFailure(int code, String message) {
                callbackTypeScriptFunc(HandlerTS_Prefix_YueWanSDK + HandlerTS_getDeviceID_complete, "");
            }
        }));
    }

    public static void getSDKInfo() {
        callSdkOnMainThread(() -> WXinSDK.getInstance().getSDKInfo(mActivity, new LWCallBackListener() {
            @Override
            public void onSuccess(Object o) {
                Log.i(TAG, "[SDK返回java]，getSDKInfo: " + o);
                // String.valueOf passes the SDK result text unchanged; on failure "{}" is sent, so
                // the script still gets an empty JSON object.
                callbackTypeScriptFunc(HandlerTS_Prefix_YueWanSDK + HandlerTS_getSDKInfo_complete, String.valueOf(o));
            }

            @Override
            public void onFailure(int code, String message) {
                Log.e(TAG, "[SDK返回java]，getSDKInfo onFailure: " + message);
                callbackTypeScriptFunc(HandlerTS_Prefix_YueWanSDK + HandlerTS_getSDKInfo_complete, "{}");
            }

        }));
    }

    public static void copyStr(String str) {
        callSdkOnMainThread(() -> {
            // After the text is placed on the clipboard, the script is told through the Android
            // prefix, with {"type":"copyText","code":1} passed as a quoted string.
            ClipboardManager clipboard = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Copied Text", str);
            clipboard.setPrimaryClip(clip);
            Log.w("android-->  copyStr: ", str);
            try {
                JSONObject callbackParam = new JSONObject();
                callbackParam.put("type", "copyText");
                callbackParam.put("code", 1);
                callbackTypeScriptFunc(HandlerTS_Prefix_AndroidSDK + HandlerTS_copyStr_complete, callbackParam.toString());
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        });
    }

    public static void showAlert(String jsonString) {
        callSdkOnMainThread(() -> {
            try {
                // Builds a two-button dialog from title, message, confirm and cancel, and an
                // absent key gives empty text. Each button calls its own no-argument script
                // function. Malformed JSON is rethrown as a RuntimeException on the UI thread.
                JSONObject jsonObject = new JSONObject(jsonString);
                String title = jsonObject.optString("title");
                String message = jsonObject.optString("message");
                String confirm = jsonObject.optString("confirm");
                String cancel = jsonObject.optString("cancel");


                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                builder.setTitle(title);
                builder.setMessage(message);

                builder.setPositiveButton(confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callbackTypeScriptFunc(HandlerTS_Prefix_AndroidSDK + HandlerTS_alert_confirm);
                    }
                });

                builder.setNegativeButton(cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callbackTypeScriptFunc(HandlerTS_Prefix_AndroidSDK + HandlerTS_alert_cancel);
                    }
                });

                builder.create().show();
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        });
    }

    public static void exit() {
        // Restarts this same activity class with CLEAR_TOP and SINGLE_TOP, which removes
        // activities above it and delivers the intent to the existing instance; onNewIntent then
        // sees EXIT_APP and finishes it.
        Class activityClass = mActivity.getClass();
        Intent transferIntent = new Intent(mActivity, activityClass);
        transferIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        transferIntent.putExtra("EXIT_APP", true);

        ActivityUtils.startActivity(transferIntent);
    }

    /**
     * =============================================================================================
     * =================================== Activity Lifecycle Methods =============================
     * =============================================================================================
     */

    public static void onCreate(Bundle savedInstanceState) {
        // Each lifecycle method forwards its event to the SDK with the stored activity, on
        // whatever thread the activity calls it from.
        WXinSDK.getInstance().onCreate(mActivity, savedInstanceState);
    }

    public static void onStart() {
        WXinSDK.getInstance().onStart(mActivity);
    }

    public static void onResume() {
        WXinSDK.getInstance().onResume(mActivity);
    }

    public static void onPause() {
        WXinSDK.getInstance().onPause(mActivity);
    }

    public static void onStop() {
        WXinSDK.getInstance().onStop(mActivity);
    }

    public static void onRestart() {
        WXinSDK.getInstance().onRestart(mActivity);
    }

    public static void onWindowFocusChanged(boolean isFocus) {
        WXinSDK.getInstance().onWindowFocusChanged(mActivity, isFocus);
    }

    public static void onDestroy() {
        WXinSDK.getInstance().onDestroy(mActivity);
    }

    public static void onNewIntent(Intent intent) {
        // The SDK sees every new intent first; only an intent carrying the EXIT_APP extra set by
        // exit() then finishes the activity.
        WXinSDK.getInstance().onNewIntent(mActivity, intent);

        if (intent != null) {
            boolean isExitApp = intent.getBooleanExtra("EXIT_APP", false);
            if (isExitApp) {
                mActivity.finish();
            }
        }

    }

    public static void onActivityResult(int requestCode, int resultCode, Intent intent) {
        WXinSDK.getInstance().onActivityResult(mActivity, requestCode, resultCode, intent);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        WXinSDK.getInstance().onRequestPermissionsResult(mActivity, requestCode, permissions, grantResults);
    }

    public static void onSaveInstanceState(Bundle bundle) {
        WXinSDK.getInstance().onSaveInstanceState(mActivity, bundle);
    }

    public static void onConfigurationChanged(Configuration newConfig) {
        WXinSDK.getInstance().onConfigurationChanged(mActivity, newConfig);
    }

    public static boolean onBackKeyDown() {
        // The back press is handed to the SDK's exit handling, and true is always returned to mark
        // the key as handled.
        WXinSDK.getInstance().exit(mActivity);
        return true;
    }


    public static void callSdkOnMainThread(Runnable r) {
        // runOnUiThread runs r at once when already on the UI thread and otherwise queues it.
        mActivity.runOnUiThread(r);
    }

    /**
     * 回调 typescript 无参方法
     */
    private static void callbackTypeScriptFunc(String funcName) {
        // Script calls are evaluated on the game thread; for example,
        // window.YuewanAndroidSDK.logout becomes the text window.YuewanAndroidSDK.logout();.
        CocosHelper.runOnGameThread(new Runnable() {
            @Override
            public void run() {
                String call = funcName + "();";
                CocosJavascriptJavaBridge.evalString(call);
            }
        });
    }

    /**
     * 回调 typescript 有参方法
     */
    private static void callbackTypeScriptFunc(String funcName, String message) {
        CocosHelper.runOnGameThread(new Runnable() {
            @Override
            public void run() {
                // 参数转义为字符串字面量，避免破坏脚本
                String call = funcName + "(" + JSONObject.quote(message) + ");";
                CocosJavascriptJavaBridge.evalString(call);
            }
        });
    }

    private static void callbackTypeScriptFunc(String funcName, int code, String message) {
        CocosHelper.runOnGameThread(new Runnable() {
            @Override
            public void run() {
                // Example: pay_failed with code 3 and message bad "id" evaluates
                // window.YuewanAndroidSDK.pay_failed(3,"bad \"id\"");, with the code as a bare
                // number and the message escaped by JSONObject.quote.
                String call = funcName + "(" + code + "," + JSONObject.quote(message) + ");";
                CocosJavascriptJavaBridge.evalString(call);
            }
        });
    }

    private static void callLoginSuccess(JSONObject loginResultObj) {
        CocosHelper.runOnGameThread(new Runnable() {
            @Override
            public void run() {
                // The JSON text is inserted unquoted, so the script receives an object literal;
                // the prefix is written out here rather than built from the constants.
                String call = "window.YuewanAndroidSDK.login_success(" + loginResultObj.toString() + ");";
                CocosJavascriptJavaBridge.evalString(call);
            }
        });
    }

    /**
     * Example: a script type of 3 is reported to the SDK as 4; each of 1 to 4 maps to one higher.
     */
    private static int getLogType(int typeInTS) {
        // 将 TS 传入的类型转换为 SDK 的上报类型，未知类型为 0
        if (typeInTS == 1) {
            return 2;
        } else if (typeInTS == 2) {
            return 3;
        } else if (typeInTS == 3) {
            return 4;
        } else if (typeInTS == 4) {
            return 5;
        } else {
            return 0;
        }
    }


}
