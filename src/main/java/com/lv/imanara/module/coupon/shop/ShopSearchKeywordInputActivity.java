package com.lv.imanara.module.coupon.shop;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;

import com.dortalor.databinding.ActivityShopSearchKeywordInputBinding;
import com.lv.imanara.core.base.device.db.dao.SearchHistoryDao;
import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.core.base.manager.ModuleSettingManager;
import com.lv.imanara.core.base.manager.ShopSearchConditionUtil;
import com.lv.imanara.core.base.util.CoreUtil;
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil;
import com.lv.imanara.core.model.actor.User;
import com.lv.imanara.core.module.data.ShopSearchCondition;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * キーワード入力画面アクティビティ
 * 入力したキーワード（または検索履歴から選んだもの）を一時検索条件に入れて戻る
 */
public class ShopSearchKeywordInputActivity extends MAActivity {

    /**
     * Google Analytics用の画面名
     */
    private static final String SCREEN_NAME = "キーワード入力";

    /**
     * 親アクティビティのリザルト（キーワード入力完了）
     */
    private static final int ACTIVITY_RESULT_CODE_KEYWORD_DETERMINED = 3;

    private ActivityShopSearchKeywordInputBinding mBinding;

    @Override
    public void onCreateCalled(Bundle savedInstanceState) {
        mBinding = ActivityShopSearchKeywordInputBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        setToolbarTitleTextColor();
        mBinding.toolBar.setTitle(getStr("search_default_keyword"));

        // 現在の入力値
        mBinding.keywordEdittext.setText(ShopSearchConditionUtil.getTemporaryShopSearchCondition().getKeyword());
        // The hint uses the same string as the toolbar title.
        mBinding.keywordEdittext.setHint(getStr("search_default_keyword"));
        mBinding.keywordEdittext.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mBinding.keywordEdittext.setSingleLine(true);
        mBinding.keywordEdittext.setOnEditorActionListener((v, actionId, event) -> {
            // DONE is accepted as well as SEARCH, so keyboards that send DONE still confirm.
            // Returning true consumes the action.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                determine(v.getText().toString());
                return true;
            }
            return false;
        });
        // Clearing only empties the field. The condition changes only when a keyword is confirmed.
        mBinding.searchConditionKeywordClearButton.setOnClickListener(v -> mBinding.keywordEdittext.setText(""));

        // 検索履歴
        mBinding.searchHistoryHeaderTitle.setText(getStr("search_history_title"));
        mBinding.searchHistoryHeaderTitle.setTextColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_TEXT_SUB));
        mBinding.searchResultList.setBackgroundColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_BACKGROUND));
        mBinding.searchResultList.setOnItemClickListener((parent, view, position, id) ->
                determine((String) parent.getItemAtPosition(position)));
        // Deletes every history row, then redraws so the header and delete button are hidden.
        mBinding.historyDeleteButton.setOnClickListener(v -> {
            new SearchHistoryDao(getApplicationContext()).deleteAll();
            showHistory();
        });
        showHistory();

        User.getInstance().setSavedCurrentStateOfShopSearchConditionView(true);

        // The cancel result is set up front, so leaving with back returns it. Confirming overrides
        // it with the "keyword determined" code.
        if (getIntent() != null) {
            // 入力キャンセル時に親Activityも終了させる指定がある場合、その旨のリザルトを設定する
            if (getIntent().getBooleanExtra(CouponMainActivity.FINISH_PARENT_ACTIVITY_IF_INPUT_CANCELED, false)) {
                setResult(CouponMainActivity.ACTIVITY_RESULT_CODE_FINISH_PARENT_ACTIVITY);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        GoogleAnalyticsUtil.sendScreen(getApplicationContext(), SCREEN_NAME);
    }

    /**
     * 検索履歴を新しい順に（重複なしで）表示する
     */
    private void showHistory() {
        // The LinkedHashSet drops repeated keywords and keeps the order the DAO returns, first
        // occurrence winning.
        ArrayList<String> history = new ArrayList<>(new LinkedHashSet<>(new SearchHistoryDao(getApplicationContext()).selectResult()));
        mBinding.searchResultList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, history));
        // With no history, the header, title and delete button are all hidden.
        int visibility = history.isEmpty() ? View.GONE : View.VISIBLE;
        mBinding.searchHistoryHeaderLayout.setVisibility(visibility);
        mBinding.searchHistoryHeaderTitle.setVisibility(visibility);
        mBinding.historyDeleteButton.setVisibility(visibility);
    }

    /**
     * キーワードを確定する（空ならキーワード条件を外す）
     */
    private void determine(String input) {
        // Input is trimmed, so a whitespace-only entry counts as empty. It is not saved to history
        // and it clears the keyword condition.
        String keyword = input == null ? "" : input.trim();
        if (!TextUtils.isEmpty(keyword)) {
            new SearchHistoryDao(getApplicationContext()).insertArchivalResult(keyword);
        }
        ShopSearchCondition condition = ShopSearchConditionUtil.getTemporaryShopSearchCondition();
        // An empty keyword is stored as null, which removes the keyword condition.
        condition.setKeyword(TextUtils.isEmpty(keyword) ? null : keyword);
        // The condition is written back after editing, so the change is stored.
        ShopSearchConditionUtil.setTemporaryShopSearchCondition(condition);
        setResult(ACTIVITY_RESULT_CODE_KEYWORD_DETERMINED, new Intent());
        finish();
    }
}
