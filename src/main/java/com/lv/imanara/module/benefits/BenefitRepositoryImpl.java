package com.lv.imanara.module.benefits;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.core.base.manager.LiteralManager;
import com.lv.imanara.core.base.manager.ModuleSettingManager;
import com.lv.imanara.core.base.util.LogUtil;
import com.lv.imanara.core.base.util.MADateTimeUtil;
import com.lv.imanara.core.base.util.SharedPreferencesUtil;
import com.lv.imanara.core.maapi.MaBaasApiUtil;
import com.lv.imanara.core.maapi.result.MaBaasApiGetShopBenefitResult;
import com.lv.imanara.core.maapi.result.MaBaasApiGetUserIndividualBenefitResult;
import com.lv.imanara.core.maapi.result.entity.BenefitData;
import com.lv.imanara.core.model.actor.User;
import com.lv.imanara.custom.benefits.BenefitCategoryUtil;

import org.joda.time.DateTime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import rx.Observer;
import rx.Subscription;

/**
 * 特典の取得と保持. アプリ特典（get_user_individual_benefit）とお気に入り店舗の特典（get_shop_benefit）を取得し、
 * 取得した一覧はプリファレンスにもキャッシュする（アプリを開き直しても前回の一覧を表示できる）.
 */
public class BenefitRepositoryImpl {

    // 1回に取得する件数
    private static final int LIMIT = 20;

    /**
     * Preference keys under which the fetched lists are saved, so the last lists survive an app
     * restart.
     */
    private static final String CACHE_APP_BENEFIT_LIST = "CACHE_APP_BENEFIT_LIST";
    private static final String CACHE_SHOP_BENEFIT_LIST = "CACHE_SHOP_BENEFIT_LIST";

    /**
     * Ids of the placeholder item added when a list would otherwise be empty.
     */
    private static final String DUMMY_APP_BENEFIT_ID = "dummyAppBenefit";
    private static final String DUMMY_SHOP_BENEFIT_ID = "dummyShopBenefit";

    private static BenefitRepositoryImpl INSTANCE = null;

    /**
     * Never null: the constructor falls back to an empty list and fetches only ever assign
     * non-null lists.
     */
    private List<BenefitData> mAppBenefitList;
    private List<BenefitData> mShopBenefitList;
    /**
     * Every request still running is kept here so cancel() can unsubscribe them all.
     */
    private final List<Subscription> mSubscriptions = new ArrayList<>();
    private OnAllFetchFinishListener mOnAllFetchFinishListener;

    private BenefitRepositoryImpl() {
        mAppBenefitList = loadCache(CACHE_APP_BENEFIT_LIST);
        mShopBenefitList = loadCache(CACHE_SHOP_BENEFIT_LIST);
    }

