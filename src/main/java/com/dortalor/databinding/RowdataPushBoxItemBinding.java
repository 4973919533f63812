/*
 * Gives typed access to the ten child views of the push box row: a CardView, an ImageView, a
 * FrameLayout, three TextViews, a button, two nested LinearLayouts and a plain View. inflate
 * builds the tree from R.layout.rowdata_push_box_item and passes it to bind, which resolves every
 * view by id before any object is made. The result is all or nothing: either a binding whose
 * fields are all non-null, or a NullPointerException naming the first id that could not be found.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortalor.R;

/**
 * LayoutBinder for layout/rowdata_push_box_item.xml
 */
public final class RowdataPushBoxItemBinding implements ViewBinding {
  /**
   * The outer LinearLayout; pushBoxItem is a separate LinearLayout found by its own id within this
   * root's hierarchy.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton detailButton;

  @NonNull
  public final LinearLayout detailLabelArea;

  @NonNull
  public final FrameLayout imageFrame;

  /**
   * Held as a plain View, so callers get only View methods without a cast.
   */
  @NonNull
  public final View pushBoxBoundaryTop;

  @NonNull
  public final LinearLayout pushBoxItem;

  @NonNull
  public final CardView pushBoxItemCard;

  @NonNull
  public final TextView pushBoxPushTitle;

  @NonNull
  public final TextView pushBoxTitle;

  @NonNull
  public final ImageView pushImage;

  @NonNull
  public final TextView releaseDay;

  /**
   * Private so that instances come only from bind, which has already checked each argument against
   * null.
   */
  private RowdataPushBoxItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton detailButton, @NonNull LinearLayout detailLabelArea,
      @NonNull FrameLayout imageFrame, @NonNull View pushBoxBoundaryTop,
      @NonNull LinearLayout pushBoxItem, @NonNull CardView pushBoxItemCard,
      @NonNull TextView pushBoxPushTitle, @NonNull TextView pushBoxTitle,
      @NonNull ImageView pushImage, @NonNull TextView releaseDay) {
    this.rootView = rootView;
    this.detailButton = detailButton;
    this.detailLabelArea = detailLabelArea;
    this.imageFrame = imageFrame;
    this.pushBoxBoundaryTop = pushBoxBoundaryTop;
    this.pushBoxItem = pushBoxItem;
    this.pushBoxItemCard = pushBoxItemCard;
    this.pushBoxPushTitle = pushBoxPushTitle;
    this.pushBoxTitle = pushBoxTitle;
    this.pushImage = pushImage;
    this.releaseDay = releaseDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view that bind was given, cast to LinearLayout when the binding was built.
    return rootView;
  }

  @NonNull
  public static RowdataPushBoxItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is returned detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowdataPushBoxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed on to the inflater. Attaching by hand afterwards keeps the
    // returned view the row root, which bind expects.
    View root = inflater.inflate(R.layout.rowdata_push_box_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowdataPushBoxItemBinding bind(@NonNull View rootView) {
    // Declared outside the block so that its last value survives the break and identifies the
    // missing view.
    int id;
    // Ten lookups run in a fixed order. For example, if both push_image and release_day are
    // absent, the break happens at push_image and only that id is reported.
    missingId: {
      id = R.id.detail_button;
      AppCompatButton detailButton = ViewBindings.findChildViewById(rootView, id);
      if (detailButton == null) {
        break missingId;
      }

      id = R.id.detail_label_area;
      LinearLayout detailLabelArea = ViewBindings.findChildViewById(rootView, id);
      if (detailLabelArea == null) {
        break missingId;
      }

      id = R.id.image_frame;
      // The declared type decides the cast, so a view of a different class under this id gives
      // ClassCastException instead of the missing-view message.
      FrameLayout imageFrame = ViewBindings.findChildViewById(rootView, id);
      if (imageFrame == null) {
        break missingId;
      }

      id = R.id.push_box_boundary_top;
      View pushBoxBoundaryTop = ViewBindings.findChildViewById(rootView, id);
      if (pushBoxBoundaryTop == null) {
        break missingId;
      }

      id = R.id.push_box_item;
      LinearLayout pushBoxItem = ViewBindings.findChildViewById(rootView, id);
      if (pushBoxItem == null) {
        break missingId;
      }

      id = R.id.push_box_item_card;
      CardView pushBoxItemCard = ViewBindings.findChildViewById(rootView, id);
      if (pushBoxItemCard == null) {
        break missingId;
      }

      id = R.id.push_box_push_title;
      TextView pushBoxPushTitle = ViewBindings.findChildViewById(rootView, id);
      if (pushBoxPushTitle == null) {
        break missingId;
      }

      id = R.id.push_box_title;
      TextView pushBoxTitle = ViewBindings.findChildViewById(rootView, id);
      if (pushBoxTitle == null) {
        break missingId;
      }

      id = R.id.push_image;
      ImageView pushImage = ViewBindings.findChildViewById(rootView, id);
      if (pushImage == null) {
        break missingId;
      }

      id = R.id.release_day;
      TextView releaseDay = ViewBindings.findChildViewById(rootView, id);
      if (releaseDay == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout.
      return new RowdataPushBoxItemBinding((LinearLayout) rootView, detailButton, detailLabelArea,
          imageFrame, pushBoxBoundaryTop, pushBoxItem, pushBoxItemCard, pushBoxPushTitle,
          pushBoxTitle, pushImage, releaseDay);
    }
    // Runs only after a break, since the success path returns earlier; it converts the failed id
    // to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
