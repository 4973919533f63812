/*
 * Holds typed references to the views of the main_activity layout so callers can reach them
 * without their own findViewById calls. inflate builds the view tree from R.layout.main_activity
 * and hands its root to bind. bind looks up every required id under that root in a fixed order and
 * passes each found view to the private constructor. If any id is not found, bind stops at the
 * first missing one and throws a NullPointerException naming that resource, so a binding object
 * exists only when every view was found. The fields are final and set once, so they keep pointing
 * at the views of that one inflated tree.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.dortalor.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * Implements ViewBinding, whose contract here is getRoot. Instances come only from the static
 * inflate and bind methods because the constructor is private.
 */
public final class MainActivityBinding implements ViewBinding {
  /**
   * Kept private and typed as FrameLayout because bind casts the root to FrameLayout; callers
   * reach it only through getRoot. It is the top of the tree in which all the public fields were
   * found.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as the bottom navigation widget from the ahbottomnavigation library, so its own API is
   * available without a cast.
   */
  @NonNull
  public final AHBottomNavigation ahBottomNavigation;

  @NonNull
  public final RelativeLayout bottomSlider;

  /**
   * A plain ListView, so the rows it shows depend entirely on whatever adapter callers set on it
   * after binding.
   */
  @NonNull
  public final ListView favoriteList;

  @NonNull
  public final ImageView galleryLeft;

  @NonNull
  public final ImageView galleryRight;

  @NonNull
  public final LinearLayout listAdditionalLoadingBackground;

  /**
   * Typed as plain View, so only the View API such as visibility, background and layout is
   * reachable without a cast; the same holds for the other fields typed View, the borders and the
   * background mask.
   */
  @NonNull
  public final View listAdditionalLoadingBorder;

  @NonNull
  public final FrameLayout listAdditionalLoadingLayout;

  @NonNull
  public final TextView listAdditionalLoadingText;

  @NonNull
  public final ProgressBar listProgressbarSmall;

  /**
   * A separate view from listProgressbarSmall, found under its own id, so changing the visibility
   * or progress of one leaves the other untouched.
   */
  @NonNull
  public final ProgressBar mapProgressbarSmall;

  @NonNull
  public final TextView noSearchText;

  @NonNull
  public final RelativeLayout resultListLayout;

  @NonNull
  public final TextView resultListNoItemDescription;

  @NonNull
  public final LinearLayout resultListNoItemLayout;

  @NonNull
  public final TextView resultListNoItemTips;

  @NonNull
  public final View searchConditionActionLayoutTopBorder;

  @NonNull
  public final AppCompatButton searchConditionAllClearButton;

  @NonNull
  public final View searchConditionBackgroundMask;

  @NonNull
  public final ImageButton searchConditionBusinessCategoryClearButton;

  @NonNull
  public final View searchConditionBusinessCategoryInputBottomBorder;

  @NonNull
  public final EditText searchConditionBusinessCategoryInputEdittext;

  @NonNull
  public final LinearLayout searchConditionBusinessCategoryInputLayout;

  @NonNull
  public final LinearLayout searchConditionCouponOnlyInputLayout;

  /**
   * The platform android.widget.Switch, as the import shows, not an AppCompat or Material switch,
   * so code reading or setting its checked state works through that class's API.
   */
  @NonNull
  public final Switch searchConditionCouponOnlySwitch;

  @NonNull
  public final LinearLayout searchConditionInputLayout;

  @NonNull
  public final ImageButton searchConditionKeywordClearButton;

  @NonNull
  public final View searchConditionKeywordInputBottomBorder;

  @NonNull
  public final EditText searchConditionKeywordInputEdittext;

  @NonNull
  public final LinearLayout searchConditionKeywordInputLayout;

  @NonNull
  public final LinearLayout searchConditionLayout;

  @NonNull
  public final EditText searchConditionPrefectureMunicipalityInputEdittext;

  @NonNull
  public final ImageButton searchConditionPrefectureMunisipalityClearButton;

  @NonNull
  public final View searchConditionPrefectureMunisipalityInputBottomBorder;

  @NonNull
  public final LinearLayout searchConditionPrefectureMunisipalityInputLayout;

  @NonNull
  public final LinearLayout searchConditionSearchActionLayout;

  /**
   * Typed as AppCompatButton, as is searchConditionAllClearButton, so bind requires the view with
   * this id to be that class or a subclass.
   */
  @NonNull
  public final AppCompatButton searchConditionSearchButton;