    /**
     * The context is not used. synchronized keeps two threads from creating two instances.
     */
    public static synchronized BenefitRepositoryImpl getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new BenefitRepositoryImpl();
        }
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    private static List<BenefitData> loadCache(String key) {
        List<BenefitData> list = (List<BenefitData>) SharedPreferencesUtil.loadCacheByEntity(key, new TypeToken<List<BenefitData>>() {
        });
        // A missing cache becomes an empty list, so later loops need no null check.
        return list != null ? list : new ArrayList<>();
    }

    /**
     * タブの一覧：アプリ特典のカテゴリと、お気に入りを使う場合は店舗特典
     */
    public List<BenefitCategory> getCategoryList() {
        // Copied so that adding the shop tab does not alter the list BenefitCategoryUtil returned.
        List<BenefitCategory> categories = new ArrayList<>(BenefitCategoryUtil.Companion.getCategoryList());
        if (ModuleSettingManager.getInstance().getModuleSetting("favorite").getUse()) {
            // Integer.MAX_VALUE gives the shop tab the highest order value of all tabs.
            categories.add(new BenefitCategory(BenefitCategory.CATEGORY_ID_SHOP_BENEFIT,
                    LiteralManager.getInstance().getStr("shop_benefits_list_tab_text"), Integer.MAX_VALUE));
        }
        return categories;
    }

    /**
     * カテゴリの特典（表示用に整えたもの. 空の時はダミー1件）
     */
    public ArrayList<BenefitData> getListByCategory(BenefitCategory category) {
        if (category.isShopBenefitCategory()) {
            // Shop benefits are not split by category.
            return new ArrayList<>(prepareBenefitDataList(mShopBenefitList, null, false, true));
        }
        List<BenefitData> list = new ArrayList<>();
        for (BenefitData data : mAppBenefitList) {
            // Items with a null categoryId match no category.
            if (category.getId().equals(data.categoryId)) {
                list.add(data);
            }
        }
        return new ArrayList<>(prepareBenefitDataList(list, null, true, false));
    }

    /**
     * 掲載終了した特典を除き、公開日の新しい順に並べる. 1件もなければダミーの特典を1件入れる
     */
    public List<BenefitData> prepareBenefitDataList(List<BenefitData> benefitDataList, MAActivity activity, boolean isAppBenefit, boolean isShopBenefit) {
        List<BenefitData> result = new ArrayList<>();
        if (benefitDataList != null) {
            for (BenefitData data : benefitDataList) {
                // Closed items are dropped here, at display time, so the cached lists may still
                // hold them.
                if (data == null || MADateTimeUtil.isPastDateTime(data.getCloseDayAsDateTime())) {
                    continue;
                }
                result.add(data);
            }
        }
        // Arguments are swapped, so the newest comes first. Because compareDateTime ranks null
        // lowest, items with no release date end up last.
        Collections.sort(result, (o1, o2) -> compareDateTime(o2.getReleaseDayAsDateTime(), o1.getReleaseDayAsDateTime()));

        // The returned list is never empty. The shop placeholder also gets an empty shopId.
        if (result.isEmpty()) {
            BenefitData dummy = new BenefitData();
            if (isShopBenefit) {
                dummy.benefitId = DUMMY_SHOP_BENEFIT_ID;
                dummy.shopId = "";
            } else {
                dummy.benefitId = DUMMY_APP_BENEFIT_ID;
            }
            result.add(dummy);
        }
        return result;
    }

    /**
     * null counts as earlier than any date, and two nulls are equal.
     */
    private static int compareDateTime(DateTime d1, DateTime d2) {
        if (d1 == null) {
            return d2 == null ? 0 : -1;
        }
        if (d2 == null) {
            return 1;
        }
        return d1.compareTo(d2);
    }

    /**
     * 前回見た日時より後に公開された特典があるか
     */
    public boolean hasNewContents(DateTime lastUpdate) {
        DateTime latest = getLatestReleaseDateTime();
        if (latest == null) {
            return false;
        }
        // With no dated benefit the result is always false. A null lastUpdate means anything dated
        // counts as new.
        return lastUpdate == null || latest.isAfter(lastUpdate);
    }

    /**
     * 保持している特典のうち最も新しい公開日（特典がなければ null）
     */
    public Date getLatestBenefitReleaseDate() {
        DateTime latest = getLatestReleaseDateTime();
        return latest != null ? latest.toDate() : null;
    }

    private DateTime getLatestReleaseDateTime() {
        DateTime latest = null;
        // Both app and shop benefits count toward the latest date.
        List<BenefitData> all = new ArrayList<>(mAppBenefitList);
        all.addAll(mShopBenefitList);
        for (BenefitData data : all) {
            DateTime release = data.getReleaseDayAsDateTime();
            if (release != null && (latest == null || release.isAfter(latest))) {
                latest = release;
            }
        }
        return latest;
    }

    public boolean hasOnAllFetchFinishListener() {
        return mOnAllFetchFinishListener != null;
    }

    /**
     * アプリ特典とお気に入り店舗の特典をすべて取り直す
     */
    public void fetchAll(OnAllFetchFinishListener listener, MAActivity activity) {
        // cancel() first, so a fetchAll still running cannot call the new listener.
        cancel();
        mOnAllFetchFinishListener = listener;
        // App benefits are fetched first, then shop benefits. An app failure stops here and keeps
        // the old lists and cache. A shop failure keeps the new app list but reports false.
        fetchAppBenefits(null, 0, activity, list -> {
            if (list == null) {
                finishFetchAll(false);
                return;
            }
            mAppBenefitList = list;
            SharedPreferencesUtil.saveCacheByJson(CACHE_APP_BENEFIT_LIST, mAppBenefitList);
            fetchShopBenefits(activity, shopList -> {
                if (shopList != null) {
                    mShopBenefitList = shopList;
                    SharedPreferencesUtil.saveCacheByJson(CACHE_SHOP_BENEFIT_LIST, mShopBenefitList);
                }
                finishFetchAll(shopList != null);
            });
        });
    }

    private void finishFetchAll(boolean result) {
        LogUtil.d("BenefitRepositoryImpl fetchAll finished:" + result);
        // The listener is cleared before the call, so it runs at most once and may start another
        // fetchAll from inside.
        OnAllFetchFinishListener listener = mOnAllFetchFinishListener;
        mOnAllFetchFinishListener = null;
        if (listener != null) {
            listener.onAllFetchFinished(result);
        }
    }

    /**
     * カテゴリの先頭から取り直す
     */
    public void executeRefresh(BenefitCategory category, OnAllFetchFinishListener listener, MAActivity activity) {
        if (category.isShopBenefitCategory()) {
            fetchShopBenefits(activity, shopList -> {
                if (shopList != null) {
                    mShopBenefitList = shopList;
                    SharedPreferencesUtil.saveCacheByJson(CACHE_SHOP_BENEFIT_LIST, mShopBenefitList);
                }
                listener.onAllFetchFinished(shopList != null);
            });
            return;
        }
        // Offset 0 with LIMIT fetches at most the first 20 items of the category.
        fetchAppBenefits(category.getId(), 0, activity, list -> {
            if (list != null) {
                // Old items of the category are removed only after a successful fetch, so a
                // failure keeps them.
                removeCategory(category.getId());
                mAppBenefitList.addAll(list);
                SharedPreferencesUtil.saveCacheByJson(CACHE_APP_BENEFIT_LIST, mAppBenefitList);
            }
            listener.onAllFetchFinished(list != null);
        });
    }

    /**
     * カテゴリの続きを取得する（店舗特典は一度に全件取得しているので続きはない）
     */
    public void executeAddNext(BenefitCategory category, OnAllFetchFinishListener listener, MAActivity activity) {
        if (category.isShopBenefitCategory()) {
            listener.onAllFetchFinished(false);
            return;
        }
        // The offset is the number already held for this category. With 20 held, the next request
        // starts at offset 20.
        int offset = 0;
        for (BenefitData data : mAppBenefitList) {
            if (category.getId().equals(data.categoryId)) {
                offset++;
            }
        }
        fetchAppBenefits(category.getId(), offset, activity, list -> {
            boolean added = false;
            if (list != null) {
                for (BenefitData data : list) {
                    // Items already held, as judged by BenefitData.equals, are not added again.
                    if (!mAppBenefitList.contains(data)) {
                        mAppBenefitList.add(data);
                        added = true;
                    }
                }
                SharedPreferencesUtil.saveCacheByJson(CACHE_APP_BENEFIT_LIST, mAppBenefitList);
            }
            // Reports true only if something new was added, so a successful fetch with nothing new
            // also reports false.
            listener.onAllFetchFinished(added);
        });
    }

    private void removeCategory(String categoryId) {
        // Removed through the iterator, because removing from the list inside a for-each would
        // throw ConcurrentModificationException.
        for (Iterator<BenefitData> it = mAppBenefitList.iterator(); it.hasNext(); ) {
            if (categoryId.equals(it.next().categoryId)) {
                it.remove();
            }
        }
    }

    public void cancel() {
        for (Subscription subscription : mSubscriptions) {
            if (subscription != null) {
                subscription.unsubscribe();
            }
        }
        mSubscriptions.clear();
        // With the listener cleared, a cancelled fetchAll never reports.
        mOnAllFetchFinishListener = null;
    }

    /**
     * アプリ特典を取得する. categoryId が null なら全カテゴリ. 失敗時は null を渡す
     */
    private void fetchAppBenefits(String categoryId, int offset, MAActivity activity, ListCallback callback) {
        // 引数は通信項目の順（n_last_check_date, n_limit, n_offset, n_benefit_id, n_individual_id, n_benefit_type, n_category_id, a_template_alias, window id, user agent）
        mSubscriptions.add(MaBaasApiUtil.execGetUserIndividualBenefit(null, LIMIT, offset, null, null, null, categoryId, null,
                activity.getWindowId(), activity.getUserAgent(), new Observer<MaBaasApiGetUserIndividualBenefitResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.d("BenefitRepositoryImpl get_user_individual_benefit onError: " + e.getMessage());
                        // Both a transport error and a non-"ok" stat are reported as null, meaning
                        // failure.
                        callback.onResult(null);
                    }

                    @Override
                    public void onNext(MaBaasApiGetUserIndividualBenefitResult result) {
                        if (result != null && "ok".equals(result.stat)) {
                            // An "ok" response without a list counts as success with an empty
                            // list.
                            callback.onResult(result.benefitDataList != null ? new ArrayList<>(result.benefitDataList) : new ArrayList<>());
                        } else {
                            callback.onResult(null);
                        }
                    }
                }, e -> e));
    }

    /**
     * お気に入り店舗ごとに店舗特典を取得してまとめる. 失敗時は null を渡す
     */
    private void fetchShopBenefits(MAActivity activity, ListCallback callback) {
        // Without registered favorites, the id list is empty and the callback gets an empty list
        // straight away.
        List<String> shopIds = User.getInstance().isRegisteringFavorites(activity.getApplicationContext()) ?
                User.getInstance().getFavoriteList(activity.getApplicationContext()) : new ArrayList<>();
        fetchShopBenefits(shopIds, 0, new ArrayList<>(), activity, callback);
    }

    private void fetchShopBenefits(List<String> shopIds, int index, List<BenefitData> collected, MAActivity activity, ListCallback callback) {
        // Shops are requested one after another, and the index moves on only after a success. The
        // first failure reports null, and whatever was collected so far is discarded.
        if (index >= shopIds.size()) {
            callback.onResult(collected);
            return;
        }
        // 引数は通信項目の順（a_shop_id, n_last_check_date, n_limit, n_offset, n_benefit_id, window id, user agent）. n_limit 0 は全件
        mSubscriptions.add(MaBaasApiUtil.execGetShopBenefit(shopIds.get(index), null, 0, 0, null,
                activity.getWindowId(), activity.getUserAgent(), new Observer<MaBaasApiGetShopBenefitResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.d("BenefitRepositoryImpl get_shop_benefit onError: " + e.getMessage());
                        callback.onResult(null);
                    }

                    @Override
                    public void onNext(MaBaasApiGetShopBenefitResult result) {
                        if (result != null && "ok".equals(result.stat)) {
                            if (result.benefitDataList != null) {
                                // Results are appended in the order of the favorite list.
                                collected.addAll(result.benefitDataList);
                            }
                            fetchShopBenefits(shopIds, index + 1, collected, activity, callback);
                        } else {
                            callback.onResult(null);
                        }
                    }
                }, e -> e));
    }

    private interface ListCallback {
        void onResult(List<BenefitData> list);
    }

    public interface OnAllFetchFinishListener {
        /**
         * true means success. For executeAddNext it means that at least one item was added.
         */
        void onAllFetchFinished(boolean finished);
    }
}
