package com.lv.imanara.core.base.logic;

import android.annotation.SuppressLint;
import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.lv.imanara.core.base.util.LogUtil;
import com.lv.imanara.core.base.util.MapUtil;
import com.lv.imanara.core.module.data.LVLocation;

/**
 * Google Map の操作
 * 地図の準備ができていない（null の）場合は何もしない。
 */
public class GoogleMapControl {
    // fitBounds の余白(px)
    private static final int BOUNDS_PADDING = 50;

    /**
     * Google Play 開発者サービスが使えるか。判定できない場合は使えないものとする
     */
    public static boolean isGooglePlayServicesAvailable(Context context) {
        try {
            return ConnectionResult.SUCCESS == GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * 地図の初期設定
     */
    public static void setupGoogleMap(GoogleMap googleMap) {
        if (googleMap == null) return;
        UiSettings uiSettings = googleMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setMapToolbarEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setTiltGesturesEnabled(false);
        googleMap.setMinZoomPreference(MapUtil.MIN_ZOOM_LEVEL);
    }

    /**
     * 現在地表示を有効にする（位置情報の許可後に呼ぶ）
     */
    @SuppressLint("MissingPermission")
    public static void enableMyLocation(GoogleMap googleMap) {
        if (googleMap == null) return;
        try {
            googleMap.setMyLocationEnabled(true);
        } catch (SecurityException e) {
            LogUtil.e("GoogleMapControl enableMyLocation: " + e);
        }
    }

    public static void changeMapPosition(GoogleMap googleMap, LVLocation location, float zoom) {
        if (location == null || location.isEmpty()) return;
        changeMapPosition(googleMap, new LatLng(location.getLatToDouble(), location.getLonToDouble()), zoom);
    }

    public static void changeMapPosition(GoogleMap googleMap, LatLng latLng, float zoom) {
        if (googleMap == null || latLng == null) return;
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
    }

    /**
     * 南西・北東の2点が収まるように地図を動かす
     */
    public static void fitBounds(GoogleMap googleMap, LatLng southWest, LatLng northEast) {
        if (googleMap == null) return;
        googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(new LatLngBounds(southWest, northEast), BOUNDS_PADDING));
    }

    /**
     * 地図の中心位置
     */
    public static LVLocation getCenterPositionOfMap(GoogleMap googleMap) {
        if (googleMap == null) return new LVLocation();
        return MapUtil.toLocation(googleMap.getCameraPosition().target);
    }

    /**
     * 表示範囲の緯度幅（100万分の1度単位）
     */
    public static int getLatitudeSpan(GoogleMap googleMap) {
        if (googleMap == null) return 0;
        LatLngBounds bounds = googleMap.getProjection().getVisibleRegion().latLngBounds;
        return MapUtil.toIntGeo(bounds.northeast.latitude - bounds.southwest.latitude);
    }

    public static Marker addMarker(GoogleMap googleMap, LVLocation location, int iconResId) {
        return addMarker(googleMap, new LatLng(location.getLatToDouble(), location.getLonToDouble()), null, null, iconResId);
    }

    public static Marker addMarker(GoogleMap googleMap, LatLng latLng, String title, String snippet, int iconResId) {
        if (googleMap == null) return null;
        return googleMap.addMarker(new MarkerOptions()
                .position(latLng)
                .title(title)
                .snippet(snippet)
                .icon(BitmapDescriptorFactory.fromResource(iconResId)));
    }

    /**
     * マーカーをすべて消す
     */
    public static void clearMarkers(GoogleMap googleMap) {
        if (googleMap == null) return;
        googleMap.clear();
    }
}
