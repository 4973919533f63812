package com.lv.imanara.core.maapi;

import com.lv.imanara.core.maapi.result.MaBaasApiAppInfoResult;
import com.lv.imanara.core.maapi.result.MaBaasApiBrandListResult;
import com.lv.imanara.core.maapi.result.MaBaasApiCheckInResult;
import com.lv.imanara.core.maapi.result.MaBaasApiCommercialResult;
import com.lv.imanara.core.maapi.result.MaBaasApiCommonCouponViewIncResult;
import com.lv.imanara.core.maapi.result.MaBaasApiCouponCountResult;
import com.lv.imanara.core.maapi.result.MaBaasApiDownloadCommonCouponResult;
import com.lv.imanara.core.maapi.result.MaBaasApiExchangeCommonCouponResult;
import com.lv.imanara.core.maapi.result.MaBaasApiExchangeMultiCommonCouponResult;
import com.lv.imanara.core.maapi.result.MaBaasApiExchangeStampPrizeResult;
import com.lv.imanara.core.maapi.result.MaBaasApiGeoCodingListResult;
import com.lv.imanara.core.maapi.result.MaBaasApiGetCommonResourceResult;
import com.lv.imanara.core.maapi.result.MaBaasApiGetContactCodeResult;
import com.lv.imanara.core.maapi.result.MaBaasApiGetCouponDownloadIncrementResult;
import com.lv.imanara.core.maapi.result.MaBaasApiGetKaoMileHistoryListResult;
import com.lv.imanara.core.maapi.result.MaBaasApiGetKaoMileInfoResult;
import com.lv.imanara.core.maapi.result.MaBaasApiGetPointHistoryListResult;
import com.lv.imanara.core.maapi.result.MaBaasApiGetPointHistoryTotalResult;
import com.lv.imanara.core.maapi.result.MaBaasApiGetPointPrizeListResult;
import com.lv.imanara.core.maapi.result.MaBaasApiGetShopAccountUserCodeResult;
import com.lv.imanara.core.maapi.result.MaBaasApiGetShopBenefitResult;
import com.lv.imanara.core.maapi.result.MaBaasApiGetShopSearchTagListResult;
import com.lv.imanara.core.maapi.result.MaBaasApiGetSpecialCardNumberResult;
import com.lv.imanara.core.maapi.result.MaBaasApiGetStampCardResult;
import com.lv.imanara.core.maapi.result.MaBaasApiGetStampRallyCardResult;
import com.lv.imanara.core.maapi.result.MaBaasApiGetUserIndividualBenefitResult;
import com.lv.imanara.core.maapi.result.MaBaasApiGetUserIndividualCouponResult;
import com.lv.imanara.core.maapi.result.MaBaasApiLocationResult;
import com.lv.imanara.core.maapi.result.MaBaasApiMemberInfoFavoriteShopResult;
import com.lv.imanara.core.maapi.result.MaBaasApiMemberInfoMultiListResult;
import com.lv.imanara.core.maapi.result.MaBaasApiMemberInfoResult;
import com.lv.imanara.core.maapi.result.MaBaasApiMenuL1Result;
import com.lv.imanara.core.maapi.result.MaBaasApiMenuL2Result;
import com.lv.imanara.core.maapi.result.MaBaasApiMenuL3Result;
import com.lv.imanara.core.maapi.result.MaBaasApiMenuL4Result;
import com.lv.imanara.core.maapi.result.MaBaasApiMunicipalityListResult;
import com.lv.imanara.core.maapi.result.MaBaasApiNewShopListResult;
import com.lv.imanara.core.maapi.result.MaBaasApiOpenPushMessageResult;
import com.lv.imanara.core.maapi.result.MaBaasApiPointPrizeExchangeResult;
import com.lv.imanara.core.maapi.result.MaBaasApiPublishCouponResult;
import com.lv.imanara.core.maapi.result.MaBaasApiPushHistoryResult;
import com.lv.imanara.core.maapi.result.MaBaasApiRegisterManageCodeResult;
import com.lv.imanara.core.maapi.result.MaBaasApiRewriteInstallIdResult;
import com.lv.imanara.core.maapi.result.MaBaasApiSaveLocationResult;
import com.lv.imanara.core.maapi.result.MaBaasApiSearchProductResult;
import com.lv.imanara.core.maapi.result.MaBaasApiShopDetailResult;
import com.lv.imanara.core.maapi.result.MaBaasApiShopListResult;
import com.lv.imanara.core.maapi.result.MaBaasApiTokenRegisterResult;
import com.lv.imanara.core.maapi.result.MaBaasApiUploadReceiptResult;
import com.lv.imanara.core.maapi.result.MaBaasApiVersionResult;
import com.lv.imanara.core.maapi.result.MaBaasApiViewClickCommercialResult;
import com.lv.imanara.custom.address.MaBaasApiAddressResult;
import com.lv.imanara.custom.kaomile.api.MaBaasApiGetKaoMileCampaignCount;
import com.lv.imanara.custom.kaomile.api.MaBaasApiGetKaoMileCampaignList;
import com.lv.imanara.custom.kaomile.api.MaBaasApiGetKaoMileEntryStatusYearly;
import com.lv.imanara.custom.kaomile.api.MaBaasApiRegisterKaoMileCampaign;
import com.lv.imanara.custom.kaomile.api.MaBaasApiRegisterKaoMileYearly;
import com.lv.imanara.custom.policy.api.MaBaasApiGetMemberPolicyDateResult;
import com.lv.imanara.custom.policy.api.MaBaasApiPrivacyAgreedDateResult;

import java.util.HashMap;
import java.util.List;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.Header;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.http.PartMap;
import retrofit.mime.TypedFile;

import rx.Observable;

/**
 * Retrofit 1 interface for the one endpoint API_BASE; every call is a POST to the same path and
 * the server picks the operation from the "act" field, so the act string passed in must match the
 * method called. Each method returns an rx Observable, and nothing is sent until it is subscribed.
 */
public interface MaBaasApi {

    /** APIパス */
    static final String API_BASE = "/platformapi";

    // ------------------------------------------------------------------------
    // API "act" パラメータ
    // ------------------------------------------------------------------------

        /** アプリ情報 */
    static final String ACT_APP_INFO = "app_info";

        /** ブランド一覧 */
    static final String ACT_BRAND_LIST = "brand_list";

        /** チェックイン（企画） */
    static final String ACT_CHECK_IN = "check_in";

        /** 広告 */
    static final String ACT_COMMERCIAL = "commercial";

        /** 非会員クーポン閲覧数インクリメント（ログ収集） */
    static final String ACT_COMMON_COUPON_VIEW_INC = "common_coupon_view_inc";

        /** クーポン数カウント */
    static final String ACT_COUPON_COUNT = "coupon_count";

        /** クーポン閲覧の通過ポイントインクリメント */
    static final String ACT_COUPON_VIEW_DOWNLOAD_INCREMENT = "coupon_view_dl_inc";

        /** クーポンダウンロード */
    static final String ACT_DOWNLOAD_COMMON_COUPON = "download_common_coupon";

        /** 単品クーポン交換 */
    static final String ACT_EXCHANGE_COMMON_COUPON = "exchange_common_coupon";

        /** 住所から緯度経度の候補リストを取得 */
    static final String ACT_GEOCODING_LIST = "geocoding_list";

        /** 住所情報 */
    static final String ACT_GET_ADDRESS_INFO = "get_address_info";

    /** 汎用リソース取得 */
    static final String ACT_GET_COMMON_RESOURCE = "get_common_resource";

        /** お問い合わせコードを取得 */
    static final String ACT_GET_CONTACT_CD = "get_contact_cd";

        /** マイルキャンペーン数カウント */
    static final String ACT_GET_KAO_MILE_CAMPAIGN_COUNT = "get_kao_mile_campaign_count";

        /** マイルキャンペーンリスト取得 */
    static final String ACT_GET_KAO_MILE_CAMPAIGN_LIST = "get_kao_mile_campaign_list";

        /** マイル年度登録状況取得 */
    static final String ACT_GET_KAO_MILE_ENTRY_STATUS_YEARLY = "get_kao_mile_entry_status_yearly";

        /** マイル履歴取得 */
    static final String ACT_GET_KAO_MILE_HISTORY_LIST = "get_kao_mile_history_list";

        /** マイル情報取得 */
    static final String ACT_GET_KAO_MILE_INFO = "get_kao_mile_info";

    /** 会員ポリシー同意日時取得 */
    static final String ACT_GET_MEMBER_POLICY_AGREE = "get_member_privacy_policies_agreed_date";

        /** ポイント履歴取得 */
    static final String ACT_GET_POINT_HISTORY_LIST = "get_point_history_list";

        /** ポイント累計取得 */
    static final String ACT_GET_POINT_HISTORY_TOTAL = "get_point_history_total";

        /** ポイント交換商品リスト取得 */
    static final String ACT_GET_POINT_PRIZE_LIST = "get_point_prize_list";

        /** ショップアカウントのユーザーコードを取得 */
    static final String ACT_GET_SHOP_ACCOUNT_USER_CODE = "get_shop_account_user_cd";

        /** 特別カード番号取得 */
    static final String ACT_GET_SPECIAL_CARD_NUMBER = "get_tsuruha_hd_special_card_number";

        /** スタンプカードを取得 */
    static final String ACT_GET_STAMP_CARD = "get_stamp_card";

        /** スタンプラリーカードを取得 */
    static final String ACT_GET_STAMP_RALLY_CARD = "get_stamp_rally_card";

        /** 店舗特典を取得 */
    static final String ACT_GET_SHOP_BENEFIT = "get_shop_benefit";

        /** 店舗検索のタグリスト */
    static final String ACT_GET_SHOP_SEARCH_TAG_LIST = "get_shop_search_tag_list";

        /** ユーザー個別クーポンを取得 */
    static final String ACT_GET_USER_INDIVIDUAL_COUPON = "get_user_individual_coupon";

        /** ユーザー個別特典を取得 */
    static final String ACT_GET_USER_INDIVIDUAL_BENEFIT = "get_user_individual_benefit";

        /** ユーザー会員属性に合わせる特典を取得 */
    static final String ACT_GET_USER_INDIVIDUAL_CATEGORY_BENEFIT = "get_user_individual_category_benefit";

        /** ユーザー会員属性に合わせるクーポンを取得 */
    static final String ACT_GET_USER_INDIVIDUAL_CATEGORY_COUPON = "get_user_individual_category_coupon";

        /** お気に入り店舗を登録する */
    static final String ACT_MEMBER_INFO_FAVORITE_SHOP = "member_info_favorite_shop";

        /** 複数の会員情報を一括で取得 */
    static final String ACT_MEMBER_INFO_MULTI_LIST = "member_info_multi_list";

        /** L1メニュー情報のリストを取得 */
    static final String ACT_MENU_L1 = "menu_l1";

        /** L2メニュー情報のリストを取得 */
    static final String ACT_MENU_L2 = "menu_l2";

        /** L3メニュー情報のリストを取得 */
    static final String ACT_MENU_L3 = "menu_l3";

        /** L4メニュー情報のリストを取得 */
    static final String ACT_MENU_L4 = "menu_l4";

        /** 市区町村リストを取得 */
    static final String ACT_MUNICIPALITY_LIST = "municipality_list";

        /** マイルキャンペーンに登録 */
    static final String ACT_REGISTER_KAO_MILE_CAMPAIGN = "register_kao_mile_campaign";

        /** マイル年度登録 */
    static final String ACT_REGISTER_KAO_MILE_YEARLY = "register_kao_mile_yearly";

        /** 会員ポリシー同意日時登録 */
    static final String ACT_REGISTER_MEMBER_POLICY_AGREE = "register_member_privacy_policies_agreed_date";

        /** マネージコードを登録 */
    static final String ACT_REGISTER_MANAGE_CODE = "register_manage_code";

        /** インストールIDを上書きします。 */
    static final String ACT_REWRITE_INSTALL_ID = "rewrite_install_id";

        /** 新店舗リストを取得 */
    static final String ACT_NEW_SHOP_LIST = "new_shop_list";

        /** 通知を開く統計 */
    static final String ACT_OPEN_PUSH_MESSAGE = "open_push_message";

        /** ポイント特典に交換 */
    static final String ACT_POINT_PRIZE_EXCHANGE = "point_prize_exchange";

        /** クーポンを発行 */
    static final String ACT_PUBLISH_COUPON = "publish_coupon";

        /** プッシュ履歴を取得 */
    static final String ACT_PUSH_HISTORY = "push_history";

        /** 位置情報を保存 */
    static final String ACT_SAVE_LOCATION = "save_location";

        /** 商品を検索 */
    static final String ACT_SEARCH_TSURUHA_PRODUCT = "find_tsuruha_hd_product";

        /** 位置情報一覧取得 */
    static final String ACT_LOCATION = "location";

        /** 店舗詳細を取得 */
    static final String ACT_SHOP_DETAIL = "shop_detail";

        /** 店舗リストを取得 */
    static final String ACT_SHOP_LIST = "shop_list";

        /** スタンプ特典交換 */
    static final String ACT_STAMP_PRIZE_EXCHANGE = "stamp_prize_exchange";

        /** トークンを登録 */
    static final String ACT_TOKEN_REGISTER = "token_regist";

        /** レシートをアップロード */
    static final String ACT_UPLOAD_RECEIPT = "upload_receipt";

        /** バージョンチェック */
    static final String ACT_VERSION = "version";

        /** CM閲覧・クリック */
    static final String ACT_VIEW_CLICK_COMMERCIAL = "view_click_cm";

        /** 複数クーポン一括交換 */
    static final String ACT_MULTI_EXCHANGE_COMMON_COUPON = "multi_exchange_common_coupon";

    // ------------------------------------------------------------------------
    // リクエストヘッダのフィールド名
    // ------------------------------------------------------------------------

    /** User-Agent ヘッダ名 */
    static final String USER_AGENT = "User-Agent";

    // ------------------------------------------------------------------------
    // ボディパラメータのフィールド名
    // ------------------------------------------------------------------------

