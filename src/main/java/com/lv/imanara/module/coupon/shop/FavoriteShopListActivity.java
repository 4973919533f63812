package com.lv.imanara.module.coupon.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dortalor.databinding.FavoriteActivityBinding;
import com.lv.imanara.core.base.logic.Logic;
import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.core.base.manager.ModuleSettingManager;
import com.lv.imanara.core.base.util.CoreUtil;
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil;
import com.lv.imanara.core.base.util.LogUtil;
import com.lv.imanara.core.maapi.MaBaasApiUtil;
import com.lv.imanara.core.maapi.result.MaBaasApiShopDetailResult;
import com.lv.imanara.core.maapi.result.entity.Shop;
import com.lv.imanara.core.model.actor.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observer;
import rx.Subscription;

/**
 * お気に入り店舗一覧画面アクティビティ
 * 端末に登録したお気に入り店舗を shop_detail で取得して表示する. 未登録なら店舗検索へ誘導する.
 */
public class FavoriteShopListActivity extends MAActivity {

    /**
     * Google Analytics用の画面名
     */
    private static final String SCREEN_NAME = "お気に入り店舗";

    private FavoriteActivityBinding mBinding;
    /**
     * Filled in the same order as the adapter, with null shops skipped in both, so a clicked
     * position indexes the same shop.
     */
    private final List<Shop> mShopList = new ArrayList<>();
    /**
     * Kept so onPause can unsubscribe. Results arriving after the pause are not delivered.
     */
    private Subscription mShopDetailSubscription;

    @Override
    public void onCreateCalled(Bundle savedInstanceState) {
        mBinding = FavoriteActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        addTabBar();
        setToolbarTitleTextColor();
        mBinding.toolBar.setTitle(getStr("header_favorite_shop_list"));

        mBinding.favoriteNonItemTips.setText(getStr("label_favorite_shop_list_non_item_tips"));
        mBinding.favoriteNonItemDescription.setText(getStr("label_favorite_shop_list_non_item_description"));
        mBinding.shopSearchButton.setText(getStr("shop_benefits_list_no_favorite_button_text"));
        // 店舗検索（地図）からお気に入りを登録する
        mBinding.shopSearchButton.setOnClickListener(v -> new Logic(this).transMap(new HashMap<>()));
        // The second add button does the same as the search button.
        mBinding.favoriteAddButton2.setOnClickListener(v -> new Logic(this).transMap(new HashMap<>()));

        mBinding.favoriteList.setOnItemClickListener((parent, view, position, id) -> {
            // The position indexes mShopList, which matches the adapter's order.
            Shop shop = mShopList.get(position);
            GoogleAnalyticsUtil.send(getApplicationContext(), "TAPPED_FAVORITE_LIST_ITEM", shop.getShopId());
            // The shop reaches the detail screen through User, not through the intent.
            User.getInstance().setSelectedShopEntity(getApplicationContext(), shop);
            // RESPONSE 1：お気に入り一覧から
            Intent intent = new Intent(this, ShopDetailHtmlActivity.class);
            intent.putExtra("RESPONSE", 1);
            startActivityForResult(intent, 0);
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        GoogleAnalyticsUtil.sendScreen(getApplicationContext(), SCREEN_NAME);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so favorites changed on other screens show on return.
        fetchFavoriteShops();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mShopDetailSubscription != null) {
            mShopDetailSubscription.unsubscribe();
        }
    }

    private void fetchFavoriteShops() {
        List<String> favoriteList = User.getInstance().getFavoriteList(getApplicationContext());
        // With no favorites, no API call is made; only the empty state is shown.
        if (favoriteList == null || favoriteList.isEmpty()) {
            showNoItem();
            return;
        }

        // Hidden again in both onError and onNext.
        mBinding.progressbarSmall.setVisibility(View.VISIBLE);
        mShopDetailSubscription = MaBaasApiUtil.execShopDetail(favoriteList, getWindowId(), getUserAgent(), new Observer<MaBaasApiShopDetailResult>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.d("FavoriteShopListActivity onError: " + e.getMessage());
                mBinding.progressbarSmall.setVisibility(View.GONE);
                // Passes null as the result, since none exists on error.
                MaBaasApiUtil.checkApiFailure(null, FavoriteShopListActivity.this, null);
            }

            @Override
            public void onNext(MaBaasApiShopDetailResult result) {
                mBinding.progressbarSmall.setVisibility(View.GONE);
                // A null result or a stat other than "ok" goes to the shared failure handling and
                // leaves the current list as it is.
                if (result == null || !"ok".equals(result.stat)) {
                    MaBaasApiUtil.checkApiFailure(result, FavoriteShopListActivity.this, null);
                    return;
                }
                List<Shop> shops = result.getShopList();
                // An empty shop list is treated like having no favorites.
                if (shops == null || shops.isEmpty()) {
                    showNoItem();
                    return;
                }
                // お気に入り店舗のクーポン数（タブのバッジ）
                User.getInstance().setFavoriteShopCouponNum(CoreUtil.getShopListHasCouponValue(shops));
                showShops(shops);
            }
        }, e -> e);
    }

    private void showShops(List<Shop> shops) {
        // Rebuilt from scratch each time with a new adapter.
        mShopList.clear();
        FavoriteShopCouponAdapter adapter = new FavoriteShopCouponAdapter(this);
        for (Shop shop : shops) {
            if (shop == null) {
                continue;
            }
            // Uses the last stored location; no new position is fetched here.
            shop.calculateDistance(User.getInstance().getCurrentLocation().getLatToDouble(),
                    User.getInstance().getCurrentLocation().getLonToDouble());
            mShopList.add(shop);
            adapter.add(shop);
        }
        mBinding.favoriteList.setAdapter(adapter);
        mBinding.favoriteLayout.setBackgroundColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_DARK_BACKGROUND));
        mBinding.favoriteList.setVisibility(View.VISIBLE);
        mBinding.favoriteLayout.setVisibility(View.VISIBLE);
        mBinding.favoriteLayout2.setVisibility(View.GONE);
        mBinding.favoriteNonItemTips.setVisibility(View.GONE);
        mBinding.favoriteNonItemDescription.setVisibility(View.GONE);
        mBinding.shopSearchButton.setVisibility(View.GONE);
    }

    private void showNoItem() {
        // Kept in step with the hidden list.
        mShopList.clear();
        mBinding.favoriteList.setVisibility(View.GONE);
        mBinding.favoriteLayout.setVisibility(View.GONE);
        mBinding.favoriteLayout2.setVisibility(View.VISIBLE);
        mBinding.favoriteNonItemTips.setVisibility(View.VISIBLE);
        mBinding.favoriteNonItemDescription.setVisibility(View.VISIBLE);
        mBinding.shopSearchButton.setVisibility(View.VISIBLE);
    }
}
