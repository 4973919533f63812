/*
 * Shows one filtered list of benefits. onCreateCalled reads the shop ID, benefit ID, template ID,
 * benefit type and shop flag from the launching intent, picks a category and binds an adapter to a
 * list that the activity owns. Each onResume then fetches either shop benefits or app/individual
 * benefits, depending on that category. The fetched entries replace the list's contents in place.
 * onStop unsubscribes from whichever fetch is still running, so its callbacks stop changing the
 * list after the screen is hidden.
 */
package com.lv.imanara.module.benefits;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.core.base.manager.ModuleSettingManager;
import com.lv.imanara.core.base.util.CoreUtil;
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil;
import com.lv.imanara.core.base.util.LogUtil;
import com.lv.imanara.core.maapi.MaBaasApiUtil;
import com.lv.imanara.core.maapi.result.MaBaasApiGetShopBenefitResult;
import com.lv.imanara.core.maapi.result.MaBaasApiGetUserIndividualBenefitResult;
import com.lv.imanara.core.maapi.result.entity.BenefitData;
import com.dortalor.R;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

/**
 * ピックアップコンテンツのリスト画面.
 */
public class PickUpBenefitsListActivity extends MAActivity {

    // 画面名定義
    private static final String SCREEN_NAME = "汎用コンテンツ絞り込み一覧";

    /**
     * ショップID.
     */
    private static final String EXTRA_KEY_SHOP_ID = "shopID";
    /**
     * 特典ID.
     */
    public static final String EXTRA_KEY_BENEFIT_ID = "benefitID";
    /**
     * テンプレートID.
     */
    public static final String EXTRA_KEY_TEMPLATE_ID = "templateID";
    /**
     * 特典種別 2=ユーザー個別.
     */
    public static final String EXTRA_KEY_BENEFIT_TYPE = "benefitType";

    /**
     * Read with getStringExtra, so only the exact string "true" turns shop mode on; a boolean
     * extra under this key leaves it off.
     */
    public static final String EXTRA_KEY_IS_SHOP_BENEFIT = "isShopBenefit";

    /**
     * 画面のリストに表示する特典一覧
     */
    private ArrayList<BenefitData> mBenefitDataList;

    /**
     * Recyclerview アダプタ
     */
    private BenefitsListRecyclerViewAdapter mRecyclerViewAdapter;
    /**
     * サブスクリプション　アップベネフィット情報
     */
    private Subscription mPickUpAppBenefitsSubscription;
    /**
     * サブスクリプション　ショップベネフィット情報
     */
    private Subscription mPickUpShopBenefitsSubscription;

    /**
     * ユーザー個別特典かどうか
     */
    private boolean mIsIndividualBenefit = false;
    /**
     * ショップベネフィットかどうか
     */
    private boolean mIsShopBenefit = false;
    /**
     * ショップID
     */
    private String mShopID;
    /**
     * 特典ID
     */
    private String mBenefitID;
    /**
     * テンプレートID
     */
    private String mTemplateID;

    /**
     * カテゴリ
     */
    private BenefitCategory mBenefitCategory;