  @NonNull
  public final ImageButton searchConditionServiceClearButton;

  @NonNull
  public final EditText searchConditionServiceInputEdittext;

  @NonNull
  public final ImageView searchConditionServiceInputIcon;

  @NonNull
  public final LinearLayout searchConditionServiceInputLayout;

  @NonNull
  public final TextView searchConditionStatusLabel;

  @NonNull
  public final LinearLayout searchConditionStatusLayout;

  @NonNull
  public final LinearLayout searchResultConditionSpacerLayout;

  @NonNull
  public final TextView searchResultConditionSpacerText;

  @NonNull
  public final LinearLayout searchResultListLayout;

  @NonNull
  public final LinearLayout searchResultMapLayout;

  /**
   * The sliding panel container from the slidinguppanel library; its panel-state API is reachable
   * directly from this field.
   */
  @NonNull
  public final SlidingUpPanelLayout slidingLayout;

  /**
   * This is androidx.appcompat.widget.Toolbar, not the platform android.widget.Toolbar, which
   * matters when handing it to AppCompat APIs such as setSupportActionBar that expect the
   * AppCompat type.
   */
  @NonNull
  public final Toolbar toolBar;

  /**
   * Only stores its arguments; bind is the sole caller and has already checked each one for null,
   * which is what backs the NonNull annotations on the fields. The parameter order must match the
   * call at the end of bind exactly, since many parameters share a type and a swapped pair would
   * still compile.
   */
  private MainActivityBinding(@NonNull FrameLayout rootView,
      @NonNull AHBottomNavigation ahBottomNavigation, @NonNull RelativeLayout bottomSlider,
      @NonNull ListView favoriteList, @NonNull ImageView galleryLeft,
      @NonNull ImageView galleryRight, @NonNull LinearLayout listAdditionalLoadingBackground,
      @NonNull View listAdditionalLoadingBorder, @NonNull FrameLayout listAdditionalLoadingLayout,
      @NonNull TextView listAdditionalLoadingText, @NonNull ProgressBar listProgressbarSmall,
      @NonNull ProgressBar mapProgressbarSmall, @NonNull TextView noSearchText,
      @NonNull RelativeLayout resultListLayout,
      @NonNull TextView resultListNoItemDescription, @NonNull LinearLayout resultListNoItemLayout,
      @NonNull TextView resultListNoItemTips,
      @NonNull View searchConditionActionLayoutTopBorder,
      @NonNull AppCompatButton searchConditionAllClearButton,
      @NonNull View searchConditionBackgroundMask,
      @NonNull ImageButton searchConditionBusinessCategoryClearButton,
      @NonNull View searchConditionBusinessCategoryInputBottomBorder,
      @NonNull EditText searchConditionBusinessCategoryInputEdittext,
      @NonNull LinearLayout searchConditionBusinessCategoryInputLayout,
      @NonNull LinearLayout searchConditionCouponOnlyInputLayout,
      @NonNull Switch searchConditionCouponOnlySwitch,
      @NonNull LinearLayout searchConditionInputLayout,
      @NonNull ImageButton searchConditionKeywordClearButton,
      @NonNull View searchConditionKeywordInputBottomBorder,
      @NonNull EditText searchConditionKeywordInputEdittext,
      @NonNull LinearLayout searchConditionKeywordInputLayout,
      @NonNull LinearLayout searchConditionLayout,
      @NonNull EditText searchConditionPrefectureMunicipalityInputEdittext,
      @NonNull ImageButton searchConditionPrefectureMunisipalityClearButton,
      @NonNull View searchConditionPrefectureMunisipalityInputBottomBorder,
      @NonNull LinearLayout searchConditionPrefectureMunisipalityInputLayout,
      @NonNull LinearLayout searchConditionSearchActionLayout,
      @NonNull AppCompatButton searchConditionSearchButton,
      @NonNull ImageButton searchConditionServiceClearButton,
      @NonNull EditText searchConditionServiceInputEdittext,
      @NonNull ImageView searchConditionServiceInputIcon,
      @NonNull LinearLayout searchConditionServiceInputLayout,
      @NonNull TextView searchConditionStatusLabel,
      @NonNull LinearLayout searchConditionStatusLayout,
      @NonNull LinearLayout searchResultConditionSpacerLayout,
      @NonNull TextView searchResultConditionSpacerText,
      @NonNull LinearLayout searchResultListLayout,
      @NonNull LinearLayout searchResultMapLayout, @NonNull SlidingUpPanelLayout slidingLayout,
      @NonNull Toolbar toolBar) {
    // The root is stored alongside its children so getRoot returns the very object bind was given.
    this.rootView = rootView;
    this.ahBottomNavigation = ahBottomNavigation;
    this.bottomSlider = bottomSlider;
    this.favoriteList = favoriteList;
    this.galleryLeft = galleryLeft;
    this.galleryRight = galleryRight;
    this.listAdditionalLoadingBackground = listAdditionalLoadingBackground;
    this.listAdditionalLoadingBorder = listAdditionalLoadingBorder;
    this.listAdditionalLoadingLayout = listAdditionalLoadingLayout;
    this.listAdditionalLoadingText = listAdditionalLoadingText;
    this.listProgressbarSmall = listProgressbarSmall;
    this.mapProgressbarSmall = mapProgressbarSmall;
    this.noSearchText = noSearchText;
    this.resultListLayout = resultListLayout;
    this.resultListNoItemDescription = resultListNoItemDescription;
    this.resultListNoItemLayout = resultListNoItemLayout;
    this.resultListNoItemTips = resultListNoItemTips;
    this.searchConditionActionLayoutTopBorder = searchConditionActionLayoutTopBorder;
    this.searchConditionAllClearButton = searchConditionAllClearButton;
    this.searchConditionBackgroundMask = searchConditionBackgroundMask;
    this.searchConditionBusinessCategoryClearButton = searchConditionBusinessCategoryClearButton;
    this.searchConditionBusinessCategoryInputBottomBorder = searchConditionBusinessCategoryInputBottomBorder;
    this.searchConditionBusinessCategoryInputEdittext = searchConditionBusinessCategoryInputEdittext;
    this.searchConditionBusinessCategoryInputLayout = searchConditionBusinessCategoryInputLayout;
    this.searchConditionCouponOnlyInputLayout = searchConditionCouponOnlyInputLayout;
    this.searchConditionCouponOnlySwitch = searchConditionCouponOnlySwitch;
    this.searchConditionInputLayout = searchConditionInputLayout;
    this.searchConditionKeywordClearButton = searchConditionKeywordClearButton;
    this.searchConditionKeywordInputBottomBorder = searchConditionKeywordInputBottomBorder;
    this.searchConditionKeywordInputEdittext = searchConditionKeywordInputEdittext;
    this.searchConditionKeywordInputLayout = searchConditionKeywordInputLayout;
    this.searchConditionLayout = searchConditionLayout;
    this.searchConditionPrefectureMunicipalityInputEdittext = searchConditionPrefectureMunicipalityInputEdittext;
    this.searchConditionPrefectureMunisipalityClearButton = searchConditionPrefectureMunisipalityClearButton;
    this.searchConditionPrefectureMunisipalityInputBottomBorder = searchConditionPrefectureMunisipalityInputBottomBorder;
    this.searchConditionPrefectureMunisipalityInputLayout = searchConditionPrefectureMunisipalityInputLayout;
    this.searchConditionSearchActionLayout = searchConditionSearchActionLayout;
    this.searchConditionSearchButton = searchConditionSearchButton;
    this.searchConditionServiceClearButton = searchConditionServiceClearButton;
    this.searchConditionServiceInputEdittext = searchConditionServiceInputEdittext;
    this.searchConditionServiceInputIcon = searchConditionServiceInputIcon;
    this.searchConditionServiceInputLayout = searchConditionServiceInputLayout;
    this.searchConditionStatusLabel = searchConditionStatusLabel;
    this.searchConditionStatusLayout = searchConditionStatusLayout;
    this.searchResultConditionSpacerLayout = searchResultConditionSpacerLayout;
    this.searchResultConditionSpacerText = searchResultConditionSpacerText;
    this.searchResultListLayout = searchResultListLayout;
    this.searchResultMapLayout = searchResultMapLayout;
    this.slidingLayout = slidingLayout;
    this.toolBar = toolBar;
  }

