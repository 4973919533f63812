/*
 * Holds typed references to the views of the point card initial screen layout, so callers reach
 * them without repeated lookups. inflate builds R.layout.custom_activity_point_card_initial and
 * hands its root to bind. bind finds every required child by id, wraps the included banner in its
 * own CustomBannerBinding, and calls the private constructor only when every lookup succeeds. A
 * missing child ends bind with a NullPointerException naming the id, so an instance never has a
 * null field. getRoot returns the CoordinatorLayout that is the view to display or attach.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.google.android.material.appbar.AppBarLayout;
import com.dortalor.R;

public final class CustomActivityPointCardInitialBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the inflated root to CoordinatorLayout,
   * so the layout's top element must be that type or bind fails with ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AHBottomNavigation ahBottomNavigation;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Nested binding for the included banner layout rather than a bare view.
   * CustomBannerBinding.bind resolves the banner's own children while this class's bind is
   * running.
   */
  @NonNull
  public final CustomBannerBinding banner;

  @NonNull
  public final Button buttonPointCardLink;

  @NonNull
  public final ImageButton customPointCardInitialQuestion;

  @NonNull
  public final ImageButton customPointCardInitialRakuten;

  /**
   * Typed with the androidx.legacy Space class. The element at this id must be that class, or the
   * cast made when bind assigns the lookup result throws ClassCastException.
   */
  @NonNull
  public final Space customPointCardInitialRakutenSpace;

  @NonNull
  public final AppCompatImageView icoPushHistory;

  @NonNull
  public final AppCompatImageView icoRakuten;

  @NonNull
  public final AppCompatImageView icoShopSearch;

  @NonNull
  public final AppCompatImageView imageLogin;

  @NonNull
  public final AppCompatImageView imageLogo;

  @NonNull
  public final AppCompatImageView imageRegister;

  @NonNull
  public final CardView layoutLoginButton;

  @NonNull
  public final CardView layoutRegisterButton;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final AppCompatTextView textLoginAppMember;

  @NonNull
  public final AppCompatTextView textRegisterMember;

  /**
   * Private, so instances come only from bind, which passes in views it has already checked for
   * null.
   */
  private CustomActivityPointCardInitialBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AHBottomNavigation ahBottomNavigation, @NonNull AppBarLayout appbar,
      @NonNull CustomBannerBinding banner, @NonNull Button buttonPointCardLink,
      @NonNull ImageButton customPointCardInitialQuestion,
      @NonNull ImageButton customPointCardInitialRakuten,
      @NonNull Space customPointCardInitialRakutenSpace, @NonNull AppCompatImageView icoPushHistory,
      @NonNull AppCompatImageView icoRakuten, @NonNull AppCompatImageView icoShopSearch,
      @NonNull AppCompatImageView imageLogin, @NonNull AppCompatImageView imageLogo,
      @NonNull AppCompatImageView imageRegister, @NonNull CardView layoutLoginButton,
      @NonNull CardView layoutRegisterButton, @NonNull NestedScrollView nestedScroll,
      @NonNull AppCompatTextView textLoginAppMember, @NonNull AppCompatTextView textRegisterMember) {
    this.rootView = rootView;
    this.ahBottomNavigation = ahBottomNavigation;
    this.appbar = appbar;
    this.banner = banner;
    this.buttonPointCardLink = buttonPointCardLink;
    this.customPointCardInitialQuestion = customPointCardInitialQuestion;
    this.customPointCardInitialRakuten = customPointCardInitialRakuten;
    this.customPointCardInitialRakutenSpace = customPointCardInitialRakutenSpace;
    this.icoPushHistory = icoPushHistory;
    this.icoRakuten = icoRakuten;
    this.icoShopSearch = icoShopSearch;
    this.imageLogin = imageLogin;
    this.imageLogo = imageLogo;
    this.imageRegister = imageRegister;
    this.layoutLoginButton = layoutLoginButton;
    this.layoutRegisterButton = layoutRegisterButton;
    this.nestedScroll = nestedScroll;
    this.textLoginAppMember = textLoginAppMember;
    this.textRegisterMember = textRegisterMember;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and the caller
   * must attach it later.
   */
  @NonNull
  public static CustomActivityPointCardInitialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomActivityPointCardInitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params while this method decides
    // separately whether to attach.
    View root = inflater.inflate(R.layout.custom_activity_point_card_initial, parent, false);
    // attachToParent true requires a non-null parent, because parent.addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up children with ViewBindings.findChildViewById, which searches below rootView. Lookups
   * run in field order, so when several views are missing the message names the first one. For
   * example, with both appbar and banner absent, it reports appbar.
   */
  @NonNull
  public static CustomActivityPointCardInitialBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any break leaves this block with id still holding the failing lookup. It skips the
    // constructor call and falls through to the throw below.
    missingId: {
      id = R.id.ah_bottom_navigation;
      AHBottomNavigation ahBottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (ahBottomNavigation == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.banner;
      View banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }
      // Binding the include at this point means a view missing inside the banner layout throws
      // from CustomBannerBinding.bind before the rest of this screen's lookups run.
      CustomBannerBinding bannerBinding = CustomBannerBinding.bind(banner);

      id = R.id.button_point_card_link;
      Button buttonPointCardLink = ViewBindings.findChildViewById(rootView, id);
      if (buttonPointCardLink == null) {
        break missingId;
      }

      id = R.id.custom_point_card_initial_question;
      ImageButton customPointCardInitialQuestion = ViewBindings.findChildViewById(rootView, id);
      if (customPointCardInitialQuestion == null) {
        break missingId;
      }

      id = R.id.custom_point_card_initial_rakuten;
      ImageButton customPointCardInitialRakuten = ViewBindings.findChildViewById(rootView, id);
      if (customPointCardInitialRakuten == null) {
        break missingId;
      }

      id = R.id.custom_point_card_initial_rakuten_space;
      Space customPointCardInitialRakutenSpace = ViewBindings.findChildViewById(rootView, id);
      if (customPointCardInitialRakutenSpace == null) {
        break missingId;
      }

      id = R.id.ico_push_history;
      AppCompatImageView icoPushHistory = ViewBindings.findChildViewById(rootView, id);
      if (icoPushHistory == null) {
        break missingId;
      }

      id = R.id.ico_rakuten;
      AppCompatImageView icoRakuten = ViewBindings.findChildViewById(rootView, id);
      if (icoRakuten == null) {
        break missingId;
      }

      id = R.id.ico_shop_search;
      AppCompatImageView icoShopSearch = ViewBindings.findChildViewById(rootView, id);
      if (icoShopSearch == null) {
        break missingId;
      }

      id = R.id.image_login;
      AppCompatImageView imageLogin = ViewBindings.findChildViewById(rootView, id);
      if (imageLogin == null) {
        break missingId;
      }

      id = R.id.image_logo;
      AppCompatImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.image_register;
      AppCompatImageView imageRegister = ViewBindings.findChildViewById(rootView, id);
      if (imageRegister == null) {
        break missingId;
      }

      id = R.id.layout_login_button;
      CardView layoutLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoginButton == null) {
        break missingId;
      }

      id = R.id.layout_register_button;
      CardView layoutRegisterButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegisterButton == null) {
        break missingId;
      }

      id = R.id.nested_scroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.text_login_app_member;
      AppCompatTextView textLoginAppMember = ViewBindings.findChildViewById(rootView, id);
      if (textLoginAppMember == null) {
        break missingId;
      }

      id = R.id.text_register_member;
      AppCompatTextView textRegisterMember = ViewBindings.findChildViewById(rootView, id);
      if (textRegisterMember == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned a view. The cast assumes rootView is the
      // CoordinatorLayout from this layout.
      return new CustomActivityPointCardInitialBinding((CoordinatorLayout) rootView,
          ahBottomNavigation, appbar, bannerBinding, buttonPointCardLink,
          customPointCardInitialQuestion, customPointCardInitialRakuten,
          customPointCardInitialRakutenSpace, icoPushHistory, icoRakuten, icoShopSearch, imageLogin,
          imageLogo, imageRegister, layoutLoginButton, layoutRegisterButton, nestedScroll,
          textLoginAppMember, textRegisterMember);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
