package com.igexin.sdk.message;

/**
 * Plain stand-in for Getui's command result (the push service is not rebuilt): which command
 * (action code) the result is for.
 */
public class GTCmdMessage extends GTPushMessage {
    private final int action;

    public GTCmdMessage(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }
}
