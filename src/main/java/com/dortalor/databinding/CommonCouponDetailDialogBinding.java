/*
 * Holds typed references to the views of the common_coupon_detail_dialog layout, so callers can
 * reach each button, text and image without their own lookups. An instance comes either from
 * inflate, which builds the view tree and hands it to bind, or from bind on a tree that is already
 * inflated. bind looks up each required child by resource ID in a fixed order and throws at the
 * first one it cannot find; if all are found, it passes them to the private constructor. The
 * result keeps no state beyond final fields that point into the tree given to bind.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortalor.R;

/**
 * Instances are immutable: every field is final and set once in the constructor, and the class is
 * final, so the only ways to get one are the static inflate and bind methods.
 */
public final class CommonCouponDetailDialogBinding implements ViewBinding {
  /**
   * Top-level LinearLayout of the tree, returned by getRoot; bind assigns this same object to
   * dialogBaseLinearlayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton buttonBack;

  @NonNull
  public final AppCompatButton buttonCheckIn;

  @NonNull
  public final AppCompatButton buttonDownload;

  @NonNull
  public final AppCompatButton buttonDownloadAndExchange;

  @NonNull
  public final AppCompatButton buttonExchange;

  @NonNull
  public final ImageView commonCouponBarcodeImage;

  @NonNull
  public final TextView commonCouponDetailDialogTitle;

  /**
   * Declared as a plain View, so bind stores whatever it finds under this ID without a cast and
   * any view type satisfies it.
   */
  @NonNull
  public final View commonCouponDetaildDialogInnerBorder;

  @NonNull
  public final ImageView commonCouponIndividualIcon;

  @NonNull
  public final TextView commonCouponUrl;

  /**
   * Not looked up by ID: bind assigns the root view itself here, so this field and getRoot refer
   * to the same LinearLayout.
   */
  @NonNull
  public final LinearLayout dialogBaseLinearlayout;

  @NonNull
  public final TextView dialogCommonCouponCategoryName;

  @NonNull
  public final ImageButton dialogCommonCouponCloseButton;

  @NonNull
  public final TextView dialogCommonCouponCloseDate;

  @NonNull
  public final TextView dialogCommonCouponDownloadCount;

  @NonNull
  public final ImageView dialogCommonCouponImage;

  @NonNull
  public final TextView dialogCommonCouponNotics;

  @NonNull
  public final TextView dialogCommonCouponNoticsTitle;

  @NonNull
  public final TextView dialogCommonCouponOutline;

  @NonNull
  public final TextView dialogCommonCouponText;

  @NonNull
  public final TextView dialogCommonCouponTitle;

  /**
   * Like the inner border above, typed as plain View, so no cast is applied when bind finds it.
   */
  @NonNull
  public final View dialogFooterBorder;

  @NonNull
  public final LinearLayout dialogFooterCommonCoupon;

  @NonNull
  public final LinearLayout dialogHeaderCommonCoupon;

  @NonNull
  public final ProgressBar dialogImageLoadProgress;

  @NonNull
  public final ImageView dialogInactiveImage;

  @NonNull
  public final FrameLayout dialogItemCoverFrame;

  @NonNull
  public final ImageView exchangeAfterImageView;

