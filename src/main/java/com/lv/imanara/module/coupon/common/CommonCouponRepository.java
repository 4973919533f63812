/*
 * Keeps one shared cache of common coupons, fills it from the individual-coupon API, and builds
 * filtered, sorted views of it. A successful executeRefresh does several things: it replaces the
 * cache, rewrites the downloaded-coupon table through CommonCouponDao, sets each coupon's status,
 * and appends favorite copies under FAVORITE_CATEGORY_ID. It then tells the listener that the call
 * ended. getCategoryList and getListByCategory read that same cache, and addFavoriteCoupon and
 * removeFavoriteCoupon edit its favorite copies in place. Until a refresh delivers a list, the
 * cache is empty and getCategoryList falls back to the configured categories.
 */
package com.lv.imanara.module.coupon.common;

import android.content.Context;
import android.text.TextUtils;

import com.lv.imanara.core.base.device.db.dao.CommonCouponDao;
import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.core.base.manager.LiteralManager;
import com.lv.imanara.core.base.util.LogUtil;
import com.lv.imanara.core.maapi.MaBaasApiUtil;
import com.lv.imanara.core.maapi.result.MaBaasApiGetUserIndividualCouponResult;
import com.lv.imanara.core.maapi.result.entity.CommonCoupon;
import com.lv.imanara.custom.coupon.CouponCategoryUtil;
import com.lv.imanara.custom.coupon.CouponFavoriteManager;
import com.lv.imanara.custom.coupon.CustomCouponCategory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

/**
 * Reached through getInstance, so every caller shares the one cache and the one pending request
 * until clear() drops the instance.
 */
public class CommonCouponRepository {
    /**
     * シングルトンインスタンス
     */
    private static CommonCouponRepository INSTANCE = null;
    /**
     * 取得したクーポンをキャッシュするリスト
     */
    private List<CommonCoupon> mCommonCouponList;

    /**
     * Given to favorite copies, which also get order -1, so the favorite category sorts ahead of
     * categories with order 0 or more.
     */
    public static final String FAVORITE_CATEGORY_ID = "9999";
    public static final String DOWNLOAD_CATEGORY_ID = "-1";
    public static final String NO_CATEGORY_ID = "0";
    /**
     * Id of the first configured category, read once when the class loads; list views for this id
     * also take coupons filed under NO_CATEGORY_ID.
     */
    public static final String ALL_CATEGORY_ID =
            CouponCategoryUtil.Companion.getCategoryList().get(0).getCategoryId();

    /**
     * The pending API request, kept so cancel() can unsubscribe it before a new request starts or
     * the cache is cleared.
     */
    private Subscription mCouponListSubscription;

    /**
     * Every new instance starts with an empty, non-null cache, so the read methods can iterate it
     * before any refresh.
     */
    private CommonCouponRepository(){
        if(mCommonCouponList == null) {
            mCommonCouponList = new ArrayList<>();
        }
    }

    /**
     * CommonCouponRepositoryインスタンスを生成.
     */
    public static CommonCouponRepository getInstance(){

        // Builds the instance lazily on first use and returns the same one until clear() resets
        // it.
        if(INSTANCE == null){
            LogUtil.e("mCommonCouponList:newInstance");
            INSTANCE = new CommonCouponRepository();
        }

        return INSTANCE;
    }

    /**
     * Stops any pending request and then empties the cache.
     */
    public void clear(){
        cancel();
        mCommonCouponList = null;
        mCommonCouponList = new ArrayList<>();
        // Dropping the static reference makes the next getInstance build a fresh repository; a
        // caller that still holds this object sees only its emptied list.
        INSTANCE = null;
    }

    /**
     * Returns the live cache rather than a copy, so changes a caller makes here also change what
     * the other methods read.
     */
    public List<CommonCoupon> getCommonCouponList() {
        return mCommonCouponList;
    }

    /**
     * Unsubscribing stops delivery to the old observer, so a late response cannot overwrite the
     * cache after a newer request or a clear.
     */
    private void cancel(){
        if(mCouponListSubscription != null){
            mCouponListSubscription.unsubscribe();
        }
    }

