/*
 * Carries barcode product data: name, maker, JAN code, e-shop URL and two rating thresholds, all
 * kept as strings. An instance can be filled from a product_info XML element through SimpleXML or
 * from JSON through Gson, and both use the same snake_case names that the S_ constants hold.
 * Because of that, toMap gives back a map keyed the way the data arrived. The object also survives
 * Parcel and Java serialization. toDefaultIfNull swaps missing values for empty text, or "0" for
 * the thresholds, so code reading the fields afterwards does not meet null.
 */
package com.lv.imanara.core.maapi.result.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * バーコード商品情報エンティティ
 *
 */
@Root(name = "product_info", strict = false)
public class ProductInfo implements Parcelable, Serializable {

    /** 商品名 */
    @Element(name = "product_name", required = false)
    @SerializedName("product_name")
    public String productName;

    /** メーカー名 */
    @Element(name = "maker_name", required = false)
    @SerializedName("maker_name")
    public String makerName;

    /** JANコード */
    @Element(name = "jan_code", required = false)
    @SerializedName("jan_code")
    public String janCode;

    /** eショップ　URL */
    @Element(name = "eshop_url", required = false)
    @SerializedName("eshop_url")
    public String eShopUrl;

    /** 評価Good閾値 */
    @Element(name = "good_threshold", required = false)
    @SerializedName("good_threshold")
    public String goodThreshold;

    /** 評価Normal閾値 */
    @Element(name = "bad_threshold", required = false)
    @SerializedName("bad_threshold")
    public String badThreshold;

    /**
     * Server delivery parameters
     */
    public static final String S_PRODUCT_NAME = "product_name";
    /**
     * Each key is the same text as its field's XML element and JSON name, and toMap relies on
     * these constants for its keys. Renaming one changes the map key without changing how the
     * field is parsed.
     */
    public static final String S_MAKER_NAME = "maker_name";
    public static final String S_JAN_CODE = "jan_code";
    public static final String S_E_SHOP_URL = "eshop_url";
    public static final String S_GOOD_THRESHOLD = "good_threshold";
    public static final String S_BAD_THRESHOLD = "bad_threshold";

    /**
     * コンストラクタ
     */
    public ProductInfo() {
        super();
    }

    /**
     * @param productName 商品名
     * @param makerName メーカー名
     * @param janCode JANコード
     * @param goodThreshold 評価Good閾値
     * @param badThreshold 評価Normal閾値
     */
    public ProductInfo(String productName, String makerName, String janCode,
                       String goodThreshold, String badThreshold) {
        // eShopUrl is not a parameter of this constructor. It stays null until setEShopUrl or
        // toDefaultIfNull runs, and toMap reports it as a null value until then.
        super();
        this.productName = productName;
        this.makerName = makerName;
        this.janCode = janCode;
        this.goodThreshold = goodThreshold;
        this.badThreshold = badThreshold;
    }

    /**
     * 商品名取得
     *
     * @return productName
     */
    public String getProductName() {
        return productName;
    }

    /**
     * 商品名セット
     *
     * @param productName
     */
    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * メーカー名取得
     *
     * @return makerName
     */
    public String getMakerName() {
        return makerName;
    }

    /**
     * メーカー名セット
     *
     * @param makerName
     */
    public void setMakerName(String makerName) {
        this.makerName = makerName;
    }

    /**
     * JANコード取得
     *
     * @return janCode
     */
    public String getJanCode() {
        return janCode;
    }

    /**
     * JANコードセット
     *
     * @param janCode
     */
    public void setJanCode(String janCode) {
        this.janCode = janCode;
    }

    /**
     * eショップURL取得
     *
     * @return eShopUrl
     */
    public String getEShopUrl() {
        return eShopUrl;
    }

    /**
     * eショップURLセット
     *
     * @param eShopUrl
     */
    public void setEShopUrl(String eShopUrl) {
        this.eShopUrl = eShopUrl;
    }

    /**
     * 評価Good閾値取得
     *
     * @return goodThreshold
     */
    public String getGoodThreshold() {
        return goodThreshold;
    }

    /**
     * 評価Good閾値セット
     *
     * @param goodThreshold
     */
    public void setGoodThreshold(String goodThreshold) {
        this.goodThreshold = goodThreshold;
    }

    /**
     * 評価Normal閾値取得
     *
     * @return badThreshold
     */
    public String getBadThreshold() {
        return badThreshold;
    }

    /**
     * 評価Normal閾値セット
     *
     * @param badThreshold
     */
    public void setBadThreshold(String badThreshold) {
        this.badThreshold = badThreshold;
    }

    /**
     * Parcerableメソッド
     */
    public static final Creator<ProductInfo> CREATOR =  new Creator<ProductInfo>(){
        @Override
        public ProductInfo createFromParcel(Parcel in){
            return new ProductInfo(in);
        }
        @Override
        public ProductInfo[] newArray(int size){
            return new ProductInfo[size];
        }
    };

    /** Parcelableメイン処理 */
    protected ProductInfo(Parcel p){
        // 順番は保持しなくてはならない
        productName = p.readString();
        makerName = p.readString();
        janCode = p.readString();
        eShopUrl = p.readString();
        goodThreshold = p.readString();
        badThreshold = p.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor, the only special content this flag
        // marks.
        return 0;
    }
    @Override
    public void writeToParcel(Parcel d, int flags) {
        // 順番は保持しなくてはならない
        d.writeString(productName);
        // Parcel.writeString accepts null, so a null field here is read back as null by the Parcel
        // constructor rather than as empty text.
        d.writeString(makerName);
        d.writeString(janCode);
        d.writeString(eShopUrl);
        d.writeString(goodThreshold);
        d.writeString(badThreshold);
    }

    /**
     * Builds a new HashMap on each call, so changing the map does not touch this object. HashMap
     * allows null values, so a missing field shows up as a null entry. For example, productName
     * "Tea" with makerName null gives product_name=Tea and maker_name=null.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> p = new HashMap<>();
        p.put(S_PRODUCT_NAME, productName);
        p.put(S_MAKER_NAME, makerName);
        p.put(S_JAN_CODE, janCode);
        p.put(S_E_SHOP_URL, eShopUrl);
        p.put(S_GOOD_THRESHOLD, goodThreshold);
        p.put(S_BAD_THRESHOLD, badThreshold);
        return p;
    }

    /**
     * Changes this instance in place. Null text fields become "" and null thresholds become "0",
     * so the thresholds stay numeric text. Values that are already set are left alone, and that
     * includes empty strings: a threshold of "" stays "" and is not turned into "0".
     */
    public void toDefaultIfNull() {
        productName = productName == null ? "" : productName;
        makerName = makerName == null ? "" : makerName;
        janCode = janCode == null ? "" : janCode;
        eShopUrl = eShopUrl == null ? "" : eShopUrl;
        goodThreshold = goodThreshold == null ? "0" : goodThreshold;
        badThreshold = badThreshold == null ? "0" : badThreshold;
    }
}