    static final String N_PLATFORM = "n_platform";
    /**
     * The fields from here to A_INSTALL_ID make up the common block that every method sends.
     * Renaming one changes the wire name for all calls at once, so it must stay in step with what
     * the server expects.
     */
    static final String A_OS_VERSION = "a_os_version";
    static final String A_USER_TOKEN = "a_user_token";
    static final String A_CAREER_UID = "a_career_uid";
    static final String A_SHOP_ACCOUNT_APP_ID = "a_shop_account_app_id";
    static final String A_APP_VERSION = "a_app_version";
    static final String A_APP_LOCALE = "a_app_locale";
    static final String A_CHECK_CODE = "a_check_code";
    static final String A_WINDOW_ID = "a_window_id";
    static final String A_INSTALL_ID = "a_install_id";

    static final String ACT = "act";

    // ------------------------------------------------------------------------
    // ボディパラメータの値
    // ------------------------------------------------------------------------

    static final String VALUE_PLATFORM_ANDROID = "2";
    /**
     * Sent in a_career_uid in place of a device identifier, as the Javadoc of several methods
     * records (a_career_uid="imei_disable_device").
     */
    static final String VALUE_CAREER_UID_FIXED = "imei_disable_device";
    /**
     * Only the constant is defined here; how it is combined into a_check_code is up to the caller,
     * so changing it changes every check code that is built from it.
     */
    static final String VALUE_CHECK_CODE_SEED_PREFIX = "imanara";

    // ------------------------------------------------------------------------
    // API 実装
    // ------------------------------------------------------------------------

    @POST(API_BASE)
    @FormUrlEncoded
    Observable<MaBaasApiAppInfoResult> appInfo(
            // --- リクエストパラメータ ---
            // act
            @Field(ACT) String act,
            // --- ヘッダ ---
            @Header(USER_AGENT) String userAgent,
            // --- ボディパラメータ ---
            // 固定
            @Field(N_PLATFORM) String nPlatform,          // v
            @Field(A_OS_VERSION) String aOsVersion,       // v
            @Field(A_USER_TOKEN) String aUserToken,       // (v)
            @Field(A_CAREER_UID) String aCareerUid,       // v
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,    // v
            @Field(A_APP_VERSION) String aAppVersion,     // v
            @Field(A_APP_LOCALE) String aAppLocale,       // v
            @Field(A_CHECK_CODE) String aCheckCode,       // v
            // 毎回
            @Field(A_WINDOW_ID) String aWindowId,         // v
            @Field(A_INSTALL_ID) String aInstallId,       // v
            // 独自付加
            @Field("n_last_updated") String nLastUpdated
    );

    /**
     * Takes only the common block. No endpoint-specific fields are sent.
     */
    @POST(API_BASE)
    @FormUrlEncoded
    Observable<MaBaasApiBrandListResult> brandList(
            // --- リクエストパラメータ ---
            // act
            @Field(ACT) String act,
            // --- ヘッダ ---
            @Header(USER_AGENT) String userAgent,
            // --- ボディパラメータ ---
            // 固定
            @Field(N_PLATFORM) String nPlatform,          // v
            @Field(A_OS_VERSION) String aOsVersion,       // v
            @Field(A_USER_TOKEN) String aUserToken,       // (v)
            @Field(A_CAREER_UID) String aCareerUid,       // v
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,    // v
            @Field(A_APP_VERSION) String aAppVersion,     // v
            @Field(A_APP_LOCALE) String aAppLocale,       // v
            @Field(A_CHECK_CODE) String aCheckCode,       // v
            // 毎回
            @Field(A_WINDOW_ID) String aWindowId,         // v
            @Field(A_INSTALL_ID) String aInstallId        // v
    );

    @POST(API_BASE)
    @FormUrlEncoded
    Observable<MaBaasApiCheckInResult> checkIn(
            // --- リクエストパラメータ ---
            // act
            @Field(ACT) String act,
            // --- ヘッダ ---
            @Header(USER_AGENT) String userAgent,
            // --- ボディパラメータ ---
            // 固定
            @Field(N_PLATFORM) String nPlatform,          // v
            @Field(A_OS_VERSION) String aOsVersion,       // v
            @Field(A_USER_TOKEN) String aUserToken,       // (v)
            @Field(A_CAREER_UID) String aCareerUid,       // v
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,    // v
            @Field(A_APP_VERSION) String aAppVersion,     // v
            @Field(A_APP_LOCALE) String aAppLocale,       // v
            @Field(A_CHECK_CODE) String aCheckCode,       // v
            // 毎回
            @Field(A_WINDOW_ID) String aWindowId,         // v
            @Field(A_INSTALL_ID) String aInstallId,       // v
            @Field("a_check_point_id") String aCheckPointId,                     // v
            @Field("a_session_id") String aSessionId,                 // v
            @Field("a_content_id") String aContentId,
            @Field("a_code1") String aCode1,
            @Field("a_code2") String aCode2,
            @Field("a_code3") String aCode3,
            @Field("a_code4") String aCode4,
            @Field("a_code5") String aCode5,
            @Field("a_address") String aAddress,                         // v
            @Field("a_floor") String aFloor,
            @Field("a_lat") String aLat,                                    // v
            @Field("a_lon") String aLon,                                    // v
            @Field("a_altitude") String aAltitude,
            @Field("a_error") String aError
    );

    /**
     * 広告イベント集計
     */
    @POST(API_BASE)
    @FormUrlEncoded
    Observable<MaBaasApiCommercialResult> commercial(
            // --- リクエストパラメータ ---
            // act
            @Field(ACT) String act,
            // --- ヘッダ ---
            @Header(USER_AGENT) String userAgent,
            // --- ボディパラメータ ---
            // 固定
            @Field(N_PLATFORM) String nPlatform,          // v
            @Field(A_OS_VERSION) String aOsVersion,       // v
            @Field(A_USER_TOKEN) String aUserToken,       // (v)
            @Field(A_CAREER_UID) String aCareerUid,       // v
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,    // v
            @Field(A_APP_VERSION) String aAppVersion,     // v
            @Field(A_APP_LOCALE) String aAppLocale,       // v
            @Field(A_CHECK_CODE) String aCheckCode,       // v
            // 毎回
            @Field(A_WINDOW_ID) String aWindowId,         // v
            @Field(A_INSTALL_ID) String aInstallId,       // v
            // 毎回
            @Field("n_override_id") String nOverrideId
    );

    /**
     * 非会員クーポン閲覧数インクリメント（ログ収集）
     *
     * @param act                     act=common_coupon_view_inc
     * @param userAgent               User-Agent
     * @param nPlatform               n_platform=2
     * @param aOsVersion              a_os_version
     * @param aUserToken              a_user_token
     * @param aCareerUid              a_career_uid="imei_disable_device"
     * @param aShopAccountAppId       a_shop_account_app_id
     * @param aAppVersion             a_app_version
     * @param aAppLocale              a_app_locale
     * @param aCheckCode              a_check_code
     * @param aWindowId               a_window_id
     * @param aInstallId              a_install_id
     * @param aCommonCouponId         非会員共通クーポンID
     * @param aCouponType             クーポン種別
     * @param aManageCode             マネージコード
     * @return オブジェクト MaBaasApiCommonCouponViewIncResult
     * @see MaBaasApiCommonCouponViewIncResult
     */
    @POST(API_BASE)
    @FormUrlEncoded
    Observable<MaBaasApiCommonCouponViewIncResult> commonCouponViewInc(
            // --- リクエストパラメータ ---
            @Field(ACT) String act,
            // --- ヘッダ ---
            @Header(USER_AGENT) String userAgent,
            // --- ボディパラメータ ---
            // 固定
            @Field(N_PLATFORM) String nPlatform,          // v
            @Field(A_OS_VERSION) String aOsVersion,       // v
            @Field(A_USER_TOKEN) String aUserToken,       // (v)
            @Field(A_CAREER_UID) String aCareerUid,       // v
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,    // v
            @Field(A_APP_VERSION) String aAppVersion,     // v
            @Field(A_APP_LOCALE) String aAppLocale,       // v
            @Field(A_CHECK_CODE) String aCheckCode,       // v
            // 毎回
            @Field(A_WINDOW_ID) String aWindowId,         // v
            @Field(A_INSTALL_ID) String aInstallId,       // v
            // 毎回
            @Field("n_common_coupon_id") String aCommonCouponId,     // v
            @Field("n_coupon_type") int aCouponType,          // v
            @Field("a_manage_code") String aManageCode         // v
    );

    /**
     * Takes only the common block. The count comes back in the result type.
     */
    @POST(API_BASE)
    @FormUrlEncoded
    Observable<MaBaasApiCouponCountResult> couponCount(
            // --- リクエストパラメータ ---
            // act
            @Field(ACT) String act,
            // --- ヘッダ ---
            @Header(USER_AGENT) String userAgent,
            // --- ボディパラメータ ---
            // 固定
            @Field(N_PLATFORM) String nPlatform,          // v
            @Field(A_OS_VERSION) String aOsVersion,       // v
            @Field(A_USER_TOKEN) String aUserToken,       // (v)
            @Field(A_CAREER_UID) String aCareerUid,       // v
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,    // v
            @Field(A_APP_VERSION) String aAppVersion,     // v
            @Field(A_APP_LOCALE) String aAppLocale,       // v
            @Field(A_CHECK_CODE) String aCheckCode,       // v
            // 毎回
            @Field(A_WINDOW_ID) String aWindowId,         // v
            @Field(A_INSTALL_ID) String aInstallId        // v
    );

    /**
     * クーポン閲覧の通過ポイントインクリメント
     *
     * @param act               act=coupon_view_dl_inc
     * @param userAgent         User-Agent
     * @param nPlatform         n_platform=2
     * @param aOsVersion        a_os_version
     * @param aUserToken        a_user_token
     * @param aCareerUid        a_career_uid="imei_disable_device"
     * @param aShopAccountAppId a_shop_account_app_id
     * @param aAppVersion       a_app_version
     * @param aAppLocale        a_app_locale
     * @param aCheckCode        a_check_code
     * @param aWindowId         a_window_id
     * @param aInstallId        a_install_id
     * @param p                 p
     * @param commonCouponId    クーポンID
     * @return オブジェクト MaBaasApiGetCouponDownloadIncrementResult
     * @see MaBaasApiGetCouponDownloadIncrementResult
     */
    @POST(API_BASE)
    @FormUrlEncoded
    Observable<MaBaasApiGetCouponDownloadIncrementResult> couponViewDownloadIncrement(
            // --- リクエストパラメータ ---
            @Field(ACT) String act,
            // --- ヘッダ ---
            @Header(USER_AGENT) String userAgent,
            // --- ボディパラメータ ---
            // 固定
            @Field(N_PLATFORM) String nPlatform,          // v
            @Field(A_OS_VERSION) String aOsVersion,       // v
            @Field(A_USER_TOKEN) String aUserToken,       // (v)
            @Field(A_CAREER_UID) String aCareerUid,       // v
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,    // v
            @Field(A_APP_VERSION) String aAppVersion,     // v
            @Field(A_APP_LOCALE) String aAppLocale,       // v
            @Field(A_CHECK_CODE) String aCheckCode,       // v
            // 毎回
            @Field(A_WINDOW_ID) String aWindowId,         // v
            @Field(A_INSTALL_ID) String aInstallId,       // v
            // 毎回
            @Field("p") String p,     // v
            @Field("n_coupon_id") String commonCouponId // v
    );

    /**
     * クーポンダウンロード
     *
     * @param act                       act=download_common_coupon
     * @param userAgent                 User-Agent
     * @param nPlatform                 n_platform=2
     * @param aOsVersion                a_os_version
     * @param aUserToken                a_user_token
     * @param aCareerUid                a_career_uid="imei_disable_device"
     * @param aShopAccountAppId         a_shop_account_app_id
     * @param aAppVersion               a_app_version
     * @param aAppLocale                a_app_locale
     * @param aCheckCode                a_check_code
     * @param aWindowId                 a_window_id
     * @param aInstallId                a_install_id
     * @param nCommonCouponId           ダウンロードクーポンID
     * @param nCouponType               クーポン種別
     * @param nStampCouponExchangeId    交換したスタンプクーポンID
     * @param aManageCode               マネージコード
     * @param aLat                      緯度
     * @param aLon                      経度
     * @return オブジェクト{@link MaBaasApiDownloadCommonCouponResult}
     */
    @POST(API_BASE)
    @FormUrlEncoded
    Observable<MaBaasApiDownloadCommonCouponResult> downloadCommonCoupon(
            // --- リクエストパラメータ ---
            @Field(ACT) String act,
            // --- ヘッダ ---
            @Header(USER_AGENT) String userAgent,
            // --- ボディパラメータ ---
            // 固定
            @Field(N_PLATFORM) String nPlatform,          // v
            @Field(A_OS_VERSION) String aOsVersion,       // v
            @Field(A_USER_TOKEN) String aUserToken,       // (v)
            @Field(A_CAREER_UID) String aCareerUid,       // v
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,    // v
            @Field(A_APP_VERSION) String aAppVersion,     // v
            @Field(A_APP_LOCALE) String aAppLocale,       // v
            @Field(A_CHECK_CODE) String aCheckCode,       // v
            // 毎回
            @Field(A_WINDOW_ID) String aWindowId,         // v
            @Field(A_INSTALL_ID) String aInstallId,       // v
            // 毎回
            @Field("n_common_coupon_id") String nCommonCouponId,     // v
            @Field("n_coupon_type") String nCouponType,               // v
            @Field("n_stamp_coupon_exchange_id") String nStampCouponExchangeId,
            // v
            @Field("a_manage_code") String aManageCode,
            @Field("a_lat") String aLat,                              // v
            @Field("a_lon") String aLon                               // v
    );