    /**
     * Must complete before onResume, which dereferences mBenefitCategory and mRecyclerViewAdapter
     * without null checks.
     */
    @Override
    protected void onCreateCalled(final Bundle savedInstanceState) {
        setContentView(R.layout.activity_pick_up_benefits_list);
        addTabBar();

        // Toolbar のタイトル文字色を設定
        setToolbarTitleTextColor();

        // タイトル
        final Toolbar toolbar = findViewById(R.id.tool_bar);
        toolbar.setTitle(getStr("benefits_list_title"));

        // パラメータ取得
        final Intent intent = getIntent();
        // With no intent, every ID stays null and both flags stay false, so the app-benefit
        // category is chosen below.
        if (null != intent) {
            mShopID = intent.getStringExtra(EXTRA_KEY_SHOP_ID);
            this.mBenefitID = intent.getStringExtra(EXTRA_KEY_BENEFIT_ID);
            this.mTemplateID = intent.getStringExtra(EXTRA_KEY_TEMPLATE_ID);
            final String benefitType = intent.getStringExtra(EXTRA_KEY_BENEFIT_TYPE);
            // Only the string "2" marks a user-individual benefit; a missing extra, any other
            // string, or an int extra under this key gives false.
            this.mIsIndividualBenefit = "2".equals(benefitType);
            final String isShopBenefit = intent.getStringExtra(EXTRA_KEY_IS_SHOP_BENEFIT);
            this.mIsShopBenefit = "true".equals(isShopBenefit);
        }

        mBenefitDataList = new ArrayList<>();

        // The shop flag and a non-empty shop ID both lead to the same shop category; the app
        // category (ID "0") is used only when neither holds. Example: shop ID "" and no shop flag
        // gives the app category.
        if (mIsShopBenefit) {
            this.mBenefitCategory = new BenefitCategory("CATEGORY_ID_SHOP_BENEFIT", getStr("shop_benefits_list_tab_text"),
                    Integer.MAX_VALUE);
        } else if (TextUtils.isEmpty(mShopID)) {
            // ショップIDが無い場合はアプリ特典
            this.mBenefitCategory = new BenefitCategory("0", getStr("app_benefits_list_tab_text"),
                    0);
        } else {
            this.mBenefitCategory = new BenefitCategory("CATEGORY_ID_SHOP_BENEFIT", getStr("shop_benefits_list_tab_text"),
                    Integer.MAX_VALUE);
        }

        // Recycler view add view
        final RecyclerView recyclerView = findViewById(R.id.recycler);
        Context context = recyclerView.getContext();
        recyclerView.setBackgroundColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_DARK_BACKGROUND));
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter keeps this same list instance, and onResume clears and refills it before
        // calling notifyDataSetChanged, so mBenefitDataList must never be reassigned. Of the three
        // callbacks, only onSeeDetail does anything.
        recyclerView.setAdapter(this.mRecyclerViewAdapter = new BenefitsListRecyclerViewAdapter(this.mBenefitCategory, this.mBenefitDataList, new BenefitsListFragment.OnListFragmentInteractionListener() {
            @Override
            public void onSeeDetail(final BenefitData benefitData) {
                PickUpBenefitsListActivity activity = PickUpBenefitsListActivity.this;
                // The flag is true whenever a shop ID extra was present, even an empty one, so it
                // can disagree with the category. Example: shop ID "" gives the app category but
                // still passes true.
                BenefitsUtil.seeDetail(activity, benefitData, activity.mShopID != null);
            }

            @Override
            public void onFetchAllButtonClick() {

            }

            @Override
            public void onSearchShopAndAddToFavoriteButtonClick() {

            }
        }, false));


    }

    @Override
    protected void onStart() {
        super.onStart();

        // Google Analytics 画面名を送信する
        GoogleAnalyticsUtil.sendIfNeededCustomScreen(getApplicationContext(), SCREEN_NAME, "pickup_benefits_list");

    }

    @Override
    protected void onResume() {
        super.onResume();

        // The branch runs on every resume, so returning from a detail screen fetches the list
        // again.
        if (this.mBenefitCategory.isShopBenefitCategory()) {
            // The subscription is stored so that onStop can cancel it; this branch sends the shop
            // ID and benefit ID but no template ID.
            mPickUpShopBenefitsSubscription = MaBaasApiUtil.execGetShopBenefit(this.mShopID, null, 0, 0, mBenefitID, getWindowId(), getUserAgent(), new Observer<MaBaasApiGetShopBenefitResult>() {
                @Override
                public void onCompleted() {
                    Log.d(getClass().getPackage().getName(), "onCompleted");
                }

                @Override
                public void onError(final Throwable e) {
                    Log.d(getClass().getPackage().getName(), "Error : " + e.toString());
                    // Transport errors go to checkApiFailure with a null result, the same path a
                    // null onNext result takes below.
                    MaBaasApiUtil.checkApiFailure(null, PickUpBenefitsListActivity.this, null);
                }

                @Override
                public void onNext(final MaBaasApiGetShopBenefitResult maBaasApiGetShopBenefitResult) {
                    Log.d(getClass().getPackage().getName(), "onNext");
                    // Only a non-null result whose stat is exactly "ok" is shown; any other
                    // result, including null, goes to checkApiFailure.
                    if (null != maBaasApiGetShopBenefitResult && "ok".equals(maBaasApiGetShopBenefitResult.stat)) {
                        LogUtil.d("fetchAll app benefitDataList:" + maBaasApiGetShopBenefitResult.benefitDataList);
                        // The list is prepared with the flags (false, true), while the app branch
                        // passes (true, false).
                        List<BenefitData> li = BenefitRepositoryImpl.getInstance(PickUpBenefitsListActivity.this).prepareBenefitDataList(maBaasApiGetShopBenefitResult.benefitDataList, PickUpBenefitsListActivity.this, false, true);
                        LogUtil.d("fetchAll app prepared:" + li);
                        if (null != li) {
                            LogUtil.d("fetchAll app prepared:is not null");
                            // The list is cleared before adding, so repeated resumes do not
                            // accumulate entries; a null prepared list leaves the previous
                            // contents on screen.
                            mBenefitDataList.clear();
                            // The filtering and de-duplication run only for two or more entries,
                            // so a single dummy entry passes through unchanged. Duplicates are
                            // keyed on benefitId plus ":" plus benefitType, keeping the first
                            // occurrence and the original order. Example: [A/1, dummyShopBenefit,
                            // A/1, A/2] becomes [A/1, A/2]. toList always emits exactly one list,
                            // so single() cannot fail on an empty input.
                            if (li.size() > 1) {
                                // ダミー特典を除き、重複を取り除く
                                mBenefitDataList.addAll(Observable.from(li).filter(value -> !"dummyAppBenefit".equals(value.benefitId) && !"dummyShopBenefit".equals(value.benefitId)).distinct(value -> value.benefitId + ":" + value.benefitType).toList().toBlocking().single());
                            } else {
                                mBenefitDataList.addAll(li);
                            }
                            mRecyclerViewAdapter.notifyDataSetChanged();
                        }
                    } else {
                        MaBaasApiUtil.checkApiFailure(maBaasApiGetShopBenefitResult, PickUpBenefitsListActivity.this, null);
                    }
                }

            }, e -> {
                // Only logs, and returns the same Throwable it receives.
                LogUtil.d("handleError");
                return e;
            });
        } else {
            // The benefit ID goes into only one of two argument positions: the later one for
            // individual benefits, otherwise the earlier one. Example: type "2" and ID "B1" give
            // (null, "B1"); any other type gives ("B1", null). The template ID is sent in both
            // cases.
            mPickUpAppBenefitsSubscription = MaBaasApiUtil.execGetUserIndividualBenefit(null, 1, 0, this.mIsIndividualBenefit ? null : mBenefitID, this.mIsIndividualBenefit ? mBenefitID : null, null, null, mTemplateID, getWindowId(), getUserAgent(), new Observer<MaBaasApiGetUserIndividualBenefitResult>() {
                @Override
                public void onCompleted() {
                    Log.d(getClass().getPackage().getName(), "onCompleted");
                }

                @Override
                public void onError(final Throwable e) {
                    Log.d(getClass().getPackage().getName(), "Error : " + e.toString());
                    MaBaasApiUtil.checkApiFailure(null, PickUpBenefitsListActivity.this, null);
                }

                @Override
                public void onNext(final MaBaasApiGetUserIndividualBenefitResult maBaasApiGetShopBenefitResult) {
                    Log.d(getClass().getPackage().getName(), "onNext");
                    // Applies the same "ok" check and failure path as the shop branch.
                    if (null != maBaasApiGetShopBenefitResult && "ok".equals(maBaasApiGetShopBenefitResult.stat)) {
                        LogUtil.d("fetchAll app benefitDataList:" + maBaasApiGetShopBenefitResult.benefitDataList);
                        List<BenefitData> li = BenefitRepositoryImpl.getInstance(PickUpBenefitsListActivity.this).prepareBenefitDataList(maBaasApiGetShopBenefitResult.benefitDataList, PickUpBenefitsListActivity.this, true, false);
                        LogUtil.d("fetchAll app prepared:" + li);
                        if (null != li) {
                            LogUtil.d("fetchAll app prepared:is not null");
                            mBenefitDataList.clear();
                            // Applies the same dummy filter and benefitId:benefitType
                            // de-duplication as the shop branch, also only for two or more
                            // entries.
                            if (li.size() > 1) {
                                // ダミー特典を除き、重複を取り除く
                                mBenefitDataList.addAll(Observable.from(li).filter(value -> !"dummyAppBenefit".equals(value.benefitId) && !"dummyShopBenefit".equals(value.benefitId)).distinct(value -> value.benefitId + ":" + value.benefitType).toList().toBlocking().single());
                            } else {
                                mBenefitDataList.addAll(li);
                            }
                            // The adapter sees the change only through this call, because the list
                            // is changed in place.
                            mRecyclerViewAdapter.notifyDataSetChanged();
                        }
                    } else {
                        MaBaasApiUtil.checkApiFailure(maBaasApiGetShopBenefitResult, PickUpBenefitsListActivity.this, null);
                    }
                }
            }, e -> {
                LogUtil.d("handleError");
                return e;
            });
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Each onResume assigns only one of the two subscriptions, so both are null-checked.
        // Unsubscribing stops a late response from refilling the list while the activity is
        // stopped.
        if (mPickUpAppBenefitsSubscription != null) {
            mPickUpAppBenefitsSubscription.unsubscribe();
        }
        if (mPickUpShopBenefitsSubscription != null) {
            mPickUpShopBenefitsSubscription.unsubscribe();
        }
    }


}
