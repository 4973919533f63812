/*
 * Handles the answer to a location permission request for an MAActivity. When permission is
 * granted and location services are on, it starts the activity's location sender. Otherwise it may
 * show the add-favorites dialog. Both outcomes then ask the activity to show its notification
 * prompt, which runs at most once per activity.
 */
package com.lv.imanara.core.base.logic;

import android.content.Context;
import android.location.LocationManager;

class LocationPermissionCallback implements PermissionsCallback{

    final MAActivity activity;

    LocationPermissionCallback(MAActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermitted() {
        LocationManager lm = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // A null LocationManager is handled the same way as location services being turned off.
        if (lm != null && lm.isLocationEnabled()) {
            if (activity.mCurrentLocationSender != null) {
                activity.mCurrentLocationSender.start();
            }
        } else {
            if (activity.mInductionAddFavorites != null) {
                activity.mInductionAddFavorites.showInductionAddFavoritesDialog(null);
            }
        }
        activity.showPostNotificationPermissionPrompt();
    }

    @Override
    public void onDenied() {
        if (activity.isTabBar1BaseActivity()) {
            activity.mInductionAddFavorites.showInductionAddFavoritesDialog(null);
        }
        activity.showPostNotificationPermissionPrompt();
    }
}