    /**
     * 単品クーポン交換
     *
     * @param act                         act=exchange_common_coupon
     * @param userAgent                   User-Agent
     * @param nPlatform                   n_platform=2
     * @param aOsVersion                  a_os_version
     * @param aUserToken                  a_user_token
     * @param aCareerUid                  a_career_uid="imei_disable_device"
     * @param aShopAccountAppId           a_shop_account_app_id
     * @param aAppVersion                 a_app_version
     * @param aAppLocale                  a_app_locale
     * @param aCheckCode                  a_check_code
     * @param aWindowId                   a_window_id
     * @param aInstallId                  a_install_id
     * @param nCommonCouponDownloadId     ダウンロードクーポンID
     * @param nCouponType                 クーポン種別
     * @param aExchangeCode               交換コード
     * @param aManageCode                 マネージコード
     * @param aLat                        緯度
     * @param aLon                        経度
     * @return オブジェクト{@link MaBaasApiExchangeCommonCouponResult}
     */
    @POST(API_BASE)
    @FormUrlEncoded
    Observable<MaBaasApiExchangeCommonCouponResult> exchangeCommonCoupon(
            // --- リクエストパラメータ ---
            @Field(ACT) String act,
            // --- ヘッダ ---
            @Header(USER_AGENT) String userAgent,
            // --- ボディパラメータ ---
            // 固定
            @Field(N_PLATFORM) String nPlatform,          // v
            @Field(A_OS_VERSION) String aOsVersion,       // v
            @Field(A_USER_TOKEN) String aUserToken,       // (v)
            @Field(A_CAREER_UID) String aCareerUid,       // v
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,    // v
            @Field(A_APP_VERSION) String aAppVersion,     // v
            @Field(A_APP_LOCALE) String aAppLocale,       // v
            @Field(A_CHECK_CODE) String aCheckCode,       // v
            // 毎回
            @Field(A_WINDOW_ID) String aWindowId,         // v
            @Field(A_INSTALL_ID) String aInstallId,       // v
            // 毎回
            @Field("n_common_coupon_download_id") String nCommonCouponDownloadId,     // v
            @Field("n_coupon_type") String nCouponType,               // v
            @Field("a_exchange_code") String aExchangeCode,              // v
            @Field("a_manage_code") String aManageCode,               // v
            @Field("a_lat") String aLat,                              // v
            @Field("a_lon") String aLon                               // v
    );

    /**
     * 複数クーポン一括交換
     *
     * @param act               act=multi_exchange_common_coupon
     * @param userAgent         User-Agent
     * @param nPlatform         n_platform=2
     * @param aOsVersion        a_os_version
     * @param aUserToken        a_user_token
     * @param aCareerUid        a_career_uid="imei_disable_device"
     * @param aShopAccountAppId a_shop_account_app_id
     * @param aAppVersion       a_app_version
     * @param aAppLocale        a_app_locale
     * @param aCheckCode        a_check_code
     * @param aWindowId         a_window_id
     * @param aInstallId        a_install_id
     * @param aManageCode       マネージコード
     * @param jsonExchangeList  一括交換クーポンのリスト
     * @return オブジェクト MaBaasApiExchangeMultiCommonCouponResult
     * @see MaBaasApiExchangeMultiCommonCouponResult
     */
    @POST(API_BASE)
    @FormUrlEncoded
    Observable<MaBaasApiExchangeMultiCommonCouponResult> exchangeMultiCommonCoupon(
            // --- リクエストパラメータ ---
            @Field(ACT) String act,
            // --- ヘッダ ---
            @Header(USER_AGENT) String userAgent,
            // --- ボディパラメータ ---
            // 固定
            @Field(N_PLATFORM) String nPlatform,          // v
            @Field(A_OS_VERSION) String aOsVersion,       // v
            @Field(A_USER_TOKEN) String aUserToken,       // (v)
            @Field(A_CAREER_UID) String aCareerUid,       // v
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,    // v
            @Field(A_APP_VERSION) String aAppVersion,     // v
            @Field(A_APP_LOCALE) String aAppLocale,       // v
            @Field(A_CHECK_CODE) String aCheckCode,       // v
            // 毎回
            @Field(A_WINDOW_ID) String aWindowId,         // v
            @Field(A_INSTALL_ID) String aInstallId,       // v
            // 毎回
            @Field("a_manage_code") String aManageCode,       // v
            @Field("json_exchange_list") String jsonExchangeList  // v
    );

    /**
     * スタンプ特典交換
     *
     * @param act       act=stamp_prize_exchange
     * @param nStampId  スタンプ企画ID
     * @param nPrizeId  交換したい特典ID
     * @param nPrizeType    特典種別
     */
    @POST(API_BASE)
    @FormUrlEncoded
    Observable<MaBaasApiExchangeStampPrizeResult> exchangeStampPrize(
            // --- リクエストパラメータ ---
            // act
            @Field(ACT) String act,
            // --- ヘッダ ---
            @Header(USER_AGENT) String userAgent,
            // --- ボディパラメータ ---
            // 固定
            @Field(N_PLATFORM) String nPlatform,          // v
            @Field(A_OS_VERSION) String aOsVersion,       // v
            @Field(A_USER_TOKEN) String aUserToken,       // (v)
            @Field(A_CAREER_UID) String aCareerUid,       // v
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,    // v
            @Field(A_APP_VERSION) String aAppVersion,     // v
            @Field(A_APP_LOCALE) String aAppLocale,       // v
            @Field(A_CHECK_CODE) String aCheckCode,       // v
            // 毎回
            @Field(A_WINDOW_ID) String aWindowId,         // v
            @Field(A_INSTALL_ID) String aInstallId,       // v
            @Field("n_stamp_id") String nStampId,     // v
            @Field("n_prize_id") String nPrizeId,     // v
            @Field("n_prize_type") int nPrizeType     // v
    );

    /**
     * 住所から緯度経度の候補リストを取得
     */
    @POST(API_BASE)
    @FormUrlEncoded
    Observable<MaBaasApiGeoCodingListResult> geoCodingList(
            // --- リクエストパラメータ ---
            // act
            @Field(ACT) String act,
            // --- ヘッダ ---
            @Header(USER_AGENT) String userAgent,
            // --- ボディパラメータ ---
            // 固定
            @Field(N_PLATFORM) String nPlatform,          // v
            @Field(A_OS_VERSION) String aOsVersion,       // v
            @Field(A_USER_TOKEN) String aUserToken,       // (v)
            @Field(A_CAREER_UID) String aCareerUid,       // v
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,    // v
            @Field(A_APP_VERSION) String aAppVersion,     // v
            @Field(A_APP_LOCALE) String aAppLocale,       // v
            @Field(A_CHECK_CODE) String aCheckCode,       // v
            // 毎回
            @Field(A_WINDOW_ID) String aWindowId,         // v
            @Field(A_INSTALL_ID) String aInstallId,        // v
            // 特定
            @Field("zh_address\t") String address
    );

    /**
     * Posts a postal code as n_zip_code, plus an "output" field whose allowed values the server
     * defines. The result type comes from the custom address package, not from core.
     */
    @POST(API_BASE)
    @FormUrlEncoded
    Observable<MaBaasApiAddressResult> getAddressInfo(
            // --- リクエストパラメータ ---
            // act
            @Field(ACT) String act,
            // --- ヘッダ ---
            @Header(USER_AGENT) String userAgent,
            // --- ボディパラメータ ---
            // 固定
            @Field(N_PLATFORM) String nPlatform,          // v
            @Field(A_OS_VERSION) String aOsVersion,       // v
            @Field(A_USER_TOKEN) String aUserToken,       // (v)
            @Field(A_CAREER_UID) String aCareerUid,       // v
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,    // v
            @Field(A_APP_VERSION) String aAppVersion,     // v
            @Field(A_APP_LOCALE) String aAppLocale,       // v
            @Field(A_CHECK_CODE) String aCheckCode,       // v
            // 毎回
            @Field(A_WINDOW_ID) String aWindowId,         // v
            @Field(A_INSTALL_ID) String aInstallId,        // v
            // 特定
            @Field("n_zip_code") String zipcode,
            @Field("output") String stroutput
    );

    /**
     * Sends the same three version fields, with the same names, as version(). Keep the two lists
     * in step if either one changes.
     */
    @POST(API_BASE)
    @FormUrlEncoded
    Observable<MaBaasApiGetCommonResourceResult> getCommonResource(
            // --- リクエストパラメータ ---
            // act
            @Field(ACT) String act,
            // --- ヘッダ ---
            @Header(USER_AGENT) String userAgent,
            // --- ボディパラメータ ---
            // 固定
            @Field(N_PLATFORM) String nPlatform,          // v
            @Field(A_OS_VERSION) String aOsVersion,       // v
            @Field(A_USER_TOKEN) String aUserToken,       // (v)
            @Field(A_CAREER_UID) String aCareerUid,       // v
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,    // v
            @Field(A_APP_VERSION) String aAppVersion,     // v
            @Field(A_APP_LOCALE) String aAppLocale,       // v
            @Field(A_CHECK_CODE) String aCheckCode,       // v
            // 毎回
            @Field(A_WINDOW_ID) String aWindowId,         // v
            @Field(A_INSTALL_ID) String aInstallId,        // v
            @Field("a_zip_file_version") String a_zip_file_version,
            @Field("a_setting_version") String a_setting_version,
            @Field("a_literal_version") String a_literal_version
    );


    /**
     * お問い合わせコードを取得
     *
     * @param act       act=get_contact_cd
     * @param userAgent User-Agent
     * @param nPlatform n_platform=2
     * @param aOsVersion    a_os_version
     * @param aUserToken    a_user_token
     * @param aCareerUid    a_career_uid
     * @param aShopAccountAppId a_shop_account_app_id
     * @param aAppVersion   a_app_version
     * @param aAppLocale    a_app_locale
     * @param aCheckCode    a_check_code
     * @param aWindowId     a_window_id
     * @param aInstallId    a_install_id
     * @return オブジェクト MaBaasApiGetContactCodeResult
     * @see MaBaasApiGetContactCodeResult
     */
    @POST(API_BASE)
    @FormUrlEncoded
    Observable<MaBaasApiGetContactCodeResult> getContactCd(
            @Field(ACT) String act,

            // ---- Header ----
            @Header(USER_AGENT) String userAgent,

            // ---- ボディ ----
            // 固定
            @Field(N_PLATFORM) String nPlatform,
            @Field(A_OS_VERSION) String aOsVersion,
            @Field(A_USER_TOKEN) String aUserToken,
            @Field(A_CAREER_UID) String aCareerUid,
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,
            @Field(A_APP_VERSION) String aAppVersion,
            @Field(A_APP_LOCALE) String aAppLocale,
            @Field(A_CHECK_CODE) String aCheckCode,
            // 毎回
            @Field(A_WINDOW_ID) String aWindowId,
            @Field(A_INSTALL_ID) String aInstallId
    );

    /**
     * マイルキャンペーン数カウント
     *
     * @param act      act=get_kao_mile_campaign_count
     * @param lastCheckDate        n_last_check_date
     * @param manageCode  マネージコード
     * @return 取得件数
     * @see MaBaasApiGetKaoMileCampaignCount
     */
    @POST(API_BASE)
    @FormUrlEncoded
    Observable<MaBaasApiGetKaoMileCampaignCount> getKaoMileCampaignCount(
            // --- リクエストパラメータ ---
            // act
            @Field(ACT) String act,
            // --- ヘッダ ---
            @Header(USER_AGENT) String userAgent,
            // --- ボディパラメータ ---
            // 固定
            @Field(N_PLATFORM) String nPlatform,          // v
            @Field(A_OS_VERSION) String aOsVersion,       // v
            @Field(A_USER_TOKEN) String aUserToken,       // (v)
            @Field(A_CAREER_UID) String aCareerUid,       // v
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,    // v
            @Field(A_APP_VERSION) String aAppVersion,     // v
            @Field(A_APP_LOCALE) String aAppLocale,       // v
            @Field(A_CHECK_CODE) String aCheckCode,       // v
            // 毎回
            @Field(A_WINDOW_ID) String aWindowId,         // v
            @Field(A_INSTALL_ID) String aInstallId,       // v
            // 毎回
            @Field("n_last_check_date") String lastCheckDate,// v
            @Field("a_manage_code") String manageCode
    );

    /**
     * マイルキャンペーンリスト取得
     *
     * @return キャンペーンリスト
     */
    @POST(API_BASE)
    @FormUrlEncoded
    Observable<MaBaasApiGetKaoMileCampaignList> getKaoMileCampaignList(
            // --- リクエストパラメータ ---
            // act
            @Field(ACT) String act,
            // --- ヘッダ ---
            @Header(USER_AGENT) String userAgent,
            // --- ボディパラメータ ---
            // 固定
            @Field(N_PLATFORM) String nPlatform,          // v
            @Field(A_OS_VERSION) String aOsVersion,       // v
            @Field(A_USER_TOKEN) String aUserToken,       // (v)
            @Field(A_CAREER_UID) String aCareerUid,       // v
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,    // v
            @Field(A_APP_VERSION) String aAppVersion,     // v
            @Field(A_APP_LOCALE) String aAppLocale,       // v
            @Field(A_CHECK_CODE) String aCheckCode,       // v
            // 毎回
            @Field(A_WINDOW_ID) String aWindowId,         // v
            @Field(A_INSTALL_ID) String aInstallId,       // v
            // 毎回
            @Field("a_campaign_id") String campaignId,// v
            @Field("a_manage_code") String manageCode
    );

    /**
     * マイル年度登録状況取得
     *
     * @return 年度登録状況
     */
    @POST(API_BASE)
    @FormUrlEncoded
    Observable<MaBaasApiGetKaoMileEntryStatusYearly> getKaoMileEntryStatusYearly(
            // --- リクエストパラメータ ---
            // act
            @Field(ACT) String act,
            // --- ヘッダ ---
            @Header(USER_AGENT) String userAgent,
            // --- ボディパラメータ ---
            // 固定
            @Field(N_PLATFORM) String nPlatform,          // v
            @Field(A_OS_VERSION) String aOsVersion,       // v
            @Field(A_USER_TOKEN) String aUserToken,       // (v)
            @Field(A_CAREER_UID) String aCareerUid,       // v
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,    // v
            @Field(A_APP_VERSION) String aAppVersion,     // v
            @Field(A_APP_LOCALE) String aAppLocale,       // v
            @Field(A_CHECK_CODE) String aCheckCode,       // v
            // 毎回
            @Field(A_WINDOW_ID) String aWindowId,         // v
            @Field(A_INSTALL_ID) String aInstallId,       // v
            @Field("a_manage_code") String manageCode
    );

