/*
 * Opens a benefit's detail from anywhere in the module: it first records a Google Analytics event
 * and an Amplitude event, then chooses the destination from the configured detail-button pattern
 * and whether the benefit has a URL. The shorter seeDetail overloads default isShopDetail to false
 * and the source to null. The Amplitude event differs by context: shop detail events describe the
 * currently selected shop, others describe the benefit and an optional source.
 */
package com.lv.imanara.module.benefits;

import android.text.TextUtils;

import com.lv.imanara.core.base.logic.Logic;
import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil;
import com.lv.imanara.core.maapi.result.entity.BenefitData;
import com.lv.imanara.core.maapi.result.entity.Shop;
import com.lv.imanara.core.model.actor.User;
import com.lv.imanara.custom.amplitude.AmplitudeEventData;
import com.lv.imanara.custom.amplitude.AmplitudeManager;
import com.lv.imanara.custom.amplitude.EventProperty;
import com.lv.imanara.custom.benefits.CustomBenefitsUtil;

import java.util.HashMap;

/**
 * 特典画面 共通ユーティリティー
 */
public class BenefitsUtil {

    /**
     * Entry point for list screens that are not shop detail and have no source to report.
     */
    public static void seeDetail(final MAActivity activity, final BenefitData benefitData) {
        seeDetail(activity, benefitData, false);
    }

    /**
     * 詳細画面遷移.
     *
     * @param activity     activity
     * @param benefitData  詳細データ
     * @param isShopDetail 店舗詳細かどうか
     */
    public static void seeDetail(final MAActivity activity, final BenefitData benefitData, final boolean isShopDetail) {
        seeDetail(activity, benefitData, isShopDetail, null);
    }

    /**
     * 詳細画面遷移.
     *
     * @param activity     activity
     * @param benefitData  詳細データ
     * @param isShopDetail 店舗詳細かどうか
     * @param from         遷移元
     */
    public static void seeDetail(final MAActivity activity, final BenefitData benefitData, final boolean isShopDetail, final String from) {
        // Logic, built on the calling activity, performs the screen transitions in the branches
        // below.
        final Logic logic = new Logic(activity);

        HashMap<String, String> params = new HashMap<>();

        // GA 特典リストの詳細ボタン押下通知
        String ga_category = benefitData.isShopBenefit() ? "TAPPED_BENEFIT_SHOP_LIST_ITEM" : "TAPPED_BENEFIT_APP_LIST_ITEM";
        // The event label joins the action and benefit id with an underscore, e.g. shopId "12" and
        // benefitId "34" give "12_34".
        String ga_action = benefitData.isShopBenefit() ? benefitData.shopId : benefitData.benefitType;
        GoogleAnalyticsUtil.send(activity.getApplicationContext(),
                ga_category,
                ga_action + "_" + benefitData.benefitId);

        // The pattern is read once here so every branch below sees the same value.
        String pattern = BenefitsSettings.getDetailButtonPattern();

        // Amplitude情報閲覧詳細イベント送信
        if (isShopDetail) {
            // Shop detail events take shop name and id from the shop currently selected in User,
            // not from the benefit.
            sendAmplitudeInformationShopDetailEvent(activity, benefitData.benefitId, benefitData.benefitTitle);
        } else {
            sendAmplitudeInformationDetailEvent(benefitData, from);
        }

        // With the detail pattern a non-empty benefit url opens in the browser; a browser pattern
        // opens the url in its own browser, and a benefit without a url shows its detail screen.
        if (!TextUtils.isEmpty(benefitData.url) && BenefitsSettings.LIST_ITEM_DETAIL_BUTTON_DETAIL.equals(pattern)) {
            // 外部連携URLがある場合は外部画面に遷移する
            CustomBenefitsUtil.Companion.transBenefitsDetail(activity, benefitData.url);
        } else {
            // 詳細画面遷移
            if (BenefitsSettings.LIST_ITEM_DETAIL_BUTTON_EXTERNALBROWSER.equals(pattern) && !TextUtils.isEmpty(benefitData.url)) {
                // パターン:外部ブラウザ
                params.put("PARAM_KEY_OUTSIDE_URL", benefitData.url);
                // Only the outside URL is passed, with no browse type, unlike the internal browser
                // branch.
                logic.transWebContents(params);
            } else if (BenefitsSettings.LIST_ITEM_DETAIL_BUTTON_INTERNALBROWSER.equals(pattern) && !TextUtils.isEmpty(benefitData.url)) {
                // パターン:内部ブラウザ
                params.put("PARAM_KEY_OUTSIDE_URL", benefitData.url);
                // The "int" browse type is what separates this request from the external browser
                // one.
                params.put("PARAM_KEY_BROWSE_TYPE", "int");

                logic.transWebContents(params);
            } else {
                // パターン:詳細
                params.put("HeaderBarTitle", BenefitsSettings.getDetailTitle(benefitData));
                // 選択された特典情報をユーザー情報に格納
                User.getInstance().setSelectedBenefitData(activity, benefitData);
                // Also reached when the benefit has no URL, whatever the pattern; the benefit is
                // stored in User before this transition.
                logic.transBenefitsDetail(params);
            }
        }
    }

    /**
     * Amplitude店舗　お知らせ詳細イベント送信
     *
     * @param activity    activity
     * @param contentId   お知らせID
     * @param contentName お知らせ名
     */
    private static void sendAmplitudeInformationShopDetailEvent(MAActivity activity, String contentId, String contentName) {
        // Builds the "View Information Shop Detail" event from the selected shop plus the content
        // id and name.
        EventProperty property = new EventProperty();
        Shop shop = User.getInstance().getSelectedShopEntity(activity);
        property.addEventProperty("Shop_Name", shop.getCompanyName());
        property.addEventProperty("Shop_ID", shop.getShopId());
        property.addEventProperty("Content_ID", contentId);
        property.addEventProperty("Content_Name", contentName);
        AmplitudeEventData data = new AmplitudeEventData("View Information Shop Detail", property);
        AmplitudeManager.getInstance().sendEvent(data);
    }

    /**
     * Amplitudeお知らせ詳細イベント送信
     *
     * @param benefitData 画面遷移する特典情報
     * @param from        遷移元
     */
    private static void sendAmplitudeInformationDetailEvent(BenefitData benefitData, String from) {
        // Builds the "View Information Detail" event from the benefit's id, category name, title
        // and URL.
        EventProperty property = new EventProperty();
        property.addEventProperty("Content_ID", benefitData.benefitId);
        property.addEventProperty("Category", benefitData.categoryName);
        property.addEventProperty("Content_Name", benefitData.benefitTitle);
        property.addEventProperty("URL", benefitData.url);
        // The Source property is added only when the caller supplied a non-empty origin.
        if (!TextUtils.isEmpty(from)) {
            property.addEventProperty("Source", from);
        }
        AmplitudeEventData data = new AmplitudeEventData("View Information Detail", property);
        AmplitudeManager.getInstance().sendEvent(data);
    }
}
