/*
 * Binds the content_base_html layout to a debug EditText, a WebView, a RelativeLayout, and a
 * nested binding for an included row. bind looks up each id beneath the LinearLayout root in
 * order. For need_register_view, it hands the found view to RowdataBenefitItemBinding.bind and
 * keeps the resulting binding rather than the raw view. The inflate overloads create the tree and
 * delegate to bind.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortalor.R;

public final class ContentBaseHtmlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText debugTextView;

  /**
   * Held as a binding, not a View, so code reaches the included row through this object's members
   * rather than through its own id lookups.
   */
  @NonNull
  public final RowdataBenefitItemBinding needRegisterView;

  @NonNull
  public final WebView topWebView;

  @NonNull
  public final RelativeLayout webviewParent;

  private ContentBaseHtmlBinding(@NonNull LinearLayout rootView, @NonNull EditText debugTextView,
      @NonNull RowdataBenefitItemBinding needRegisterView, @NonNull WebView topWebView,
      @NonNull RelativeLayout webviewParent) {
    this.rootView = rootView;
    this.debugTextView = debugTextView;
    this.needRegisterView = needRegisterView;
    this.topWebView = topWebView;
    this.webviewParent = webviewParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentBaseHtmlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentBaseHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_base_html, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentBaseHtmlBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.debugTextView;
      EditText debugTextView = ViewBindings.findChildViewById(rootView, id);
      if (debugTextView == null) {
        break missingId;
      }

      id = R.id.need_register_view;
      // Looked up as a plain View because only its subtree is used here. A missing include is
      // reported under need_register_view, like any other id.
      View need_register_view = ViewBindings.findChildViewById(rootView, id);
      if (need_register_view == null) {
        break missingId;
      }
      // The nested bind runs before topWebView and webview_parent are checked, so anything it
      // throws ends bind before those lookups.
      RowdataBenefitItemBinding needRegisterView = RowdataBenefitItemBinding.bind(need_register_view);

      id = R.id.topWebView;
      WebView topWebView = ViewBindings.findChildViewById(rootView, id);
      if (topWebView == null) {
        break missingId;
      }

      id = R.id.webview_parent;
      RelativeLayout webviewParent = ViewBindings.findChildViewById(rootView, id);
      if (webviewParent == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four lookups succeed.
      return new ContentBaseHtmlBinding((LinearLayout) rootView, debugTextView, needRegisterView,
          topWebView, webviewParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
