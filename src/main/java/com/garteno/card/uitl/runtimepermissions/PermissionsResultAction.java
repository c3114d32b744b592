/*
 * Abstract pair of callbacks for reporting a permission request's outcome.
 */
package com.garteno.card.uitl.runtimepermissions;

/**
 * 权限请求结果：全部允许时 onGranted，有一项被拒绝时 onDenied(该权限)
 */
public abstract class PermissionsResultAction {

    public abstract void onGranted();

    public abstract void onDenied(String permission);
}
