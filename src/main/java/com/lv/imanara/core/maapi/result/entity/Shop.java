package com.lv.imanara.core.maapi.result.entity;

import android.text.TextUtils;

import com.lv.imanara.core.base.util.MADateTimeUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 店舗エンティティ
 * shop_detail(XML)の<shop>要素、new_shop_list(JSON)の shop_list 要素から作られる。
 * JSONはフィールド名をスネークケースにした名前で読む(例: shopGpsLat → shop_gps_lat)。
 * 距離、DL済み等のフラグはアプリ側で設定する。
 */
@Root(name = "shop", strict = false)
public class Shop implements Serializable {

    /**
     * A fixed ID keeps stored or passed instances readable after compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    @Element(name = "shop_id", required = false)
    public String shopId;

    // 店コード
    @Element(name = "tsc_cd", required = false)
    public String tscCd;

    @Element(name = "company_name", required = false)
    public String companyName;

    // 業態名(ブランド名)
    @Element(name = "business_name", required = false)
    public String businessName;

    @Element(name = "address", required = false)
    public String address;

    @Element(name = "tel", required = false)
    public String tel;

    @Element(name = "open_time", required = false)
    public String openTime;

    /**
     * Coordinates are kept as strings. calculateDistance parses them and sets -1 when they are
     * null or not numbers.
     */
    @Element(name = "shop_gps_lat", required = false)
    public String shopGpsLat;

    @Element(name = "shop_gps_lon", required = false)
    public String shopGpsLon;

    @Element(name = "shop_image_s", required = false)
    public String shopImageS;

    // 期間限定クーポン
    @Element(name = "coupon_id", required = false)
    public String couponId;

    // yyyyMMddHHmm
    @Element(name = "coupon_from", required = false)
    public String couponFrom;

    // yyyyMMddHHmm
    @Element(name = "coupon_to", required = false)
    public String couponTo;

    @Element(name = "discount_value", required = false)
    public String discountValue;

    @Element(name = "discount_word", required = false)
    public String discountWord;

    @Element(name = "discount_div", required = false)
    public String discountDiv;

    // 発行枚数
    @Element(name = "max_sheet", required = false)
    public String maxSheet;

    // 利用枚数
    @Element(name = "d_count", required = false)
    public String dCount;

    // 開始前に表示する文言
    @Element(name = "limit_time_text", required = false)
    public String limitTimeText;

    // 店舗検索タグ（new_shop_listのみ）
    public List<ShopSearchTag> shopSearchTags;

    // --- アプリ側で設定 ---
    public String cipherCode;
    /**
     * Fields from here on have no element mapping, so the XML reader never sets them.
     */
    public String lastUpd;
    public boolean alreadyDownloaded;
    public boolean alreadyAddedToFavorite;
    public boolean mystoreRegistered;
    public boolean useYumeCoupon;
    // 現在地からの距離(m)。未計算は-1
    public double distance = -1;

    /**
     * The no-argument constructor runs the field initializers, so distance starts at -1 rather
     * than 0.
     */
    public Shop() {
    }

