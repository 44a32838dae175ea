package com.wx.fx.core.interfaces;

/**
 * Stand-in for the publisher SDK's logout callback.
 */
public interface LogoutCallback {

    void logout();
}