    /**
     * マイル履歴取得
     *
     * @param act         act=get_kao_mile_history_list
     * @param year        年
     * @param offset      オフセット
     * @param limit       取得件数
     * @param manageCode  マネージコード
     * @return マイル履歴
     */
    @POST(API_BASE)
    @FormUrlEncoded
    Observable<MaBaasApiGetKaoMileHistoryListResult> getKaoMileHistoryList(
            // --- リクエストパラメータ ---
            // act
            @Field(ACT) String act,
            // --- ヘッダ ---
            @Header(USER_AGENT) String userAgent,
            // --- ボディパラメータ ---
            // 固定
            @Field(N_PLATFORM) String nPlatform,          // v
            @Field(A_OS_VERSION) String aOsVersion,       // v
            @Field(A_USER_TOKEN) String aUserToken,       // (v)
            @Field(A_CAREER_UID) String aCareerUid,       // v
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,    // v
            @Field(A_APP_VERSION) String aAppVersion,     // v
            @Field(A_APP_LOCALE) String aAppLocale,       // v
            @Field(A_CHECK_CODE) String aCheckCode,       // v
            // 毎回
            @Field(A_WINDOW_ID) String aWindowId,         // v
            @Field(A_INSTALL_ID) String aInstallId,       // v
            // 毎回
            @Field("a_manage_code") String manageCode,
            @Field("n_year") String year,
            @Field("n_offset") int offset,
            @Field("n_limit") int limit
    );

    /**
     * マイル情報取得
     *
     * @param act         act=get_kao_mile_info
     * @param year        年
     * @param manageCode  マネージコード
     * @return マイル情報
     */
    @POST(API_BASE)
    @FormUrlEncoded
    Observable<MaBaasApiGetKaoMileInfoResult> getKaoMileInfo(
            // --- リクエストパラメータ ---
            // act
            @Field(ACT) String act,
            // --- ヘッダ ---
            @Header(USER_AGENT) String userAgent,
            // --- ボディパラメータ ---
            // 固定
            @Field(N_PLATFORM) String nPlatform,          // v
            @Field(A_OS_VERSION) String aOsVersion,       // v
            @Field(A_USER_TOKEN) String aUserToken,       // (v)
            @Field(A_CAREER_UID) String aCareerUid,       // v
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,    // v
            @Field(A_APP_VERSION) String aAppVersion,     // v
            @Field(A_APP_LOCALE) String aAppLocale,       // v
            @Field(A_CHECK_CODE) String aCheckCode,       // v
            // 毎回
            @Field(A_WINDOW_ID) String aWindowId,         // v
            @Field(A_INSTALL_ID) String aInstallId,       // v
            // 毎回
            @Field("a_manage_code") String manageCode,
            @Field("n_year") String year
    );

    /**
     * 位置情報一覧取得
     *
     * @param act       act=location
     * @param userAgent User-Agent
     * @param nPlatform n_platform=2
     * @param aOsVersion    a_os_version
     * @param aUserToken    a_user_token
     * @param aCareerUid    a_career_uid
     * @param aShopAccountAppId a_shop_account_app_id
     * @param aAppVersion   a_app_version
     * @param aAppLocale    a_app_locale
     * @param aCheckCode    a_check_code
     * @param aWindowId     a_window_id
     * @param aInstallId    a_install_id
     * @param p             p
     * @param aShopId       店舗ID
     * @param nCouponId     クーポンID
     * @param aLat      緯度
     * @param aLon     経度
     * @return オブジェクト MaBaasApiLocationResult
     * @see MaBaasApiLocationResult
     */
    @POST(API_BASE)
    @FormUrlEncoded
    Observable<MaBaasApiLocationResult> getLocation(
            // --- リクエストパラメータ ---
            // act
            @Field(ACT) String act,
            // --- ヘッダ ---
            @Header(USER_AGENT) String userAgent,
            // --- ボディパラメータ ---
            // 固定
            @Field(N_PLATFORM) String nPlatform,          // v
            @Field(A_OS_VERSION) String aOsVersion,       // v
            @Field(A_USER_TOKEN) String aUserToken,       // (v)
            @Field(A_CAREER_UID) String aCareerUid,       // v
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,    // v
            @Field(A_APP_VERSION) String aAppVersion,     // v
            @Field(A_APP_LOCALE) String aAppLocale,       // v
            @Field(A_CHECK_CODE) String aCheckCode,       // v
            // 毎回
            @Field(A_WINDOW_ID) String aWindowId,         // v
            @Field(A_INSTALL_ID) String aInstallId,        // v
            @Field("p") String p,
            @Field("a_shop_id") String aShopId,
            @Field("n_coupon_id") String nCouponId,
            @Field("a_lat") String aLat,
            @Field("a_lon") String aLon
    );

    /**
     * 会員ポリシーの同意日時取得
     *
     * @param act       act=get_member_privacy_policies_agreed_date
     * @param userAgent User-Agent
     * @param nPlatform n_platform=2
     * @param aOsVersion a_os_version
     * @param aUserToken a_user_token
     * @param aCareerUid a_career_uid
     * @param aShopAccountAppId a_shop_account_app_id
     * @param aAppVersion a_app_version
     * @param aAppLocale a_app_locale
     * @param aCheckCode a_check_code
     * @param aWindowId a_window_id
     * @param aInstallId a_install_id
     * @param manageCode マネージコード
     * @return オブジェクト MaBaasApiGetMemberPolicyDateResult
     * @see MaBaasApiGetMemberPolicyDateResult
     */
    @POST(API_BASE)
    @FormUrlEncoded
    Observable<MaBaasApiGetMemberPolicyDateResult> getMemberPolicyAgreedDate(
            // --- リクエストパラメータ ---
            // act
            @Field(ACT) String act,
            // --- ヘッダ ---
            @Header(USER_AGENT) String userAgent,
            // --- ボディパラメータ ---
            // 固定
            @Field(N_PLATFORM) String nPlatform,          // v
            @Field(A_OS_VERSION) String aOsVersion,       // v
            @Field(A_USER_TOKEN) String aUserToken,       // (v)
            @Field(A_CAREER_UID) String aCareerUid,       // v
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,    // v
            @Field(A_APP_VERSION) String aAppVersion,     // v
            @Field(A_APP_LOCALE) String aAppLocale,       // v
            @Field(A_CHECK_CODE) String aCheckCode,       // v
            // 毎回
            @Field(A_WINDOW_ID) String aWindowId,         // v
            @Field(A_INSTALL_ID) String aInstallId,       // v
            @Field("a_manage_code") String manageCode
    );

    /**
     * ポイント履歴取得
     *
     * @return ポイント履歴
     */
    @POST(API_BASE)
    @FormUrlEncoded
    Observable<MaBaasApiGetPointHistoryListResult> getPointHistoryList(
            // --- リクエストパラメータ ---
            // act
            @Field(ACT) String act,
            // --- ヘッダ ---
            @Header(USER_AGENT) String userAgent,
            // --- ボディパラメータ ---
            // 固定
            @Field(N_PLATFORM) String nPlatform,          // v
            @Field(A_OS_VERSION) String aOsVersion,       // v
            @Field(A_USER_TOKEN) String aUserToken,       // (v)
            @Field(A_CAREER_UID) String aCareerUid,       // v
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,    // v
            @Field(A_APP_VERSION) String aAppVersion,     // v
            @Field(A_APP_LOCALE) String aAppLocale,       // v
            @Field(A_CHECK_CODE) String aCheckCode,       // v
            // 毎回
            @Field(A_WINDOW_ID) String aWindowId,         // v
            @Field(A_INSTALL_ID) String aInstallId,       // v
            // 毎回
            @Field("n_offset") int offset,
            @Field("n_limit") int limit
    );

    /**
     * ポイント累計取得
     *
     * @return ポイント累計
     */
    @POST(API_BASE)
    @FormUrlEncoded
    Observable<MaBaasApiGetPointHistoryTotalResult> getPointHistoryTotal(
            // --- リクエストパラメータ ---
            // act
            @Field(ACT) String act,
            // --- ヘッダ ---
            @Header(USER_AGENT) String userAgent,
            // --- ボディパラメータ ---
            // 固定
            @Field(N_PLATFORM) String nPlatform,          // v
            @Field(A_OS_VERSION) String aOsVersion,       // v
            @Field(A_USER_TOKEN) String aUserToken,       // (v)
            @Field(A_CAREER_UID) String aCareerUid,       // v
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,    // v
            @Field(A_APP_VERSION) String aAppVersion,     // v
            @Field(A_APP_LOCALE) String aAppLocale,       // v
            @Field(A_CHECK_CODE) String aCheckCode,       // v
            // 毎回
            @Field(A_WINDOW_ID) String aWindowId,         // v
            @Field(A_INSTALL_ID) String aInstallId       // v
    );

    /**
     * ポイント交換商品リスト取得
     *
     * @return ポイント交換商品リスト
     */
    @POST(API_BASE)
    @FormUrlEncoded
    Observable<MaBaasApiGetPointPrizeListResult> getPointPrizeList(
            // --- リクエストパラメータ ---
            // act
            @Field(ACT) String act,
            // --- ヘッダ ---
            @Header(USER_AGENT) String userAgent,
            // --- ボディパラメータ ---
            // 固定
            @Field(N_PLATFORM) String nPlatform,          // v
            @Field(A_OS_VERSION) String aOsVersion,       // v
            @Field(A_USER_TOKEN) String aUserToken,       // (v)
            @Field(A_CAREER_UID) String aCareerUid,       // v
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,    // v
            @Field(A_APP_VERSION) String aAppVersion,     // v
            @Field(A_APP_LOCALE) String aAppLocale,       // v
            @Field(A_CHECK_CODE) String aCheckCode,       // v
            // 毎回
            @Field(A_WINDOW_ID) String aWindowId,         // v
            @Field(A_INSTALL_ID) String aInstallId       // v
    );

    /**
     * ショップアカウントのユーザーコードを取得
     *
     * @param act            act=get_shop_account_user_cd
     * @param userAgent      User-Agent
     * @param nPlatform      n_platform=2
     * @param aOsVersion     a_os_version
     * @param aUserToken     a_user_token
     * @param aCareerUid     a_career_uid
     * @param aShopAccountAppId a_shop_account_app_id
     * @param aAppVersion    a_app_version
     * @param aAppLocale     a_app_locale
     * @param aCheckCode     a_check_code
     * @param aWindowId      a_window_id
     * @param aInstallId     a_install_id
     * @return オブジェクト MaBaasApiGetShopAccountUserCodeResult
     * @see MaBaasApiGetShopAccountUserCodeResult
     */
    @POST(API_BASE)
    @FormUrlEncoded
    Observable<MaBaasApiGetShopAccountUserCodeResult> getShopAccountUserCode(
            // --- リクエストパラメータ ---
            // act
            @Field(ACT) String act,
            // --- ヘッダ ---
            @Header(USER_AGENT) String userAgent,
            // --- ボディパラメータ ---
            // 固定
            @Field(N_PLATFORM) String nPlatform,          // v
            @Field(A_OS_VERSION) String aOsVersion,       // v
            @Field(A_USER_TOKEN) String aUserToken,       // (v)
            @Field(A_CAREER_UID) String aCareerUid,       // v
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,    // v
            @Field(A_APP_VERSION) String aAppVersion,     // v
            @Field(A_APP_LOCALE) String aAppLocale,       // v
            @Field(A_CHECK_CODE) String aCheckCode,       // v
            // 毎回
            @Field(A_WINDOW_ID) String aWindowId,         // v
            @Field(A_INSTALL_ID) String aInstallId       // v
    );

    /**
     * 店舗特典を取得
     *
     * @param act               act=get_shop_benefit
     * @param userAgent         User-Agent
     * @param nPlatform         n_platform=2
     * @param aOsVersion        a_os_version
     * @param aUserToken        a_user_token
     * @param aCareerUid        a_career_uid="imei_disable_device"
     * @param aShopAccountAppId a_shop_account_app_id
     * @param aAppVersion       a_app_version
     * @param aAppLocale        a_app_locale
     * @param aCheckCode        a_check_code
     * @param aWindowId         a_window_id
     * @param aInstallId        a_install_id
     * @param aShopId           店舗ID
     * @param lastCheckDate     n_last_check_date
     * @param limit             取得件数
     * @param offset            オフセット
     * @param benefitId         特典ID（単一取得時）
     * @return 特典情報オブジェクト MaBaasApiGetShopBenefitResult
     * @see MaBaasApiGetShopBenefitResult
     */
    @POST(API_BASE)
    @FormUrlEncoded
    Observable<MaBaasApiGetShopBenefitResult> getShopBenefit(
            // --- リクエストパラメータ ---
            @Field(ACT) String act,
            // --- ヘッダ ---
            @Header(USER_AGENT) String userAgent,
            // --- ボディパラメータ ---
            // 固定
            @Field(N_PLATFORM) String nPlatform,          // v
            @Field(A_OS_VERSION) String aOsVersion,       // v
            @Field(A_USER_TOKEN) String aUserToken,       // (v)
            @Field(A_CAREER_UID) String aCareerUid,       // v
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,    // v
            @Field(A_APP_VERSION) String aAppVersion,     // v
            @Field(A_APP_LOCALE) String aAppLocale,       // v
            @Field(A_CHECK_CODE) String aCheckCode,       // v
            // 毎回
            @Field(A_WINDOW_ID) String aWindowId,         // v
            @Field(A_INSTALL_ID) String aInstallId,       // v
            // 毎回
            @Field("a_shop_id") String aShopId,
            @Field("n_last_check_date") String lastCheckDate,
            @Field("n_limit") int limit,
            @Field("n_offset") int offset,
            @Field("n_benefit_id") String benefitId
    );

