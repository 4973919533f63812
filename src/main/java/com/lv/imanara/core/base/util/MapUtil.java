/*
 * Converts map coordinates between integer microdegrees, doubles, strings and LVLocation, and
 * turns a distance in meters into a search range. It also derives the default map zoom and centre
 * from the shop-coupon search setting.
 */
package com.lv.imanara.core.base.util;

import com.google.android.gms.maps.model.LatLng;
import com.lv.imanara.core.base.manager.ModuleSettingManager;
import com.lv.imanara.core.module.data.LVLocation;
import com.lv.imanara.core.module.data.ModuleSettingData;

public class MapUtil {

  /**
   * google マップのデフォルトのズームレベル
   * 対象範囲（距離）単位が異なるので、別途定義必要
   */
  public static final float SHOP_DETAIL_MAP_DEFAULT_ZOOM_LEVEL = 14f;
  public static final float MIN_ZOOM_LEVEL = 4f;

  /**
   * The factor between degrees and the integer microdegree form: 12.345678 maps to 12345678.
   */
  public static final double GEO_CONVERT_VALUE = 1E6;

  public static double toDoubleGeo(int geo) {
    return geo / GEO_CONVERT_VALUE;
  }

  public static int toIntGeo(double value) {
    // The cast truncates toward zero, so digits past the sixth decimal place are dropped.
    return (int) (value * GEO_CONVERT_VALUE);
  }

  public static double toDouble(String value) {
    // Throws NumberFormatException for non-numeric text and NullPointerException for null.
    return Double.valueOf(value);
  }

  public static int toIntGeo(String value) {
    return (int) (toDouble(value) * GEO_CONVERT_VALUE);
  }

  public static String toString(double value) {
    return Double.toString(value);
  }

  public static LVLocation toLocation(LatLng latLng) {
    return toLocation(latLng.latitude, latLng.longitude);
  }

  public static LVLocation toLocation(int latitude, int longitude) {
    double lat = toDoubleGeo(latitude);
    double lng = toDoubleGeo(longitude);
    String str_lat = toString(lat);
    String str_lng = toString(lng);
    return new LVLocation(str_lat, str_lng);
  }

  public static LVLocation toLocation(double lat, double lng) {
    String str_lat = toString(lat);
    String str_lng = toString(lng);
    return new LVLocation(str_lat, str_lng);
  }

  public static String toDoubleGeoString(int geo) {
    return toString(toDoubleGeo(geo));
  }

  /**
   * 半径距離算出
   *
   * @param meter
   * @return
   */
  public static int getRange(long meter) {
    // Scales by 55000 per million in long arithmetic before the int cast: 1000 m gives 55, and 18
    // m or less gives 0.
    int range = (int) (meter * 55000L / 1000000L);
    LogUtil.d("range:半径幅：" + range);
    return range;
  }


  public static float getDefaultZoomLevel() {
    // The longitude span setting is treated as a distance and turned into a zoom level; without
    // the setting, the fixed level 14 is used.
    ModuleSettingData shopCouponSearchSetting = ModuleSettingManager.getInstance().getShopCouponSearchSetting();
    if (shopCouponSearchSetting != null) {
      double distance = shopCouponSearchSetting.getDouble("shop_search_map_default_span_longtitude");
      return (float) makeZoomLevelWithDistance(distance);
    }
    return SHOP_DETAIL_MAP_DEFAULT_ZOOM_LEVEL;
  }

  public static LVLocation getDefaultLocation() {
    ModuleSettingData shopCouponSearchSetting = ModuleSettingManager.getInstance().getShopCouponSearchSetting();
    // Returns null when the shop-coupon search setting is absent.
    if (shopCouponSearchSetting != null) {
      Double latitude = shopCouponSearchSetting.getDouble("shop_search_map_default_location_latitude");
      Double longtitude = shopCouponSearchSetting.getDouble("shop_search_map_default_location_longtitude");
      return new LVLocation(latitude.doubleValue(), longtitude.doubleValue());
    }

    return null;
  }

  // マップに表示する縮尺歩指定をズームレベルに変換するメソッド
  public static double makeZoomLevelWithDistance(double inZoomDistance) {

    double inZoom_Default = 14;
    double inZoomDistance_Default = 3;
    double inZoomBase = 2;

    // The zoom is 14 minus log2(distance / 3), so each doubling of the distance lowers it by one:
    // 3 gives 14, 6 gives 13 and 0.75 gives 16. A distance of 0 yields positive infinity, which is
    // clamped to 21.
    double lograte = Math.log(inZoomDistance / inZoomDistance_Default);

    double inZoom = inZoom_Default - lograte / Math.log(inZoomBase);

    // ズームレベルを2〜21の範囲に収める
    if (inZoom < 2) {
      return 2;
    }
    if (21 < inZoom) {
      return 21;
    }
    return inZoom;
  }

}
