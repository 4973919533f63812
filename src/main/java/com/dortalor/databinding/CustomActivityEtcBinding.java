/*
 * Connects the views of the custom_activity_etc layout to typed, final fields, so screen code can
 * reach each menu cell, container, scroll view and toolbar without doing its own lookups. The two
 * inflate methods create the view tree and hand its root to bind. bind looks up every required
 * child by id in a fixed order and stops at the first one that is absent. Included cells are
 * wrapped in their own CustomCellMenuBinding, while containers, the progress layout, the version
 * text and the plain views keep their widget types. Only a fully resolved tree reaches the private
 * constructor, so a returned binding has every field set and never looks views up again.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.google.android.material.appbar.AppBarLayout;
import com.dortalor.R;

/**
 * Holds one final reference per required view of the layout. The constructor is private, so
 * instances come only from bind, reached directly or through inflate.
 */
public final class CustomActivityEtcBinding implements ViewBinding {
  /**
   * The inflated tree's top view, exposed through getRoot. bind casts the passed root to
   * CoordinatorLayout, so it fails with a ClassCastException if the layout's top element is any
   * other class.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This is the first lookup in bind, so a tree missing it is reported by this id even when later
   * views are missing too.
   */
  @NonNull
  public final AHBottomNavigation ahBottomNavigation;

  /**
   * The second lookup in bind, so its absence is reported only when the bottom navigation was
   * found.
   */
  @NonNull
  public final AppBarLayout appbar;

  /**
   * Each CustomCellMenuBinding field wraps an included cell. bind first finds the cell's outer
   * view in this screen, then calls CustomCellMenuBinding.bind on it, so the cell's inner views
   * are reached through this field rather than through the screen binding.
   */
  @NonNull
  public final CustomCellMenuBinding customEtcApp;

  @NonNull
  public final CustomCellMenuBinding customEtcContact;

  @NonNull
  public final CustomCellMenuBinding customEtcEShop;

  @NonNull
  public final CustomCellMenuBinding customEtcFacebook;

  @NonNull
  public final CustomCellMenuBinding customEtcFaq;

  @NonNull
  public final CustomCellMenuBinding customEtcHowToUse;

  @NonNull
  public final CustomCellMenuBinding customEtcInitialize;

  /**
   * Each layout container holds its cell, so showing or hiding the container shows or hides the
   * cell inside it.
   */
  @NonNull
  public final LinearLayout customEtcInitializeLayout;

  @NonNull
  public final CustomCellMenuBinding customEtcInstagram;

  @NonNull
  public final CustomCellMenuBinding customEtcIntroduction;

  @NonNull
  public final CustomCellMenuBinding customEtcKurashiRhythm;

  @NonNull
  public final CustomCellMenuBinding customEtcLine;

  @NonNull
  public final CustomCellMenuBinding customEtcLogin;

  /**
   * The login entry has both a cell binding and this separate LinearLayout container, each found
   * by its own id. The cell's views come through customEtcLogin, and the container is held here as
   * a plain layout.
   */
  @NonNull
  public final LinearLayout customEtcLoginLayout;

  @NonNull
  public final CustomCellMenuBinding customEtcLogout;

  @NonNull
  public final LinearLayout customEtcLogoutLayout;

  @NonNull
  public final CustomCellMenuBinding customEtcMembershipsTerms;

  /**
   * Typed only as View, so without a cast the binding offers just the base View operations for it,
   * such as visibility.
   */
  @NonNull
  public final View customEtcMembershipsTermsLine;

  @NonNull
  public final CustomCellMenuBinding customEtcMyPage;

  @NonNull
  public final LinearLayout customEtcMyPageLayout;

  @NonNull
  public final CustomCellMenuBinding customEtcNetShop;

  @NonNull
  public final CustomCellMenuBinding customEtcOfficialHappay;

  @NonNull
  public final CustomCellMenuBinding customEtcOfficialHp;

  @NonNull
  public final CustomCellMenuBinding customEtcPrivacy;

  @NonNull
  public final ConstraintLayout customEtcProgress;

  @NonNull
  public final CustomCellMenuBinding customEtcRakutenHelp;

  @NonNull
  public final CustomCellMenuBinding customEtcRakutenLogout;

  @NonNull
  public final LinearLayout customEtcRakutenLogoutLayout;

  @NonNull
  public final View customEtcRegisterMemberLine;

  @NonNull
  public final CustomCellMenuBinding customEtcSeniorBenefits;