    /**
     * 店舗検索のタグリスト
     *
     * @param act       act=get_shop_search_tag_list
     * @param userAgent User-Agent
     * @param nPlatform n_platform=2
     * @param aOsVersion a_os_version
     * @param aUserToken a_user_token
     * @param aCareerUid a_career_uid
     * @param aShopAccountAppId a_shop_account_app_id
     * @param aAppVersion a_app_version
     * @param aAppLocale a_app_locale
     * @param aCheckCode a_check_code
     * @param aWindowId a_window_id
     * @param aInstallId a_install_id
     * @return タグリスト取得結果
     * @see MaBaasApiGetShopSearchTagListResult
     */
    @POST(API_BASE)
    @FormUrlEncoded
    Observable<MaBaasApiGetShopSearchTagListResult> getShopSearchTagList(
            // --- リクエストパラメータ ---
            // act
            @Field(ACT) String act,
            // --- ヘッダ ---
            @Header(USER_AGENT) String userAgent,
            // --- ボディパラメータ ---
            // 固定
            @Field(N_PLATFORM) String nPlatform,          // v
            @Field(A_OS_VERSION) String aOsVersion,       // v
            @Field(A_USER_TOKEN) String aUserToken,       // (v)
            @Field(A_CAREER_UID) String aCareerUid,       // v
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,    // v
            @Field(A_APP_VERSION) String aAppVersion,     // v
            @Field(A_APP_LOCALE) String aAppLocale,       // v
            @Field(A_CHECK_CODE) String aCheckCode,       // v
            // 毎回
            @Field(A_WINDOW_ID) String aWindowId,         // v
            @Field(A_INSTALL_ID) String aInstallId       // v
    );

    /**
     * 特別カード番号取得
     *
     * @return 特別カード番号
     */
    @POST(API_BASE)
    @FormUrlEncoded
    Observable<MaBaasApiGetSpecialCardNumberResult> getSpecialCardNumber(
            // --- リクエストパラメータ ---
            // act
            @Field(ACT) String act,
            // --- ヘッダ ---
            @Header(USER_AGENT) String userAgent,
            // --- ボディパラメータ ---
            // 固定
            @Field(N_PLATFORM) String nPlatform,          // v
            @Field(A_OS_VERSION) String aOsVersion,       // v
            @Field(A_USER_TOKEN) String aUserToken,       // (v)
            @Field(A_CAREER_UID) String aCareerUid,       // v
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,    // v
            @Field(A_APP_VERSION) String aAppVersion,     // v
            @Field(A_APP_LOCALE) String aAppLocale,       // v
            @Field(A_CHECK_CODE) String aCheckCode,       // v
            // 毎回
            @Field(A_WINDOW_ID) String aWindowId,         // v
            @Field(A_INSTALL_ID) String aInstallId,       // v
            @Field("a_app_code") String appCode,
            @Field("a_manage_code") String manageCode
    );

    /**
     * スタンプカードを取得
     *
     * @param act       act=get_stamp_card
     * @param userAgent User-Agent
     * @param nPlatform n_platform=2
     * @param aOsVersion a_os_version
     * @param aUserToken a_user_token
     * @param aCareerUid a_career_uid
     * @param aShopAccountAppId a_shop_account_app_id
     * @param aAppVersion a_app_version
     * @param aAppLocale a_app_locale
     * @param aCheckCode a_check_code
     * @param aWindowId a_window_id
     * @param aInstallId a_install_id
     * @return スタンプカード取得結果
     * @see MaBaasApiGetStampCardResult
     */
    @POST(API_BASE)
    @FormUrlEncoded
    Observable<MaBaasApiGetStampCardResult> getStampCard(
            // --- リクエストパラメータ ---
            // act
            @Field(ACT) String act,
            // --- ヘッダ ---
            @Header(USER_AGENT) String userAgent,
            // --- ボディパラメータ ---
            // 固定
            @Field(N_PLATFORM) String nPlatform,          // v
            @Field(A_OS_VERSION) String aOsVersion,       // v
            @Field(A_USER_TOKEN) String aUserToken,       // (v)
            @Field(A_CAREER_UID) String aCareerUid,       // v
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,    // v
            @Field(A_APP_VERSION) String aAppVersion,     // v
            @Field(A_APP_LOCALE) String aAppLocale,       // v
            @Field(A_CHECK_CODE) String aCheckCode,       // v
            // 毎回
            @Field(A_WINDOW_ID) String aWindowId,         // v
            @Field(A_INSTALL_ID) String aInstallId       // v
    );

    /**
     * スタンプラリーカードを取得
     *
     * @param act       act=get_stamp_rally_card
     * @param userAgent User-Agent
     * @param nPlatform n_platform=2
     * @param aOsVersion a_os_version
     * @param aUserToken a_user_token
     * @param aCareerUid a_career_uid
     * @param aShopAccountAppId a_shop_account_app_id
     * @param aAppVersion a_app_version
     * @param aAppLocale a_app_locale
     * @param aCheckCode a_check_code
     * @param aWindowId a_window_id
     * @param aInstallId a_install_id
     * @return スタンプラリーカード取得結果
     * @see MaBaasApiGetStampRallyCardResult
     */
    @POST(API_BASE)
    @FormUrlEncoded
    Observable<MaBaasApiGetStampRallyCardResult> getStampRallyCard(
            // --- リクエストパラメータ ---
            // act
            @Field(ACT) String act,
            // --- ヘッダ ---
            @Header(USER_AGENT) String userAgent,
            // --- ボディパラメータ ---
            // 固定
            @Field(N_PLATFORM) String nPlatform,          // v
            @Field(A_OS_VERSION) String aOsVersion,       // v
            @Field(A_USER_TOKEN) String aUserToken,       // (v)
            @Field(A_CAREER_UID) String aCareerUid,       // v
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,    // v
            @Field(A_APP_VERSION) String aAppVersion,     // v
            @Field(A_APP_LOCALE) String aAppLocale,       // v
            @Field(A_CHECK_CODE) String aCheckCode,       // v
            // 毎回
            @Field(A_WINDOW_ID) String aWindowId,         // v
            @Field(A_INSTALL_ID) String aInstallId       // v
    );

    /**
     * ユーザー個別特典を取得
     *
     * @param act               act=get_user_individual_benefit
     * @param userAgent         User-Agent
     * @param nPlatform         n_platform=2
     * @param aOsVersion        a_os_version
     * @param aUserToken        a_user_token
     * @param aCareerUid        a_career_uid="imei_disable_device"
     * @param aShopAccountAppId a_shop_account_app_id
     * @param aAppVersion       a_app_version
     * @param aAppLocale        a_app_locale
     * @param aCheckCode        a_check_code
     * @param aWindowId         a_window_id
     * @param aInstallId        a_install_id
     * @param aManageCode       マネージコード
     * @param aTemplateAlias    テンプレートID
     * @param lastCheckDate     n_last_check_date
     * @param limit             取得件数
     * @param offset            オフセット
     * @param benefitId         特典ID（単一取得時）
     * @param nIndividualId     個別ID
     * @param nBenefitType      特典種別
     * @param nCategoryId       カテゴリID
     * @return 特典取得結果
     * @see MaBaasApiGetUserIndividualBenefitResult
     */
    @POST(API_BASE)
    @FormUrlEncoded
    Observable<MaBaasApiGetUserIndividualBenefitResult> getUserIndividualBenefit(
            // --- リクエストパラメータ ---
            @Field(ACT) String act,
            // --- ヘッダ ---
            @Header(USER_AGENT) String userAgent,
            // --- ボディパラメータ ---
            // 固定
            @Field(N_PLATFORM) String nPlatform,          // v
            @Field(A_OS_VERSION) String aOsVersion,       // v
            @Field(A_USER_TOKEN) String aUserToken,       // (v)
            @Field(A_CAREER_UID) String aCareerUid,       // v
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,    // v
            @Field(A_APP_VERSION) String aAppVersion,     // v
            @Field(A_APP_LOCALE) String aAppLocale,       // v
            @Field(A_CHECK_CODE) String aCheckCode,       // v
            // 毎回
            @Field(A_WINDOW_ID) String aWindowId,         // v
            @Field(A_INSTALL_ID) String aInstallId,       // v
            // 毎回
            @Field("a_manage_code") String aManageCode,
            @Field("a_template_alias") String aTemplateAlias,
            @Field("n_last_check_date") String lastCheckDate,
            @Field("n_limit") int limit,
            @Field("n_offset") int offset,
            @Field("n_benefit_id") String benefitId,
            @Field("n_individual_id") String nIndividualId,
            @Field("n_benefit_type") String nBenefitType,
            @Field("n_category_id") String nCategoryId
    );

    /**
     * ユーザー会員属性に合わせる特典を取得
     *
     * @param act               act=get_user_individual_category_benefit
     * @param userAgent         User-Agent
     * @param nPlatform         n_platform=2
     * @param aOsVersion        a_os_version
     * @param aUserToken        a_user_token
     * @param aCareerUid        a_career_uid="imei_disable_device"
     * @param aShopAccountAppId a_shop_account_app_id
     * @param aAppVersion       a_app_version
     * @param aAppLocale        a_app_locale
     * @param aCheckCode        a_check_code
     * @param aWindowId         a_window_id
     * @param aInstallId        a_install_id
     * @param limit             取得件数
     * @param nBenefitType      特典種別
     * @param nCategoryId       カテゴリーID
     * @param aManageCode       マネージコード
     * @return 特典取得結果
     * @see MaBaasApiGetUserIndividualBenefitResult
     */
    @POST(API_BASE)
    @FormUrlEncoded
    Observable<MaBaasApiGetUserIndividualBenefitResult> getUserIndividualCategoryBenefit(
            // --- リクエストパラメータ ---
            @Field(ACT) String act,
            // --- ヘッダ ---
            @Header(USER_AGENT) String userAgent,
            // --- ボディパラメータ ---
            // 固定
            @Field(N_PLATFORM) String nPlatform,          // v
            @Field(A_OS_VERSION) String aOsVersion,       // v
            @Field(A_USER_TOKEN) String aUserToken,       // (v)
            @Field(A_CAREER_UID) String aCareerUid,       // v
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,    // v
            @Field(A_APP_VERSION) String aAppVersion,     // v
            @Field(A_APP_LOCALE) String aAppLocale,       // v
            @Field(A_CHECK_CODE) String aCheckCode,       // v
            // 毎回
            @Field(A_WINDOW_ID) String aWindowId,         // v
            @Field(A_INSTALL_ID) String aInstallId,       // v
            // 毎回
            @Field("n_limit") int limit,
            @Field("n_benefit_type") String nBenefitType,
            @Field("n_category_id") String nCategoryId,
            @Field("a_manage_code") String aManageCode
    );

    /**
     * ユーザー会員属性に合わせるクーポンを取得
     *
     * @param act                   act=get_user_individual_category_coupon
     * @param userAgent             User-Agent
     * @param nPlatform             n_platform=2
     * @param aOsVersion            a_os_version
     * @param aUserToken            a_user_token
     * @param aCareerUid            a_career_uid="imei_disable_device"
     * @param aShopAccountAppId     a_shop_account_app_id
     * @param aAppVersion           a_app_version
     * @param aAppLocale            a_app_locale
     * @param aCheckCode            a_check_code
     * @param aWindowId             a_window_id
     * @param aInstallId            a_install_id
     * @param aCouponType           クーポン種別
     * @param apiVersion            API_VER
     * @param aManageCode           マネージコード
     * @param limit                 取得件数
     * @param aCategoryId           カテゴリーID
     * @return クーポン取得結果
     * @see MaBaasApiGetUserIndividualCouponResult
     */
    @POST(API_BASE)
    @FormUrlEncoded
    Observable<MaBaasApiGetUserIndividualCouponResult> getUserIndividualCategoryCoupon(
            // --- リクエストパラメータ ---
            @Field(ACT) String act,
            // --- ヘッダ ---
            @Header(USER_AGENT) String userAgent,
            // --- ボディパラメータ ---
            // 固定
            @Field(N_PLATFORM) String nPlatform,          // v
            @Field(A_OS_VERSION) String aOsVersion,       // v
            @Field(A_USER_TOKEN) String aUserToken,       // (v)
            @Field(A_CAREER_UID) String aCareerUid,       // v
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,    // v
            @Field(A_APP_VERSION) String aAppVersion,     // v
            @Field(A_APP_LOCALE) String aAppLocale,       // v
            @Field(A_CHECK_CODE) String aCheckCode,       // v
            // 毎回
            @Field(A_WINDOW_ID) String aWindowId,         // v
            @Field(A_INSTALL_ID) String aInstallId,       // v
            // 毎回
            @Field("n_coupon_type") String aCouponType,        // v
            @Field("n_api_version") String apiVersion,
            @Field("a_manage_code") String aManageCode,
            @Field("n_limit") int limit,
            @Field("n_category_id") String aCategoryId
    );