  /**
   * Returns the same FrameLayout that bind received, so an activity can pass it to setContentView;
   * the narrowed return type spares callers a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for when no parent is at hand, for example before setContentView: nothing
   * is attached and the root gets no layout params from a parent.
   */
  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With attachToParent false the null parent is never dereferenced, so this call cannot fail on
    // the parent.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching. The inflater then returns the
    // layout's own root instead of the parent and uses parent only to build layout params, and
    // bind needs that root to search and to cast to FrameLayout.
    View root = inflater.inflate(R.layout.main_activity, parent, false);
    // Attaching by hand afterwards gives the same tree as letting the inflater attach, while
    // keeping root pointing at the inflated layout rather than at parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout missing any required id fails here with the exception from bind, after the root may
    // already have been added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a FrameLayout and contains every id below, whether it
   * came from inflate or was inflated elsewhere. A root of another type passes all the lookups and
   * then fails with a ClassCastException at the constructor call.
   */
  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that the first missing view can be reported by name.
    int id;
    // The labeled block is the only route to the exception: every failed lookup breaks out of it,
    // skipping the return, and control falls to the code after the block with id still set to the
    // id that failed.
    missingId: {
      // Lookups run in the same order as the fields and stop at the first null. For example, if
      // both gallery_left and tool_bar were absent, only gallery_left would be reported, because
      // the later lookups never run.
      id = R.id.ah_bottom_navigation;
      // findChildViewById takes its result type from the assignment, so a view with the right id
      // but an incompatible class fails with a ClassCastException here rather than being reported
      // as missing. It searches the root's descendants, so the root view itself is never matched.
      AHBottomNavigation ahBottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (ahBottomNavigation == null) {
        break missingId;
      }

      id = R.id.bottom_slider;
      RelativeLayout bottomSlider = ViewBindings.findChildViewById(rootView, id);
      if (bottomSlider == null) {
        break missingId;
      }

      id = R.id.favorite_list;
      // The result still has to be a ListView or a subclass; a view of another class with the id
      // favorite_list fails the cast instead of reaching the null check.
      ListView favoriteList = ViewBindings.findChildViewById(rootView, id);
      if (favoriteList == null) {
        break missingId;
      }

      id = R.id.gallery_left;
      ImageView galleryLeft = ViewBindings.findChildViewById(rootView, id);
      if (galleryLeft == null) {
        break missingId;
      }

      id = R.id.gallery_right;
      ImageView galleryRight = ViewBindings.findChildViewById(rootView, id);
      if (galleryRight == null) {
        break missingId;
      }

      id = R.id.list_additional_loading_background;
      LinearLayout listAdditionalLoadingBackground = ViewBindings.findChildViewById(rootView, id);
      if (listAdditionalLoadingBackground == null) {
        break missingId;
      }

      id = R.id.list_additional_loading_border;
      // Typed as plain View, so a view of any class with this id satisfies the lookup; only its
      // absence fails it.
      View listAdditionalLoadingBorder = ViewBindings.findChildViewById(rootView, id);
      if (listAdditionalLoadingBorder == null) {
        break missingId;
      }

      id = R.id.list_additional_loading_layout;
      FrameLayout listAdditionalLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (listAdditionalLoadingLayout == null) {
        break missingId;
      }

      id = R.id.list_additional_loading_text;
      TextView listAdditionalLoadingText = ViewBindings.findChildViewById(rootView, id);
      if (listAdditionalLoadingText == null) {
        break missingId;
      }

      id = R.id.list_progressbar_small;
      ProgressBar listProgressbarSmall = ViewBindings.findChildViewById(rootView, id);
      if (listProgressbarSmall == null) {
        break missingId;
      }

      id = R.id.map_progressbar_small;
      ProgressBar mapProgressbarSmall = ViewBindings.findChildViewById(rootView, id);
      if (mapProgressbarSmall == null) {
        break missingId;
      }

      id = R.id.no_search_text;
      TextView noSearchText = ViewBindings.findChildViewById(rootView, id);
      if (noSearchText == null) {
        break missingId;
      }

      id = R.id.result_list_layout;
      RelativeLayout resultListLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultListLayout == null) {
        break missingId;
      }

