/*
 * Holds one coupon parsed by Simple XML from a "common_coupon" element, plus client-side state
 * that the XML never sets: download status, a search word, a hidden-code flag and cached image
 * bytes. The object moves between Android components as a Parcelable and can also be serialized or
 * shallow-cloned. writeToParcel and the Parcel constructor must list the fields in the same order.
 * Checks for activity, download, sell-out and expiry are computed on demand from the raw fields
 * and the status value, and identity rests on commonCouponId, couponType and exchangeId.
 */
package com.lv.imanara.core.maapi.result.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lv.imanara.core.base.util.LogUtil;
import com.lv.imanara.core.base.util.MADateTimeUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.joda.time.DateTime;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * strict = false lets unknown XML elements be ignored; implementing Cloneable is what lets clone()
 * call Object.clone without an exception.
 */
@Root(name = "common_coupon", strict = false)
public class CommonCoupon implements Serializable, Parcelable, Cloneable {
    //couponType
    public static final String COUPON_TYPE_NORMAL = "1"; //通常のクーポン
    public static final String COUPON_TYPE_INDIVIDUAL = "2"; // 個別ページクーポン
    public static final String COUPON_TYPE_ACTIVATE_BY_CHECK_IN = "3"; //チェックインで利用可能になるクーポン
    public static final String COUPON_TYPE_INDIVIDUAL_AND_ACTIVATE_BY_CHECK_IN = "4"; //個別ページ＆チェックインで利用可能になるクーポン
    public static final String COUPON_TYPE_EXCHANGED_BY_PRIZE = "5"; // 懸賞と引き換えたクーポン
    public static final String COUPON_TYPE_EXCHANGED_BY_POINT_PRIZE = "6"; // ポイントと引き換えたクーポン
    public static final String COUPON_TYPE_PRIZE_COUPON = "7"; // 当選したクーポン
    public static final String COUPON_TYPE_FAVORITE_SHOP = "8"; //お気に入りの店舗

    /**
     * Values for the int exchangeType field; a missing exchange_type element leaves it at 0, the
     * same value as EXCHANGE_TYPE_NONE.
     */
    public static final int EXCHANGE_TYPE_NONE = 0; // 引き換え不可
    public static final int EXCHANGE_TYPE_EXCHANGE_NOT_USE_CODE = 1; // 引き換え時にコード入力不要(共通クーポン)
    public static final int EXCHANGE_TYPE_EXCHANGE_USE_CODE = 2; // 引き換え時にコード入力必要(店舗毎のクーポン)

    //Download Status
    public static final int STATUS_NONE = 0; //未だダウンロードされていない
    public static final int STATUS_DOWNLOADED = 1; //ダウンロード済み
    public static final int STATUS_EXCHANGED = 2; //引き換え済み

