/*
 * Binds the menu list row. bind looks up four child views (a plain View, a nested LinearLayout, a
 * TextView and an ImageView) by id and keeps them together with the LinearLayout root. inflate
 * first creates the tree from R.layout.rowdata_menu_list_item and then calls bind. Binding either
 * succeeds with all four views or throws a NullPointerException naming the missing id.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortalor.R;

/**
 * LayoutBinder for layout/rowdata_menu_list_item.xml
 */
public final class RowdataMenuListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View border;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ImageView sumImg;

  private RowdataMenuListItemBinding(@NonNull LinearLayout rootView, @NonNull View border,
      @NonNull LinearLayout listLayout, @NonNull TextView messageText, @NonNull ImageView sumImg) {
    this.rootView = rootView;
    this.border = border;
    this.listLayout = listLayout;
    this.messageText = messageText;
    this.sumImg = sumImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowdataMenuListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowdataMenuListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the root take layout params from the
    // container, yet still returns the row root for bind.
    View root = inflater.inflate(R.layout.rowdata_menu_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowdataMenuListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // border is checked first; if it is absent, the message reports R.id.border and no other id
      // is searched.
      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.list_layout;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.sum_img;
      ImageView sumImg = ViewBindings.findChildViewById(rootView, id);
      if (sumImg == null) {
        break missingId;
      }

      // All four lookups succeeded; rootView must itself be a LinearLayout for this cast.
      return new RowdataMenuListItemBinding((LinearLayout) rootView, border, listLayout,
          messageText, sumImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
