/*
 * Builds and drives the activity's bottom navigation bar from the tab items configured in
 * ModuleSettingManager. addTabBar looks up the view, adds one item per configured tab and shows or
 * hides the bar depending on whether the activity belongs to the tab bar. It also applies the
 * configured colours and installs a selection listener. The other methods act only after addTabBar
 * has found the view and otherwise return quietly. Tab orders are 1-based and view positions are
 * 0-based, so each order becomes a position by subtracting one. Taps pass the item's method name
 * to CoreUtil.CallFunction, and badges are refreshed from preferences and user state.
 */
package com.lv.imanara.core.base.logic;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.lv.imanara.core.base.manager.LiteralManager;
import com.lv.imanara.core.base.manager.ModuleSettingManager;
import com.lv.imanara.core.base.manager.PreferencesManager;
import com.lv.imanara.core.base.util.CoreUtil;
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil;
import com.lv.imanara.core.base.util.LogUtil;
import com.lv.imanara.core.model.actor.User;
import com.lv.imanara.core.module.data.TabBarItemData;
import com.lv.imanara.module.coupon.common.CommonCouponUtils;
import com.dortalor.R;

import java.util.HashMap;
import java.util.List;

public class TabBarController {

    /**
     * Icon drawables are looked up by this prefix plus the tab's order, so order 2 uses the
     * drawable named tab_bar_item_2.
     */
    private static final String TAB_BAR_ITEM_PREFIX = "tab_bar_item_";

    private final MAActivity mMAActivity;
    /**
     * Stays null until addTabBar finds the view, and remains null on layouts without one; every
     * other method checks it before use.
     */
    private AHBottomNavigation mBottomNavigation;

    public TabBarController(MAActivity activity) {
        mMAActivity = activity;
    }

    /**
     * Analytics is sent for every non-null tap. Navigation happens only when the tab's base window
     * differs from the activity's window, so tapping the current screen's tab just sends the
     * event.
     */
    public static void onTappedBottomNavigationItem(TabBarItemData item, MAActivity activity) {
        if (item == null) {
            return;
        }

        GoogleAnalyticsUtil.send(activity.getApplicationContext(), item.getGaEventName());

        if (!item.getBaseWindowId().equals(activity.getWindowId())) {
            // The function called receives PARAM_TAB_PUSH_FLAG, which is always the string "true"
            // here.
            boolean wasTapped = true;
            HashMap<String, String> params = new HashMap<>();
            params.put("PARAM_TAB_PUSH_FLAG", String.valueOf(wasTapped));
            CoreUtil.CallFunction(item.getReflectionMethodName(), params, activity);
        }
    }