    /**
     * ユーザー個別クーポンを取得
     *
     * @param act               act=get_user_individual_coupon
     * @param userAgent         User-Agent
     * @param nPlatform         n_platform=2
     * @param aOsVersion        a_os_version
     * @param aUserToken        a_user_token
     * @param aCareerUid        a_career_uid="imei_disable_device"
     * @param aShopAccountAppId a_shop_account_app_id
     * @param aAppVersion       a_app_version
     * @param aAppLocale        a_app_locale
     * @param aCheckCode        a_check_code
     * @param nlimit            取得件数
     * @param noffset           オフセット
     * @param aTemplateAlias    テンプレートID
     * @param lastCheckDate     n_last_check_date
     * @param aManageCode       マネージコード
     * @param aWindowId         a_window_id
     * @param aInstallId        a_install_id
     * @param nCommonCouponId   非会員クーポンID（単一取得時）
     * @param nIndividualCouponId 個人会員クーポンID（単一取得時）
     * @param nCheckinCouponId  チェックインクーポンID（単一取得時）
     * @param nCheckinPrivateCouponId チェックインプライベートクーポンID（単一取得時）
     * @param nStampCouponId    スタンプカードクーポンID（単一取得時）
     * @param aCouponType       クーポン種別
     * @param aApiVersion       API_VER
     * @return クーポン取得結果
     * @see MaBaasApiGetUserIndividualCouponResult
     */
    @POST(API_BASE)
    @FormUrlEncoded
    Observable<MaBaasApiGetUserIndividualCouponResult> getUserIndividualCoupon(
            // --- リクエストパラメータ ---
            @Field(ACT) String act,
            // --- ヘッダ ---
            @Header(USER_AGENT) String userAgent,
            // --- ボディパラメータ ---
            // 固定
            @Field(N_PLATFORM) String nPlatform,          // v
            @Field(A_OS_VERSION) String aOsVersion,       // v
            @Field(A_USER_TOKEN) String aUserToken,       // (v)
            @Field(A_CAREER_UID) String aCareerUid,       // v
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,    // v
            @Field(A_APP_VERSION) String aAppVersion,     // v
            @Field(A_APP_LOCALE) String aAppLocale,       // v
            @Field(A_CHECK_CODE) String aCheckCode,       // v
            // 毎回
            @Field("n_limit") String nlimit,
            @Field("n_offset") String noffset,
            @Field("a_template_alias") String aTemplateAlias,
            @Field("n_last_check_date") String lastCheckDate,
            @Field("a_manage_code") String aManageCode,
            @Field(A_WINDOW_ID) String aWindowId,         // v
            @Field(A_INSTALL_ID) String aInstallId,       // v
            // 毎回
            @Field("n_common_coupon_id") String nCommonCouponId,
            @Field("n_individual_coupon_id") String nIndividualCouponId,
            @Field("n_checkin_coupon_id") String nCheckinCouponId,
            @Field("n_checkin_private_coupon_id") String nCheckinPrivateCouponId,
            @Field("n_stamp_coupon_id") String nStampCouponId,
            @Field("n_coupon_type") String aCouponType,
            @Field("n_api_version") String aApiVersion
    );

    /**
     * 会員情報
     *
     * @param act               act=member_info
     * @param userAgent         User-Agent
     * @param nPlatform         n_platform=2
     * @param aOsVersion        a_os_version
     * @param aUserToken        a_user_token
     * @param aCareerUid        a_career_uid="imei_disable_device"
     * @param aShopAccountAppId a_shop_account_app_id
     * @param aAppVersion       a_app_version
     * @param aAppLocale        a_app_locale
     * @param aCheckCode        a_check_code
     * @param aWindowId         a_window_id
     * @param aInstallId        a_install_id
     * @param zhName            ユーザー名
     * @param nGender           性別
     * @param nBirthYear        生年
     * @param nBirthMonth       生月
     * @param nBirthDay         生日
     * @param nBloodType        血液型
     * @param nJob              職業
     * @param aZipCode          郵便番号
     * @param nPrefecture       都道府県
     * @param aManageCode       マネージコード
     * @param aMunicipalityId   市区町村ID
     * @param nBrandMasterId    ブランド ID
     * @param aUuid             UUID
     * @param zhOpt1            拡張項目1
     * @param zhOpt2            拡張項目2
     * @param zhOpt3            拡張項目3
     * @param zhOpt4            拡張項目4
     * @param zhOpt5            拡張項目5
     * @param zhOpt6            拡張項目6
     * @param zhOpt7            拡張項目7
     * @param zhOpt8            拡張項目8
     * @param zhOpt9            拡張項目9
     * @param zhOpt10           拡張項目10
     * @return オブジェクト MaBaasApiMemberInfoResult
     * @see MaBaasApiMemberInfoResult
     */
    @POST(API_BASE)
    @FormUrlEncoded
    Observable<MaBaasApiMemberInfoResult> memberInfo(
            // --- リクエストパラメータ ---
            // act
            @Field(ACT) String act,
            // --- ヘッダ ---
            @Header(USER_AGENT) String userAgent,
            // --- ボディパラメータ ---
            // 固定
            @Field(N_PLATFORM) String nPlatform,          // v
            @Field(A_OS_VERSION) String aOsVersion,       // v
            @Field(A_USER_TOKEN) String aUserToken,       // (v)
            @Field(A_CAREER_UID) String aCareerUid,       // v
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,    // v
            @Field(A_APP_VERSION) String aAppVersion,     // v
            @Field(A_APP_LOCALE) String aAppLocale,       // v
            @Field(A_CHECK_CODE) String aCheckCode,       // v
            // 毎回
            @Field(A_WINDOW_ID) String aWindowId,         // v
            @Field(A_INSTALL_ID) String aInstallId,       // v
            // 毎回
            @Field("zh_name") String zhName,
            @Field("n_gender") String nGender,
            @Field("n_birth_year") String nBirthYear,
            @Field("n_birth_month") String nBirthMonth,
            @Field("n_birth_day") String nBirthDay,
            @Field("n_blood_type") String nBloodType,
            @Field("n_job") String nJob,          // v
            @Field("a_zip_code") String aZipCode,
            @Field("n_prefecture") String nPrefecture,
            @Field("a_manage_code") String aManageCode,
            @Field("a_municipality_id") String aMunicipalityId,
            @Field("n_brand_master_id") String nBrandMasterId,
            @Field("a_uuid") String aUuid,
            @Field("zh_opt1") String zhOpt1,
            @Field("zh_opt2") String zhOpt2,
            @Field("zh_opt3") String zhOpt3,
            @Field("zh_opt4") String zhOpt4,
            @Field("zh_opt5") String zhOpt5,
            @Field("zh_opt6") String zhOpt6,
            @Field("zh_opt7") String zhOpt7,
            @Field("zh_opt8") String zhOpt8,
            @Field("zh_opt9") String zhOpt9,
            @Field("zh_opt10") String zhOpt10
    );

    /**
     * お気に入り店舗を登録する
     *
     * @return お気に入り店舗登録結果
     */
    @POST(API_BASE)
    @FormUrlEncoded
    Observable<MaBaasApiMemberInfoFavoriteShopResult> memberInfoFavoriteShop(
            // --- リクエストパラメータ ---
            // act
            @Field(ACT) String act,
            // --- ヘッダ ---
            @Header(USER_AGENT) String userAgent,
            // --- ボディパラメータ ---
            // 固定
            @Field(N_PLATFORM) String nPlatform,          // v
            @Field(A_OS_VERSION) String aOsVersion,       // v
            @Field(A_USER_TOKEN) String aUserToken,       // (v)
            @Field(A_CAREER_UID) String aCareerUid,       // v
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,    // v
            @Field(A_APP_VERSION) String aAppVersion,     // v
            @Field(A_APP_LOCALE) String aAppLocale,       // v
            @Field(A_CHECK_CODE) String aCheckCode,       // v
            // 毎回
            @Field(A_WINDOW_ID) String aWindowId,         // v
            @Field(A_INSTALL_ID) String aInstallId,       // v
            // 毎回
            @Field("a_favorite_shop_id[]") List<String> nShopFavoriteArrays,
            @Field("a_mode") String aMode
    );

    /**
     * 複数の会員情報を一括で取得
     *
     * @return 会員情報
     */
    @POST(API_BASE)
    @FormUrlEncoded
    Observable<MaBaasApiMemberInfoMultiListResult> memberInfoMultiList(
            // --- リクエストパラメータ ---
            // act
            @Field(ACT) String act,
            // --- ヘッダ ---
            @Header(USER_AGENT) String userAgent,
            // --- ボディパラメータ ---
            // 固定
            @Field(N_PLATFORM) String nPlatform,          // v
            @Field(A_OS_VERSION) String aOsVersion,       // v
            @Field(A_USER_TOKEN) String aUserToken,       // (v)
            @Field(A_CAREER_UID) String aCareerUid,       // v
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,    // v
            @Field(A_APP_VERSION) String aAppVersion,     // v
            @Field(A_APP_LOCALE) String aAppLocale,       // v
            @Field(A_CHECK_CODE) String aCheckCode,       // v
            // 毎回
            @Field(A_WINDOW_ID) String aWindowId,         // v
            @Field(A_INSTALL_ID) String aInstallId       // v
    );

    /**
     * 階層メニュー 1階層目を取得
     */
    @POST(API_BASE)
    @FormUrlEncoded
    Observable<MaBaasApiMenuL1Result> menuL1(
            // --- リクエストパラメータ ---
            // act
            @Field(ACT) String act,
            // --- ヘッダ ---
            @Header(USER_AGENT) String userAgent,
            // --- ボディパラメータ ---
            // 固定
            @Field(N_PLATFORM) String nPlatform,          // v
            @Field(A_OS_VERSION) String aOsVersion,       // v
            @Field(A_USER_TOKEN) String aUserToken,       // (v)
            @Field(A_CAREER_UID) String aCareerUid,       // v
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,    // v
            @Field(A_APP_VERSION) String aAppVersion,     // v
            @Field(A_APP_LOCALE) String aAppLocale,       // v
            @Field(A_CHECK_CODE) String aCheckCode,       // v
            // 毎回
            @Field(A_WINDOW_ID) String aWindowId,         // v
            @Field(A_INSTALL_ID) String aInstallId        // v
    );

    /**
     * 階層メニュー 2階層目を取得（親メニューID指定）
     */
    @POST(API_BASE)
    @FormUrlEncoded
    Observable<MaBaasApiMenuL2Result> menuL2(
            // --- リクエストパラメータ ---
            // act
            @Field(ACT) String act,
            // --- ヘッダ ---
            @Header(USER_AGENT) String userAgent,
            // --- ボディパラメータ ---
            // 固定
            @Field(N_PLATFORM) String nPlatform,          // v
            @Field(A_OS_VERSION) String aOsVersion,       // v
            @Field(A_USER_TOKEN) String aUserToken,       // (v)
            @Field(A_CAREER_UID) String aCareerUid,       // v
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,    // v
            @Field(A_APP_VERSION) String aAppVersion,     // v
            @Field(A_APP_LOCALE) String aAppLocale,       // v
            @Field(A_CHECK_CODE) String aCheckCode,       // v
            // 毎回
            @Field(A_WINDOW_ID) String aWindowId,         // v
            @Field(A_INSTALL_ID) String aInstallId,       // v
            // 親メニューID
            @Field("n_menu_id") String nMenuId
    );

    /**
     * 階層メニュー 3階層目を取得（親メニューID指定）
     */
    @POST(API_BASE)
    @FormUrlEncoded
    Observable<MaBaasApiMenuL3Result> menuL3(
            // --- リクエストパラメータ ---
            // act
            @Field(ACT) String act,
            // --- ヘッダ ---
            @Header(USER_AGENT) String userAgent,
            // --- ボディパラメータ ---
            // 固定
            @Field(N_PLATFORM) String nPlatform,          // v
            @Field(A_OS_VERSION) String aOsVersion,       // v
            @Field(A_USER_TOKEN) String aUserToken,       // (v)
            @Field(A_CAREER_UID) String aCareerUid,       // v
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,    // v
            @Field(A_APP_VERSION) String aAppVersion,     // v
            @Field(A_APP_LOCALE) String aAppLocale,       // v
            @Field(A_CHECK_CODE) String aCheckCode,       // v
            // 毎回
            @Field(A_WINDOW_ID) String aWindowId,         // v
            @Field(A_INSTALL_ID) String aInstallId,       // v
            // 親メニューID
            @Field("n_menu_id") String nMenuId
    );

    /**
     * 階層メニュー 4階層目を取得（親メニューID指定）
     */
    @POST(API_BASE)
    @FormUrlEncoded
    Observable<MaBaasApiMenuL4Result> menuL4(
            // --- リクエストパラメータ ---
            // act
            @Field(ACT) String act,
            // --- ヘッダ ---
            @Header(USER_AGENT) String userAgent,
            // --- ボディパラメータ ---
            // 固定
            @Field(N_PLATFORM) String nPlatform,          // v
            @Field(A_OS_VERSION) String aOsVersion,       // v
            @Field(A_USER_TOKEN) String aUserToken,       // (v)
            @Field(A_CAREER_UID) String aCareerUid,       // v
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,    // v
            @Field(A_APP_VERSION) String aAppVersion,     // v
            @Field(A_APP_LOCALE) String aAppLocale,       // v
            @Field(A_CHECK_CODE) String aCheckCode,       // v
            // 毎回
            @Field(A_WINDOW_ID) String aWindowId,         // v
            @Field(A_INSTALL_ID) String aInstallId,       // v
            // 親メニューID
            @Field("n_menu_id") String nMenuId
    );

    /**
     * 市区町村一覧を取得
     */
    @POST(API_BASE)
    @FormUrlEncoded
    Observable<MaBaasApiMunicipalityListResult> municipalityList(
            // --- リクエストパラメータ ---
            // act
            @Field(ACT) String act,
            // --- ヘッダ ---
            @Header(USER_AGENT) String userAgent,
            // --- ボディパラメータ ---
            // 固定
            @Field(N_PLATFORM) String nPlatform,          // v
            @Field(A_OS_VERSION) String aOsVersion,       // v
            @Field(A_USER_TOKEN) String aUserToken,       // (v)
            @Field(A_CAREER_UID) String aCareerUid,       // v
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,    // v
            @Field(A_APP_VERSION) String aAppVersion,     // v
            @Field(A_APP_LOCALE) String aAppLocale,       // v
            @Field(A_CHECK_CODE) String aCheckCode,       // v
            // 毎回
            @Field(A_WINDOW_ID) String aWindowId,         // v
            @Field(A_INSTALL_ID) String aInstallId,       // v
            // 都道府県ID
            @Field("n_pref_id") String nPrefId
    );

    /**
     * ポイント特典に交換
     *
     * @return 交換結果
     */
    @POST(API_BASE)
    @FormUrlEncoded
    Observable<MaBaasApiPointPrizeExchangeResult> pointPrizeExchange(
            // --- リクエストパラメータ ---
            // act
            @Field(ACT) String act,
            // --- ヘッダ ---
            @Header(USER_AGENT) String userAgent,
            // --- ボディパラメータ ---
            // 固定
            @Field(N_PLATFORM) String nPlatform,          // v
            @Field(A_OS_VERSION) String aOsVersion,       // v
            @Field(A_USER_TOKEN) String aUserToken,       // (v)
            @Field(A_CAREER_UID) String aCareerUid,       // v
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,    // v
            @Field(A_APP_VERSION) String aAppVersion,     // v
            @Field(A_APP_LOCALE) String aAppLocale,       // v
            @Field(A_CHECK_CODE) String aCheckCode,       // v
            // 毎回
            @Field(A_WINDOW_ID) String aWindowId,         // v
            @Field(A_INSTALL_ID) String aInstallId,       // v
            // 毎回
            @Field("n_prize_id") String nPrizeId,
            @Field("n_prize_type") int nPrizeType
    );