    public static final String TAG_KEY_COMMON_COUPON_ID = "common_coupon_id";
    public static final String TAG_KEY_RELEASE_DATE = "release_date";
    public static final String TAG_KEY_CLOSE_DATE = "close_date";
    public static final String TAG_KEY_COMMON_COUPON_TITLE = "common_coupon_title";
    public static final String TAG_KEY_COMMON_COUPON_TEXT = "common_coupon_text";
    public static final String TAG_KEY_COMMON_COUPON_IMAGE = "common_coupon_image";
    public static final String TAG_KEY_EXPIRE_LIMIT = "expire_limit";
    public static final String TAG_KEY_NOTICE_TEXT = "notice_text";
    public static final String TAG_KEY_BARCODE = "barcode";
    public static final String TAG_KEY_BARCODE_IMAGE = "barcode_image";
    public static final String TAG_KEY_COMMON_COUPON_NUMBER = "common_coupon_number";
    public static final String TAG_KEY_URL = "url";
    public static final String TAG_KEY_COMMON_COUPON_OUTLINE = "common_coupon_outline";
    public static final String TAG_KEY_MAX_SHEET = "max_sheet";
    public static final String TAG_KEY_EXCHANGE_TYPE = "exchange_type";
    public static final String TAG_KEY_DOWNLOAD_COUNT = "download_count";
    public static final String TAG_KEY_EXCHANGE_COUNT = "exchange_count";
    public static final String TAG_KEY_COUPON_TYPE = "coupon_type";
    public static final String TAG_KEY_COMMON_COUPON_DOWNLOAD_ID = "common_coupon_download_id";
    public static final String TAG_KEY_EXCHANGE_ID = "exchange_id";
    public static final String TAG_KEY_IS_ACTIVE = "is_active";
    public static final String TAG_KEY_INACTIVE_TITLE = "inactive_title";
    public static final String TAG_KEY_INACTIVE_TEXT = "inactive_text";
    public static final String TAG_KEY_INACTIVE_IMAGE = "inactive_image";
    public static final String TAG_KEY_CATEGORY_ID = "category_id";
    public static final String TAG_KEY_CATEGORY_NAME = "category_name";
    public static final String TAG_KEY_CATEGORY_ORDER = "category_order";
    public static final String TAG_KEY_STATUS = "status";
    public static final String TAG_KEY_S_SHOP = "common_coupon";
    public static final String TAG_KEY_SEARCH_WORD = "searchword";

    public static final String DB_COLUMN_COMMON_COUPON_IMAGE_BINARY = "common_coupon_image_binary";
    public static final String DB_COLUMN_BARCODE_IMAGE_BINARY = "barcode_image_binary";

    @Element(name = "shop_account_id", required = false)
    public String shopAccountId;

    /**
     * Like coupon_type, this element lacks required = false, so parsing fails when it is absent.
     */
    @Element(name = "common_coupon_id")
    public String commonCouponId;

    @Element(name = "common_coupon_title", required = false)
    public String commonCouponTitle;

    @Element(name = "common_coupon_image", required = false)
    public String commonCouponImageUrl;

    @Element(name = "common_coupon_text", required = false)
    public String commonCouponText;

    @Element(name = "notice_text", required = false)
    public String noticeText;

    @Element(name = "release_date", required = false)
    public String releaseDate;

    @Element(name = "close_date", required = false)
    public String closeDate;

    @Element(name = "barcode", required = false)
    public String barcode;

    @Element(name = "barcode_image", required = false)
    public String barcodeImageUrl;

    @Element(name = "common_coupon_number", required = false)
    public String commonCouponNumber;

    @Element(name = "url", required = false)
    public String url;

    @Element(name = "common_coupon_outline", required = false)
    public String commonCouponOutline;

    /**
     * Stays 0 when max_sheet is missing; isSold reads 0 as no sheet limit.
     */
    @Element(name = "max_sheet", required = false)
    public int maxSheet;

    @Element(name = "exchange_type", required = false)
    public int exchangeType; //0:引き換え不可 1:共通コード利用クーポン 2:個別クーポン

    /**
     * isExpired reads this instead of closeDate once status is no longer STATUS_NONE.
     */
    @Element(name = "expire_limit", required = false)
    public String expireLimit;

    @Element(name = "download_count", required = false)
    public int downloadCount;

    @Element(name = "exchange_count", required = false)
    public int exchangeCount;

    @Element(name = "coupon_type")
    public String couponType;

    @Element(name = "inactive_image", required = false)
    public String inactiveImage;

    @Element(name = "inactive_text", required = false)
    public String inactiveText;

    @Element(name = "inactive_title", required = false)
    public String inactiveTitle;

    /**
     * Kept as raw text; isActiveAsBoolean accepts only the exact lowercase string "true".
     */
    @Element(name = "is_active", required = false)
    public String isActive;

    @Element(name = "exchange_id", required = false)
    public String exchangeId;

