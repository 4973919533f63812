/*
 * Binds the load-state layout, which holds an empty view, an error view and a loading view, by
 * inflating it into a given parent and finding all three from that parent. As with the error
 * layout, the parent serves as the binding's root. bind rejects a view that lacks any of the three
 * with a NullPointerException naming the first id it could not find.
 */
package com.seldedex.ma2.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldedex.ma2.view.NautilusListEmptyView;
import com.seldedex.ma2.view.NautilusListErrorView;
import com.seldedex.ma2.view.NautilusLoadingView;
import com.seldedex.ma2.view.R;

public final class ViewListLoadStateBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final NautilusListEmptyView viewEmpty;

  @NonNull
  public final NautilusListErrorView viewError;

  @NonNull
  public final NautilusLoadingView viewLoading;

  private ViewListLoadStateBinding(@NonNull View rootView, @NonNull NautilusListEmptyView viewEmpty,
      @NonNull NautilusListErrorView viewError, @NonNull NautilusLoadingView viewLoading) {
    this.rootView = rootView;
    this.viewEmpty = viewEmpty;
    this.viewError = viewError;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListLoadStateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a parent attaches the children to it, so the lookups in bind run against
    // parent itself.
    inflater.inflate(R.layout.view_list_load_state, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewListLoadStateBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then names that child.
    int id;
    // The lookup order is view_empty, view_error, then view_loading. For example, if both the
    // error and loading views are absent, the message names view_error, because the block is left
    // before id is ever set to view_loading.
    missingId: {
      id = R.id.view_empty;
      NautilusListEmptyView viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      id = R.id.view_error;
      NautilusListErrorView viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }

      id = R.id.view_loading;
      NautilusLoadingView viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      // This line is reached only when all three lookups returned non-null, which keeps the
      // NonNull fields true.
      return new ViewListLoadStateBinding(rootView, viewEmpty, viewError, viewLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
