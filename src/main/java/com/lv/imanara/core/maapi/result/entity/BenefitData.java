/*
 * Holds one benefit entry parsed by Simple XML from a "benefit" element, and moves it between
 * Android components as a Parcelable or through Java serialization. Parsing fills the public
 * fields directly. writeToParcel and the Parcel constructor copy the same fields in one fixed
 * order, so the two must always be changed together. The helper methods derive dates, type checks
 * and a thumbnail choice from the raw string fields, and equality rests on shopId, benefitId,
 * benefitType and categoryId alone.
 */
package com.lv.imanara.core.maapi.result.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.lv.imanara.core.base.util.MADateTimeUtil;
import com.lv.imanara.custom.benefits.BenefitExtImage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.joda.time.DateTime;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * strict = false makes the parser skip XML elements that have no matching field, so extra elements
 * from the server do not fail parsing.
 */
@Root(name = "benefit", strict = false)
public class BenefitData implements Parcelable, Serializable {

    @Element(name = "shop_id", required = false)
    public String shopId;

    @Element(name = "shop_account_id", required = false)
    public String shopAccountId;

    @Element(name = "company_name", required = false)
    public String companyName;

    /**
     * The only element here without required = false: if shop_account_benefit_id is absent,
     * parsing fails, while every other field just keeps its default of null or 0.
     */
    @Element(name = "shop_account_benefit_id")
    public String benefitId;

    @Element(name = "benefit_title", required = false)
    public String benefitTitle;

    @Element(name = "benefit_image", required = false)
    public String benefitImage;

    @Element(name = "benefit_text", required = false)
    public String benefitText;

    @Element(name = "notice_text", required = false)
    public String noticeText;

    @Element(name = "release_day", required = false)
    public String releaseDay;

    @Element(name = "close_day", required = false)
    public String closeDay;

    @Element(name = "barcode", required = false)
    public String barcode;

    @Element(name = "barcode_image", required = false)
    public String barcodeImage;

    @Element(name = "benefit_number", required = false)
    public String benefitNumber;

    @Element(name = "url", required = false)
    public String url;

    @Element(name = "benefit_outline", required = false)
    public String benefitOutline;

    @Element(name = "benefit_type", required = false)
    public String benefitType;

    @Element(name = "category_id", required = false)
    public String categoryId;

    @Element(name = "category_name", required = false)
    public String categoryName;

    /**
     * A missing category_order leaves this at 0, which cannot be told apart from an explicit 0.
     */
    @Element(name = "category_order", required = false)
    public int categoryOrder;

    @Element(name = "flg_shop_attach", required = false)
    public String flgShopAttach;

    @Element(name = "link_type", required = false)
    public String linkType;

    @Element(name = "benefit_image_aspect_ratio", required = false)
    public String benefitImageAspectRatio;

    @Element(name = "ext_text", required = false)
    public String extText;

    /**
     * Expects a benefit_ext_images wrapper element holding the image entries; stays null after
     * parsing when the wrapper is absent.
     */
    @ElementList(name = "benefit_ext_images", required = false)
    public List<BenefitExtImage> benefitExtImages;

    /**
     * Reads fields in exactly the order writeToParcel writes them; a Parcel carries no field
     * names, so one swapped or missing line shifts every later value.
     */
    protected BenefitData(Parcel in) {
        shopId = in.readString();
        shopAccountId = in.readString();
        companyName = in.readString();
        benefitId = in.readString();
        benefitTitle = in.readString();
        benefitImage = in.readString();
        benefitText = in.readString();
        noticeText = in.readString();
        releaseDay = in.readString();
        closeDay = in.readString();
        barcode = in.readString();
        barcodeImage = in.readString();
        benefitNumber = in.readString();
        url = in.readString();
        benefitOutline = in.readString();
        benefitType = in.readString();
        categoryId = in.readString();
        categoryName = in.readString();
        categoryOrder = in.readInt();
        flgShopAttach = in.readString();
        linkType = in.readString();
        benefitImageAspectRatio = in.readString();
        extText = in.readString();
        // A fresh list is created first because readList appends into an existing list rather than
        // returning one.
        benefitExtImages = new ArrayList<>();
        in.readList(benefitExtImages, BenefitExtImage.class.getClassLoader());
    }

