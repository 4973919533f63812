/*
 * Shows benefit categories as swipeable pages with a tab strip, and takes the callbacks raised by
 * BenefitsListFragment pages. The category list comes from the BenefitRepositoryImpl singleton and
 * is handed to a pager adapter. It is read again in onResume and after a successful full fetch.
 * The pager's adapter state and current page are written in onSaveInstanceState. They are read
 * back in both onCreateCalled and onRestoreInstanceState. Tapping an item either opens its detail
 * directly or, for campaign items, first checks login and yearly entry status. Resuming also
 * records the latest release date and clears the newly-benefits flag before the tab badges are
 * refreshed.
 */
package com.lv.imanara.module.benefits;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lv.imanara.core.base.logic.Logic;
import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.core.base.manager.ModuleSettingManager;
import com.lv.imanara.core.base.manager.PreferencesManager;
import com.lv.imanara.core.base.util.CoreUtil;
import com.lv.imanara.core.base.util.DialogUtil;
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil;
import com.lv.imanara.core.base.util.LogUtil;
import com.lv.imanara.core.base.util.MADateTimeUtil;
import com.lv.imanara.core.maapi.MaBaasApiUtil;
import com.lv.imanara.core.maapi.result.entity.BenefitData;
import com.lv.imanara.custom.amplitude.AmplitudeEventData;
import com.lv.imanara.custom.amplitude.AmplitudeManager;
import com.lv.imanara.custom.amplitude.EventProperty;
import com.lv.imanara.custom.kaomile.KaoMileUtils;
import com.lv.imanara.custom.kaomile.api.MaBaasApiGetKaoMileEntryStatusYearly;
import com.lv.imanara.custom.kaomile.view.KaoMileEntryYearlyActivity;
import com.lv.imanara.custom.member.common.MemberInfo;
import com.lv.imanara.custom.member.login.LoginActivity;
import com.dortalor.R;

import org.joda.time.DateTime;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.annotation.Nullable;

import rx.Observer;

/**
 * Implementing the listener is required here, because BenefitsListFragment.onAttach throws a
 * RuntimeException when its host context does not implement it.
 */
public class BenefitsListActivity extends MAActivity implements BenefitsListFragment.OnListFragmentInteractionListener {

    /**
     * 引数で取得可能なカテゴリIDのキー
     */
    public static final String EXTRA_KEY_BENEFIT_CATEGORY_ID = "EXTRA_KEY_BENEFIT_CATEGORY_ID";

    /**
     * Screen name sent to GoogleAnalyticsUtil on every onStart, together with the "benefits_list"
     * key.
     */
    private static final String SCREEN_NAME = "汎用コンテンツ一覧";

    /**
     * Bundle keys for the pager adapter's parcelled state and the current page index, both written
     * in onSaveInstanceState.
     */
    private static final String INSTANCESTATE_BENEFITS_LIST_SECTIONS_PAGER_ADAPTER = "INSTANCESTATE_BENEFITS_LIST_SECTIONS_PAGER_ADAPTER";
    private static final String INSTANCESTATE_KEY_VIEWPAGER_CURRENT = "INSTANCESTATE_KEY_VIEWPAGER_CURRENT";

    private BenefitsListSectionsPagerAdapter mBenefitsListSectionsPagerAdapter;
    private ViewPager mViewPager;
    private List<BenefitCategory> mBenefitCategoryList;
    /**
     * Page to select when the pager is set up. It comes from saved state or from the category id
     * extra, and defaults to 0. onPause also updates it.
     */
    private int viewPagerCurrent = 0;

