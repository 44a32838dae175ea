package com.lingwan.baselibrary.interfaces;

/**
 * Stand-in for the publisher SDK's result listener.
 */
public interface LWCallBackListener {

    void onSuccess(Object object);

    void onFailure(int code, String message);
}
