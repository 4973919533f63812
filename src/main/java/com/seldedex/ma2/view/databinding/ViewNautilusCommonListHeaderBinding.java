package com.seldedex.ma2.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldedex.ma2.view.R;

/**
 * Binding of view_nautilus_common_list_header: a section header row of a list (its root is the title).
 */
public final class ViewNautilusCommonListHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textHeaderTitle;

  private ViewNautilusCommonListHeaderBinding(@NonNull TextView rootView, @NonNull TextView textHeaderTitle) {
    this.rootView = rootView;
    this.textHeaderTitle = textHeaderTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNautilusCommonListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_nautilus_common_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNautilusCommonListHeaderBinding bind(@NonNull View rootView) {
    if (!(rootView instanceof TextView) || rootView.getId() != R.id.text_header_title) {
      String missingId = rootView.getResources().getResourceName(R.id.text_header_title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    TextView textHeaderTitle = (TextView) rootView;
    return new ViewNautilusCommonListHeaderBinding(textHeaderTitle, textHeaderTitle);
  }
}
