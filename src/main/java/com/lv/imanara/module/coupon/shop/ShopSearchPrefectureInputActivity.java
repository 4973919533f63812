package com.lv.imanara.module.coupon.shop;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dortalor.R;
import com.dortalor.databinding.ActivityShopSearchPrefectureAndMunicipalityBinding;
import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.core.base.manager.ModuleSettingManager;
import com.lv.imanara.core.base.manager.ShopSearchConditionUtil;
import com.lv.imanara.core.base.util.CoreUtil;
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil;
import com.lv.imanara.core.base.util.LogUtil;
import com.lv.imanara.core.maapi.MaBaasApiUtil;
import com.lv.imanara.core.maapi.result.MaBaasApiMunicipalityListResult;
import com.lv.imanara.core.model.actor.User;
import com.lv.imanara.core.module.data.ModuleSettingListItem;
import com.lv.imanara.core.module.data.ShopSearchCondition;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.Subscription;

/**
 * 都道府県・市区町村選択画面アクティビティ
 * 都道府県を選ぶと municipality_list で市区町村を取得して表示し、市区町村（または全域）を選ぶと一時検索条件に入れて戻る
 */
public class ShopSearchPrefectureInputActivity extends MAActivity {

    /**
     * Google Analytics用の画面名
     */
    private static final String SCREEN_NAME = "都道府県・市区町村選択";

    /**
     * 親アクティビティのリザルト（エリア選択完了）
     */
    private static final int ACTIVITY_RESULT_CODE_PREFECTURE_DETERMINED = 4;

    private ActivityShopSearchPrefectureAndMunicipalityBinding mBinding;
    private ModuleSettingListItem mSelectedPrefecture;
    private Subscription mMunicipalitySubscription;

    @Override
    public void onCreateCalled(Bundle savedInstanceState) {
        mBinding = ActivityShopSearchPrefectureAndMunicipalityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        setToolbarTitleTextColor();
        mBinding.toolBar.setTitle(getStr("search_default_address"));

        mBinding.categoryList.setBackgroundColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_BACKGROUND));
        mBinding.categoryList.setDivider(new ColorDrawable(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_BORDER)));
        // Dividers are 1 pixel high.
        mBinding.categoryList.setDividerHeight(1);
        showPrefectures();

        User.getInstance().setSavedCurrentStateOfShopSearchConditionView(true);

        // The cancel result is set up front, so leaving with back returns it. Confirming overrides
        // it with the "prefecture determined" code.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping the pending request stops its callbacks from touching views after the activity
        // is gone.
        if (mMunicipalitySubscription != null) {
            mMunicipalitySubscription.unsubscribe();
        }
    }

    private void showPrefectures() {
        ArrayList<ModuleSettingListItem> prefectures = ModuleSettingManager.getList("member_attribute_prefecture");
        mBinding.categoryList.setAdapter(new RowAdapter(prefectures));
        mBinding.categoryList.setOnItemClickListener((parent, view, position, id) -> {
            // Tapping a prefecture only starts the fetch. The screen switches to municipalities
            // when the response arrives.
            mSelectedPrefecture = (ModuleSettingListItem) parent.getItemAtPosition(position);
            fetchMunicipalities(mSelectedPrefecture);
        });
    }

    private void fetchMunicipalities(ModuleSettingListItem prefecture) {
        // A request still running for an earlier tap is dropped, so a late response cannot replace
        // the list for the prefecture tapped last.
        if (mMunicipalitySubscription != null) {
            mMunicipalitySubscription.unsubscribe();
        }
        // The indicator is hidden in both onError and onNext. onCompleted does nothing.
        showIndicator();
        // 引数は通信項目の順（n_pref_id, window id, user agent）
        mMunicipalitySubscription = MaBaasApiUtil.execMunicipalityList(prefecture.getId(), getWindowId(), getUserAgent(), new Observer<MaBaasApiMunicipalityListResult>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.d("ShopSearchPrefectureInputActivity onError: " + e.getMessage());
                hideIndicator();
                // Passing a null result leaves the failure handling to the shared helper.
                MaBaasApiUtil.checkApiFailure(null, ShopSearchPrefectureInputActivity.this, null);
            }

            @Override
            public void onNext(MaBaasApiMunicipalityListResult result) {
                hideIndicator();
                // Any response whose stat is not "ok", or a null response, goes to the shared
                // failure handling, and the list stays unchanged.
                if (result == null || !"ok".equals(result.stat)) {
                    MaBaasApiUtil.checkApiFailure(result, ShopSearchPrefectureInputActivity.this, null);
                    return;
                }
                showMunicipalities(prefecture, result.municipalityList);
            }
        }, e -> e);
    }

    /**
     * 先頭は都道府県の全域
     */
    private void showMunicipalities(ModuleSettingListItem prefecture, List<MaBaasApiMunicipalityListResult.Municipality> municipalities) {
        ArrayList<ModuleSettingListItem> rows = new ArrayList<>();
        // The first row means the whole prefecture. It has a null id and order 0, and the null id
        // is what marks it when tapped.
        rows.add(new ModuleSettingListItem(null, 0, prefecture.getValue(), getStr("search_whole_prefecture")));
        if (municipalities != null) {
            // Municipality rows are ordered from 1 in response order, after the whole-prefecture
            // row. A null list leaves only that first row.
            int order = 1;
            for (MaBaasApiMunicipalityListResult.Municipality m : municipalities) {
                rows.add(new ModuleSettingListItem(m.municipalityId, order++, m.municipalityName, m.municipalityName));
            }
        }
        // The toolbar now shows the chosen prefecture instead of the screen title.
        mBinding.toolBar.setTitle(prefecture.getValue());
        mBinding.categoryList.setAdapter(new RowAdapter(rows));
        // This replaces the prefecture click listener, so taps on the same list now confirm a
        // municipality.
        mBinding.categoryList.setOnItemClickListener((parent, view, position, id) -> {
            ModuleSettingListItem item = (ModuleSettingListItem) parent.getItemAtPosition(position);
            determine(prefecture, item.getId() == null ? null : item);
        });
    }

    /**
     * 都道府県と市区町村（全域なら null）を確定する
     */
    private void determine(ModuleSettingListItem prefecture, ModuleSettingListItem municipality) {
        ShopSearchCondition condition = ShopSearchConditionUtil.getTemporaryShopSearchCondition();
        condition.setPrefecture(prefecture.getId(), prefecture.getValue());
        if (municipality != null) {
            condition.setMunicipality(municipality.getId(), municipality.getValue());
        } else {
            // Choosing the whole prefecture clears any municipality kept from an earlier
            // selection.
            condition.setMunicipality(null, null);
        }
        ShopSearchConditionUtil.setTemporaryShopSearchCondition(condition);
        setResult(ACTIVITY_RESULT_CODE_PREFECTURE_DETERMINED, new Intent());
        finish();
    }

    private class RowAdapter extends ArrayAdapter<ModuleSettingListItem> {
        RowAdapter(List<ModuleSettingListItem> items) {
            // Resource 0 is passed because getView inflates its own row layout.
            super(ShopSearchPrefectureInputActivity.this, 0, items);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused and only their text and color are reset.
            View view = convertView != null ? convertView :
                    LayoutInflater.from(getContext()).inflate(R.layout.rowdata_category, parent, false);
            TextView text = view.findViewById(R.id.category_text);
            text.setText(getItem(position).getValue());
            text.setTextColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_TEXT));
            return view;
        }
    }
}
