/*
 * Holds typed references to the seven child views of the menu detail row: three TextViews, an
 * ImageView, a ProgressBar, a button and a nested LinearLayout. inflate builds the row from
 * R.layout.rowdata_menu_detail_item and delegates to bind. bind resolves the views by id in a
 * fixed order and either returns a complete binding or throws a NullPointerException with the name
 * of the first absent id. The root is exposed through getRoot, while the children are public final
 * fields that never hold null.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * LayoutBinder for layout/rowdata_menu_detail_item.xml
 */
public final class RowdataMenuDetailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton linkButton;

  @NonNull
  public final LinearLayout menuDetailAdapterLl;

  @NonNull
  public final TextView msgText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageView sumImg;

  @NonNull
  public final TextView titleText;

  /**
   * Called only from bind once every lookup has succeeded, so a caller never sees a partly filled
   * binding.
   */
  private RowdataMenuDetailItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton linkButton, @NonNull LinearLayout menuDetailAdapterLl,
      @NonNull TextView msgText, @NonNull TextView priceText, @NonNull ProgressBar progress,
      @NonNull ImageView sumImg, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.linkButton = linkButton;
    this.menuDetailAdapterLl = menuDetailAdapterLl;
    this.msgText = msgText;
    this.priceText = priceText;
    this.progress = progress;
    this.sumImg = sumImg;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowdataMenuDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent: the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowdataMenuDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rowdata_menu_detail_item, parent, false);
    // addView runs only for a true flag and needs parent to be non-null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowdataMenuDetailItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups start with link_button and end with title_text. Whichever returns null first decides
    // the id reported, even if later views are missing too.
    missingId: {
      id = R.id.link_button;
      AppCompatButton linkButton = ViewBindings.findChildViewById(rootView, id);
      if (linkButton == null) {
        break missingId;
      }

      id = R.id.menu_detail_adapter_ll;
      LinearLayout menuDetailAdapterLl = ViewBindings.findChildViewById(rootView, id);
      if (menuDetailAdapterLl == null) {
        break missingId;
      }

      id = R.id.msg_text;
      TextView msgText = ViewBindings.findChildViewById(rootView, id);
      if (msgText == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.progress;
      // The found view is cast to ProgressBar on assignment, so a view of another type under
      // R.id.progress fails with ClassCastException before the null check.
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.sum_img;
      ImageView sumImg = ViewBindings.findChildViewById(rootView, id);
      if (sumImg == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new RowdataMenuDetailItemBinding((LinearLayout) rootView, linkButton,
          menuDetailAdapterLl, msgText, priceText, progress, sumImg, titleText);
    }
    // id still holds the failed lookup, which getResourceName turns into a readable resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
