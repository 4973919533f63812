/*
 * Holds the three child views of R.layout.custom_banner (a ProgressBar, a BannerCarouselView and
 * an ImageView) under a FrameLayout root. inflate builds the layout and passes its root to bind.
 * bind finds each child by id and, if any lookup comes back null, throws an exception naming the
 * first missing id.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldedex.bannerimageview.ui.view.BannerCarouselView;
import com.dortalor.R;

public final class CustomBannerBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and returned by getRoot as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar bannerProgress;

  @NonNull
  public final BannerCarouselView customPointCardBannerCarouselView;

  @NonNull
  public final ImageView defaultBanner;

  private CustomBannerBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar bannerProgress,
      @NonNull BannerCarouselView customPointCardBannerCarouselView,
      @NonNull ImageView defaultBanner) {
    this.rootView = rootView;
    this.bannerProgress = bannerProgress;
    this.customPointCardBannerCarouselView = customPointCardBannerCarouselView;
    this.defaultBanner = defaultBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root rather than the parent; any attach
    // happens on the next lines and then needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomBannerBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to that view's id; the return
    // runs only when all three views are found.
    missingId: {
      id = R.id.banner_progress;
      ProgressBar bannerProgress = ViewBindings.findChildViewById(rootView, R.id.banner_progress);
      if (bannerProgress == null) {
        break missingId;
      }

      id = R.id.custom_point_card_banner_carousel_view;
      BannerCarouselView customPointCardBannerCarouselView = ViewBindings.findChildViewById(rootView, R.id.custom_point_card_banner_carousel_view);
      if (customPointCardBannerCarouselView == null) {
        break missingId;
      }

      // The order banner_progress, carousel view, default_banner decides which id is reported when
      // more than one is missing.
      id = R.id.default_banner;
      ImageView defaultBanner = ViewBindings.findChildViewById(rootView, R.id.default_banner);
      if (defaultBanner == null) {
        break missingId;
      }

      // Casting rootView assumes the layout root is a FrameLayout; another root type fails with
      // ClassCastException.
      return new CustomBannerBinding((FrameLayout) rootView, bannerProgress,
          customPointCardBannerCarouselView, defaultBanner);
    }
    // Converts the failed id to its resource name, for example one ending in id/default_banner, so
    // the exception names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
