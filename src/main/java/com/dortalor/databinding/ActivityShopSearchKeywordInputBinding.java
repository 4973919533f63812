/*
 * Binds the activity_shop_search_keyword_input layout, a FrameLayout root with eight required
 * children. These are a keyword EditText and its clear button inside an input layout, a
 * search-history header with a title and a delete button, a result ListView and a Toolbar. inflate
 * creates the tree, adds it to parent only on request, and passes the root to bind. bind resolves
 * the children one by one and either fills every field or throws on the first missing id.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortalor.R;

public final class ActivityShopSearchKeywordInputBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * historyDeleteButton and searchConditionKeywordClearButton share the ImageButton type, so they
   * can be told apart only by the id each was looked up with.
   */
  @NonNull
  public final ImageButton historyDeleteButton;

  @NonNull
  public final EditText keywordEdittext;

  @NonNull
  public final ImageButton searchConditionKeywordClearButton;

  @NonNull
  public final LinearLayout searchConditionKeywordInputLayout;

  @NonNull
  public final LinearLayout searchHistoryHeaderLayout;

  @NonNull
  public final TextView searchHistoryHeaderTitle;

  @NonNull
  public final ListView searchResultList;

  @NonNull
  public final Toolbar toolBar;

  private ActivityShopSearchKeywordInputBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton historyDeleteButton, @NonNull EditText keywordEdittext,
      @NonNull ImageButton searchConditionKeywordClearButton,
      @NonNull LinearLayout searchConditionKeywordInputLayout,
      @NonNull LinearLayout searchHistoryHeaderLayout, @NonNull TextView searchHistoryHeaderTitle,
      @NonNull ListView searchResultList, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.historyDeleteButton = historyDeleteButton;
    this.keywordEdittext = keywordEdittext;
    this.searchConditionKeywordClearButton = searchConditionKeywordClearButton;
    this.searchConditionKeywordInputLayout = searchConditionKeywordInputLayout;
    this.searchHistoryHeaderLayout = searchHistoryHeaderLayout;
    this.searchHistoryHeaderTitle = searchHistoryHeaderTitle;
    this.searchResultList = searchResultList;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopSearchKeywordInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopSearchKeywordInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent has to be non-null because addView is called on it.
    // Otherwise parent only informs the inflated root's layout params.
    View root = inflater.inflate(R.layout.activity_shop_search_keyword_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopSearchKeywordInputBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the field order, starting with historyDeleteButton, whose id is camel-cased
    // unlike the snake_case ids after it. Eight lookups mean up to eight possible breaks. If
    // search_history_header_title and search_result_list are both missing, the break at the sixth
    // lookup reports only search_history_header_title.
    missingId: {
      id = R.id.historyDeleteButton;
      ImageButton historyDeleteButton = ViewBindings.findChildViewById(rootView, R.id.historyDeleteButton);
      if (historyDeleteButton == null) {
        break missingId;
      }

      id = R.id.keyword_edittext;
      EditText keywordEdittext = ViewBindings.findChildViewById(rootView, R.id.keyword_edittext);
      if (keywordEdittext == null) {
        break missingId;
      }

      id = R.id.search_condition_keyword_clear_button;
      ImageButton searchConditionKeywordClearButton = ViewBindings.findChildViewById(rootView, R.id.search_condition_keyword_clear_button);
      if (searchConditionKeywordClearButton == null) {
        break missingId;
      }

      id = R.id.search_condition_keyword_input_layout;
      LinearLayout searchConditionKeywordInputLayout = ViewBindings.findChildViewById(rootView, R.id.search_condition_keyword_input_layout);
      if (searchConditionKeywordInputLayout == null) {
        break missingId;
      }

      id = R.id.search_history_header_layout;
      LinearLayout searchHistoryHeaderLayout = ViewBindings.findChildViewById(rootView, R.id.search_history_header_layout);
      if (searchHistoryHeaderLayout == null) {
        break missingId;
      }

      id = R.id.search_history_header_title;
      TextView searchHistoryHeaderTitle = ViewBindings.findChildViewById(rootView, R.id.search_history_header_title);
      if (searchHistoryHeaderTitle == null) {
        break missingId;
      }

      id = R.id.search_result_list;
      ListView searchResultList = ViewBindings.findChildViewById(rootView, R.id.search_result_list);
      if (searchResultList == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, R.id.tool_bar);
      if (toolBar == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Two ImageButtons and two
      // LinearLayouts share types, so swapping either pair would still compile but bind the wrong
      // views to the fields.
      return new ActivityShopSearchKeywordInputBinding((FrameLayout) rootView, historyDeleteButton,
          keywordEdittext, searchConditionKeywordClearButton, searchConditionKeywordInputLayout,
          searchHistoryHeaderLayout, searchHistoryHeaderTitle, searchResultList, toolBar);
    }
    // getResourceName yields the package:type/entry form of the id that was being looked up when
    // the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