    public void addTabBar() {
        // Returns early without changing anything else when the layout has no bottom navigation
        // view.
        mBottomNavigation = mMAActivity.findViewById(R.id.ah_bottom_navigation);
        if (mBottomNavigation == null) {
            return;
        }

        List<TabBarItemData> tabBarItemDataList = ModuleSettingManager.getInstance().getTabBarItemDataList();
        for (TabBarItemData tabBarItemData : tabBarItemDataList) {
            // The title resource given here is replaced by the configured title on the next line.
            // The icon is resolved from the tab's order, and the background is transparent.
            AHBottomNavigationItem bottomNavigationItem = new AHBottomNavigationItem(R.string.tab_1, CoreUtil.getDrawableIdByDrawableIdString(mMAActivity, TAB_BAR_ITEM_PREFIX + tabBarItemData.getOrder()), android.R.color.transparent);
            bottomNavigationItem.setTitle(tabBarItemData.getTitle());
            mBottomNavigation.addItem(bottomNavigationItem);
        }

        boolean includedInTabBar = mMAActivity.isIncludedInTabBar();
        int currentTabBarItemOrder = mMAActivity.getCurrentOrderOfTabBar();

        if (includedInTabBar) {
            mBottomNavigation.setVisibility(View.VISIBLE);
            LogUtil.d("TabBarController addTabBar:" + mMAActivity.getWindowId() + " setCurrentItem tabBarOrder:" + currentTabBarItemOrder);
            // An order of 0 or less selects nothing; otherwise order 1 maps to position 0 and
            // order 3 to position 2.
            if (currentTabBarItemOrder > 0) {
                mBottomNavigation.setCurrentItem(currentTabBarItemOrder - 1, false);
            }
        } else {
            // The bar is hidden both through the library's hide call and by setting GONE, so it
            // neither shows nor keeps its layout space.
            mBottomNavigation.hideBottomNavigation(false);

            mBottomNavigation.setVisibility(View.GONE);
        }

        // All three colours come from module setting keys converted by CoreUtil.createColorCode.
        mBottomNavigation.setDefaultBackgroundColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_TABBAR_BACKGROUND_ANDROID));
        mBottomNavigation.setAccentColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_TABBAR_ACTIVE_ANDROID));
        mBottomNavigation.setInactiveColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_TABBAR_NON_ACTIVE_ANDROID));

        mBottomNavigation.setForceTint(true); // 選択中ボタンの色付け処理
        mBottomNavigation.setForceTitlesDisplay(true); // ボタンタイトルの表示
        mBottomNavigation.setColored(false); // アイコンの色変更処理

        mBottomNavigation.setNotificationBackgroundColor(ContextCompat.getColor(mMAActivity, R.color.custom_badge));

        // position is the 0-based index of the tapped item and is used directly on the configured
        // list; a position beyond the end of the list is ignored.
        mBottomNavigation.setOnTabSelectedListener((position, wasSelected) -> {
            List<TabBarItemData> dataList = ModuleSettingManager.getInstance().getTabBarItemDataList();
            if (dataList != null && dataList.size() > position) {
                TabBarItemData item = dataList.get(position);

                //WebComponentへの遷移で表示方法が "int" 以外の場合は、現在の画面のタブに選択状態を戻す
                if("WT01".equals(item.getBaseWindowId())){
                    // Each of WT01 to WT05 reads browse_type from its own numbered web-content
                    // setting, and any value other than "int" puts the highlight back before
                    // navigating.
                    if(!"int".equals(ModuleSettingManager.getInstance().getTransWebContentsTabBar1().getString("browse_type"))) repositionTabBarFocus(dataList);
                }else if("WT02".equals(item.getBaseWindowId())){
                    if(!"int".equals(ModuleSettingManager.getInstance().getTransWebContentsTabBar2().getString("browse_type"))) repositionTabBarFocus(dataList);
                }else if("WT03".equals(item.getBaseWindowId())){
                    if(!"int".equals(ModuleSettingManager.getInstance().getTransWebContentsTabBar3().getString("browse_type"))) repositionTabBarFocus(dataList);
                }else if("WT04".equals(item.getBaseWindowId())){
                    if(!"int".equals(ModuleSettingManager.getInstance().getTransWebContentsTabBar4().getString("browse_type"))) repositionTabBarFocus(dataList);
                }else if("WT05".equals(item.getBaseWindowId())){
                    if(!"int".equals(ModuleSettingManager.getInstance().getTransWebContentsTabBar5().getString("browse_type"))) repositionTabBarFocus(dataList);
                }

                // Called for every tap within range, including web tabs whose focus was just
                // reset.
                onTappedBottomNavigationItem(item, mMAActivity);
            }
            // 選択状態は遷移先の画面が setFocus で決めるので、ここでは変えない
            return false;
        });
    }

    //------------------------------------
    //
    //  現在の画面に対応するタブを選択状態に戻す
    //
    //------------------------------------
    private void repositionTabBarFocus(List<TabBarItemData> dataList){
        // Picks the first configured tab whose base window matches the current window. If none
        // matches, the selection is left unchanged.
        for (TabBarItemData item : dataList) {
            if(mMAActivity.getWindowId().equals(item.getBaseWindowId())){
                if(mBottomNavigation != null) mBottomNavigation.setCurrentItem(item.getOrder()-1, false);
                break;
            }
        }
    }

    /**
     * Only hides the view; the items, colours and listener stay in place.
     */
    public void hideTabBar() {
        if (mBottomNavigation == null) {
            return;
        }

        mBottomNavigation.setVisibility(View.GONE);
    }

    //------------------------------------
    //
    // Badge
    //
    //------------------------------------
    private void showBadge(TabBarItemData itemData, String badgeContent) {
        if (mBottomNavigation == null || itemData == null) {
            return;
        }

        // The badge goes on the item's order minus one, so order 4 puts it on position 3.
        mBottomNavigation.setNotification(badgeContent, itemData.getOrder() - 1);
    }

    private void hideBadge(TabBarItemData itemData) {
        if (mBottomNavigation == null || itemData == null) {
            return;
        }

        // An empty string clears the badge at that position.
        mBottomNavigation.setNotification("", itemData.getOrder() - 1);
    }

    /**
     * For each configured tab, the badge source is chosen by its badge key. Keys driven by a flag
     * show the label_batch_exist literal, and keys driven by a count show the number when it is
     * above zero. Tabs with any other key are left untouched.
     */
    public void refreshAllTabBarBadge() {
        LiteralManager literalManager = LiteralManager.getInstance();
        List<TabBarItemData> tabBarItemDataList = ModuleSettingManager.getInstance().getTabBarItemDataList();
        for (TabBarItemData itemData : tabBarItemDataList) {
            if ("mycoupon".equals(itemData.getBadge())) {
                // The coupon badge shows when the user's download flag is set or unused coupons
                // exist in the local database; the flag is checked first.
                if (User.getInstance().isDLCoupon() || CommonCouponUtils.existsUnusedCouponsInDB(mMAActivity)) {
                    showBadge(itemData, literalManager.getStr("label_batch_exist"));
                } else {
                    hideBadge(itemData);
                }
            } else if ("benefits".equals(itemData.getBadge())) {
                if (PreferencesManager.getNewlyBenefitsFlag()) {
                    showBadge(itemData, literalManager.getStr("label_batch_exist"));
                } else {
                    hideBadge(itemData);
                }
            } else if ("common_coupon".equals(itemData.getBadge())) {
                if (PreferencesManager.isCommonCouponBach()) {
                    showBadge(itemData, literalManager.getStr("label_batch_exist"));
                } else {
                    hideBadge(itemData);
                }
            } else if ("pushbox".equals(itemData.getBadge())) {
                if (PreferencesManager.getNewlyPushHistoryFlag()) {
                    showBadge(itemData, literalManager.getStr("label_batch_exist"));
                } else {
                    hideBadge(itemData);
                }
            } else if ("lastpos".equals(itemData.getBadge())) {
                // Count badges show the number itself, so 5 shows "5", while 0 or a negative count
                // clears the badge.
                int badgeNumber = PreferencesManager.getLastPosBadgeNum();

                if (badgeNumber > 0) {
                    showBadge(itemData, Integer.toString(badgeNumber));
                } else {
                    hideBadge(itemData);
                }
            } else if ("news".equals(itemData.getBadge())) {
                int badgeNumber = PreferencesManager.getNewsBadgeNum();

                if (badgeNumber > 0) {
                    showBadge(itemData, Integer.toString(badgeNumber));
                } else {
                    hideBadge(itemData);
                }
            } else if ("favorite".equals(itemData.getBadge())) {
                int badgeNumber = PreferencesManager.getFavoriteCount();

                if (badgeNumber > 0) {
                    showBadge(itemData, Integer.toString(badgeNumber));
                } else {
                    hideBadge(itemData);
                }
            }
        }
    }

    /**
     * Forced tint is re-enabled before selecting. Passing false to setCurrentItem keeps the
     * tab-selected listener from firing, so selecting a tab from code does not navigate.
     */
    public void setFocus(TabBarItemData item) {
        LogUtil.d("TabBarController setFocus: " + item);
        if (mBottomNavigation != null) {
            mBottomNavigation.setForceTint(true); // 選択中ボタンの色付け処理
            mBottomNavigation.setCurrentItem(item.getOrder()-1, false);
        }
    }

    /**
     * Same as the item overload but takes the order directly; order 1 selects position 0.
     */
    public void setFocus(final int itemOrder) {
        LogUtil.d("TabBarController setFocus order: " + itemOrder);
        if (mBottomNavigation != null) {
            mBottomNavigation.setForceTint(true); // 選択中ボタンの色付け処理
            mBottomNavigation.setCurrentItem(itemOrder-1, false);
        }
    }

}