    /**
     * Stays null after parsing when the wrapper element is absent; getCommonCouponQRImage checks
     * for null before using it.
     */
    @ElementList(name = "common_coupon_ext_images", required = false)
    public List<CommonCouponExtImage> commonCouponExtImages;

    @Element(name = "common_coupon_download_id", required = false)
    public String downloadId;

    @Element(name = "common_coupon_exchange_id", required = false)
    public String commonCouponExchangeId;

    @Element(name = "sort_no", required = false)
    public String sortNo;

    @Element(name = "use_point", required = false)
    public int usePoint;

    @Element(name = "category_id", required = false)
    public String categoryId;

    @Element(name = "category_name", required = false)
    public String categoryName;

    @Element(name = "category_order", required = false)
    public int categoryOrder;

    /**
     * Not bound to XML: this and barcodeImageByteArray are carried only through the parcel and
     * Java serialization, together with the parsed fields.
     */
    public byte[] commonCouponImageByteArray;

    public byte[] barcodeImageByteArray;

    /**
     * No XML element fills this, so a parsed coupon starts at 0 (STATUS_NONE) until other code
     * sets it; isDownloaded, isExchanged and isExpired all branch on it.
     */
    public int status;

    public String searchWord; //キーワード

    /**
     * Defaults to true for new objects; the parcel stores it as a single byte, 1 for true and 0
     * for false.
     */
    public boolean isHiddenCode = true; //コードを見えないようにする場合

    public CommonCoupon() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(shopAccountId);
        dest.writeString(commonCouponId);
        dest.writeString(commonCouponTitle);
        dest.writeString(commonCouponImageUrl);
        dest.writeString(commonCouponText);
        dest.writeString(noticeText);
        dest.writeString(releaseDate);
        dest.writeString(closeDate);
        dest.writeString(barcode);
        dest.writeString(barcodeImageUrl);
        dest.writeString(commonCouponNumber);
        dest.writeString(url);
        dest.writeString(commonCouponOutline);
        dest.writeInt(maxSheet);
        dest.writeInt(exchangeType);
        dest.writeString(expireLimit);
        dest.writeInt(downloadCount);
        dest.writeInt(exchangeCount);
        dest.writeString(couponType);
        dest.writeString(inactiveImage);
        dest.writeString(inactiveText);
        dest.writeString(inactiveTitle);
        dest.writeString(isActive);
        dest.writeString(exchangeId);
        dest.writeString(downloadId);
        dest.writeString(commonCouponExchangeId);
        dest.writeString(sortNo);
        dest.writeInt(usePoint);
        dest.writeInt(status);
        dest.writeByteArray(commonCouponImageByteArray);
        dest.writeByteArray(barcodeImageByteArray);
        dest.writeString(categoryId);
        dest.writeString(categoryName);
        dest.writeInt(categoryOrder);
        dest.writeString(searchWord);
        // The flag is packed as a byte, and the constructor turns it back into a boolean by
        // comparing with 1.
        dest.writeByte((byte) (isHiddenCode ? 1 : 0));
        dest.writeList(commonCouponExtImages);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this static CREATOR to rebuild a CommonCoupon from a Parcel and to allocate
     * typed arrays of it.
     */
    public static final Creator<CommonCoupon> CREATOR = new Creator<CommonCoupon>() {
        @Override
        public CommonCoupon createFromParcel(Parcel in) {
            return new CommonCoupon(in);
        }

        @Override
        public CommonCoupon[] newArray(int size) {
            return new CommonCoupon[size];
        }
    };

    // チェックインで有効になる種類のクーポンは is_active も判定する
    public boolean isActiveAsBoolean() {
        // Types "3" and "4" are active only when isActive is exactly "true"; any other type,
        // including a null couponType, is active whatever isActive holds. For example, type "3"
        // with isActive "false" gives false, and type "1" with isActive "false" gives true.
        return !(COUPON_TYPE_ACTIVATE_BY_CHECK_IN.equals(couponType) || COUPON_TYPE_INDIVIDUAL_AND_ACTIVATE_BY_CHECK_IN.equals(couponType))
                || "true".equals(isActive);
    }