      id = R.id.result_list_no_item_description;
      TextView resultListNoItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (resultListNoItemDescription == null) {
        break missingId;
      }

      id = R.id.result_list_no_item_layout;
      LinearLayout resultListNoItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultListNoItemLayout == null) {
        break missingId;
      }

      id = R.id.result_list_no_item_tips;
      TextView resultListNoItemTips = ViewBindings.findChildViewById(rootView, id);
      if (resultListNoItemTips == null) {
        break missingId;
      }

      id = R.id.search_condition_action_layout_top_border;
      View searchConditionActionLayoutTopBorder = ViewBindings.findChildViewById(rootView, id);
      if (searchConditionActionLayoutTopBorder == null) {
        break missingId;
      }

      id = R.id.search_condition_all_clear_button;
      // A view with this id must be an AppCompatButton or a subclass, or the cast at the
      // assignment fails before the null check.
      AppCompatButton searchConditionAllClearButton = ViewBindings.findChildViewById(rootView, id);
      if (searchConditionAllClearButton == null) {
        break missingId;
      }

      id = R.id.search_condition_background_mask;
      View searchConditionBackgroundMask = ViewBindings.findChildViewById(rootView, id);
      if (searchConditionBackgroundMask == null) {
        break missingId;
      }

      id = R.id.search_condition_business_category_clear_button;
      ImageButton searchConditionBusinessCategoryClearButton = ViewBindings.findChildViewById(rootView, id);
      if (searchConditionBusinessCategoryClearButton == null) {
        break missingId;
      }

      id = R.id.search_condition_business_category_input_bottom_border;
      View searchConditionBusinessCategoryInputBottomBorder = ViewBindings.findChildViewById(rootView, id);
      if (searchConditionBusinessCategoryInputBottomBorder == null) {
        break missingId;
      }

      id = R.id.search_condition_business_category_input_edittext;
      EditText searchConditionBusinessCategoryInputEdittext = ViewBindings.findChildViewById(rootView, id);
      if (searchConditionBusinessCategoryInputEdittext == null) {
        break missingId;
      }

      id = R.id.search_condition_business_category_input_layout;
      LinearLayout searchConditionBusinessCategoryInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchConditionBusinessCategoryInputLayout == null) {
        break missingId;
      }

      id = R.id.search_condition_coupon_only_input_layout;
      LinearLayout searchConditionCouponOnlyInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchConditionCouponOnlyInputLayout == null) {
        break missingId;
      }

      id = R.id.search_condition_coupon_only_switch;
      // Must be an android.widget.Switch or a subclass; a switch class from another library with
      // this id would fail the cast.
      Switch searchConditionCouponOnlySwitch = ViewBindings.findChildViewById(rootView, id);
      if (searchConditionCouponOnlySwitch == null) {
        break missingId;
      }

      id = R.id.search_condition_input_layout;
      LinearLayout searchConditionInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchConditionInputLayout == null) {
        break missingId;
      }

      id = R.id.search_condition_keyword_clear_button;
      ImageButton searchConditionKeywordClearButton = ViewBindings.findChildViewById(rootView, id);
      if (searchConditionKeywordClearButton == null) {
        break missingId;
      }

      id = R.id.search_condition_keyword_input_bottom_border;
      View searchConditionKeywordInputBottomBorder = ViewBindings.findChildViewById(rootView, id);
      if (searchConditionKeywordInputBottomBorder == null) {
        break missingId;
      }

      id = R.id.search_condition_keyword_input_edittext;
      EditText searchConditionKeywordInputEdittext = ViewBindings.findChildViewById(rootView, id);
      if (searchConditionKeywordInputEdittext == null) {
        break missingId;
      }

      id = R.id.search_condition_keyword_input_layout;
      LinearLayout searchConditionKeywordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchConditionKeywordInputLayout == null) {
        break missingId;
      }

      id = R.id.search_condition_layout;
      LinearLayout searchConditionLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchConditionLayout == null) {
        break missingId;
      }

      id = R.id.search_condition_prefecture_municipality_input_edittext;
      EditText searchConditionPrefectureMunicipalityInputEdittext = ViewBindings.findChildViewById(rootView, id);
      if (searchConditionPrefectureMunicipalityInputEdittext == null) {
        break missingId;
      }

      id = R.id.search_condition_prefecture_munisipality_clear_button;
      ImageButton searchConditionPrefectureMunisipalityClearButton = ViewBindings.findChildViewById(rootView, id);
      if (searchConditionPrefectureMunisipalityClearButton == null) {
        break missingId;
      }

      id = R.id.search_condition_prefecture_munisipality_input_bottom_border;
      View searchConditionPrefectureMunisipalityInputBottomBorder = ViewBindings.findChildViewById(rootView, id);
      if (searchConditionPrefectureMunisipalityInputBottomBorder == null) {
        break missingId;
      }

      id = R.id.search_condition_prefecture_munisipality_input_layout;
      LinearLayout searchConditionPrefectureMunisipalityInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchConditionPrefectureMunisipalityInputLayout == null) {
        break missingId;
      }

      id = R.id.search_condition_search_action_layout;
      LinearLayout searchConditionSearchActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchConditionSearchActionLayout == null) {
        break missingId;
      }

      id = R.id.search_condition_search_button;
      AppCompatButton searchConditionSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchConditionSearchButton == null) {
        break missingId;
      }

      id = R.id.search_condition_service_clear_button;
      ImageButton searchConditionServiceClearButton = ViewBindings.findChildViewById(rootView, id);
      if (searchConditionServiceClearButton == null) {
        break missingId;
      }

      id = R.id.search_condition_service_input_edittext;
      EditText searchConditionServiceInputEdittext = ViewBindings.findChildViewById(rootView, id);
      if (searchConditionServiceInputEdittext == null) {
        break missingId;
      }

      id = R.id.search_condition_service_input_icon;
      ImageView searchConditionServiceInputIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchConditionServiceInputIcon == null) {
        break missingId;
      }

      id = R.id.search_condition_service_input_layout;
      LinearLayout searchConditionServiceInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchConditionServiceInputLayout == null) {
        break missingId;
      }

      id = R.id.search_condition_status_label;
      TextView searchConditionStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (searchConditionStatusLabel == null) {
        break missingId;
      }

      id = R.id.search_condition_status_layout;
      LinearLayout searchConditionStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchConditionStatusLayout == null) {
        break missingId;
      }

      id = R.id.search_result_condition_spacer_layout;
      LinearLayout searchResultConditionSpacerLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchResultConditionSpacerLayout == null) {
        break missingId;
      }

      id = R.id.search_result_condition_spacer_text;
      TextView searchResultConditionSpacerText = ViewBindings.findChildViewById(rootView, id);
      if (searchResultConditionSpacerText == null) {
        break missingId;
      }

      id = R.id.search_result_list_layout;
      LinearLayout searchResultListLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchResultListLayout == null) {
        break missingId;
      }

      id = R.id.search_result_map_layout;
      LinearLayout searchResultMapLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchResultMapLayout == null) {
        break missingId;
      }

      id = R.id.sliding_layout;
      // The library layout class must match exactly or be a subclass, just as for the other typed
      // lookups.
      SlidingUpPanelLayout slidingLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingLayout == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      // The last required lookup. Passing it means every field has a non-null value and the
      // constructor call below can run.
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast to FrameLayout is the only
      // check on the root's own type, and the argument list must stay in the constructor's
      // parameter order.
      return new MainActivityBinding((FrameLayout) rootView, ahBottomNavigation, bottomSlider,
          favoriteList, galleryLeft, galleryRight, listAdditionalLoadingBackground,
          listAdditionalLoadingBorder, listAdditionalLoadingLayout, listAdditionalLoadingText,
          listProgressbarSmall, mapProgressbarSmall, noSearchText, resultListLayout,
          resultListNoItemDescription, resultListNoItemLayout, resultListNoItemTips,
          searchConditionActionLayoutTopBorder, searchConditionAllClearButton,
          searchConditionBackgroundMask, searchConditionBusinessCategoryClearButton,
          searchConditionBusinessCategoryInputBottomBorder,
          searchConditionBusinessCategoryInputEdittext,
          searchConditionBusinessCategoryInputLayout, searchConditionCouponOnlyInputLayout,
          searchConditionCouponOnlySwitch, searchConditionInputLayout,
          searchConditionKeywordClearButton, searchConditionKeywordInputBottomBorder,
          searchConditionKeywordInputEdittext, searchConditionKeywordInputLayout,
          searchConditionLayout, searchConditionPrefectureMunicipalityInputEdittext,
          searchConditionPrefectureMunisipalityClearButton,
          searchConditionPrefectureMunisipalityInputBottomBorder,
          searchConditionPrefectureMunisipalityInputLayout,
          searchConditionSearchActionLayout, searchConditionSearchButton,
          searchConditionServiceClearButton, searchConditionServiceInputEdittext,
          searchConditionServiceInputIcon, searchConditionServiceInputLayout,
          searchConditionStatusLabel, searchConditionStatusLayout,
          searchResultConditionSpacerLayout, searchResultConditionSpacerText, searchResultListLayout,
          searchResultMapLayout, slidingLayout, toolBar);
    }
    // id still holds the value assigned just before the failed lookup, so getResourceName yields
    // the name of the first missing view in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers who want to handle a layout that lacks a view
    // must catch that type; no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