    /**
     * Simple XML builds the object through this empty form and then assigns the annotated fields.
     */
    public BenefitData() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(shopId);
        dest.writeString(shopAccountId);
        dest.writeString(companyName);
        dest.writeString(benefitId);
        dest.writeString(benefitTitle);
        dest.writeString(benefitImage);
        dest.writeString(benefitText);
        dest.writeString(noticeText);
        dest.writeString(releaseDay);
        dest.writeString(closeDay);
        dest.writeString(barcode);
        dest.writeString(barcodeImage);
        dest.writeString(benefitNumber);
        dest.writeString(url);
        dest.writeString(benefitOutline);
        dest.writeString(benefitType);
        dest.writeString(categoryId);
        dest.writeString(categoryName);
        dest.writeInt(categoryOrder);
        dest.writeString(flgShopAttach);
        dest.writeString(linkType);
        dest.writeString(benefitImageAspectRatio);
        dest.writeString(extText);
        dest.writeList(benefitExtImages);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this static CREATOR to rebuild a BenefitData from a Parcel and to allocate
     * typed arrays of it.
     */
    public static final Creator<BenefitData> CREATOR = new Creator<BenefitData>() {
        @Override
        public BenefitData createFromParcel(Parcel in) {
            return new BenefitData(in);
        }

        @Override
        public BenefitData[] newArray(int size) {
            return new BenefitData[size];
        }
    };

    public DateTime getReleaseDayAsDateTime() {
        // Parsing of the raw releaseDay text is left entirely to MADateTimeUtil, including how
        // null or malformed text is handled.
        return MADateTimeUtil.convertFromJSTyyyyMMddHHmmss(releaseDay);
    }

    public DateTime getCloseDayAsDateTime() {
        return MADateTimeUtil.convertFromJSTyyyyMMddHHmmss(closeDay);
    }

    public boolean isIndividualBenefit() {
        // The constant is compared first, so a null benefitType yields false instead of throwing.
        return "2".equals(benefitType);
    }

    public boolean isShopBenefit() {
        // Only null is checked, so an empty shopId string still counts as a shop benefit.
        if (shopId != null) {
            return true;
        } else {
            return false;
        }
    }

    public BenefitExtImage getBenefitThumbnailImage() {
        BenefitExtImage ret = null;
        // Null, empty and single-entry lists give null. For example, a list of one image with sort
        // number "2" still returns null, while a list of two whose second entry has "2" returns
        // that second entry.
        if(benefitExtImages != null && benefitExtImages.size() > 1) {
            for(BenefitExtImage benefitExtImage: benefitExtImages) {
                // Null entries are skipped, and the first entry whose sort number is exactly "2"
                // wins.
                if(benefitExtImage != null && "2".equals(benefitExtImage.getSortNo())){
                    ret = benefitExtImage;
                    break;
                }
            }
        }
        return ret;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BenefitData that = (BenefitData) o;

        // Objects.equals treats two nulls as equal, so two benefits with no shopId but the same
        // other three keys compare equal.
        if (!Objects.equals(shopId, that.shopId)) return false;
        if (!Objects.equals(benefitId, that.benefitId)) return false;
        if (!Objects.equals(benefitType, that.benefitType)) return false;
        return Objects.equals(categoryId, that.categoryId);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, counting null as 0, so equal objects
        // share a hash; all four null gives 0.
        int result = shopId != null ? shopId.hashCode() : 0;
        result = 31 * result + (benefitId != null ? benefitId.hashCode() : 0);
        result = 31 * result + (benefitType != null ? benefitType.hashCode() : 0);
        result = 31 * result + (categoryId != null ? categoryId.hashCode() : 0);
        return result;
    }
}