  /**
   * Only bind calls this constructor, after it has checked every view for null, so the constructor
   * itself does no checks and stores each argument unchanged.
   */
  private CommonCouponDetailDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton buttonBack, @NonNull AppCompatButton buttonCheckIn,
      @NonNull AppCompatButton buttonDownload, @NonNull AppCompatButton buttonDownloadAndExchange,
      @NonNull AppCompatButton buttonExchange, @NonNull ImageView commonCouponBarcodeImage,
      @NonNull TextView commonCouponDetailDialogTitle,
      @NonNull View commonCouponDetaildDialogInnerBorder,
      @NonNull ImageView commonCouponIndividualIcon, @NonNull TextView commonCouponUrl,
      @NonNull LinearLayout dialogBaseLinearlayout,
      @NonNull TextView dialogCommonCouponCategoryName,
      @NonNull ImageButton dialogCommonCouponCloseButton,
      @NonNull TextView dialogCommonCouponCloseDate,
      @NonNull TextView dialogCommonCouponDownloadCount,
      @NonNull ImageView dialogCommonCouponImage, @NonNull TextView dialogCommonCouponNotics,
      @NonNull TextView dialogCommonCouponNoticsTitle,
      @NonNull TextView dialogCommonCouponOutline, @NonNull TextView dialogCommonCouponText,
      @NonNull TextView dialogCommonCouponTitle, @NonNull View dialogFooterBorder,
      @NonNull LinearLayout dialogFooterCommonCoupon,
      @NonNull LinearLayout dialogHeaderCommonCoupon,
      @NonNull ProgressBar dialogImageLoadProgress, @NonNull ImageView dialogInactiveImage,
      @NonNull FrameLayout dialogItemCoverFrame, @NonNull ImageView exchangeAfterImageView) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonCheckIn = buttonCheckIn;
    this.buttonDownload = buttonDownload;
    this.buttonDownloadAndExchange = buttonDownloadAndExchange;
    this.buttonExchange = buttonExchange;
    this.commonCouponBarcodeImage = commonCouponBarcodeImage;
    this.commonCouponDetailDialogTitle = commonCouponDetailDialogTitle;
    this.commonCouponDetaildDialogInnerBorder = commonCouponDetaildDialogInnerBorder;
    this.commonCouponIndividualIcon = commonCouponIndividualIcon;
    this.commonCouponUrl = commonCouponUrl;
    this.dialogBaseLinearlayout = dialogBaseLinearlayout;
    this.dialogCommonCouponCategoryName = dialogCommonCouponCategoryName;
    this.dialogCommonCouponCloseButton = dialogCommonCouponCloseButton;
    this.dialogCommonCouponCloseDate = dialogCommonCouponCloseDate;
    this.dialogCommonCouponDownloadCount = dialogCommonCouponDownloadCount;
    this.dialogCommonCouponImage = dialogCommonCouponImage;
    this.dialogCommonCouponNotics = dialogCommonCouponNotics;
    this.dialogCommonCouponNoticsTitle = dialogCommonCouponNoticsTitle;
    this.dialogCommonCouponOutline = dialogCommonCouponOutline;
    this.dialogCommonCouponText = dialogCommonCouponText;
    this.dialogCommonCouponTitle = dialogCommonCouponTitle;
    this.dialogFooterBorder = dialogFooterBorder;
    this.dialogFooterCommonCoupon = dialogFooterCommonCoupon;
    this.dialogHeaderCommonCoupon = dialogHeaderCommonCoupon;
    this.dialogImageLoadProgress = dialogImageLoadProgress;
    this.dialogInactiveImage = dialogInactiveImage;
    this.dialogItemCoverFrame = dialogItemCoverFrame;
    this.exchangeAfterImageView = exchangeAfterImageView;
  }

  /**
   * Returns the root to be shown, for example passed to a dialog's setContentView; the child
   * fields stay valid only while they remain in this tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching. With no parent, LayoutInflater has no container
   * to build layout parameters for the root, so its layout_ attributes from the XML are not
   * applied until the caller adds it somewhere.
   */
  @NonNull
  public static CommonCouponDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is called
   * on it directly.
   */
  @NonNull
  public static CommonCouponDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot always false, so the inflater returns the layout's own root
    // rather than the parent; attaching is then done by hand below. This keeps root pointing at
    // the dialog tree that bind expects.
    View root = inflater.inflate(R.layout.common_coupon_detail_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing view throws only once the root has already
    // been added to the parent.
    return bind(root);
  }

  /**
   * Preconditions: rootView must be a LinearLayout, or the casts to LinearLayout throw
   * ClassCastException, and each ID must resolve to a view of the type its field declares.
   */
  @NonNull
  public static CommonCouponDetailDialogBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // not found, and the message below can report it.
    int id;
    // Labeled block: each failed lookup breaks out to the throw after the block, and the only way
    // to return normally is the constructor call at its end. Lookups run in field order, so only
    // the first missing view is reported.
    missingId: {
      id = R.id.button_back;
      // ViewBindings.findChildViewById searches the root's children and their descendants rather
      // than the root itself, which is why the root is assigned to its field directly further
      // down.
      AppCompatButton buttonBack = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.button_check_in;
      AppCompatButton buttonCheckIn = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonCheckIn == null) {
        break missingId;
      }

      id = R.id.button_download;
      AppCompatButton buttonDownload = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonDownload == null) {
        break missingId;
      }

      id = R.id.button_download_and_exchange;
      AppCompatButton buttonDownloadAndExchange = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonDownloadAndExchange == null) {
        break missingId;
      }

      id = R.id.button_exchange;
      AppCompatButton buttonExchange = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonExchange == null) {
        break missingId;
      }

      id = R.id.common_coupon_barcode_image;
      ImageView commonCouponBarcodeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (commonCouponBarcodeImage == null) {
        break missingId;
      }

      id = R.id.common_coupon_detail_dialog_title;
      TextView commonCouponDetailDialogTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (commonCouponDetailDialogTitle == null) {
        break missingId;
      }

      id = R.id.common_coupon_detaild_dialog_inner_border;
      // No cast here, since the field is a plain View; only the null check applies.
      View commonCouponDetaildDialogInnerBorder = ViewBindings.findChildViewById(rootView, id);
      if (commonCouponDetaildDialogInnerBorder == null) {
        break missingId;
      }

      id = R.id.common_coupon_individual_icon;
      ImageView commonCouponIndividualIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (commonCouponIndividualIcon == null) {
        break missingId;
      }

      id = R.id.common_coupon_url;
      TextView commonCouponUrl = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (commonCouponUrl == null) {
        break missingId;
      }

      // Needs no lookup and no null check because rootView is the non-null argument itself; the
      // cast fails with ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout dialogBaseLinearlayout = (LinearLayout) rootView;

      id = R.id.dialog_common_coupon_category_name;
      TextView dialogCommonCouponCategoryName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogCommonCouponCategoryName == null) {
        break missingId;
      }

      id = R.id.dialog_common_coupon_close_button;
      ImageButton dialogCommonCouponCloseButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (dialogCommonCouponCloseButton == null) {
        break missingId;
      }

      id = R.id.dialog_common_coupon_close_date;
      TextView dialogCommonCouponCloseDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogCommonCouponCloseDate == null) {
        break missingId;
      }

      id = R.id.dialog_common_coupon_download_count;
      TextView dialogCommonCouponDownloadCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogCommonCouponDownloadCount == null) {
        break missingId;
      }

      id = R.id.dialog_common_coupon_image;
      ImageView dialogCommonCouponImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dialogCommonCouponImage == null) {
        break missingId;
      }

      id = R.id.dialog_common_coupon_notics;
      TextView dialogCommonCouponNotics = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogCommonCouponNotics == null) {
        break missingId;
      }

      id = R.id.dialog_common_coupon_notics_title;
      TextView dialogCommonCouponNoticsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogCommonCouponNoticsTitle == null) {
        break missingId;
      }

      id = R.id.dialog_common_coupon_outline;
      TextView dialogCommonCouponOutline = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogCommonCouponOutline == null) {
        break missingId;
      }

      id = R.id.dialog_common_coupon_text;
      TextView dialogCommonCouponText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogCommonCouponText == null) {
        break missingId;
      }

      id = R.id.dialog_common_coupon_title;
      TextView dialogCommonCouponTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogCommonCouponTitle == null) {
        break missingId;
      }

      id = R.id.dialog_footer_border;
      View dialogFooterBorder = ViewBindings.findChildViewById(rootView, id);
      if (dialogFooterBorder == null) {
        break missingId;
      }

      id = R.id.dialog_footer_common_coupon;
      LinearLayout dialogFooterCommonCoupon = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (dialogFooterCommonCoupon == null) {
        break missingId;
      }

      id = R.id.dialog_header_common_coupon;
      LinearLayout dialogHeaderCommonCoupon = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (dialogHeaderCommonCoupon == null) {
        break missingId;
      }

      id = R.id.dialog_image_load_progress;
      ProgressBar dialogImageLoadProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (dialogImageLoadProgress == null) {
        break missingId;
      }

      id = R.id.dialog_inactive_image;
      ImageView dialogInactiveImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dialogInactiveImage == null) {
        break missingId;
      }

      id = R.id.dialog_item_cover_frame;
      FrameLayout dialogItemCoverFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (dialogItemCoverFrame == null) {
        break missingId;
      }

      // This resource ID mixes underscores with camel case, and the R.id constant keeps that
      // spelling exactly, so any rename in the layout must match it.
      id = R.id.exchange_after_imageView;
      ImageView exchangeAfterImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (exchangeAfterImageView == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. The root is cast to LinearLayout
      // again here for the rootView field, so rootView and dialogBaseLinearlayout hold the same
      // object.
      return new CommonCouponDetailDialogBinding((LinearLayout) rootView, buttonBack, buttonCheckIn,
          buttonDownload, buttonDownloadAndExchange, buttonExchange, commonCouponBarcodeImage,
          commonCouponDetailDialogTitle, commonCouponDetaildDialogInnerBorder,
          commonCouponIndividualIcon, commonCouponUrl, dialogBaseLinearlayout,
          dialogCommonCouponCategoryName, dialogCommonCouponCloseButton, dialogCommonCouponCloseDate,
          dialogCommonCouponDownloadCount, dialogCommonCouponImage, dialogCommonCouponNotics,
          dialogCommonCouponNoticsTitle, dialogCommonCouponOutline, dialogCommonCouponText,
          dialogCommonCouponTitle, dialogFooterBorder, dialogFooterCommonCoupon,
          dialogHeaderCommonCoupon, dialogImageLoadProgress, dialogInactiveImage,
          dialogItemCoverFrame, exchangeAfterImageView);
    }
    // getResourceName turns the numeric ID into its package:type/entry form. For example, if
    // button_back is found but button_check_in is not, the break leaves id set to
    // R.id.button_check_in, and the name ends in id/button_check_in.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: the caller of bind, or of inflate through it, gets this
    // exception, and the message carries the resource name of the first view found missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
