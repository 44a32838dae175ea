package com.wx.fx.core.interfaces;

import com.lingwan.baselibrary.interfaces.LWCallBackListener;

/**
 * Stand-in for the publisher SDK's init and account listener; it has the same two results as
 * LWCallBackListener.
 */
public interface CallBackListener extends LWCallBackListener {
}
