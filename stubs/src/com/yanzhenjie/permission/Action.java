package com.yanzhenjie.permission;

import java.util.List;

/**
 * Stand-in for AndPermission's result action (not served by Maven Central): gets the permissions
 * concerned.
 */
public interface Action {
    void onAction(List<String> permissions);
}