    @Override
    public void onCreateCalled(Bundle savedInstanceState) {
        setContentView(R.layout.benefitslist_activity);
        addTabBar();
        setToolbarTitleTextColor();
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        // If the configured "benefits_list_title" string is null or empty, the "navbarTitle"
        // intent extra is used instead, which can itself be null.
        String benefitsListTitle = getStr("benefits_list_title");
        if (benefitsListTitle == null || benefitsListTitle.length() <= 0) {
            benefitsListTitle = getIntent().getStringExtra("navbarTitle");
        }
        toolbar.setTitle(benefitsListTitle);

        // With use_simple_benefits the tab strip is hidden, although it is still configured below.
        // Otherwise the toolbar scrolls off with the content and comes back as soon as the user
        // scrolls toward the top.
        boolean isUseSimpleBenefits = ModuleSettingManager.getInstance().getModuleSetting("benefitslist").getBoolean("use_simple_benefits");
        if (isUseSimpleBenefits) {
            TabLayout tabLayout = findViewById(R.id.tabs);
            tabLayout.setVisibility(View.GONE);
        } else {
            AppBarLayout.LayoutParams mAppBarParams = (AppBarLayout.LayoutParams) toolbar.getLayoutParams();
            mAppBarParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
        }

        BenefitRepositoryImpl mBenefitRepository = BenefitRepositoryImpl.getInstance(this);
        // Only the initial list; onResume and onFetchAllButtonClick replace it and push the new
        // one into the adapter.
        mBenefitCategoryList = mBenefitRepository.getCategoryList();

        // Create the adapter that will return a fragment for each category.
        mBenefitsListSectionsPagerAdapter = new BenefitsListSectionsPagerAdapter(getSupportFragmentManager(), mBenefitCategoryList);

        // Set up the ViewPager with the sections adapter.
        mViewPager = (ViewPager) findViewById(R.id.container);
        mViewPager.setBackgroundColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_DARK_BACKGROUND));
        mViewPager.setAdapter(mBenefitsListSectionsPagerAdapter);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setBackgroundColor(ContextCompat.getColor(BenefitsListActivity.this, android.R.color.white));
        tabLayout.setTabTextColors(ContextCompat.getColor(BenefitsListActivity.this, R.color.custom_dark_gray), CoreUtil.createColorCode(ModuleSettingManager.COLOR_ACCENT));
        // 選択タブのアンダーラインの色
        tabLayout.setSelectedTabIndicatorColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_ACCENT));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Tabs scroll horizontally, so many categories do not squeeze. setupWithViewPager builds
        // one tab per adapter page, titled by getPageTitle.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        tabLayout.setupWithViewPager(mViewPager);

        // After recreation, the adapter's state and the saved page win over the intent. On a fresh
        // start the category id extra is mapped to its page position. A NumberFormatException
        // leaves the page at 0.
        if (savedInstanceState != null) {
            LogUtil.d("BenefitsListActivity onCreateCalled savedInstanceState not null");
            mBenefitsListSectionsPagerAdapter.restoreState(savedInstanceState.getParcelable(INSTANCESTATE_BENEFITS_LIST_SECTIONS_PAGER_ADAPTER), getClassLoader());
            viewPagerCurrent = savedInstanceState.getInt(INSTANCESTATE_KEY_VIEWPAGER_CURRENT);
        } else {

            if (getIntent() != null && getIntent().getExtras() != null) {
                try {
                    viewPagerCurrent = mBenefitsListSectionsPagerAdapter.getCategoryPosition(getIntent().getExtras().getString(EXTRA_KEY_BENEFIT_CATEGORY_ID));
                } catch (NumberFormatException nfe) {
                }
            }
        }

        LogUtil.d("BenefitsListActivity onCreateCalled mViewPagerCurrent:" + mViewPager.getCurrentItem());

        // The page change listener is added only after this call, so the initial selection does
        // not send a "Switch Tab Topics" event. Only swipes and tab taps afterwards do.
        mViewPager.setCurrentItem(viewPagerCurrent);

        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The cast assumes the adapter returns a String title for each page.
                String tabName = (String) mBenefitsListSectionsPagerAdapter.getPageTitle(position);
                EventProperty eventProperty = new EventProperty();
                eventProperty.addEventProperty("Tab_Name", tabName);
                AmplitudeEventData event = new AmplitudeEventData("Switch Tab Topics", eventProperty);
                AmplitudeManager.getInstance().sendEvent(event);
                LogUtil.i("BenefitsListActivity", "Send Amplitude event: " + "Switch Tab Topics" + "with tabName = " + tabName);
            }
        });

    }

    /**
     * Runs after onCreateCalled has already applied the same bundle, so the adapter state and page
     * index are applied a second time. getInt returns 0 if the key was never written.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {

        LogUtil.d("BenefitsListActivity onRestoreInstanceState");

        super.onRestoreInstanceState(savedInstanceState);
        mBenefitsListSectionsPagerAdapter.restoreState(savedInstanceState.getParcelable(INSTANCESTATE_BENEFITS_LIST_SECTIONS_PAGER_ADAPTER), getClassLoader());
        mViewPager.setCurrentItem(savedInstanceState.getInt(INSTANCESTATE_KEY_VIEWPAGER_CURRENT));

    }

    /**
     * Items without a campaign id open the normal detail. For logged-in users, the yearly entry
     * status is fetched with a progress view shown. An "already entered" status opens the campaign
     * detail. Any other status offers entry, followed by the detail. Logged-out users are offered
     * login with the campaign id carried along.
     */
    @Override
    public void onSeeDetail(BenefitData item) {
        @Nullable final String campaignId = getKaoMileCampaignId(item);
        if (campaignId == null) {
            BenefitsUtil.seeDetail(this, item);
            return;
        }
        final boolean isLogin = MemberInfo.Companion.getInstance(this).loginStatus() == MemberInfo.LoginStatus.Login;
        if (isLogin) {
            final View progress = findViewById(R.id.custom_progress);
            progress.setVisibility(View.VISIBLE);
            // ログイン済みの場合は現在のエントリ状態を確認
            MaBaasApiUtil.execGetKaoMileEntryStatusYearly(
                    KaoMileUtils.INSTANCE.getManageCode(),
                    getWindowId(),
                    getUserAgent(),
                    new Observer<MaBaasApiGetKaoMileEntryStatusYearly>() {
                        @Override
                        public void onCompleted() {
                        }

                        // A failed request hides the progress view and shows the no-network
                        // dialog; nothing is opened.
                        @Override
                        public void onError(Throwable e) {
                            progress.setVisibility(View.GONE);
                            DialogUtil.showNoNetworkDialog(BenefitsListActivity.this);
                        }

                        @Override
                        public void onNext(MaBaasApiGetKaoMileEntryStatusYearly maBaasApiGetKaoMileEntryStatusYearly) {
                            progress.setVisibility(View.GONE);
                            // TextUtils.equals returns false for a null entry_status, so a missing
                            // status is handled as not entered and the entry dialog is shown.
                            final boolean isPresent = TextUtils.equals(
                                    KaoMileUtils.EntryStatus.ALREADY_ENTRY.getValue(),
                                    maBaasApiGetKaoMileEntryStatusYearly.entry_status
                            );
                            if (isPresent) {
                                KaoMileUtils.transCampaignDetail(BenefitsListActivity.this, campaignId);
                            } else {
                                DialogUtil.showAlertDialog(
                                        BenefitsListActivity.this,
                                        null,
                                        getString(R.string.custom_dialog_entry_yearly_message),
                                        getString(R.string.custom_dialog_entry_yearly_yes),
                                        (dialog1, which1) -> KaoMileEntryYearlyActivity.Companion.entryAfterTransCampaignDetail(BenefitsListActivity.this, campaignId),
                                        getString(R.string.custom_dialog_entry_yearly_no),
                                        null, null, null, true
                                );
                            }
                        }
                    },
                    throwable -> null
            );
        } else {
            // 非ログインの場合はアラート
            DialogUtil.showAlertDialog(
                    BenefitsListActivity.this,
                    null,
                    getString(R.string.custom_dialog_entry_yearly_need_login_message),
                    getString(R.string.custom_dialog_entry_yearly_yes),
                    (dialog1, which1) -> LoginActivity.Companion.startAndYearly(BenefitsListActivity.this, campaignId),
                    getString(R.string.custom_dialog_entry_yearly_no),
                    null, null, null, true
            );
        }
    }

    @Override
    public void onSearchShopAndAddToFavoriteButtonClick() {
        // Opens the map through Logic with an empty parameter map.
        new Logic(BenefitsListActivity.this).transMap(new HashMap<>());
    }

    /**
     * Pull-to-refresh on a page that holds dummy entries ends up here. After a successful
     * fetchAll, the existing pages are torn down before the freshly read category list is given to
     * the adapter. When the result is false, the pages stay as they were.
     */
    @Override
    public void onFetchAllButtonClick() {
        BenefitRepositoryImpl mBenefitRepository = BenefitRepositoryImpl.getInstance(BenefitsListActivity.this);
        mBenefitRepository.fetchAll((result) -> {

            if (result) {

                mBenefitsListSectionsPagerAdapter.destroyAllItem(mViewPager);

                mBenefitCategoryList = BenefitRepositoryImpl.getInstance(BenefitsListActivity.this).getCategoryList();
                mBenefitsListSectionsPagerAdapter.setmBenefitCategoryList(mBenefitCategoryList);
                mBenefitsListSectionsPagerAdapter.notifyDataSetChanged();
            }

        }, BenefitsListActivity.this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        GoogleAnalyticsUtil.sendIfNeededCustomScreen(getApplicationContext(), SCREEN_NAME, "benefits_list");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Keeps the page index so the field matches what was on screen. The shared repository is
        // told to cancel; each fragment's onPause does the same.
        viewPagerCurrent = mViewPager.getCurrentItem();
        BenefitRepositoryImpl mBenefitRepository = BenefitRepositoryImpl.getInstance(BenefitsListActivity.this);
        mBenefitRepository.cancel();
    }

    @Override
    protected void onResume() {
        super.onResume();

        BenefitRepositoryImpl mBenefitRepository = BenefitRepositoryImpl.getInstance(BenefitsListActivity.this);
        // Categories are re-read on every resume, so changes made while the screen was away show
        // up, and the adapter is notified to rebuild its pages.
        mBenefitCategoryList = mBenefitRepository.getCategoryList();

        mBenefitsListSectionsPagerAdapter.setmBenefitCategoryList(mBenefitCategoryList);
        mBenefitsListSectionsPagerAdapter.notifyDataSetChanged();

        Date lastupdate = mBenefitRepository.getLatestBenefitReleaseDate();
        // The latest release date is stored as a JST yyyyMMddHHmmss string. With no date, null is
        // passed to the converter.
        String dateStr = MADateTimeUtil.convertToJSTyyyyMMddHHmmss(lastupdate != null ? new DateTime(lastupdate) : null);
        PreferencesManager.setLastAppBenefitsUpdateDate(dateStr);
        // The newly-benefits flag is cleared before refreshAllTabBarBadge, so the badges are
        // redrawn from the updated flag.
        PreferencesManager.setNewlyBenefitsFlag(false);

        tabBarController.refreshAllTabBarBadge();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        LogUtil.d("BenefitsListActivity onSaveInstanceState");

        super.onSaveInstanceState(outState);

        // Each value is written only when its field is set. If a key is missing, the readers get 0
        // for the page index and null for the adapter state.
        if (mViewPager != null) {
            outState.putInt(INSTANCESTATE_KEY_VIEWPAGER_CURRENT, mViewPager.getCurrentItem());
        }

        if (mBenefitsListSectionsPagerAdapter != null) {
            outState.putParcelable(INSTANCESTATE_BENEFITS_LIST_SECTIONS_PAGER_ADAPTER, mBenefitsListSectionsPagerAdapter.saveState());
        }
    }

    /**
     * Returns extText with every occurrence of the campaign marker removed, when the marker
     * appears anywhere in it. For example, "kao_mile_campaign_123" gives "123". Null or empty text
     * gives null. Text that is exactly the marker gives an empty string, not null.
     */
    @Nullable
    private String getKaoMileCampaignId(BenefitData item) {
        final String extText = item.extText;
        if (!TextUtils.isEmpty(extText) && extText.contains("kao_mile_campaign_")) {
            return extText.replace("kao_mile_campaign_", "");
        }
        return null;
    }

}
