/*
 * Holds one extra image entry of a coupon: an image value, an aspect-ratio text and a sort number,
 * all optional strings filled by Simple XML or by the three-argument constructor. CommonCoupon
 * keeps a list of these and, in getCommonCouponQRImage, picks the entry whose sort number is "2".
 * Parcelable support lets that list travel inside a CommonCoupon parcel.
 */
package com.lv.imanara.core.maapi.result.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import org.simpleframework.xml.Element;

public class CommonCouponExtImage implements Parcelable, Serializable {
  @Element(name = "common_coupon_image", required = false)
  public String commonCouponImage;

  @Element(name = "benefit_image_aspect_ratio", required = false)
  public String benefitImageAspectRatio;

  @Element(name = "sort_no", required = false)
  public String sortNo;

  /**
   * Simple XML creates the object through this empty form before assigning the annotated fields.
   */
  public CommonCouponExtImage() {}

  public CommonCouponExtImage(final String commonCouponImage, final String benefitImageAspectRatio, final String sortNo) {
    this.commonCouponImage = commonCouponImage;
    this.benefitImageAspectRatio = benefitImageAspectRatio;
    this.sortNo = sortNo;
  }

  /**
   * Reads the three strings in the order writeToParcel writes them, so a change to one side must
   * be matched on the other.
   */
  protected CommonCouponExtImage(Parcel in) {
    commonCouponImage = in.readString();
    benefitImageAspectRatio = in.readString();
    sortNo = in.readString();
  }

  /**
   * Android uses this static CREATOR, passed through the class loader given to readList, to
   * rebuild entries from a parcel.
   */
  public static final Creator<CommonCouponExtImage> CREATOR = new Creator<CommonCouponExtImage>() {
    @Override
    public CommonCouponExtImage createFromParcel(Parcel in) {
      return new CommonCouponExtImage(in);
    }

    @Override
    public CommonCouponExtImage[] newArray(int size) {
      return new CommonCouponExtImage[size];
    }
  };

  public String getCommonCouponImage() {
    return commonCouponImage;
  }

  public void setCommonCouponImage(String commonCouponImage) {
    this.commonCouponImage = commonCouponImage;
  }

  public String getBenefitImageAspectRatio() {
    return benefitImageAspectRatio;
  }

  public void setBenefitImageAspectRatio(String benefitImageAspectRatio) {
    this.benefitImageAspectRatio = benefitImageAspectRatio;
  }

  /**
   * CommonCoupon compares this value with the literal "2", so the sort number must be that exact
   * text to be chosen.
   */
  public String getSortNo() {
    return sortNo;
  }

  public void setSortNo(String sortNo) {
    this.sortNo = sortNo;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(commonCouponImage);
    dest.writeString(benefitImageAspectRatio);
    dest.writeString(sortNo);
  }
}