    /**
     * ダウンロード済みか？.
     */
    public boolean isDownloaded() {
        // Exchanged coupons also count as downloaded, so status 2 returns true both here and in
        // isExchanged.
        return (STATUS_DOWNLOADED == this.status || STATUS_EXCHANGED == this.status);
    }

    /**
     * 交換済みか？.
     */
    public boolean isExchanged() {
        return STATUS_EXCHANGED == this.status;
    }

    /**
     * 売り切れか?
     */
    public boolean isSold() {
        // A maxSheet of 0 means no cap, so such a coupon never sells out; otherwise only an exact
        // match counts. For example, maxSheet 50 with downloadCount 50 gives true, and with 49
        // gives false.
        return maxSheet != 0 && maxSheet == downloadCount;
    }

    /**
     * 期限切れか？.
     */
    public boolean isExpired() {

        boolean result = false; //close_date未設定なら期限切れではない
        // A null or empty closeDate skips the date check entirely, even when expireLimit is set.
        if (!TextUtils.isEmpty(closeDate)) {
            // Before download (STATUS_NONE) the coupon's own close date applies; once it is
            // downloaded or exchanged, expireLimit applies instead. With status 1, a future
            // closeDate and an expireLimit already past, the result is true.
            DateTime now = status == STATUS_NONE ?
                    MADateTimeUtil.convertFromJSTyyyyMMddHHmmss(closeDate) :
                    MADateTimeUtil.convertFromJSTyyyyMMddHHmmss(expireLimit);
            // The coupon is expired exactly when MADateTimeUtil.isFutureDateTime reports false for
            // the chosen time.
            result = !MADateTimeUtil.isFutureDateTime(now);
        }
        return result;
    }

    public CommonCouponExtImage getCommonCouponQRImage() {
        CommonCouponExtImage ret = null;
        // Returns null for a null, empty or single-entry list. Otherwise it returns the first
        // entry whose sort number is exactly "2", or null if no entry has it.
        if (commonCouponExtImages != null && commonCouponExtImages.size() > 1) {
            for (CommonCouponExtImage benefitExtImage : commonCouponExtImages) {
                if ("2".equals(benefitExtImage.getSortNo())) {
                    ret = benefitExtImage;
                    break;
                }
            }
        }
        return ret;
    }

    /**
     * Mirrors writeToParcel's order exactly: createByteArray pairs with writeByteArray, and
     * readByte with writeByte.
     */
    protected CommonCoupon(Parcel in) {
        shopAccountId = in.readString();
        commonCouponId = in.readString();
        commonCouponTitle = in.readString();
        commonCouponImageUrl = in.readString();
        commonCouponText = in.readString();
        noticeText = in.readString();
        releaseDate = in.readString();
        closeDate = in.readString();
        barcode = in.readString();
        barcodeImageUrl = in.readString();
        commonCouponNumber = in.readString();
        url = in.readString();
        commonCouponOutline = in.readString();
        maxSheet = in.readInt();
        exchangeType = in.readInt();
        expireLimit = in.readString();
        downloadCount = in.readInt();
        exchangeCount = in.readInt();
        couponType = in.readString();
        inactiveImage = in.readString();
        inactiveText = in.readString();
        inactiveTitle = in.readString();
        isActive = in.readString();
        exchangeId = in.readString();
        downloadId = in.readString();
        commonCouponExchangeId = in.readString();
        sortNo = in.readString();
        usePoint = in.readInt();
        status = in.readInt();
        commonCouponImageByteArray = in.createByteArray();
        barcodeImageByteArray = in.createByteArray();
        categoryId = in.readString();
        categoryName = in.readString();
        categoryOrder = in.readInt();
        searchWord = in.readString();
        isHiddenCode = in.readByte() == 1;
        // A new list is made first because readList fills an existing list rather than returning
        // one.
        commonCouponExtImages = new ArrayList<>();
        in.readList(commonCouponExtImages, CommonCouponExtImage.class.getClassLoader());
    }

