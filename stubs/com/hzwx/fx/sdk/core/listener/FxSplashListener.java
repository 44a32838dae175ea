package com.hzwx.fx.sdk.core.listener;

/**
 * Stand-in for the publisher SDK's splash listener.
 */
public interface FxSplashListener {

    void finish();
}
