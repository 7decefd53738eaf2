package com.hjq.permissions;

import java.util.List;

/**
 * Stand-in for XXPermissions' callback (not served by Maven Central): the granted permissions
 * (all = every one asked for), then the denied ones (never = denied for good).
 */
public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean all);

    void onDenied(List<String> permissions, boolean never);
}
