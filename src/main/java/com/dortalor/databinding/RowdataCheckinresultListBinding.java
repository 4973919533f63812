/*
 * Binds the rowdata_checkinresult_list layout, exposing its round image, the fixed-aspect frame
 * around it, an inner item layout, and a title and value text. The inflate overloads create the
 * view tree and pass its root to bind. bind checks the five child views one by one and constructs
 * the binding only once all are found. A missing view stops binding at that point with an
 * exception naming its id, so callers never receive a binding with an absent field.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lv.imanara.core.model.view.component.FixedAspectRateFrameLayout;
import com.lv.imanara.core.model.view.component.RoundImageView;
import com.dortalor.R;

/**
 * Each instance belongs to one inflated or supplied view tree and holds no other state.
 */
public final class RowdataCheckinresultListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up as RoundImageView, so the view with this id must be of that class or a subclass.
   */
  @NonNull
  public final RoundImageView checkInResultImage;

  @NonNull
  public final FixedAspectRateFrameLayout checkInResultImageFrame;

  @NonNull
  public final LinearLayout checkInResultListItemLayout;

  @NonNull
  public final TextView checkInResultTitle;

  @NonNull
  public final TextView checkInResultValue;

  /**
   * Private; the only caller is bind.
   */
  private RowdataCheckinresultListBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView checkInResultImage,
      @NonNull FixedAspectRateFrameLayout checkInResultImageFrame,
      @NonNull LinearLayout checkInResultListItemLayout, @NonNull TextView checkInResultTitle,
      @NonNull TextView checkInResultValue) {
    this.rootView = rootView;
    this.checkInResultImage = checkInResultImage;
    this.checkInResultImageFrame = checkInResultImageFrame;
    this.checkInResultListItemLayout = checkInResultListItemLayout;
    this.checkInResultTitle = checkInResultTitle;
    this.checkInResultValue = checkInResultValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that produces an unattached row, for callers that add it to a container
   * themselves.
   */
  @NonNull
  public static RowdataCheckinresultListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowdataCheckinresultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching still lets the parent shape the layout
    // parameters.
    View root = inflater.inflate(R.layout.rowdata_checkinresult_list, parent, false);
    // parent must be non-null whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast: the first null lookup ends the search, and later ids are not checked.
   */
  @NonNull
  public static RowdataCheckinresultListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.check_in_result_image;
      // The generic result is cast to the variable's type, so a view of another class under this
      // id raises ClassCastException rather than giving null.
      RoundImageView checkInResultImage = ViewBindings.findChildViewById(rootView, id);
      if (checkInResultImage == null) {
        break missingId;
      }

      id = R.id.check_in_result_image_frame;
      FixedAspectRateFrameLayout checkInResultImageFrame = ViewBindings.findChildViewById(rootView, id);
      if (checkInResultImageFrame == null) {
        break missingId;
      }

      id = R.id.check_in_result_list_item_layout;
      LinearLayout checkInResultListItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkInResultListItemLayout == null) {
        break missingId;
      }

      id = R.id.check_in_result_title;
      TextView checkInResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkInResultTitle == null) {
        break missingId;
      }

      id = R.id.check_in_result_value;
      TextView checkInResultValue = ViewBindings.findChildViewById(rootView, id);
      if (checkInResultValue == null) {
        break missingId;
      }

      // Runs only when all five views were found; the root cast requires a LinearLayout.
      return new RowdataCheckinresultListBinding((LinearLayout) rootView, checkInResultImage,
          checkInResultImageFrame, checkInResultListItemLayout, checkInResultTitle,
          checkInResultValue);
    }
    // Converts the failed id, for example R.id.check_in_result_title when that view is absent,
    // into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
