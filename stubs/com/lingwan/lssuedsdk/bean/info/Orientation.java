package com.lingwan.lssuedsdk.bean.info;

/**
 * Stand-in for the publisher SDK's screen orientation.
 */
public enum Orientation {
    PORTRAIT
}