    public String getShopId() {
        return shopId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getAddress() {
        return address;
    }

    public String getTel() {
        return tel;
    }

    public String getOpenTime() {
        return openTime;
    }

    public String getShopGpsLat() {
        return shopGpsLat;
    }

    public String getShopGpsLon() {
        return shopGpsLon;
    }

    public String getShopImageS() {
        return shopImageS;
    }

    public String getCouponId() {
        return couponId;
    }

    public String getCouponFrom() {
        return couponFrom;
    }

    public String getCouponTo() {
        return couponTo;
    }

    public String getDiscountValue() {
        return discountValue;
    }

    public String getDiscountWord() {
        return discountWord;
    }

    /**
     * 割引区分。未設定や数値でない場合は0
     */
    public int getIntDiscountDiv() {
        // Integer.parseInt throws NumberFormatException for null as well. Missing, blank,
        // non-numeric or out-of-int-range values all give 0.
        try {
            return Integer.parseInt(discountDiv);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String getMaxSheet() {
        return maxSheet;
    }

    /**
     * Keep this exact getter name; it is used as it stands.
     */
    public String getdCount() {
        return dCount;
    }

    public String getLimitTimeText() {
        return limitTimeText;
    }

    public List<ShopSearchTag> getShopSearchTags() {
        return shopSearchTags;
    }

    public void setCipherCode(String cipherCode) {
        this.cipherCode = cipherCode;
    }

    public void setLastUpd(String lastUpd) {
        this.lastUpd = lastUpd;
    }

    public void setAlreadyDownloaded(boolean alreadyDownloaded) {
        this.alreadyDownloaded = alreadyDownloaded;
    }

    public void setAlreadyAddedToFavorite(boolean alreadyAddedToFavorite) {
        this.alreadyAddedToFavorite = alreadyAddedToFavorite;
    }

    public void setMystoreRegistered(boolean mystoreRegistered) {
        this.mystoreRegistered = mystoreRegistered;
    }

    public void setUseYumeCoupon(boolean useYumeCoupon) {
        this.useYumeCoupon = useYumeCoupon;
    }

    /**
     * 期間限定クーポンがあり、終了日時を過ぎていない
     */
    public boolean hasLimitedCoupon() {
        // Both the ID and the end time are required. couponFrom is not checked, so a coupon that
        // has not started yet still counts.
        if (TextUtils.isEmpty(couponId) || TextUtils.isEmpty(couponTo)) {
            return false;
        }
        // couponTo is read as yyyyMMddHHmm in Japan time.
        return MADateTimeUtil.isFutureDateTime(MADateTimeUtil.convertFromJSTyyyyMMddHHmm(couponTo));
    }

    /**
     * 指定地点から店舗までの距離(m)を計算して保持する。店舗の緯度経度が無ければ-1
     */
    public void calculateDistance(double lat, double lon) {
        try {
            // Double.parseDouble throws NullPointerException on null and NumberFormatException on
            // bad text. Both are caught below.
            double shopLat = Math.toRadians(Double.parseDouble(shopGpsLat));
            double shopLon = Math.toRadians(Double.parseDouble(shopGpsLon));
            double fromLat = Math.toRadians(lat);
            double dLat = shopLat - fromLat;
            double dLon = shopLon - Math.toRadians(lon);
            // Haversine formula. The inputs lat and lon are degrees and are not range-checked.
            double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                    + Math.cos(fromLat) * Math.cos(shopLat) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
            // Earth radius 6,371,000 m. Example: one degree of latitude apart at the same
            // longitude gives about 111,195 m.
            distance = 6371000d * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        } catch (NullPointerException | NumberFormatException e) {
            // A failed parse overwrites any earlier distance, so stale values do not survive.
            distance = -1;
        }
    }

    /**
     * 表示用の距離（例: 350m、1.2km）。未計算は空文字
     */
    public String getDistanceForPresentation() {
        // -1 (not calculated) shows as an empty string.
        if (distance < 0) {
            return "";
        }
        if (distance < 1000) {
            // The cast truncates, so 999.9 shows as "999m".
            return String.format(Locale.JAPAN, "%dm", (int) distance);
        }
        // Example: 1234 gives "1.2km". Locale.JAPAN keeps '.' as the decimal mark.
        return String.format(Locale.JAPAN, "%.1fkm", distance / 1000d);
    }

    /**
     * HTMLへ渡す店舗情報（キーはAPIの要素名）
     */
    public Map<String, Object> toMap() {
        // HashMap allows null values, so missing fields are passed on as null.
        Map<String, Object> map = new HashMap<>();
        map.put("shop_id", shopId);
        map.put("tsc_cd", tscCd);
        map.put("company_name", companyName);
        map.put("business_name", businessName);
        map.put("address", address);
        map.put("tel", tel);
        map.put("open_time", openTime);
        map.put("shop_gps_lat", shopGpsLat);
        map.put("shop_gps_lon", shopGpsLon);
        map.put("shop_image_s", shopImageS);
        map.put("coupon_id", couponId);
        map.put("coupon_from", couponFrom);
        map.put("coupon_to", couponTo);
        map.put("discount_value", discountValue);
        map.put("discount_word", discountWord);
        map.put("discount_div", discountDiv);
        map.put("max_sheet", maxSheet);
        map.put("d_count", dCount);
        map.put("limit_time_text", limitTimeText);
        // Always a string. It is empty when the distance was not calculated.
        map.put("distance", getDistanceForPresentation());
        map.put("cipher_code", cipherCode);
        // The flags are boxed as Boolean, not turned into strings.
        map.put("already_downloaded", alreadyDownloaded);
        map.put("already_added_to_favorite", alreadyAddedToFavorite);
        map.put("mystore_registered", mystoreRegistered);
        map.put("use_yume_coupon", useYumeCoupon);
        return map;
    }

    /**
     * 共有用テキスト（店名、住所、電話番号）
     */
    public String toShareString() {
        StringBuilder sb = new StringBuilder();
        // Null or empty parts are skipped. Example: with no tel, the result is "name\naddress".
        // With nothing set, it is "".
        for (String s : new String[]{companyName, address, tel}) {
            if (!TextUtils.isEmpty(s)) {
                // A newline goes only between parts, never at the start or end.
                if (sb.length() > 0) {
                    sb.append("\n");
                }
                sb.append(s);
            }
        }
        return sb.toString();
    }
}