    /**
     * クーポンを発行
     *
     * @param act               act=publish_coupon
     * @param userAgent         User-Agent
     * @param nPlatform         n_platform=2
     * @param aOsVersion        a_os_version
     * @param aUserToken        a_user_token
     * @param aCareerUid        a_career_uid
     * @param aShopAccountAppId a_shop_account_app_id
     * @param aAppVersion       a_app_version
     * @param aAppLocale        a_app_locale
     * @param aCheckCode        a_check_code
     * @param aWindowId         a_window_id
     * @param aInstallId        a_install_id
     * @param aManageCode       マネージコード
     * @param nPublishTimingType    発行タイミング種別
     * @param aPublishCode      発行コード
     * @return オブジェクト MaBaasApiPublishCouponResult
     * @see MaBaasApiPublishCouponResult
     */
    @POST(API_BASE)
    @FormUrlEncoded
    Observable<MaBaasApiPublishCouponResult> publishCoupon(
            // --- リクエストパラメータ ---
            // act
            @Field(ACT) String act,
            // --- ヘッダ ---
            @Header(USER_AGENT) String userAgent,
            // --- ボディパラメータ ---
            // 固定
            @Field(N_PLATFORM) String nPlatform,          // v
            @Field(A_OS_VERSION) String aOsVersion,       // v
            @Field(A_USER_TOKEN) String aUserToken,       // (v)
            @Field(A_CAREER_UID) String aCareerUid,       // v
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,    // v
            @Field(A_APP_VERSION) String aAppVersion,     // v
            @Field(A_APP_LOCALE) String aAppLocale,       // v
            @Field(A_CHECK_CODE) String aCheckCode,       // v
            // 毎回
            @Field(A_WINDOW_ID) String aWindowId,         // v
            @Field(A_INSTALL_ID) String aInstallId,       // v
            // 毎回
            @Field("a_manage_code") String aManageCode,
            @Field("n_publish_timing_type") String nPublishTimingType,
            @Field("a_publish_code") String aPublishCode

    );

    /**
     * プッシュ履歴を取得
     *
     * @param act               act=push_history
     * @param userAgent         User-Agent
     * @param nPlatform         n_platform=2
     * @param aOsVersion        a_os_version
     * @param aUserToken        a_user_token
     * @param aCareerUid        a_career_uid="imei_disable_device"
     * @param aShopAccountAppId a_shop_account_app_id
     * @param aAppVersion       a_app_version
     * @param aAppLocale        a_app_locale
     * @param aCheckCode        a_check_code
     * @param aWindowId         a_window_id
     * @param aInstallId        a_install_id
     * @param limit             取得件数
     * @param offset            オフセット
     * @param lastCheckDate     n_last_check_date
     * @return プッシュリスト取得結果
     * @see MaBaasApiPushHistoryResult
     */
    @POST(API_BASE)
    @FormUrlEncoded
    Observable<MaBaasApiPushHistoryResult> pushHistory(
            // --- リクエストパラメータ ---
            // act
            @Field(ACT) String act,
            // --- ヘッダ ---
            @Header(USER_AGENT) String userAgent,
            // --- ボディパラメータ ---
            // 固定
            @Field(N_PLATFORM) String nPlatform,          // v
            @Field(A_OS_VERSION) String aOsVersion,       // v
            @Field(A_USER_TOKEN) String aUserToken,       // (v)
            @Field(A_CAREER_UID) String aCareerUid,       // v
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,    // v
            @Field(A_APP_VERSION) String aAppVersion,     // v
            @Field(A_APP_LOCALE) String aAppLocale,       // v
            @Field(A_CHECK_CODE) String aCheckCode,       // v
            // 毎回
            @Field(A_WINDOW_ID) String aWindowId,         // v
            @Field(A_INSTALL_ID) String aInstallId,       // v
            // 毎回
            @Field("n_limit") int limit,
            @Field("n_offset") int offset,
            @Field("n_last_check_date") String lastCheckDate
    );

    /**
     * マイルキャンペーンに登録
     *
     * @return 登録結果
     */
    @POST(API_BASE)
    @FormUrlEncoded
    Observable<MaBaasApiRegisterKaoMileCampaign> registerKaoMileCampaign(
            // --- リクエストパラメータ ---
            // act
            @Field(ACT) String act,
            // --- ヘッダ ---
            @Header(USER_AGENT) String userAgent,
            // --- ボディパラメータ ---
            // 固定
            @Field(N_PLATFORM) String nPlatform,          // v
            @Field(A_OS_VERSION) String aOsVersion,       // v
            @Field(A_USER_TOKEN) String aUserToken,       // (v)
            @Field(A_CAREER_UID) String aCareerUid,       // v
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,    // v
            @Field(A_APP_VERSION) String aAppVersion,     // v
            @Field(A_APP_LOCALE) String aAppLocale,       // v
            @Field(A_CHECK_CODE) String aCheckCode,       // v
            // 毎回
            @Field(A_WINDOW_ID) String aWindowId,         // v
            @Field(A_INSTALL_ID) String aInstallId,       // v
            // 毎回
            @Field("a_campaign_id") String campaignId,// v
            @Field("a_manage_code") String manageCode
    );

    /**
     * マイル年度登録
     *
     * @return 登録結果
     */
    @POST(API_BASE)
    @FormUrlEncoded
    Observable<MaBaasApiRegisterKaoMileYearly> registerKaoMileYearly(
            // --- リクエストパラメータ ---
            // act
            @Field(ACT) String act,
            // --- ヘッダ ---
            @Header(USER_AGENT) String userAgent,
            // --- ボディパラメータ ---
            // 固定
            @Field(N_PLATFORM) String nPlatform,          // v
            @Field(A_OS_VERSION) String aOsVersion,       // v
            @Field(A_USER_TOKEN) String aUserToken,       // (v)
            @Field(A_CAREER_UID) String aCareerUid,       // v
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,    // v
            @Field(A_APP_VERSION) String aAppVersion,     // v
            @Field(A_APP_LOCALE) String aAppLocale,       // v
            @Field(A_CHECK_CODE) String aCheckCode,       // v
            // 毎回
            @Field(A_WINDOW_ID) String aWindowId,         // v
            @Field(A_INSTALL_ID) String aInstallId,       // v
            // 毎回
            @Field("n_entry_year") String entryYear,// v
            @Field("a_manage_code") String manageCode
    );

    /**
     * マネージコードを登録
     *
     * @param act               act=register_manage_code
     * @param userAgent         User-Agent
     * @param nPlatform         n_platform=2
     * @param aOsVersion        a_os_version
     * @param aUserToken        a_user_token
     * @param aCareerUid        a_career_uid="imei_disable_device"
     * @param aShopAccountAppId        a_shop_account_app_id
     * @param aAppVersion       a_app_version
     * @param aAppLocale        a_app_locale
     * @param aCheckCode        a_check_code
     * @param aWindowId         a_window_id
     * @param aInstallId        a_install_id
     * @param aManageCode       マネージコード
     * @return オブジェクト MaBaasApiRegisterManageCodeResult
     * @see MaBaasApiRegisterManageCodeResult
     */
    @POST(API_BASE)
    @FormUrlEncoded
    Observable<MaBaasApiRegisterManageCodeResult> registerManageCode(
            // --- リクエストパラメータ ---
            // act
            @Field(ACT) String act,
            // --- ヘッダ ---
            @Header(USER_AGENT) String userAgent,
            // --- ボディパラメータ ---
            // 固定
            @Field(N_PLATFORM) String nPlatform,          // v
            @Field(A_OS_VERSION) String aOsVersion,       // v
            @Field(A_USER_TOKEN) String aUserToken,       // (v)
            @Field(A_CAREER_UID) String aCareerUid,       // v
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,    // v
            @Field(A_APP_VERSION) String aAppVersion,     // v
            @Field(A_APP_LOCALE) String aAppLocale,       // v
            @Field(A_CHECK_CODE) String aCheckCode,       // v
            // 毎回
            @Field(A_WINDOW_ID) String aWindowId,         // v
            @Field(A_INSTALL_ID) String aInstallId,       // v
            // マネージコード
            @Field("a_manage_code") String aManageCode
    );

    /**
     * 会員ポリシーの同意日時登録
     *
     * @param act       act=register_member_privacy_policies_agreed_date
     * @param userAgent User-Agent
     * @param nPlatform n_platform=2
     * @param aOsVersion a_os_version
     * @param aUserToken a_user_token
     * @param aCareerUid a_career_uid
     * @param aShopAccountAppId a_shop_account_app_id
     * @param aAppVersion a_app_version
     * @param aAppLocale a_app_locale
     * @param aCheckCode a_check_code
     * @param aWindowId a_window_id
     * @param aInstallId a_install_id
     * @param manageCode マネージコード
     * @return オブジェクト MaBaasApiPrivacyAgreedDateResult
     * @see MaBaasApiPrivacyAgreedDateResult
     */
    @POST(API_BASE)
    @FormUrlEncoded
    Observable<MaBaasApiPrivacyAgreedDateResult> registerMemberPolicyAgreedDate(
            // --- リクエストパラメータ ---
            // act
            @Field(ACT) String act,
            // --- ヘッダ ---
            @Header(USER_AGENT) String userAgent,
            // --- ボディパラメータ ---
            // 固定
            @Field(N_PLATFORM) String nPlatform,          // v
            @Field(A_OS_VERSION) String aOsVersion,       // v
            @Field(A_USER_TOKEN) String aUserToken,       // (v)
            @Field(A_CAREER_UID) String aCareerUid,       // v
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,    // v
            @Field(A_APP_VERSION) String aAppVersion,     // v
            @Field(A_APP_LOCALE) String aAppLocale,       // v
            @Field(A_CHECK_CODE) String aCheckCode,       // v
            // 毎回
            @Field(A_WINDOW_ID) String aWindowId,         // v
            @Field(A_INSTALL_ID) String aInstallId,       // v
            @Field("a_manage_code") String manageCode
    );

    /**
     * インストールIDを上書きします。
     */
    @POST(API_BASE)
    @FormUrlEncoded
    Observable<MaBaasApiRewriteInstallIdResult> rewriteInstallId(
            // --- リクエストパラメータ ---
            @Field(ACT) String act,
            // --- ヘッダ ---
            @Header(USER_AGENT) String userAgent,
            // --- ボディパラメータ ---
            // 固定
            @Field(N_PLATFORM) String nPlatform,          // v
            @Field(A_OS_VERSION) String aOsVersion,       // v
            @Field(A_USER_TOKEN) String aUserToken,       // (v)
            @Field(A_CAREER_UID) String aCareerUid,       // v
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,    // v
            @Field(A_APP_VERSION) String aAppVersion,     // v
            @Field(A_APP_LOCALE) String aAppLocale,       // v
            @Field(A_CHECK_CODE) String aCheckCode,       // v
            // 毎回
            @Field(A_WINDOW_ID) String aWindowId,         // v
            @Field(A_INSTALL_ID) String aInstallId       // v
    );

    /**
     * 新店舗リストを取得
     *
     * @return 店舗リスト取得結果
     */
    @POST(API_BASE)
    @FormUrlEncoded
    Observable<MaBaasApiNewShopListResult> newShopList(
            // --- リクエストパラメータ ---
            // act
            @Field(ACT) String act,
            // --- ヘッダ ---
            @Header(USER_AGENT) String userAgent,
            // --- ボディパラメータ ---
            // 固定
            @Field(N_PLATFORM) String nPlatform,          // v
            @Field(A_OS_VERSION) String aOsVersion,       // v
            @Field(A_USER_TOKEN) String aUserToken,       // (v)
            @Field(A_CAREER_UID) String aCareerUid,       // v
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,    // v
            @Field(A_APP_VERSION) String aAppVersion,     // v
            @Field(A_APP_LOCALE) String aAppLocale,       // v
            @Field(A_CHECK_CODE) String aCheckCode,       // v
            // 毎回
            @Field(A_WINDOW_ID) String aWindowId,         // v
            @Field(A_INSTALL_ID) String aInstallId,       // v
            // 毎回
            @Field("a_lat") String aLat,
            @Field("a_lon") String aLon,
            @Field("n_range") int nRange,
            @Field("a_pref_id") String aPrefId,
            @Field("a_business_id") String aBusinessId,
            @Field("a_brand_id") String aBrandId,
            @Field("zh_company_name") String zhCompanyName,
            @Field("n_offset") int nOffset,
            @Field("n_limit") int nLimit,
            @Field("a_municipality_id") String aMunicipalityId,
            @Field("a_shop_search_tag_id") String aShopSearchTagId,
            @Field("a_shop_id") String aShopId,
            @Field("a_tsc_cd") String aTscCd
    );

    /**
     * 通知を開く統計
     *
     * @return 通知を開く統計
     */
    @POST(API_BASE)
    @FormUrlEncoded
    Observable<MaBaasApiOpenPushMessageResult> openPushMessage(
            // --- リクエストパラメータ ---
            // act
            @Field(ACT) String act,
            // --- ヘッダ ---
            @Header(USER_AGENT) String userAgent,
            // --- ボディパラメータ ---
            // 固定
            @Field(N_PLATFORM) String nPlatform,          // v
            @Field(A_OS_VERSION) String aOsVersion,       // v
            @Field(A_USER_TOKEN) String aUserToken,       // (v)
            @Field(A_CAREER_UID) String aCareerUid,       // v
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,    // v
            @Field(A_APP_VERSION) String aAppVersion,     // v
            @Field(A_APP_LOCALE) String aAppLocale,       // v
            @Field(A_CHECK_CODE) String aCheckCode,       // v
            // 毎回
            @Field(A_WINDOW_ID) String aWindowId,         // v
            @Field(A_INSTALL_ID) String aInstallId,       // v
            // プッシュメッセージ
            @Field("n_push_id") String nPushId,
            // プッシュタイプ
            @Field("n_push_id_type") String nPushIdType,
            // マネージコード
            @Field("a_manage_code") String nManageCode,
            // 位置情報
            @Field("a_lat") String aLat,
            @Field("a_lon") String aLon,
            @Field("n_open_type") String nOpenType
    );