    @Override
    public CommonCoupon clone() {
        CommonCoupon object = null;
        try {
            // Object.clone copies field values only, so the clone shares the byte arrays and the
            // ext image list with this object, and changing their contents affects both.
            object = (CommonCoupon) super.clone();
        } catch (CloneNotSupportedException e) {
            // Because the class implements Cloneable, this is not expected to run; if it does, the
            // error is logged and null is returned.
            LogUtil.e("CommonCoupon#clone:" + e.toString());
        }
        return object;
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(Object object) {

        if (this == object) return true;
        if (!(object instanceof CommonCoupon)) return false;

        CommonCoupon coupon = (CommonCoupon) object;

        // Two coupons match when id and type are equal and their exchangeId values are both null
        // or equal. Other fields such as status are ignored, so a downloaded copy and a fresh copy
        // compare equal.
        return commonCouponId.equals(coupon.commonCouponId)
                && couponType.equals(coupon.couponType)
                && ((exchangeId == null && coupon.exchangeId == null) || (exchangeId != null && exchangeId.equals(coupon.exchangeId)))
                ;
    }

    @Override
    public int hashCode() {
        // Covers the same three fields as equals; Arrays.hashCode treats null elements as 0, so
        // equal coupons hash alike.
        return Arrays.hashCode(new Object[]{commonCouponId, couponType, exchangeId});
    }

    @Override
    public String toString() {
        // Byte arrays are printed element by element through Arrays.toString, so cached images
        // make this string very long.
        return "CommonCoupon{" +
                "shopAccountId='" + shopAccountId + '\'' +
                ", commonCouponId='" + commonCouponId + '\'' +
                ", commonCouponTitle='" + commonCouponTitle + '\'' +
                ", commonCouponImageUrl='" + commonCouponImageUrl + '\'' +
                ", commonCouponText='" + commonCouponText + '\'' +
                ", noticeText='" + noticeText + '\'' +
                ", releaseDate='" + releaseDate + '\'' +
                ", closeDate='" + closeDate + '\'' +
                ", barcode='" + barcode + '\'' +
                ", barcodeImageUrl='" + barcodeImageUrl + '\'' +
                ", commonCouponNumber='" + commonCouponNumber + '\'' +
                ", url='" + url + '\'' +
                ", commonCouponOutline='" + commonCouponOutline + '\'' +
                ", maxSheet=" + maxSheet +
                ", exchangeType=" + exchangeType +
                ", expireLimit='" + expireLimit + '\'' +
                ", downloadCount=" + downloadCount +
                ", exchangeCount=" + exchangeCount +
                ", couponType='" + couponType + '\'' +
                ", inactiveImage='" + inactiveImage + '\'' +
                ", inactiveText='" + inactiveText + '\'' +
                ", inactiveTitle='" + inactiveTitle + '\'' +
                ", isActive='" + isActive + '\'' +
                ", exchangeId='" + exchangeId + '\'' +
                ", downloadId='" + downloadId + '\'' +
                ", usePoint='" + usePoint + '\'' +
                ", status=" + status +
                ", commonCouponImageByteArray=" + Arrays.toString(commonCouponImageByteArray) +
                ", barcodeImageByteArray=" + Arrays.toString(barcodeImageByteArray) +
                ", categoryId=" + categoryId + '\'' +
                ", categoryName=" + categoryName + '\'' +
                ", categoryOrder=" + categoryOrder + '\'' +
                ", searchword=" + searchWord + '\'' +
                ", isHiddenCode=" + isHiddenCode + '\'' +
                '}';
    }
}
