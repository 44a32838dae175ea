/*
 * Thin static wrapper over the Bugly crash reporter. initSDK must run first to register the app id
 * and package name. After that, postException forwards handled errors to Bugly and logs each
 * reason under the BuglyAgent tag.
 */
package com.cocos.game;

import android.content.Context;
import android.util.Log;

import com.tencent.bugly.crashreport.CrashReport;

import java.util.Map;

public class BuglyAgent {
    /**
     * init bugly
     */
    public static void initSDK(Context context, String appId) {
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        strategy.setAppPackageName(context.getPackageName());
        // Bugly receives the application context, while the strategy keeps the caller's context;
        // false turns off Bugly debug mode.
        CrashReport.initCrashReport(context.getApplicationContext(), appId, false, strategy);
    }

    /**
     * report bugly exception without extra info
     */
    public static void postException(int category, String reason, String errorMsg, String errorStack) {
        postException(category, reason, errorMsg, errorStack, null);
    }

    /**
     * report bugly exception
     */
    public static void postException(int category, String reason, String errorMsg, String errorStack, Map<String, String> extMsg) {
        Log.d("BuglyAgent", "reason: " + reason);
        CrashReport.postException(category, reason, errorMsg, errorStack, extMsg);
    }


}
