/*
 * Binds the error-state layout, which offers a title, a message and a reload button under an inner
 * root, by inflating it straight into a caller's parent and then finding its four children from
 * that parent. The layout is added to the parent instead of being returned as a root of its own,
 * so the parent becomes the binding's root and getRoot returns the container passed to inflate.
 * bind can also be called alone on a view that already holds these children. Either way, building
 * the binding stops with a NullPointerException that names the first child it cannot find.
 */
package com.seldedex.ma2.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.seldedex.ma2.view.R;

public final class ViewListErrorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayoutCompat layoutRootError;

  @NonNull
  public final MaterialButton viewButtonErrorReload;

  @NonNull
  public final AppCompatTextView viewTextErrorMessage;

  @NonNull
  public final AppCompatTextView viewTextErrorTitle;

  private ViewListErrorBinding(@NonNull View rootView,
      @NonNull LinearLayoutCompat layoutRootError, @NonNull MaterialButton viewButtonErrorReload,
      @NonNull AppCompatTextView viewTextErrorMessage, @NonNull AppCompatTextView viewTextErrorTitle) {
    this.rootView = rootView;
    this.layoutRootError = layoutRootError;
    this.viewButtonErrorReload = viewButtonErrorReload;
    this.viewTextErrorMessage = viewTextErrorMessage;
    this.viewTextErrorTitle = viewTextErrorTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListErrorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation does not stop a null at runtime, so this check throws an exception
    // naming the argument before the inflater touches the parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the new views to parent, which is why parent, not the
    // inflated view, is what gets bound next.
    inflater.inflate(R.layout.view_list_error, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewListErrorBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then names that child.
    int id;
    // Children are checked in declaration order, starting with the inner root, so a layout that
    // lacks several of them reports only the earliest one, such as layout_root_error when all four
    // are absent.
    missingId: {
      id = R.id.layout_root_error;
      LinearLayoutCompat layoutRootError = ViewBindings.findChildViewById(rootView, id);
      if (layoutRootError == null) {
        break missingId;
      }

      id = R.id.view_button_error_reload;
      MaterialButton viewButtonErrorReload = ViewBindings.findChildViewById(rootView, id);
      if (viewButtonErrorReload == null) {
        break missingId;
      }

      id = R.id.view_text_error_message;
      AppCompatTextView viewTextErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (viewTextErrorMessage == null) {
        break missingId;
      }

      id = R.id.view_text_error_title;
      AppCompatTextView viewTextErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTextErrorTitle == null) {
        break missingId;
      }

      return new ViewListErrorBinding(rootView, layoutRootError, viewButtonErrorReload,
          viewTextErrorMessage, viewTextErrorTitle);
    }
    // getResourceName turns the numeric id into its qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
