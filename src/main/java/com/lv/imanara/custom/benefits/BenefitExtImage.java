package com.lv.imanara.custom.benefits;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import org.simpleframework.xml.Element;

/**
 * 特典の追加画像（benefit_ext_images の1件）
 */
public class BenefitExtImage implements Parcelable, Serializable {
  @Element(name = "benefit_image", required = false)
  public String benefitImage;

  @Element(name = "benefit_image_aspect_ratio", required = false)
  public String benefitImageAspectRatio;

  /**
   * 文字列のまま保持する。"2" がサムネイル画像。
   */
  @Element(name = "sort_no", required = false)
  public String sortNo;

  public BenefitExtImage() {}

  /**
   * Reads in the same order writeToParcel writes: image, aspect ratio, sort number. Changing one
   * order without the other mixes up the fields.
   */
  protected BenefitExtImage(Parcel in) {
    benefitImage = in.readString();
    benefitImageAspectRatio = in.readString();
    sortNo = in.readString();
  }

  public static final Creator<BenefitExtImage> CREATOR = new Creator<BenefitExtImage>() {
    @Override
    public BenefitExtImage createFromParcel(Parcel in) {
      return new BenefitExtImage(in);
    }

    @Override
    public BenefitExtImage[] newArray(int size) {
      return new BenefitExtImage[size];
    }
  };

  public String getSortNo() {
    return sortNo;
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so no flags are needed.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(benefitImage);
    dest.writeString(benefitImageAspectRatio);
    dest.writeString(sortNo);
  }
}
