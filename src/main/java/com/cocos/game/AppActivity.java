/*
 * Connects the Android activity lifecycle to SDKProxy. onCreate registers this activity with
 * SDKProxy, then starts BuglyAgent, and only then passes the saved state to SDKProxy.onCreate.
 * Every other hook calls super first and then the SDKProxy method of the same name with the same
 * arguments, so SDKProxy sees each event after the base activity has handled it. The back key is
 * the one input that skips the base class and is answered by SDKProxy alone.
 */
package com.cocos.game;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.cocos.lib.CocosActivity;

/**
 * The game's activity: it hands itself to SDKProxy, starts Bugly and forwards each lifecycle hook
 * to the SDK. The game's script makes the SDK calls through the engine.
 */
public class AppActivity extends CocosActivity {

    /**
     * The game's Bugly app id goes here.
     */
    public static final String BUGLY_APP_ID = "0000000000";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration comes first because none of the later SDKProxy calls takes an activity
        // argument, yet SDKProxyTest expects the SDK's onCreate to receive this activity.
        SDKProxy.setActivity(this);
        BuglyAgent.initSDK(this, BUGLY_APP_ID);
        SDKProxy.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        SDKProxy.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SDKProxy.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        SDKProxy.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        SDKProxy.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SDKProxy.onRestart();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        SDKProxy.onWindowFocusChanged(hasFocus);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SDKProxy.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SDKProxy.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SDKProxy.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        SDKProxy.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        SDKProxy.onSaveInstanceState(outState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        SDKProxy.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super.onKeyDown is not called for the back key, so the default back handling never runs,
        // and the boolean from onBackKeyDown decides whether Android treats the key as consumed.
        // In SDKProxyTest that boolean is true, and the SDK's exit call finishes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return SDKProxy.onBackKeyDown();
        }
        return super.onKeyDown(keyCode, event);
    }
}
