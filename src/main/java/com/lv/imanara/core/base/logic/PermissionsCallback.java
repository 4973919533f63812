package com.lv.imanara.core.base.logic;

/**
 * パーミッション要求結果のコールバック
 */
public interface PermissionsCallback {
    /**
     * 許可された
     */
    void onPermitted();

    /**
     * 拒否された
     */
    void onDenied();
}