    /**
     * レシートをアップロード
     *
     * @param userAgent         User-Agent
     * @param nPlatform         n_platform=2
     * @param aOsVersion        a_os_version
     * @param aUserToken        a_user_token
     * @param aCareerUid        a_career_uid="imei_disable_device"
     * @param aShopAccountAppId         a_shop_account_app_id
     * @param aAppVersion       a_app_version
     * @param aAppLocale        a_app_locale
     * @param aCheckCode        a_check_code
     * @param aWindowId         a_window_id
     * @param aInstallId        a_install_id
     * @param bodyAndPhoto      レシート情報
     * @return オブジェクト
     */
    @POST(API_BASE + "?act=" + ACT_UPLOAD_RECEIPT)
    @Multipart
    Observable<MaBaasApiUploadReceiptResult> uploadReceipt(
            // --- ヘッダ ---
            @Header(USER_AGENT) String userAgent,
            // --- ボディパラメータ ---
            // 固定
            @Part(N_PLATFORM) String nPlatform,          // v
            @Part(A_OS_VERSION) String aOsVersion,       // v
            @Part(A_USER_TOKEN) String aUserToken,       // (v)
            @Part(A_CAREER_UID) String aCareerUid,       // v
            @Part(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,    // v
            @Part(A_APP_VERSION) String aAppVersion,     // v
            @Part(A_APP_LOCALE) String aAppLocale,       // v
            @Part(A_CHECK_CODE) String aCheckCode,       // v
            // 毎回
            @Part(A_WINDOW_ID) String aWindowId,         // v
            @Part(A_INSTALL_ID) String aInstallId,       // v
            // 領収書
            @PartMap HashMap<String,TypedFile> bodyAndPhoto
    );

    /**
     * 位置情報を保存
     *
     * @param act       act=save_location
     * @param userAgent User-Agent
     * @param nPlatform n_platform=2
     * @param aOsVersion a_os_version
     * @param aUserToken a_user_token
     * @param aCareerUid a_career_uid="imei_disable_device"
     * @param aShopAccountAppId a_shop_account_app_id
     * @param aAppVersion a_app_version
     * @param aAppLocale a_app_locale
     * @param aCheckCode a_check_code
     * @param aWindowId a_window_id
     * @param aInstallId a_install_id
     * @param aLat 緯度情報
     * @param aLon 経度情報
     * @return 保存結果
     */
    @POST(API_BASE)
    @FormUrlEncoded
    Observable<MaBaasApiSaveLocationResult> saveLocation(
            // --- リクエストパラメータ ---
            // act
            @Field(ACT) String act,
            // --- ヘッダ ---
            @Header(USER_AGENT) String userAgent,
            // --- ボディパラメータ ---
            // 固定
            @Field(N_PLATFORM) String nPlatform,          // v
            @Field(A_OS_VERSION) String aOsVersion,       // v
            @Field(A_USER_TOKEN) String aUserToken,       // (v)
            @Field(A_CAREER_UID) String aCareerUid,       // v
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,    // v
            @Field(A_APP_VERSION) String aAppVersion,     // v
            @Field(A_APP_LOCALE) String aAppLocale,       // v
            @Field(A_CHECK_CODE) String aCheckCode,       // v
            // 毎回
            @Field(A_WINDOW_ID) String aWindowId,         // v
            @Field(A_INSTALL_ID) String aInstallId,       // v
            // 位置情報
            @Field("a_lat") String aLat,
            @Field("a_lon") String aLon
    );

    /**
     * 商品を検索
     *
     * @return 商品検索結果
     */
    @POST(API_BASE)
    @FormUrlEncoded
    Observable<MaBaasApiSearchProductResult> searchProduct(
            // --- リクエストパラメータ ---
            // act
            @Field(ACT) String act,
            // --- ヘッダ ---
            @Header(USER_AGENT) String userAgent,
            // --- ボディパラメータ ---
            // 固定
            @Field(N_PLATFORM) String nPlatform,          // v
            @Field(A_OS_VERSION) String aOsVersion,       // v
            @Field(A_USER_TOKEN) String aUserToken,       // (v)
            @Field(A_CAREER_UID) String aCareerUid,       // v
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,    // v
            @Field(A_APP_VERSION) String aAppVersion,     // v
            @Field(A_APP_LOCALE) String aAppLocale,       // v
            @Field(A_CHECK_CODE) String aCheckCode,       // v
            // 毎回
            @Field(A_WINDOW_ID) String aWindowId,         // v
            @Field(A_INSTALL_ID) String aInstallId,       // v
            // 毎回
            @Field("a_app_code") String aAppCode,
            @Field("zh_product_name") String zhProductName,
            @Field("zh_maker_name") String zhMakerName,
            @Field("a_jancode") String aJancode,
            @Field("n_offset") int nOffset,
            @Field("n_limit") int nLimit
    );

    /**
     * 店舗詳細を取得
     *
     * @param act               act=shop_detail
     * @param userAgent         User-Agent
     * @param nPlatform         n_platform=2
     * @param aOsVersion        a_os_version
     * @param aUserToken        a_user_token
     * @param aCareerUid        a_career_uid
     * @param aShopAccountAppId a_shop_account_app_id
     * @param aAppVersion       a_app_version
     * @param aAppLocale        a_app_locale
     * @param aCheckCode        a_check_code
     * @param aWindowId         a_window_id
     * @param aInstallId        a_install_id
     * @param aShopIdArray a_shop_id_array[]
     * @return 店舗詳細取得結果
     */
    @POST(API_BASE)
    @FormUrlEncoded
    Observable<MaBaasApiShopDetailResult> shopDetail(
            // --- リクエストパラメータ ---
            // act
            @Field(ACT) String act,
            // --- ヘッダ ---
            @Header(USER_AGENT) String userAgent,
            // --- ボディパラメータ ---
            // 固定
            @Field(N_PLATFORM) String nPlatform,          // v
            @Field(A_OS_VERSION) String aOsVersion,       // v
            @Field(A_USER_TOKEN) String aUserToken,       // (v)
            @Field(A_CAREER_UID) String aCareerUid,       // v
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,    // v
            @Field(A_APP_VERSION) String aAppVersion,     // v
            @Field(A_APP_LOCALE) String aAppLocale,       // v
            @Field(A_CHECK_CODE) String aCheckCode,       // v
            // 毎回
            @Field(A_WINDOW_ID) String aWindowId,         // v
            @Field(A_INSTALL_ID) String aInstallId,       // v
            @Field("a_shop_id_array[]") List<String> aShopIdArray
    );

    /*
     * 店舗リストを取得
     *
     * @return 店舗リスト取得結果
     */
    @POST(API_BASE)
    @FormUrlEncoded
    Observable<MaBaasApiShopListResult> shopList(
            // --- リクエストパラメータ ---
            // act
            @Field(ACT) String act,
            // --- ヘッダ ---
            @Header(USER_AGENT) String userAgent,
            // --- ボディパラメータ ---
            // 固定
            @Field(N_PLATFORM) String nPlatform,          // v
            @Field(A_OS_VERSION) String aOsVersion,       // v
            @Field(A_USER_TOKEN) String aUserToken,       // (v)
            @Field(A_CAREER_UID) String aCareerUid,       // v
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,    // v
            @Field(A_APP_VERSION) String aAppVersion,     // v
            @Field(A_APP_LOCALE) String aAppLocale,       // v
            @Field(A_CHECK_CODE) String aCheckCode,       // v
            // 毎回
            @Field(A_WINDOW_ID) String aWindowId,         // v
            @Field(A_INSTALL_ID) String aInstallId,       // v
            //毎回
            @Field("a_lat") String aLat,
            @Field("a_lon") String aLon,
            @Field("n_range") int nRange,
            @Field("n_shop_account_id") String aShopAccountId,
            @Field("n_pref_id") String aPrefId,
            @Field("n_business_id") String aBusinessId,
            @Field("n_brand_id") String aBrandId,
            @Field("zh_company_name") String zhCompanyName,
            @Field("n_offset") int nOffset,
            @Field("n_limit") int nLimit,
            @Field("n_municipality_id") String nMunicipalityId,
            @Field("n_disable_coupon_sort") String nDisableCouponSort,
            @Field("n_find_shop_account_id") String nFindShopAccountId,
            @Field("n_find_shop_account_app_id") String nFindShopAccountAppId,
            @Field("n_benefit_id") String nBenefitId,
            @Field("n_benefit_type") String nBenefitType
    );

    /**
     * トークンを登録
     *
     * @param act               act=token_regist
     * @param userAgent         User-Agent
     * @param nPlatform         n_platform=2
     * @param aOsVersion        a_os_version
     * @param aUserToken        a_user_token
     * @param aCareerUid        a_career_uid="imei_disable_device"
     * @param aShopAccountAppId a_shop_account_app_id
     * @param aAppVersion       a_app_version
     * @param aAppLocale        a_app_locale
     * @param aCheckCode        a_check_code
     * @param aWindowId         a_window_id
     * @param aInstallId        a_install_id
     * @param aRegistCode       登録コード
     * @return 登録結果
     */
    @POST(API_BASE)
    @FormUrlEncoded
    Observable<MaBaasApiTokenRegisterResult> tokenRegister(
            // --- リクエストパラメータ ---
            // act
            @Field(ACT) String act,
            // --- ヘッダ ---
            @Header(USER_AGENT) String userAgent,
            // --- ボディパラメータ ---
            // 固定
            @Field(N_PLATFORM) String nPlatform,          // v
            @Field(A_OS_VERSION) String aOsVersion,       // v
            @Field(A_USER_TOKEN) String aUserToken,       // (v)
            @Field(A_CAREER_UID) String aCareerUid,       // v
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,    // v
            @Field(A_APP_VERSION) String aAppVersion,     // v
            @Field(A_APP_LOCALE) String aAppLocale,       // v
            @Field(A_CHECK_CODE) String aCheckCode,       // v
            // 毎回
            @Field(A_WINDOW_ID) String aWindowId,         // v
            @Field(A_INSTALL_ID) String aInstallId,       // v
            // 毎回
            @Field("a_regist_code") String aRegistCode       // v
    );

    /**
     * バージョンチェック
     *
     * @param act               act=version
     * @param userAgent         User-Agent
     * @param nPlatform         n_platform=2
     * @param aOsVersion        a_os_version
     * @param aUserToken        a_user_token
     * @param aCareerUid        a_career_uid
     * @param aShopAccountAppId a_shop_account_app_id
     * @param aAppVersion       a_app_version
     * @param aAppLocale        a_app_locale
     * @param aCheckCode        a_check_code
     * @param aWindowId         a_window_id
     * @param aInstallId        a_install_id
     * @param a_zip_file_version  ZIPファイルバージョン
     * @param a_setting_version   設定バージョン
     * @param a_literal_version   文言バージョン
     * @return バージョン情報
     * @see MaBaasApiVersionResult
     */
    @POST(API_BASE)
    @FormUrlEncoded
    Observable<MaBaasApiVersionResult> version(
            // --- リクエストパラメータ ---
            // act
            @Field(ACT) String act,
            // --- ヘッダ ---
            @Header(USER_AGENT) String userAgent,
            // --- ボディパラメータ ---
            // 固定
            @Field(N_PLATFORM) String nPlatform,          // v
            @Field(A_OS_VERSION) String aOsVersion,       // v
            @Field(A_USER_TOKEN) String aUserToken,       // (v)
            @Field(A_CAREER_UID) String aCareerUid,       // v
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,    // v
            @Field(A_APP_VERSION) String aAppVersion,     // v
            @Field(A_APP_LOCALE) String aAppLocale,       // v
            @Field(A_CHECK_CODE) String aCheckCode,       // v
            // 毎回
            @Field(A_WINDOW_ID) String aWindowId,         // v
            @Field(A_INSTALL_ID) String aInstallId,       // v
            @Field("a_zip_file_version") String a_zip_file_version,
            @Field("a_setting_version") String a_setting_version,
            @Field("a_literal_version") String a_literal_version
    );

    /**
     * 広告閲覧・クリック集計
     *
     * @param act       act=view_click_cm
     * @param userAgent User-Agent
     * @param nPlatform n_platform=2
     * @param aOsVersion a_os_version
     * @param aUserToken a_user_token
     * @param aCareerUid a_career_uid
     * @param aShopAccountAppId a_shop_account_app_id
     * @param aAppVersion a_app_version
     * @param aAppLocale a_app_locale
     * @param aCheckCode a_check_code
     * @param aWindowId a_window_id
     * @param aInstallId a_install_id
     * @param commercialType p
     * @param commercialId 広告ID
     * @param overrideId 上書きID
     * @return 保存結果
     */
    @POST(API_BASE)
    @FormUrlEncoded
    Observable<MaBaasApiViewClickCommercialResult> viewClickCommercial(
            // --- リクエストパラメータ ---
            // act
            @Field(ACT) String act,
            // --- ヘッダ ---
            @Header(USER_AGENT) String userAgent,
            // --- ボディパラメータ ---
            // 固定
            @Field(N_PLATFORM) String nPlatform,          // v
            @Field(A_OS_VERSION) String aOsVersion,       // v
            @Field(A_USER_TOKEN) String aUserToken,       // (v)
            @Field(A_CAREER_UID) String aCareerUid,       // v
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,    // v
            @Field(A_APP_VERSION) String aAppVersion,     // v
            @Field(A_APP_LOCALE) String aAppLocale,       // v
            @Field(A_CHECK_CODE) String aCheckCode,       // v
            // 毎回
            @Field(A_WINDOW_ID) String aWindowId,         // v
            @Field(A_INSTALL_ID) String aInstallId,       // v
            @Field("p") String commercialType,     // v
            @Field("n_cm_id") String commercialId,     // v
            @Field("n_override_id") String overrideId
    );
}
