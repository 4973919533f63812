/*
 * Lets the user pick shop search conditions from a list passed in the launching Intent and returns
 * the choice as an id-to-title map. In single-selection mode the decision button is hidden and the
 * first tap finishes the screen. In multi-selection mode each tap toggles a row, and the button
 * collects every checked model. Cancel from the menu finishes without RESULT_OK, which leaves any
 * result code set earlier.
 */
package com.lv.imanara.custom.shop.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.core.base.manager.ModuleSettingManager;
import com.lv.imanara.core.base.util.CoreUtil;
import com.lv.imanara.core.model.actor.User;
import com.lv.imanara.custom.shop.adapter.SelectShopSearchMultiConditionAdapter;
import com.lv.imanara.custom.shop.model.view.SearchShopMultiConditionModel;
import com.lv.imanara.module.coupon.shop.CouponMainActivity;
import com.dortalor.R;
import com.dortalor.databinding.CustomActivitySelectShopSearchMultiCondictionBinding;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 店舗検索条件の項目を選択する画面のアクティビティ
 */
public class SelectShopSearchMultiConditionActivity extends MAActivity {

    // 入力項目のリスト
    public static final String EXTRA_KEY_LIST = "EXTRA_KEY_LIST";
    // 画面タイトル
    public static final String EXTRA_KEY_TITLE = "EXTRA_KEY_TITLE";
    // 複数選択許可
    public static final String EXTRA_KEY_ALLOW_MULTI_SELECTION = "EXTRA_KEY_ALLOW_MULTI_SELECTION";
    // 入力結果
    public static final String EXTRA_KEY_RESULT = "EXTRA_KEY_RESULT";

    /**
     * Bound layout. It is set first in onCreateCalled and used by every handler afterwards.
     */
    CustomActivitySelectShopSearchMultiCondictionBinding mBinding;

    @Override
    public void onCreateCalled(Bundle savedInstanceState) {

        // レイアウト
        mBinding = DataBindingUtil.setContentView(this, R.layout.custom_activity_select_shop_search_multi_condiction);

        setToolbarTitleTextColor();

        // 画面タイトル & 入力項目一覧
        Intent intent = getIntent();
        // With no Intent, no adapter is set, and the decision button keeps the visibility from the
        // layout.
        if (intent != null) {

            String title = intent.getStringExtra(EXTRA_KEY_TITLE);
            mBinding.toolBar.setTitle(title);

            // 入力がキャンセルされた場合に親画面も閉じるよう、あらかじめ結果コードを設定しておく
            if(intent.getBooleanExtra(CouponMainActivity.FINISH_PARENT_ACTIVITY_IF_INPUT_CANCELED, false)) {
                // Set before any selection, so closing through cancel or back returns this code.
                // finishActivity overwrites it with RESULT_OK.
                setResult(CouponMainActivity.ACTIVITY_RESULT_CODE_FINISH_PARENT_ACTIVITY);
            }

            // TODO: チェックボックス形式とクリック即決定の画面を同じActivityで使い回してるのでこんな対応になっているが、本来は分けるべき
            ArrayList<SearchShopMultiConditionModel> inputItems = intent.getParcelableArrayListExtra(EXTRA_KEY_LIST);

            // 複数選択を許可する場合のみ決定ボタンを表示する
            boolean allowMultiSelection = intent.getBooleanExtra(EXTRA_KEY_ALLOW_MULTI_SELECTION, false);
            // The extra defaults to false, so a missing extra means single selection. The item
            // click handler later reads this visibility to tell the two modes apart.
            mBinding.decisionButton.setVisibility(allowMultiSelection ? View.VISIBLE : View.GONE);

            // A missing list leaves the ListView without an adapter.
            if (inputItems != null) {
                mBinding.list.setAdapter(new SelectShopSearchMultiConditionAdapter(this, inputItems, allowMultiSelection));
            }
        }

        // タイトル
        setSupportActionBar(mBinding.toolBar);
        //noinspection ConstantConditions
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // リスト
        mBinding.list.setBackgroundColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_BACKGROUND));
        mBinding.list.setDivider(new ColorDrawable(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_BORDER)));
        // The divider height is in pixels, so the lines are one pixel on any screen density.
        mBinding.list.setDividerHeight(1);
        mBinding.list.setOnItemClickListener((parent, view, position, id) -> {

            // 決定ボタンが非表示の場合(なので1つのみ選択->onItemClickでActivity終了)はcheckedを見なくてよい
            if(mBinding.decisionButton.getVisibility() == View.GONE) {
                // The map holds exactly one entry: the tapped row's id mapped to its title.
                HashMap<String, String> result = new HashMap<>();
                SearchShopMultiConditionModel inputModel = (SearchShopMultiConditionModel) mBinding.list.getItemAtPosition(position);
                result.put(inputModel.getId(), inputModel.getTitle());
                finishActivity(result);
            } else {
                // Toggles the ListView's check state. The decision handler reads isChecked from
                // each model, not the ListView's checked positions.
                mBinding.list.setItemChecked(position, !mBinding.list.isItemChecked(position));
            }

        });

        // 決定ボタン
        mBinding.decisionButton.setOnClickListener(view -> {
            // Walks every adapter item in order. For example, three rows with the first and third
            // checked give a two-entry map. With nothing checked the map is empty, but RESULT_OK
            // is still returned. Duplicate ids keep the last title, and HashMap does not keep
            // order.
            int count = mBinding.list.getAdapter().getCount();
            HashMap<String, String> result = new HashMap<>();
            for (int i = 0; i < count; i++) {
                SearchShopMultiConditionModel model = (SearchShopMultiConditionModel) mBinding.list.getAdapter().getItem(i);
                if (model.isChecked()) {
                    result.put(model.getId(), model.getTitle());
                }
            }
            finishActivity(result);
        });

        // 現在の 店舗検索条件画面状態 が保存済みである、と指定する
        User.getInstance().setSavedCurrentStateOfShopSearchConditionView(true);

    }

    @Override
    protected void onResume() {
        super.onResume();
        enableToolbarUpButton(false);
    }

    /**
     * この画面を閉じ、入力結果を返す
     *
     * @param result 入力結果
     */
    private void finishActivity(HashMap<String, String> result) {
        // HashMap is Serializable, so the map is stored as a Serializable extra under
        // EXTRA_KEY_RESULT.
        Intent intent = new Intent();
        intent.putExtra(EXTRA_KEY_RESULT, result);
        setResult(RESULT_OK, intent);
        finish();
    }

    // region menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.custom_menu_cancel, menu);
        // Assumes the cancel menu resource has its item at index 0. The title is rebuilt as a span
        // so it uses the configured main text colour.
        MenuItem menuItem = menu.getItem(0);
        SpannableString ss = new SpannableString(getStr("button_cancel"));
        ss.setSpan(new ForegroundColorSpan(CoreUtil.createColorCode(ModuleSettingManager.COLOR_MAIN_TEXT)), 0, ss.length(), 0);
        menuItem.setTitle(ss);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_cancel) {
            // Finishes without a new result, so the caller sees RESULT_CANCELED or the code preset
            // from the finish-parent extra.
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
    // endregion

}
