/*
 * Lists the permissions the app's manifest requests and keeps those not yet granted. If none
 * remain, it calls action.onGranted immediately; otherwise it asks the system for them with
 * request code 1. The action is used only in the all-granted case. The outcome of the system
 * request arrives in the activity's own permission-result callback.
 */
package com.garteno.card.uitl.runtimepermissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限：申请 Manifest 中声明而尚未授予的权限（普通权限安装时已授予，剩下的即危险权限），
 * 都已授予时回调 onGranted
 */
public class PermissionsManager {
    private static final int REQUEST_CODE = 1;
    private static PermissionsManager mInstance;

    public static synchronized PermissionsManager getInstance() {
        if (mInstance == null) {
            mInstance = new PermissionsManager();
        }
        return mInstance;
    }

    public synchronized void requestAllManifestPermissionsIfNecessary(Activity activity, PermissionsResultAction action) {
        List<String> missing = new ArrayList<>();
        for (String permission : getManifestPermissions(activity)) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // Also taken when the manifest requests nothing or the package lookup fails, since both
        // give an empty list.
        if (missing.isEmpty()) {
            action.onGranted();
            return;
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[missing.size()]), REQUEST_CODE);
    }

    private String[] getManifestPermissions(Activity activity) {
        try {
            String[] permissions = activity.getPackageManager()
                    .getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            // requestedPermissions is null when the manifest requests no permissions; returning an
            // empty array makes the caller's loop run zero times.
            return permissions == null ? new String[0] : permissions;
        } catch (PackageManager.NameNotFoundException e) {
            return new String[0];
        }
    }
}
