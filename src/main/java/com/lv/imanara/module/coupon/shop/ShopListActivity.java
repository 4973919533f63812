/*
 * Lists the shops that match a benefit id and type passed as intent extras. The search starts on
 * every onResume and is stopped in onPause. While the search runs a progress bar shows, and the
 * result is either the list or a no-item layout. Tapping a row stores that shop as the selected
 * shop in User and opens ShopDetailHtmlActivity, which reads it back from User.
 */
package com.lv.imanara.module.coupon.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.core.base.logic.ShopSearchExecutor;
import com.lv.imanara.core.base.manager.ModuleSettingManager;
import com.lv.imanara.core.base.util.CoreUtil;
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil;
import com.lv.imanara.core.base.util.LogUtil;
import com.lv.imanara.core.maapi.result.entity.Shop;
import com.lv.imanara.core.model.actor.User;
import com.dortalor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 店舗検索画面アクティビティ
 * 絞り込み条件をもとに、店舗リストを表示する画面
 */
public class ShopListActivity extends MAActivity {

    /**
     * Google Analytics用の画面名
     */
    private static final String SCREEN_NAME = "店舗検索";

    /**
     * お得種別ID
     */
    public static final String EXTRA_KEY_BENEFIT_ID = "EXTRA_KEY_BENEFIT_ID";

    /**
     * お得タイプ
     */
    public static final String EXTRA_KEY_BENEFIT_TYPE = "EXTRA_KEY_BENEFIT_TYPE";

    /**
     * お得種別ID
     */
    private String mBenefitId;

    /**
     * お得タイプ
     */
    private String mBenefitType;

    /**
     * リストレイアウト
     */
    private LinearLayout mFavoriteLayout;

    /**
     * 項目なしレイアウト
     */
    private LinearLayout mNoItemLayout;

    /**
     * ローダー
     */
    private ProgressBar mProgress;

    /**
     * リスト
     */
    private ListView mListView;

    /**
     * リストアダプタ
     */
    private FavoriteShopCouponAdapter mFavoriteShopCouponAdapter;

    /**
     * リストの中身
     */
    private List<Shop> mShopList;

    /**
     * 検索用エンジン
     */
    private ShopSearchExecutor mShopSearchExecutor;

    /**
     * The benefit extras stay null when they are absent, and are passed as they are to the search.
     */
    @Override
    public void onCreateCalled(Bundle savedInstanceState) {
        this.setContentView(R.layout.shop_list_activity);
        this.addTabBar();
        this.setToolbarTitleTextColor();
        this.initLabel();

        if (this.getIntent() != null) {
            this.mBenefitId = this.getIntent().getStringExtra(EXTRA_KEY_BENEFIT_ID);
            this.mBenefitType = this.getIntent().getStringExtra(EXTRA_KEY_BENEFIT_TYPE);
        }

        this.mShopList = new ArrayList<>();
        this.mFavoriteLayout = ShopListActivity.this.findViewById(R.id.favorite_layout);
        this.mNoItemLayout =  ShopListActivity.this.findViewById(R.id.favorite_layout2);
        this.mProgress = ShopListActivity.this.findViewById(R.id.progressbar_small);

        this.mListView =  ShopListActivity.this.findViewById(R.id.favorite_list);
        // 項目押下時のアクション登録
        this.mListView.setOnItemClickListener((AdapterView<?> parent, View clickedView, int position, long id) -> {
            // The position indexes mShopList, which is filled in the same order as the adapter and
            // skips the same null entries, so both stay aligned.
            Shop shopEntity = this.mShopList.get(position);
            // google analyticsイベントコール
            GoogleAnalyticsUtil.send(this.getApplicationContext(), "TAPPED_SHOP_LIST_ITEM", shopEntity.getShopId());
            this.sendAmplitudeShopDetail("Search");
            // The selected shop must be stored before the detail screen starts, because that
            // screen reads it in its onResume.
            User.getInstance().setSelectedShopEntity(this, shopEntity);
            // 店舗詳細Activityへの遷移
            Intent nextIntent = new Intent(this, ShopDetailHtmlActivity.class);
            ShopListActivity.this.startActivityForResult(nextIntent, 0);
        });
    }

    private void initLabel() {
        Toolbar toolbar = ShopListActivity.this.findViewById(R.id.tool_bar);
        toolbar.setTitle(this.getStr("header_shop_list_title"));

        TextView mLabelTips = ShopListActivity.this.findViewById(R.id.favorite_non_item_tips);
        mLabelTips.setText(this.getStr("label_shop_list_non_item_tips"));

        TextView mLabelDescription = ShopListActivity.this.findViewById(R.id.favorite_non_item_description);
        mLabelDescription.setText(this.getStr("label_shop_list_non_item_description"));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Google Analytics 画面遷移情報送信
        GoogleAnalyticsUtil.sendScreen(this.getApplicationContext(), SCREEN_NAME);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The search reruns on every resume, including the return from the detail screen, so the
        // list is rebuilt each time.
        startShopSearch(this.mBenefitId, this.mBenefitType);
    }

    @Override
    public void onPause() {
        super.onPause();

        this.stopShopSearch();
    }

    /**
     * 店舗情報を取得する
     */
    private void startShopSearch(final String benefitId, final String benefitType) {

        // This is the loading state: the list is hidden and the progress bar shown until the
        // callback decides between list and no-item layout.
        this.mListView.setVisibility(View.GONE);
        this.mFavoriteLayout.setVisibility(View.VISIBLE);
        this.mNoItemLayout.setVisibility(View.GONE);
        this.mProgress.setVisibility(View.VISIBLE);
        LogUtil.e("店舗のクーポンを検索する");

        // The list is cleared and a new adapter made on each run, so rerunning after a resume does
        // not duplicate rows.
        this.mShopList.clear();
        this.mFavoriteShopCouponAdapter = new FavoriteShopCouponAdapter(this);

        // お気に入り店舗の取得
        @SuppressWarnings("rawtypes")
        List dataList = User.getInstance().getFavoriteList(this.getApplicationContext());

        // 店舗取得処理のロジック呼び出し
        this.mShopSearchExecutor = new ShopSearchExecutor(this);
        // Only the benefit id and type carry search criteria here; the other arguments are null or
        // 0. The callback receives the shops and a latency, which is not used.
        this.mShopSearchExecutor.fetch(null, 0, null, 0, 0,
                benefitId,
                benefitType,
                0,
                (List<Shop> shops,long latency) -> {
                    this.mProgress.setVisibility(View.GONE);
                    // A null or empty result hides the list container and shows the no-item layout
                    // instead.
                    if (shops != null && shops.size() != 0) {
                        for (Shop shopEntity : shops) {
                            if (shopEntity != null) {
                                this.mShopList.add(shopEntity);
                                this.mFavoriteShopCouponAdapter.add(shopEntity);
                            }
                        }
                        // 取得した店舗をリストに表示
                        this.mListView.setAdapter(this.mFavoriteShopCouponAdapter);

                        // The dark background is used only when the user has at least one favorite
                        // shop.
                        if (dataList.size() > 0) {
                            this.mFavoriteLayout.setBackgroundColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_DARK_BACKGROUND));
                        }
                        this.mListView.setVisibility(View.VISIBLE);
                    } else {
                        this.mFavoriteLayout.setVisibility(View.GONE);
                        this.mNoItemLayout.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * 店舗情報の取得を停止する
     */
    private void stopShopSearch() {
        // The executor is null before the first search, hence the check.
        if (this.mShopSearchExecutor != null) {
            this.mShopSearchExecutor.stop();
        }
    }

}
