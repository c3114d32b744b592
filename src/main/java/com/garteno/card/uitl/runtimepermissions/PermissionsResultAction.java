package com.garteno.card.uitl.runtimepermissions;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 权限请求结果：全部允许时 onGranted，有一项被拒绝时 onDenied(该权限)
 */
public abstract class PermissionsResultAction {
    private final Set<String> mPermissions = new HashSet<>();

    public abstract void onGranted();

    public abstract void onDenied(String permission);

    synchronized void registerPermissions(List<String> permissions) {
        mPermissions.addAll(permissions);
    }

    /**
     * @return 结果已回调（全部允许或有拒绝）
     */
    synchronized boolean onResult(String permission, Permissions result) {
        mPermissions.remove(permission);
        if (result == Permissions.DENIED) {
            onDenied(permission);
            return true;
        }
        if (mPermissions.isEmpty()) {
            onGranted();
            return true;
        }
        return false;
    }
}
