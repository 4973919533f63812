/*
 * Maps AIBeaconPermissionsRequestCode values to the Android location permissions each needs, and
 * decides per OS version whether to ask and whether a result counts as granted. get builds the
 * required list. contains checks a permission array against that list. requestPermission checks
 * current grants and asks AIUtils for the missing ones. conclusion judges the grant results that
 * come back. The rules change at Android 10 (Q), where one location permission is enough for
 * scanning, and at Android 11 (R), where background location is removed from requests.
 */
package jp.co.bradavio.AIBeaconSDK;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 外部に公開してないパーミッションリクエストコードのマッピング
 */
final class AIBeaconRequiredPermissions {

    /**
     * パーミッション種類に対応したパーミッションを取得する
     * @param requestCode AIBeaconPermissionsRequestCode のパーミッションリクエストコード
     * @return AIBeaconPermissionsRequestCode に対応するパーミッション配列
     */
    static String[] get(final int requestCode) {
        // An unknown code yields an empty array, so contains returns true for it and
        // requestPermission's default branch has nothing to check.
        switch (requestCode) {
            case AIBeaconPermissionsRequestCode.AIBeaconScan :
                // Android 10 の場合のみ、ACCESS_BACKGROUND_LOCATION も含める
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                    // Background location is listed only on API 29 exactly. On every other version
                    // the two foreground location permissions make up the scan list.
                    return new String[]{
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_BACKGROUND_LOCATION
                    };
                }
                else {
                    return new String[]{
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                    };
                }
            // Collecting location information needs only fine location.
            case AIBeaconPermissionsRequestCode.CollectingLocationInformation :
                return new String[] {
                        Manifest.permission.ACCESS_FINE_LOCATION
                };
            default:
                return new String[]{};
        }
    }

    /**
     * 指定パーミッション種類により必要なパーミッションは全て含まれているか
     * @param requestCode AIBeaconPermissionsRequestCode のパーミッションリクエストコード
     * @param permissions 比較対象のパーミッション配列
     * @return 必要なパーミッションが全て含まれているか
     */
    static boolean contains(final int requestCode, final String[] permissions) {
        // Every permission required for the code must appear in the given array, while order and
        // extra entries do not matter. Example: the scan code on API 28 needs coarse and fine, so
        // an array holding only fine returns false.
        final String[] permissionsChecked = get(requestCode);
        for (String permission: permissionsChecked) {
            if (!Arrays.asList(permissions).contains(permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * パーミッション種類により必要な許可が得られたかを返す。
     *
     * @param requestCode AIBeaconPermissionsRequestCode のパーミッションリクエストコード
     * @param permissions リクエストで要求したパーミッション配列
     * @param grantResults パーミッション配列に対応する許可結果
     * @return 必要となる許可が得られたか
     */
    static boolean conclusion(final int requestCode, final String[] permissions, final int[] grantResults) {
        switch (requestCode) {
            case AIBeaconPermissionsRequestCode.AIBeaconScan : {
                // Android 9 以下の場合、要求した全てのパーミッションが必要
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    // Below Q, every requested permission must be granted, and AIUtils makes that
                    // check.
                    return AIUtils.isAllGrantedPermissions(permissions, grantResults);
                }
                // Android 10 以降の場合、いずれかの位置情報パーミッションが付与されていればよい
                else {
                    // Grant results are matched to permission names by index, so permissions must
                    // have at least as many entries as grantResults.
                    final List<String> grantedPermissions = new ArrayList<>();

                    for (int i = 0; i < grantResults.length; i++) {
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            grantedPermissions.add(permissions[i]);
                        }
                    }

                    // Background location alone, or either foreground permission, is enough.
                    // Example: permissions {coarse, fine} with results {DENIED, GRANTED} collect
                    // {fine}, so the second branch returns true.
                    if (grantedPermissions.contains(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                        AILog.d("'ACCESS_BACKGROUND_LOCATION' permission granted");
                        return true;
                    }
                    else if (grantedPermissions.contains(Manifest.permission.ACCESS_COARSE_LOCATION) ||
                            grantedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION)) {
                        AILog.d("'ACCESS_COARSE_LOCATION' or 'ACCESS_FINE_LOCATION' permissions granted");
                        return true;
                    } else {
                        AILog.d("'ACCESS_COARSE_LOCATION' and 'ACCESS_FINE_LOCATION' and 'ACCESS_BACKGROUND_LOCATION' permissions was not granted");

                        // デバッグモード時に警告を出す
                        final AIBeaconManager aiBeaconManager = AIBeaconManager.sharedInstance();
                        // The warning is printed only when the shared manager has debug enabled.
                        // The result is false either way.
                        if (aiBeaconManager.isDebugEnabled) {
                            AILog.w("[DEBUG] 'ACCESS_COARSE_LOCATION' and 'ACCESS_FINE_LOCATION' and 'ACCESS_BACKGROUND_LOCATION' permissions was not granted.", -1);
                        }
                        return false;
                    }
                }
            }
            // The scan case returns on every path inside its block, so control never falls through
            // into this case.
            case AIBeaconPermissionsRequestCode.CollectingLocationInformation : {
                return AIUtils.isAllGrantedPermissions(permissions, grantResults);
            }
        }

        // Codes other than the two known ones are never reported as granted.
        return false;
    }

    /**
     * パーミッション種類に定義された必要なパーミッションが許可されていない場合、
     * パーミッションリクエストを実行する。
     *
     * @param applicationContext パーミッションリクエストに使うコンテキスト
     * @param requestCode AIBeaconPermissionsRequestCode のパーミッションリクエストコード
     * @return 必要な権限を既に所持しているか。持ってないならパーミッションリクエストを実行して false を返す。
     */
    static boolean requestPermission(final Context applicationContext, final int requestCode) {
        // The list starts empty, so when no branch finds a missing permission the method reports
        // everything as already held.
        String[] notGrantedPermissions = new String[]{};

        switch (requestCode) {
            case AIBeaconPermissionsRequestCode.AIBeaconScan:
                String[] permissions = get(requestCode);

                // Android 10 以降の場合、フォアグラウンドの位置情報権限がいずれか付与されていれば、リクエストしない
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // On Q and later, holding coarse or fine location skips the request. If
                    // neither is held, holding background location also skips it. Only when none
                    // of the three is held are the permissions from get checked for missing ones.
                    final String[] permissionsForegroundContained = new String[]{
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION
                    };
                    boolean isForegroundPermissionGranted = false;
                    for (String permission : permissionsForegroundContained) {
                        if (AIUtils.checkPermission(applicationContext, permission)) {
                            isForegroundPermissionGranted = true;
                            break;
                        }
                    }
                    if (!isForegroundPermissionGranted) {
                        final boolean isWithoutBackGroundPermission = !AIUtils.checkPermission(applicationContext, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
                        if (isWithoutBackGroundPermission) {
                            notGrantedPermissions = AIUtils.getNotGrantedPermissions(applicationContext, permissions);
                        }
                    }
                }
                else {
                    // Below Q, any permission from get that is not yet granted is requested.
                    notGrantedPermissions = AIUtils.getNotGrantedPermissions(applicationContext, permissions);
                }

                break;
            default:
                notGrantedPermissions = AIUtils.getNotGrantedPermissions(applicationContext, get(requestCode));
                break;
        }

        if (notGrantedPermissions.length > 0) {

            // Android 11 以降の場合、バックグラウンドの位置情報権限をリクエスト対象から除外する
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // The other missing permissions stay in their original order. Only
                // ACCESS_BACKGROUND_LOCATION is removed.
                final List<String> fitPermissions = new ArrayList<>();
                for (String notGrantedPermission: Arrays.asList(notGrantedPermissions)) {
                    if (!notGrantedPermission.equals(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                        fitPermissions.add(notGrantedPermission);
                    }
                }
                notGrantedPermissions = fitPermissions.toArray(new String[0]);
            }

            // The request code is passed along with the missing permissions so the result can be
            // matched to this code later. The method then returns false, meaning the permissions
            // were not held yet.
            AIUtils.requestPermission(applicationContext, notGrantedPermissions, requestCode, null, null);
        } else {
            AILog.d("all necessary permissions granted");
            return true;
        }

        return false;
    }

}
