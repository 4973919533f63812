package com.lv.imanara.module.coupon.common;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.core.base.manager.ModuleSettingManager;
import com.lv.imanara.core.base.util.CoreUtil;
import com.lv.imanara.core.maapi.result.entity.CommonCoupon;
import com.dortalor.R;

import java.util.ArrayList;

/**
 * 会員クーポン一覧（カテゴリごとのタブ）の画面. 一覧を取得し、詳細ダイアログでの変更を各タブに知らせる.
 * 会員クーポン一覧への遷移（Logic.transCommonCouponList）は現在 custom.coupon.CouponListActivity を開く.
 */
public class CommonCouponActivity extends MAActivity
        implements CommonCouponListFragment.CommonCouponListFragmentInteractionListener,
        CommonCouponDownloadedListFragment.DownloadedCommonCouponListFragmentInteractionListener {

    /**
     * Tab fragments add themselves here when they attach. After the detail dialog reports a
     * change, every listener is told.
     */
    private final ArrayList<MyCouponsUpdatedListener> mCouponsUpdatedListeners = new ArrayList<>();
    private CommonCouponPagerAdapter mPagerAdapter;
    private CommonCouponDetailDialog mCommonCouponDetailDialog;

    @Override
    protected void onCreateCalled(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_coupon_card);
        addTabBar();
        setToolbarTitleTextColor();
        ((Toolbar) findViewById(R.id.tool_bar)).setTitle(getStr("header_common_coupon_detail_dialog"));

        // Starts with the category list the repository already holds. onResume replaces it after
        // each refresh.
        mPagerAdapter = new CommonCouponPagerAdapter(getSupportFragmentManager(),
                CommonCouponRepository.getInstance().getCategoryList(this));
        ViewPager viewPager = findViewById(R.id.container);
        viewPager.setBackgroundColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_DARK_BACKGROUND));
        viewPager.setAdapter(mPagerAdapter);
        TabLayout tabs = findViewById(R.id.tabs);
        tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabs.setupWithViewPager(viewPager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 取得し直してカテゴリと一覧を更新する
        mPagerAdapter.setConnected(true);
        // The callback ignores isSuccess. The connected flag is always cleared, and the tabs are
        // rebuilt from whatever list the repository holds afterwards.
        CommonCouponRepository.getInstance().executeRefresh(this, isSuccess -> {
            mPagerAdapter.setConnected(false);
            mPagerAdapter.setCommonCouponCategoryList(CommonCouponRepository.getInstance().getCategoryList(this));
            mPagerAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public void onSeeDetail(CommonCoupon commonCoupon) {
        // Only one detail dialog at a time. The previous one is dismissed before the field is
        // replaced.
        if (mCommonCouponDetailDialog != null) {
            mCommonCouponDetailDialog.dismiss();
        }
        // When the dialog reports a change, the tab bar badges are refreshed first, then every
        // registered list is told to reload.
        mCommonCouponDetailDialog = new CommonCouponDetailDialog(this, commonCoupon, () -> {
            tabBarController.refreshAllTabBarBadge();
            for (MyCouponsUpdatedListener l : mCouponsUpdatedListeners) {
                l.onUpdated();
            }
        });
    }

    @Override
    public void onLoaded(ArrayList<CommonCoupon> commonCouponList) {
    }

    public void addCouponsUpdatedListener(MyCouponsUpdatedListener l) {
        mCouponsUpdatedListeners.add(l);
    }

    public interface MyCouponsUpdatedListener {
        void onUpdated();
    }
}
