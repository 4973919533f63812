/*
 * Fetches shop search tags from the backend, caches them in SharedPreferences as JSON, and turns
 * cached tags or module settings into SearchShopMultiConditionModel lists for the condition
 * picker. A single shared instance holds at most one live request: requestShopSearchTag drops any
 * earlier subscription before starting, and cancel drops the current one. hasSearchShopTagList,
 * getSearchShopTagList and getServiceModelList read only the cache, so they see tags once a fetch
 * has saved them. Tags are grouped into sections by the first letter of their alias, and a header
 * row is emitted each time the section changes.
 */
package com.lv.imanara.custom.shop.manager;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.core.base.manager.ModuleSettingManager;
import com.lv.imanara.core.base.util.SharedPreferencesUtil;
import com.lv.imanara.core.maapi.MaBaasApiUtil;
import com.lv.imanara.core.maapi.result.MaBaasApiGetShopSearchTagListResult;
import com.lv.imanara.core.maapi.result.entity.ShopSearchTag;
import com.lv.imanara.core.module.data.ModuleSettingListItem;
import com.lv.imanara.custom.shop.model.view.SearchShopMultiConditionModel;
import com.dortalor.R;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;

import rx.Observer;
import rx.Subscription;

public class ShopSearchTagListManager {
    /**
     * The latest fetch; it is unsubscribed when a new request starts or cancel is called.
     */
    private Subscription mShopSearchTagSubscription;
    /**
     * Cache key shared by the save in onNext and the load in getSearchShopTagList.
     */
    private static final String STATE_SHOP_SEARCH_TAG_LIST = "STATE_SHOP_SEARCH_TAG_LIST";

    private static ShopSearchTagListManager instance = new ShopSearchTagListManager();
    private ShopSearchTagListManager() {}
    public static ShopSearchTagListManager getInstance() {
        return instance;
    }

    public interface ShopSearchTagListUpdaterFetchListener {
        void onFetchFinished();
    }

    public void requestShopSearchTag(MAActivity maActivity, final ShopSearchTagListUpdaterFetchListener listener) {
        // Unsubscribing first stops an older request from delivering results after a newer one has
        // started.
        if (mShopSearchTagSubscription != null) { mShopSearchTagSubscription.unsubscribe(); }

        Observer shopSearchTagObserver = new Observer<MaBaasApiGetShopSearchTagListResult>() {
            @Override
            public void onCompleted() {
                // The listener may be null; on success this runs after onNext has written the
                // cache.
                if (listener != null) {
                    listener.onFetchFinished();
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(MaBaasApiGetShopSearchTagListResult result) {
                // A null result or a null tag list leaves the previously cached tags in place.
                if (result != null && result.shopSearchTagList != null) {
                    SharedPreferencesUtil.saveCacheByJson(STATE_SHOP_SEARCH_TAG_LIST, result.shopSearchTagList);
                }
            }
        };

        // The failure callback posts the same completion notice on the UI thread, so callers get
        // onFetchFinished on both success and failure and can check hasSearchShopTagList to see
        // whether tags are available.
        mShopSearchTagSubscription = MaBaasApiUtil.execGetShopSearchTagList(maActivity.getWindowId(), maActivity.getUserAgent(), shopSearchTagObserver, (RetrofitError cause) -> {
            maActivity.runOnUiThread(() -> {
                if (listener != null) {
                    listener.onFetchFinished();
                }
            });
            return null;
        });
    }

    public void cancel() {
        if (mShopSearchTagSubscription != null) { mShopSearchTagSubscription.unsubscribe(); }
    }

    public boolean hasSearchShopTagList() {
        final ArrayList<ShopSearchTag> list = getSearchShopTagList();
        // A null cache and an empty cache both count as having no tags.
        return list != null && !list.isEmpty();
    }

    public ArrayList<ShopSearchTag> getSearchShopTagList() {
        return (ArrayList<ShopSearchTag>) SharedPreferencesUtil.loadCacheByEntity(STATE_SHOP_SEARCH_TAG_LIST, new TypeToken<List<ShopSearchTag>>(){});
    }

    private SearchShopMultiConditionModel convertToConditionModel(ShopSearchTag shopSearchTag) {
        if (shopSearchTag == null) {
            return null;
        }
        return new SearchShopMultiConditionModel(shopSearchTag.getShopSearchTagId(), shopSearchTag.getTagName(),
                shopSearchTag.getImagePath(), R.drawable.no_image_common_coupon);
    }

    /**
     * Module setting items carry no image, so the adapter hides the icon, and the placeholder is
     * 0.
     */
    private SearchShopMultiConditionModel convertToConditionModel(ModuleSettingListItem settingListItem) {
        if (settingListItem == null) {
            return null;
        }
        return new SearchShopMultiConditionModel(settingListItem.getId(), settingListItem.getValue(),
                null, 0);
    }

    public ArrayList<SearchShopMultiConditionModel> getBusinessCategoryModelList() {
        final ArrayList<SearchShopMultiConditionModel> list = new ArrayList<>();

        // A null entry in the settings list yields a null model in the result.
        for (ModuleSettingListItem shopSearchTag: ModuleSettingManager.getList("shop_categories")) {
            list.add(convertToConditionModel(shopSearchTag));
        }

        return list;
    }

    public ArrayList<SearchShopMultiConditionModel> getServiceModelList() {
        final ArrayList<SearchShopMultiConditionModel> list = new ArrayList<>();

        if (!hasSearchShopTagList()) {
            return list;
        }

        // Starting at Etc means tags with no recognized prefix at the head of the list get no
        // header. For example, aliases S1, S2, T1 give header "施設・サービス", S1, S2, header "取扱商品",
        // T1; but S1, T1, S2 gives three headers, because a header is added whenever the section
        // changes and equal sections are not merged.
        Section section = Section.Etc;
        for (ShopSearchTag shopSearchTag: getSearchShopTagList()) {
            Section s = getSection(shopSearchTag);
            if (s != section) {
                list.add(new SearchShopMultiConditionModel(s.value));
                section = s;
            }
            list.add(convertToConditionModel(shopSearchTag));
        }

        return list;
    }

    private enum Section {
        Shisetsu("施設・サービス"),
        Toriatsuai("取扱商品"),
        Pay("現金以外のお支払方法 他"),
        Etc(null);

        private String value;

        Section(String value) {
            this.value = value;
        }
    }

    /**
     * Matching is a case-sensitive check of the alias prefix: "S" maps to Shisetsu, "T" to
     * Toriatsuai, "P" to Pay; null tags, empty aliases and any other prefix map to Etc.
     */
    private static final Section getSection(ShopSearchTag shopSearchTag) {
        if (shopSearchTag == null || TextUtils.isEmpty(shopSearchTag.getTagAlias())) {
            return Section.Etc;
        }

        if (shopSearchTag.getTagAlias().startsWith("S")) {
            return Section.Shisetsu;
        } else if (shopSearchTag.getTagAlias().startsWith("T")) {
            return Section.Toriatsuai;
        } else if (shopSearchTag.getTagAlias().startsWith("P")) {
            return Section.Pay;
        }

        return Section.Etc;
    }
}