    /**
     * Loads the user's coupons and rebuilds the cache; isSuccess is false only when a response
     * arrives without stat "ok".
     */
    public void executeRefresh(final MAActivity activity, final CommonCouponRepository.OnAllFetchFinishListener onAllFetchFinishListener){
        // 以前のリクエストはキャンセルしておく
        cancel();

        mCouponListSubscription = MaBaasApiUtil.execGetUserIndividualCoupon(
                null,
                null,
                null,
                null,
               null,
                null,
                activity.getWindowId(),
                activity.getUserAgent(),
                new Observer<MaBaasApiGetUserIndividualCouponResult>() {
                    @Override
                    public void onCompleted() {
                        LogUtil.d(activity.getClass().getName() + " onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.d(activity.getClass().getName() + " onError: " + e.getMessage());
                        MaBaasApiUtil.checkApiFailure(null, activity, null);
                        onAllFetchFinishListener.onAllFetchFinished(true);
                    }

                    @Override
                    public void onNext(MaBaasApiGetUserIndividualCouponResult maBaasApiGetUserIndividualCouponResult) {
                        // A null result or any stat other than "ok" takes the failure branch
                        // below.
                        if(maBaasApiGetUserIndividualCouponResult != null &&
                           "ok".equals(maBaasApiGetUserIndividualCouponResult.stat)) {
                            LogUtil.d(activity.getClass().getName()+ "CommonCouponListFragment onNext 1");
                            if(maBaasApiGetUserIndividualCouponResult.commonCouponList != null){

                                // The API's list becomes the cache itself. If the response has no
                                // list, the old cache is kept and the listener is still notified.
                                mCommonCouponList = maBaasApiGetUserIndividualCouponResult.commonCouponList;

                                CommonCouponDao dao = new CommonCouponDao(activity.getApplicationContext());
                                // Every stored downloaded coupon is deleted before re-inserting,
                                // so the table then holds only coupons flagged in this response.
                                List<CommonCoupon> allDownloadCouponsFromDB = dao.selectDLCommonCouponAll();
                                for(CommonCoupon item :allDownloadCouponsFromDB){
                                    dao.deleteDLCommonCoupon(item.commonCouponId, item.couponType, item.exchangeId);
                                }


                                // For example, a coupon with commonCouponExchangeId set gets
                                // status 2 and is stored, even if downloadId is also set. One with
                                // only downloadId gets 1 and is stored. One with neither gets 0
                                // and is not stored.
                                for(CommonCoupon item :mCommonCouponList){// check coupon list which are downloaded
                                    if(item.commonCouponExchangeId != null){
                                        item.status = 2;
                                        dao.insertDLCommonCoupon(item);
                                    }else if(item.downloadId != null){
                                        item.status = 1;

                                        dao.insertDLCommonCoupon(item);
                                    }else
                                        item.status = 0;

                                }


                                // The favorite store is brought in line with the new list before
                                // its ids are read below.
                                CouponFavoriteManager.Companion.getInstance()
                                        .updateFavoriteList(mCommonCouponList);
                                List<CommonCoupon> favoriteCoupons = new ArrayList<>();
                                for (CommonCoupon item : mCommonCouponList) {
                                    // Only unexpired coupons that match a favorite id get a copy;
                                    // the original stays in its own category.
                                    for (String favoriteCouponId : CouponFavoriteManager.Companion.getInstance().getFavoriteCouponList())
                                        if (CouponFavoriteManager.Companion.getInstance().isEqualCoupon(favoriteCouponId, item) && !item.isExpired()) {
                                            CommonCoupon cloneItem = item.clone();
                                            cloneItem.categoryId = FAVORITE_CATEGORY_ID;
                                            cloneItem.categoryName = LiteralManager.getInstance().getStr("common_coupon_category_favorite");
                                            cloneItem.categoryOrder = -1;
                                            // A copy equal to one already collected, as
                                            // CommonCoupon.equals decides, is skipped.
                                            if (!favoriteCoupons.contains(cloneItem))
                                                favoriteCoupons.add(cloneItem);
                                            // After the first matching favorite id, the scan moves
                                            // to the next coupon, so one coupon yields at most one
                                            // copy.
                                            break;
                                        }
                                }

                                // Copies are appended only after the loop above, because adding to
                                // mCommonCouponList while iterating it would change the list being
                                // walked.
                                for(CommonCoupon item : favoriteCoupons){
                                    mCommonCouponList.add(item);
                                }
                            }
                            onAllFetchFinishListener.onAllFetchFinished(true);
                        }else{
                            // On failure the listener is called before checkApiFailure, the
                            // reverse of the order in onError.
                            onAllFetchFinishListener.onAllFetchFinished(false);
                            MaBaasApiUtil.checkApiFailure(maBaasApiGetUserIndividualCouponResult, activity, null);
                        }
                    }
                },
                throwable -> throwable);
    }


    /**
     * Returns a fresh list, so callers can change it without touching the cache.
     */
    public ArrayList<CommonCoupon> getListByCategory(Context context, CommonCouponCategory category){
        List<CommonCoupon> clonedFiltered = null;
        // The ALL category also collects uncategorized coupons: with ALL_CATEGORY_ID asked,
        // coupons with categoryId equal to it or "0" both pass.
        if(category.getId().equals(ALL_CATEGORY_ID)){
            // distinct() removes repeats as judged by CommonCoupon equality.
            clonedFiltered = Observable.from(mCommonCouponList)
                    .filter(item -> category.getId().equals(item.categoryId) || NO_CATEGORY_ID.equals(item.categoryId))
                    .distinct()
                    .toList()
                    .toBlocking()
                    .single();
        }else{
            clonedFiltered = Observable.from(mCommonCouponList)
                    .filter(item -> category.getId().equals(item.categoryId))
                    .distinct()
                    .toList()
                    .toBlocking()
                    .single();
        }

        // Expired coupons are dropped here, and in the ALL category the rest are ordered by
        // sortNo.
        List<CommonCoupon> commonCouponList = getCouponsForView(context, clonedFiltered, category);

        LogUtil.e("CommonCouponListFragment commonCouponList:" + commonCouponList.toString());

        return new ArrayList<CommonCoupon>(commonCouponList);
    }

    /**
     * Builds the sorted category list from the configured categories, the categories found in the
     * cache, and a favorite entry.
     */
    public List<CommonCouponCategory> getCategoryList(MAActivity activity){
        List<CommonCouponCategory> categories = new ArrayList<CommonCouponCategory>();
        List<CommonCoupon> cloned = new ArrayList<CommonCoupon>(mCommonCouponList);

        // With an empty cache the configured categories plus favorite and default entries are
        // returned as inserted, without sorting.
        if(cloned.size() == 0){
            final List<CustomCouponCategory> categoryList = CouponCategoryUtil.Companion.getCategoryList();
            for (int i=0;i < categoryList.size() ;i++) {
                final CustomCouponCategory category = categoryList.get(i);
                categories.add(new CommonCouponCategory(category.getCategoryId() ,category.getCategoryName(), category.getCategoryOrder()));
            }
            categories.add(new CommonCouponCategory(FAVORITE_CATEGORY_ID, LiteralManager.getInstance().getStr("common_coupon_category_favorite"), -1));
            categories.add(new CommonCouponCategory(NO_CATEGORY_ID, LiteralManager.getInstance().getStr("common_coupon_category_default"), 0));
            return categories;
        }

        // One entry per distinct category value found on cached coupons, as CommonCouponCategory
        // equality decides.
        List<CommonCouponCategory> couponCategories = Observable.from(cloned)
                .map(item -> (new CommonCouponCategory(item.categoryId, item.categoryName, item.categoryOrder)))
                .distinct()
                .toList()
                .toBlocking().single();


        final List<CustomCouponCategory> categoryList = CouponCategoryUtil.Companion.getCategoryList();
        for (int i=0;i < categoryList.size() ;i++) {
            final CustomCouponCategory category = categoryList.get(i);
            categories.add(new CommonCouponCategory(category.getCategoryId() ,category.getCategoryName(), category.getCategoryOrder()));
        }

        // A coupon category with an empty id or "0" adds a NO_CATEGORY_ID entry with the default
        // name and order 0.
        for (CommonCouponCategory item : couponCategories) {
            if(TextUtils.isEmpty(item.getId()) || NO_CATEGORY_ID.equals(item.getId()))
                categories.add(new CommonCouponCategory(NO_CATEGORY_ID, LiteralManager.getInstance().getStr("common_coupon_category_default"), 0));
        }

        // Stays true unless the cache itself supplied the favorite category, so a favorite entry
        // is added even when no favorites are cached.
        boolean isAdd = true;
        for (CommonCouponCategory item : couponCategories) {
            boolean isExist = false;
            for (CommonCouponCategory categoryItem : categories) {
                if (TextUtils.equals(item.getId(), categoryItem.getId())) {
                    isExist = true;
                    break;
                }
            }

            if (!isExist) {
                // Unlisted categories with id "0" are not added here; the loop above covers them
                // with the default label.
                if (TextUtils.isEmpty(item.getId()) ||  !NO_CATEGORY_ID.equals(item.getId()))
                    categories.add(item);
                if (FAVORITE_CATEGORY_ID.equals(item.getId())) {
                    isAdd = false;
                }
            }
        }

        if(isAdd){
            categories.add(new CommonCouponCategory(FAVORITE_CATEGORY_ID, LiteralManager.getInstance().getStr("common_coupon_category_favorite"), -1));
        }

        // Smaller orders come first. Collections.sort is stable, so equal orders keep their
        // insertion order.
        Collections.sort(categories, (o1, o2) -> {
            // For example, favorite (-1) comes before default (0), which comes before a category
            // with order 3.
            if(o1.getOrder() < o2.getOrder())
                return -1;
            else if(o1.getOrder() > o2.getOrder())
                return 1;
            else
                return 0; });


        LogUtil.d("getCategoryList:" + categories.toString());
        return categories;
    }

    /**
     * Keeps the unexpired coupons of list in input order, and for the ALL category reorders them
     * by sortNo.
     */
    private ArrayList<CommonCoupon> getCouponsForView(Context context, List<CommonCoupon> list, CommonCouponCategory category){
        List<CommonCoupon> listCoupons = new ArrayList<CommonCoupon>();
        List<CommonCoupon> allDownloadCouponsFromDB = new ArrayList<CommonCoupon>();

        for (CommonCoupon item : list) {
            if (item.isExpired()) {
                continue;
            }

            boolean isOneOf = false;
            for (CommonCoupon oneOfCouponsOfDB: allDownloadCouponsFromDB) {
                // Two coupons match when commonCouponId, couponType and exchangeId agree, with two
                // null exchangeIds counting as equal.
                if (item.commonCouponId.equals(oneOfCouponsOfDB.commonCouponId) && item.couponType.equals(oneOfCouponsOfDB.couponType) &&
                        (((item.exchangeId == null && oneOfCouponsOfDB.exchangeId == null) || (item.exchangeId.equals(oneOfCouponsOfDB.exchangeId))))) {
                    isOneOf = true;
                    if(oneOfCouponsOfDB.isExpired()){
                        continue;
                    }

                    listCoupons.add(oneOfCouponsOfDB);
                }
            }

            // A coupon not matched above is kept only while it is unexpired.
            if(!isOneOf && !item.isExpired()){

                listCoupons.add(item);
            }

        }

        for(CommonCoupon oneOfCouponsOfDB: allDownloadCouponsFromDB) {
            if(oneOfCouponsOfDB.isExpired()){
                continue;
            }

            boolean isOneOf = false;
            for (CommonCoupon item : list) {
                if (oneOfCouponsOfDB.commonCouponId.equals(item.commonCouponId) && oneOfCouponsOfDB.couponType.equals(item.couponType)) {
                    if (oneOfCouponsOfDB.exchangeId == null && item.exchangeId == null)
                        isOneOf = true;
                    else if (item.exchangeId.equals(oneOfCouponsOfDB.exchangeId))
                        isOneOf = true;
                }
            }

            if(!isOneOf && !oneOfCouponsOfDB.isExpired()){
                LogUtil.e("oneOfCouponsOfDB:item:" + oneOfCouponsOfDB.categoryName  + ":mCommonCouponCategory:" + category.getName());
                if(category.getId().equals(ALL_CATEGORY_ID)){
                    if(category.getId().equals(oneOfCouponsOfDB.categoryId) || NO_CATEGORY_ID.equals(oneOfCouponsOfDB.categoryId)){
                        listCoupons.add(oneOfCouponsOfDB);
                    }
                }else if(category.getId().equals(oneOfCouponsOfDB.categoryId)){
                    listCoupons.add(oneOfCouponsOfDB);
                }
            }
        }

        // For example, sortNo "3", "abc" and "120" become 3, 99 and 120, so "abc" lands between
        // the other two; any unparseable or null sortNo counts as 99.
        if(category.getId().equals(ALL_CATEGORY_ID)){
            Collections.sort(listCoupons,(o1, o2) -> {
                int couponId1 = 99;
                int couponId2 = 99;
                try{
                    couponId1 = Integer.parseInt(o1.sortNo);
                }catch (Exception e){

                }

                try{
                    couponId2 = Integer.parseInt(o2.sortNo);
                }catch (Exception e){

                }
                // Equal sortNo values compare as equal, so such coupons keep their list order.
                if(couponId1 > couponId2)
                    return 1;
                else if(couponId1 < couponId2)
                    return -1;
                else
                    return 0;
            });
        }

        // Returns a new list, separate from the working list built above.
        return new ArrayList<CommonCoupon>(listCoupons);
    }

    /**
     * Adds a favorite copy straight to the cache, without a refresh, so the next category or list
     * query shows it.
     */
    public void addFavoriteCoupon(CommonCoupon item) {
        CommonCoupon cloneItem = item.clone();
        cloneItem.categoryId = FAVORITE_CATEGORY_ID;
        cloneItem.categoryName = LiteralManager.getInstance().getStr("common_coupon_category_favorite");
        cloneItem.categoryOrder = -1;
        // Unlike the copies built in executeRefresh, this copy is marked isHiddenCode.
        cloneItem.isHiddenCode = true;
        mCommonCouponList.add(cloneItem);
    }

    /**
     * Removes one favorite copy of the given coupon from the cache; the original coupon stays.
     */
    public void removeFavoriteCoupon(CommonCoupon item){
        for (Iterator<CommonCoupon> iterator = mCommonCouponList.iterator(); iterator.hasNext();) {
            CommonCoupon value = iterator.next();
            if (value.categoryId.equals(FAVORITE_CATEGORY_ID) && value.commonCouponId.equals(item.commonCouponId) && value.couponType.equals(item.couponType)) {
                // Ids must match as in getCouponsForView; two null exchangeIds count as equal.
                if ((value.exchangeId == null && item.exchangeId == null) || value.exchangeId.equals(item.exchangeId)) {
                    // Remove the current element from the iterator and the list.
                    iterator.remove();
                    // Stopping here removes only the first matching copy, so repeated copies each
                    // need another call.
                    break;
                }
            }
        }
    }

    /**
     * Runs the whole cache, favorite copies included, through the same expiry filter as the
     * category views.
     */
    public List<CommonCoupon> getCommonCouponListMergeDLCoupon(MAActivity activity){
        // The id here is empty, so the list is sorted by sortNo only if ALL_CATEGORY_ID is also
        // empty; otherwise the cache order is kept.
        CommonCouponCategory category = new CommonCouponCategory("", NO_CATEGORY_ID, 0);
        return  getCouponsForView(activity, mCommonCouponList, category);
    }

    /**
     * Callback for executeRefresh; isSuccess is false only when a response arrives without stat
     * "ok".
     */
    public interface OnAllFetchFinishListener{
        void onAllFetchFinished(boolean isSuccess);
    }

}