  @NonNull
  public final LinearLayout customEtcSeniorBenefitsLayout;

  @NonNull
  public final CustomCellMenuBinding customEtcTermsOfService;

  @NonNull
  public final CustomCellMenuBinding customEtcTwitter;

  @NonNull
  public final TextView customEtcVersionText;

  @NonNull
  public final CustomCellMenuBinding customEtcYumeCoupon;

  @NonNull
  public final LinearLayout customEtcYumeCouponLayout;

  /**
   * Checked near the end of bind, so it is reported as missing only if every earlier view was
   * found.
   */
  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final Toolbar toolBar;

  /**
   * Takes the already resolved views in the order bind passes them. Many parameters share the type
   * CustomCellMenuBinding or LinearLayout, so swapping two of them in the call from bind would
   * still compile but would wire the wrong view to a field. The argument order there must match
   * this list.
   */
  private CustomActivityEtcBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AHBottomNavigation ahBottomNavigation, @NonNull AppBarLayout appbar,
      @NonNull CustomCellMenuBinding customEtcApp, @NonNull CustomCellMenuBinding customEtcContact,
      @NonNull CustomCellMenuBinding customEtcEShop,
      @NonNull CustomCellMenuBinding customEtcFacebook,
      @NonNull CustomCellMenuBinding customEtcFaq,
      @NonNull CustomCellMenuBinding customEtcHowToUse,
      @NonNull CustomCellMenuBinding customEtcInitialize,
      @NonNull LinearLayout customEtcInitializeLayout,
      @NonNull CustomCellMenuBinding customEtcInstagram,
      @NonNull CustomCellMenuBinding customEtcIntroduction,
      @NonNull CustomCellMenuBinding customEtcKurashiRhythm,
      @NonNull CustomCellMenuBinding customEtcLine, @NonNull CustomCellMenuBinding customEtcLogin,
      @NonNull LinearLayout customEtcLoginLayout, @NonNull CustomCellMenuBinding customEtcLogout,
      @NonNull LinearLayout customEtcLogoutLayout,
      @NonNull CustomCellMenuBinding customEtcMembershipsTerms,
      @NonNull View customEtcMembershipsTermsLine, @NonNull CustomCellMenuBinding customEtcMyPage,
      @NonNull LinearLayout customEtcMyPageLayout, @NonNull CustomCellMenuBinding customEtcNetShop,
      @NonNull CustomCellMenuBinding customEtcOfficialHappay,
      @NonNull CustomCellMenuBinding customEtcOfficialHp,
      @NonNull CustomCellMenuBinding customEtcPrivacy,
      @NonNull ConstraintLayout customEtcProgress,
      @NonNull CustomCellMenuBinding customEtcRakutenHelp,
      @NonNull CustomCellMenuBinding customEtcRakutenLogout,
      @NonNull LinearLayout customEtcRakutenLogoutLayout,
      @NonNull View customEtcRegisterMemberLine,
      @NonNull CustomCellMenuBinding customEtcSeniorBenefits,
      @NonNull LinearLayout customEtcSeniorBenefitsLayout,
      @NonNull CustomCellMenuBinding customEtcTermsOfService,
      @NonNull CustomCellMenuBinding customEtcTwitter, @NonNull TextView customEtcVersionText,
      @NonNull CustomCellMenuBinding customEtcYumeCoupon,
      @NonNull LinearLayout customEtcYumeCouponLayout, @NonNull NestedScrollView nestedScroll,
      @NonNull Toolbar toolBar) {
    // Stores each argument as given, so the fields point at the live views in the inflated tree.
    this.rootView = rootView;
    this.ahBottomNavigation = ahBottomNavigation;
    this.appbar = appbar;
    this.customEtcApp = customEtcApp;
    this.customEtcContact = customEtcContact;
    this.customEtcEShop = customEtcEShop;
    this.customEtcFacebook = customEtcFacebook;
    this.customEtcFaq = customEtcFaq;
    this.customEtcHowToUse = customEtcHowToUse;
    this.customEtcInitialize = customEtcInitialize;
    this.customEtcInitializeLayout = customEtcInitializeLayout;
    this.customEtcInstagram = customEtcInstagram;
    this.customEtcIntroduction = customEtcIntroduction;
    this.customEtcKurashiRhythm = customEtcKurashiRhythm;
    this.customEtcLine = customEtcLine;
    this.customEtcLogin = customEtcLogin;
    this.customEtcLoginLayout = customEtcLoginLayout;
    this.customEtcLogout = customEtcLogout;
    this.customEtcLogoutLayout = customEtcLogoutLayout;
    this.customEtcMembershipsTerms = customEtcMembershipsTerms;
    this.customEtcMembershipsTermsLine = customEtcMembershipsTermsLine;
    this.customEtcMyPage = customEtcMyPage;
    this.customEtcMyPageLayout = customEtcMyPageLayout;
    this.customEtcNetShop = customEtcNetShop;
    this.customEtcOfficialHappay = customEtcOfficialHappay;
    this.customEtcOfficialHp = customEtcOfficialHp;
    this.customEtcPrivacy = customEtcPrivacy;
    this.customEtcProgress = customEtcProgress;
    this.customEtcRakutenHelp = customEtcRakutenHelp;
    this.customEtcRakutenLogout = customEtcRakutenLogout;
    this.customEtcRakutenLogoutLayout = customEtcRakutenLogoutLayout;
    this.customEtcRegisterMemberLine = customEtcRegisterMemberLine;
    this.customEtcSeniorBenefits = customEtcSeniorBenefits;
    this.customEtcSeniorBenefitsLayout = customEtcSeniorBenefitsLayout;
    this.customEtcTermsOfService = customEtcTermsOfService;
    this.customEtcTwitter = customEtcTwitter;
    this.customEtcVersionText = customEtcVersionText;
    this.customEtcYumeCoupon = customEtcYumeCoupon;
    this.customEtcYumeCouponLayout = customEtcYumeCouponLayout;
    this.nestedScroll = nestedScroll;
    this.toolBar = toolBar;
  }

  /**
   * Satisfies ViewBinding by returning the stored CoordinatorLayout, the same object that was
   * passed to bind.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false). The layout is created without a parent, so the
   * caller must add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static CustomActivityEtcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is accepted only when attachToParent is false. When it is true, parent must be
   * non-null, because addView is called on it.
   */
  @NonNull
  public static CustomActivityEtcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent but always false for attachment, so the parent only supplies layout
    // parameters for the root. With attachment off, LayoutInflater returns the layout's own root
    // rather than the parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.custom_activity_etc, parent, false);
    if (attachToParent) {
      // Attaches after inflation, so the binding is still built from the inflated root; addView
      // with one argument places it after the parent's existing children.
      parent.addView(root);
    }
    // All child lookups happen in bind. A layout missing a required id therefore fails here with
    // the exception bind throws, possibly after the root has already been added to the parent.
    return bind(root);
  }

  /**
   * Accepts any root view of this layout, not only one produced by inflate above; that view must
   * be the layout's CoordinatorLayout top.
   */
  @NonNull
  public static CustomActivityEtcBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the exception.
    int id;
    // The labeled block is a single exit: any break skips the constructor call and falls through
    // to the exception below, with id holding the id that failed.
    missingId: {
      // For example, if neither the bottom navigation nor the toolbar is present, the break here
      // leaves id at ah_bottom_navigation. The message then names that view, and the toolbar is
      // never checked.
      id = R.id.ah_bottom_navigation;
      AHBottomNavigation ahBottomNavigation = ViewBindings.findChildViewById(rootView, R.id.ah_bottom_navigation);
      if (ahBottomNavigation == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.custom_etc_app;
      View customEtcApp = ViewBindings.findChildViewById(rootView, R.id.custom_etc_app);
      if (customEtcApp == null) {
        break missingId;
      }
      // The cell binding is built only after the null check, so CustomCellMenuBinding.bind never
      // receives null. Any exception it throws for the cell's own children propagates directly
      // instead of going through the missingId exit.
      CustomCellMenuBinding binding_customEtcApp = CustomCellMenuBinding.bind(customEtcApp);

      id = R.id.custom_etc_contact;
      View customEtcContact = ViewBindings.findChildViewById(rootView, R.id.custom_etc_contact);
      if (customEtcContact == null) {
        break missingId;
      }
      CustomCellMenuBinding binding_customEtcContact = CustomCellMenuBinding.bind(customEtcContact);

      id = R.id.custom_etc_e_shop;
      View customEtcEShop = ViewBindings.findChildViewById(rootView, R.id.custom_etc_e_shop);
      if (customEtcEShop == null) {
        break missingId;
      }
      CustomCellMenuBinding binding_customEtcEShop = CustomCellMenuBinding.bind(customEtcEShop);

      id = R.id.custom_etc_facebook;
      View customEtcFacebook = ViewBindings.findChildViewById(rootView, R.id.custom_etc_facebook);
      if (customEtcFacebook == null) {
        break missingId;
      }
      CustomCellMenuBinding binding_customEtcFacebook = CustomCellMenuBinding.bind(customEtcFacebook);

      id = R.id.custom_etc_faq;
      View customEtcFaq = ViewBindings.findChildViewById(rootView, R.id.custom_etc_faq);
      if (customEtcFaq == null) {
        break missingId;
      }
      CustomCellMenuBinding binding_customEtcFaq = CustomCellMenuBinding.bind(customEtcFaq);

      id = R.id.custom_etc_how_to_use;
      View customEtcHowToUse = ViewBindings.findChildViewById(rootView, R.id.custom_etc_how_to_use);
      if (customEtcHowToUse == null) {
        break missingId;
      }
      CustomCellMenuBinding binding_customEtcHowToUse = CustomCellMenuBinding.bind(customEtcHowToUse);

      id = R.id.custom_etc_initialize;
      View customEtcInitialize = ViewBindings.findChildViewById(rootView, R.id.custom_etc_initialize);
      if (customEtcInitialize == null) {
        break missingId;
      }
      CustomCellMenuBinding binding_customEtcInitialize = CustomCellMenuBinding.bind(customEtcInitialize);

      // The container that wraps a cell is searched from the screen root as well, not from inside
      // the cell, so its lookup does not depend on the cell lookup above.
      id = R.id.custom_etc_initialize_layout;
      LinearLayout customEtcInitializeLayout = ViewBindings.findChildViewById(rootView, R.id.custom_etc_initialize_layout);
      if (customEtcInitializeLayout == null) {
        break missingId;
      }

      id = R.id.custom_etc_instagram;
      View customEtcInstagram = ViewBindings.findChildViewById(rootView, R.id.custom_etc_instagram);
      if (customEtcInstagram == null) {
        break missingId;
      }
      CustomCellMenuBinding binding_customEtcInstagram = CustomCellMenuBinding.bind(customEtcInstagram);

      id = R.id.custom_etc_introduction;
      View customEtcIntroduction = ViewBindings.findChildViewById(rootView, R.id.custom_etc_introduction);
      if (customEtcIntroduction == null) {
        break missingId;
      }
      CustomCellMenuBinding binding_customEtcIntroduction = CustomCellMenuBinding.bind(customEtcIntroduction);

      id = R.id.custom_etc_kurashi_rhythm;
      View customEtcKurashiRhythm = ViewBindings.findChildViewById(rootView, R.id.custom_etc_kurashi_rhythm);
      if (customEtcKurashiRhythm == null) {
        break missingId;
      }
      CustomCellMenuBinding binding_customEtcKurashiRhythm = CustomCellMenuBinding.bind(customEtcKurashiRhythm);

      id = R.id.custom_etc_line;
      View customEtcLine = ViewBindings.findChildViewById(rootView, R.id.custom_etc_line);
      if (customEtcLine == null) {
        break missingId;
      }
      CustomCellMenuBinding binding_customEtcLine = CustomCellMenuBinding.bind(customEtcLine);

      id = R.id.custom_etc_login;
      View customEtcLogin = ViewBindings.findChildViewById(rootView, R.id.custom_etc_login);
      if (customEtcLogin == null) {
        break missingId;
      }
      CustomCellMenuBinding binding_customEtcLogin = CustomCellMenuBinding.bind(customEtcLogin);

      // Each cell is looked up before its container, so a tree missing both custom_etc_login and
      // custom_etc_login_layout reports custom_etc_login.
      id = R.id.custom_etc_login_layout;
      LinearLayout customEtcLoginLayout = ViewBindings.findChildViewById(rootView, R.id.custom_etc_login_layout);
      if (customEtcLoginLayout == null) {
        break missingId;
      }

      id = R.id.custom_etc_logout;
      View customEtcLogout = ViewBindings.findChildViewById(rootView, R.id.custom_etc_logout);
      if (customEtcLogout == null) {
        break missingId;
      }
      CustomCellMenuBinding binding_customEtcLogout = CustomCellMenuBinding.bind(customEtcLogout);

      id = R.id.custom_etc_logout_layout;
      LinearLayout customEtcLogoutLayout = ViewBindings.findChildViewById(rootView, R.id.custom_etc_logout_layout);
      if (customEtcLogoutLayout == null) {
        break missingId;
      }

      id = R.id.custom_etc_memberships_terms;
      View customEtcMembershipsTerms = ViewBindings.findChildViewById(rootView, R.id.custom_etc_memberships_terms);
      if (customEtcMembershipsTerms == null) {
        break missingId;
      }
      CustomCellMenuBinding binding_customEtcMembershipsTerms = CustomCellMenuBinding.bind(customEtcMembershipsTerms);

      // Plain View lookups need no further binding; only the presence of the id is checked.
      id = R.id.custom_etc_memberships_terms_line;
      View customEtcMembershipsTermsLine = ViewBindings.findChildViewById(rootView, R.id.custom_etc_memberships_terms_line);
      if (customEtcMembershipsTermsLine == null) {
        break missingId;
      }

      id = R.id.custom_etc_my_page;
      View customEtcMyPage = ViewBindings.findChildViewById(rootView, R.id.custom_etc_my_page);
      if (customEtcMyPage == null) {
        break missingId;
      }
      CustomCellMenuBinding binding_customEtcMyPage = CustomCellMenuBinding.bind(customEtcMyPage);

      id = R.id.custom_etc_my_page_layout;
      LinearLayout customEtcMyPageLayout = ViewBindings.findChildViewById(rootView, R.id.custom_etc_my_page_layout);
      if (customEtcMyPageLayout == null) {
        break missingId;
      }

      id = R.id.custom_etc_net_shop;
      View customEtcNetShop = ViewBindings.findChildViewById(rootView, R.id.custom_etc_net_shop);
      if (customEtcNetShop == null) {
        break missingId;
      }
      CustomCellMenuBinding binding_customEtcNetShop = CustomCellMenuBinding.bind(customEtcNetShop);

      id = R.id.custom_etc_official_happay;
      View customEtcOfficialHappay = ViewBindings.findChildViewById(rootView, R.id.custom_etc_official_happay);
      if (customEtcOfficialHappay == null) {
        break missingId;
      }
      CustomCellMenuBinding binding_customEtcOfficialHappay = CustomCellMenuBinding.bind(customEtcOfficialHappay);

      id = R.id.custom_etc_official_hp;
      View customEtcOfficialHp = ViewBindings.findChildViewById(rootView, R.id.custom_etc_official_hp);
      if (customEtcOfficialHp == null) {
        break missingId;
      }
      CustomCellMenuBinding binding_customEtcOfficialHp = CustomCellMenuBinding.bind(customEtcOfficialHp);

      id = R.id.custom_etc_privacy;
      View customEtcPrivacy = ViewBindings.findChildViewById(rootView, R.id.custom_etc_privacy);
      if (customEtcPrivacy == null) {
        break missingId;
      }
      CustomCellMenuBinding binding_customEtcPrivacy = CustomCellMenuBinding.bind(customEtcPrivacy);

      // The generic lookup result is assigned directly to ConstraintLayout. If a widget of another
      // class carries this id, bind stops with a ClassCastException rather than the missing-view
      // exception.
      id = R.id.custom_etc_progress;
      ConstraintLayout customEtcProgress = ViewBindings.findChildViewById(rootView, R.id.custom_etc_progress);
      if (customEtcProgress == null) {
        break missingId;
      }

      id = R.id.custom_etc_rakuten_help;
      View customEtcRakutenHelp = ViewBindings.findChildViewById(rootView, R.id.custom_etc_rakuten_help);
      if (customEtcRakutenHelp == null) {
        break missingId;
      }
      CustomCellMenuBinding binding_customEtcRakutenHelp = CustomCellMenuBinding.bind(customEtcRakutenHelp);

      id = R.id.custom_etc_rakuten_logout;
      View customEtcRakutenLogout = ViewBindings.findChildViewById(rootView, R.id.custom_etc_rakuten_logout);
      if (customEtcRakutenLogout == null) {
        break missingId;
      }
      CustomCellMenuBinding binding_customEtcRakutenLogout = CustomCellMenuBinding.bind(customEtcRakutenLogout);

      id = R.id.custom_etc_rakuten_logout_layout;
      LinearLayout customEtcRakutenLogoutLayout = ViewBindings.findChildViewById(rootView, R.id.custom_etc_rakuten_logout_layout);
      if (customEtcRakutenLogoutLayout == null) {
        break missingId;
      }

      id = R.id.custom_etc_register_member_line;
      View customEtcRegisterMemberLine = ViewBindings.findChildViewById(rootView, R.id.custom_etc_register_member_line);
      if (customEtcRegisterMemberLine == null) {
        break missingId;
      }

      id = R.id.custom_etc_senior_benefits;
      View customEtcSeniorBenefits = ViewBindings.findChildViewById(rootView, R.id.custom_etc_senior_benefits);
      if (customEtcSeniorBenefits == null) {
        break missingId;
      }
      CustomCellMenuBinding binding_customEtcSeniorBenefits = CustomCellMenuBinding.bind(customEtcSeniorBenefits);

      id = R.id.custom_etc_senior_benefits_layout;
      LinearLayout customEtcSeniorBenefitsLayout = ViewBindings.findChildViewById(rootView, R.id.custom_etc_senior_benefits_layout);
      if (customEtcSeniorBenefitsLayout == null) {
        break missingId;
      }

      id = R.id.custom_etc_terms_of_service;
      View customEtcTermsOfService = ViewBindings.findChildViewById(rootView, R.id.custom_etc_terms_of_service);
      if (customEtcTermsOfService == null) {
        break missingId;
      }
      CustomCellMenuBinding binding_customEtcTermsOfService = CustomCellMenuBinding.bind(customEtcTermsOfService);

      id = R.id.custom_etc_twitter;
      View customEtcTwitter = ViewBindings.findChildViewById(rootView, R.id.custom_etc_twitter);
      if (customEtcTwitter == null) {
        break missingId;
      }
      CustomCellMenuBinding binding_customEtcTwitter = CustomCellMenuBinding.bind(customEtcTwitter);

      // Only the view's existence is verified; its text is left as the layout defines it.
      id = R.id.custom_etc_version_text;
      TextView customEtcVersionText = ViewBindings.findChildViewById(rootView, R.id.custom_etc_version_text);
      if (customEtcVersionText == null) {
        break missingId;
      }

      id = R.id.custom_etc_yume_coupon;
      View customEtcYumeCoupon = ViewBindings.findChildViewById(rootView, R.id.custom_etc_yume_coupon);
      if (customEtcYumeCoupon == null) {
        break missingId;
      }
      CustomCellMenuBinding binding_customEtcYumeCoupon = CustomCellMenuBinding.bind(customEtcYumeCoupon);

      id = R.id.custom_etc_yume_coupon_layout;
      LinearLayout customEtcYumeCouponLayout = ViewBindings.findChildViewById(rootView, R.id.custom_etc_yume_coupon_layout);
      if (customEtcYumeCouponLayout == null) {
        break missingId;
      }

      // Reaching the return after the last two lookups means every lookup in the block found a
      // view.
      id = R.id.nested_scroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, R.id.nested_scroll);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, R.id.tool_bar);
      if (toolBar == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout is the only check of the root's own type. Arguments follow
      // the constructor order, with cell bindings in place of the raw cell views and the
      // containers and plain views passed as found.
      return new CustomActivityEtcBinding((CoordinatorLayout) rootView, ahBottomNavigation, appbar,
          binding_customEtcApp, binding_customEtcContact, binding_customEtcEShop,
          binding_customEtcFacebook, binding_customEtcFaq, binding_customEtcHowToUse,
          binding_customEtcInitialize, customEtcInitializeLayout, binding_customEtcInstagram,
          binding_customEtcIntroduction, binding_customEtcKurashiRhythm, binding_customEtcLine,
          binding_customEtcLogin, customEtcLoginLayout, binding_customEtcLogout,
          customEtcLogoutLayout, binding_customEtcMembershipsTerms, customEtcMembershipsTermsLine,
          binding_customEtcMyPage, customEtcMyPageLayout, binding_customEtcNetShop,
          binding_customEtcOfficialHappay, binding_customEtcOfficialHp, binding_customEtcPrivacy,
          customEtcProgress, binding_customEtcRakutenHelp, binding_customEtcRakutenLogout,
          customEtcRakutenLogoutLayout, customEtcRegisterMemberLine, binding_customEtcSeniorBenefits,
          customEtcSeniorBenefitsLayout, binding_customEtcTermsOfService, binding_customEtcTwitter,
          customEtcVersionText, binding_customEtcYumeCoupon, customEtcYumeCouponLayout, nestedScroll,
          toolBar);
    }
    // Turns the last recorded id into its full resource name, for example
    // "com.dortalor:id/tool_bar", so the message names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName throws Resources.NotFoundException for an unknown id instead of returning
    // null, so concat is never given null here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
