/*
 * Wraps the server API in static exec methods that build a Retrofit MaBaasApi proxy, fill in the
 * request fields most calls share (api code, a fixed digest, app id, version strings, OS release,
 * locale and stored install id) and subscribe the caller's Observer, returning the Rx
 * Subscription. The HTTP call runs on a new thread and results are delivered on the Android main
 * thread. There, MABaasApiCommonResponseAction first copies a server-issued install id into
 * PreferencesManager when none is stored yet, so later requests send it. Most endpoints decode XML
 * through getRestAdapter; execNewShopList and execGetShopSearchTagList decode JSON through
 * getRestJsonAdapter. checkApiFailureWithDialog and checkApiFailure turn a missing or non-ok
 * result into a dialog or toast message.
 */
package com.lv.imanara.core.maapi;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lv.imanara.core.base.logic.MAToast;
import com.lv.imanara.core.base.manager.MemberAttributeManager;
import com.lv.imanara.core.base.manager.ModuleSettingManager;
import com.lv.imanara.core.base.manager.PreferencesManager;
import com.lv.imanara.core.base.util.DialogUtil;
import com.lv.imanara.core.base.util.LogUtil;
import com.lv.imanara.core.cipher.CreateMd5;
import com.lv.imanara.core.maapi.result.MaBaasApiAppInfoResult;
import com.lv.imanara.core.maapi.result.MaBaasApiBaseResult;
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
import com.lv.imanara.core.maapi.result.entity.CommonCoupon;
import com.lv.imanara.core.maapi.result.entity.MultiCommonCouponJsonExchange;
import com.lv.imanara.custom.address.MaBaasApiAddressResult;
import com.lv.imanara.custom.kaomile.api.MaBaasApiGetKaoMileCampaignCount;
import com.lv.imanara.custom.kaomile.api.MaBaasApiGetKaoMileCampaignList;
import com.lv.imanara.custom.kaomile.api.MaBaasApiGetKaoMileEntryStatusYearly;
import com.lv.imanara.custom.kaomile.api.MaBaasApiRegisterKaoMileCampaign;
import com.lv.imanara.custom.kaomile.api.MaBaasApiRegisterKaoMileYearly;
import com.lv.imanara.custom.policy.api.MaBaasApiGetMemberPolicyDateResult;
import com.lv.imanara.custom.policy.api.MaBaasApiPrivacyAgreedDateResult;
import com.lv.imanara.yume.info.CustomInfo;
import com.mobprofs.retrofit.converters.SimpleXmlConverter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import retrofit.ErrorHandler;
import retrofit.RestAdapter;
import retrofit.converter.GsonConverter;
import retrofit.mime.TypedFile;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Has only static members and no fields. Every request builds its own adapter and proxy, so
 * nothing network-related is cached between calls. State shared across calls lives outside this
 * class: the install id in PreferencesManager and attribute_manage_code in MemberAttributeManager.
 */
public class MaBaasApiUtil {

	/**
	 * Builds a new Retrofit 1 RestAdapter whose SimpleXmlConverter turns the XML response body
	 * into the result type that MaBaasApi declares for the call. The caller's ErrorHandler decides
	 * which Throwable reaches the observer's onError when the request fails. A new adapter is made
	 * on each call, so changes to the endpoint constant take effect on the next request.
	 */
	private static RestAdapter getRestAdapter(ErrorHandler errorHandler) {

		// NONE keeps Retrofit from logging requests; a higher level would write every sent field,
		// including install id and member details, to the log.
		RestAdapter.LogLevel logLevel = RestAdapter.LogLevel.NONE;
		return new RestAdapter.Builder()
				.setEndpoint(ModuleSettingManager.MA_BAAS_API_DOMAIN)
				.setConverter(new SimpleXmlConverter())
				.setLogLevel(logLevel)
				.setErrorHandler(errorHandler)
				.build();
	}

	/**
	 * Same as getRestAdapter except that responses are parsed as JSON by Gson. Only
	 * execNewShopList and execGetShopSearchTagList use it; every other exec method in this class
	 * parses XML.
	 */
	private static RestAdapter getRestJsonAdapter(ErrorHandler errorHandler) {

		RestAdapter.LogLevel logLevel = RestAdapter.LogLevel.NONE;
		// LOWER_CASE_WITH_UNDERSCORES maps Java field names to underscore keys, so a field named
		// installId is filled from the JSON key install_id and shopName from shop_name.
		Gson gson = new GsonBuilder()
				.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
				.create();
		return new RestAdapter.Builder()
				.setEndpoint(ModuleSettingManager.MA_BAAS_API_DOMAIN)
				.setConverter(new GsonConverter(gson))
				.setLogLevel(logLevel)
				.setErrorHandler(errorHandler)
				.build();
	}

	// shop_detail	店舗詳細(指定店舗の詳細情報取得)
	public static Subscription execShopDetail(final List<String> tsuruhaInfoTagList, final String tscCd,
											  final String channel,
											  Observer<MaBaasApiShopDetailResult> subscriber,
											  ErrorHandler errorHandler){


		// Both guards return null instead of a Subscription, so a caller must allow for a null
		// return; no request is sent and the observer gets no callback at all, not even onError.
		if (subscriber == null) {
			return null;
		} else if (errorHandler == null) {
			return null;
		}

		// The proxy is created from a fresh XML adapter and used for this one request only.
		MaBaasApi api = getRestAdapter(errorHandler).create(MaBaasApi.class);

		String api_code = "shop_detail";
		// check_code is the MD5 digest of a constant string, so it is the same on every request
		// and every device; it is recomputed on each call rather than cached.
		String check_code = CreateMd5.createDigest("imanaraimei_disable_device");
		// app_id comes from ModuleSettingManager, so the same id is sent for every endpoint in
		// this class.
		String app_id = ModuleSettingManager.SHOP_ACCOUNT_APP_ID;
		String ver = "2";
		// Build.VERSION.RELEASE is the user-visible OS release string, for example "11" or
		// "8.1.0".
		String os_ver = Build.VERSION.RELEASE;
		String os_disp_size = null;//TODO 画面サイズは取れるようにする 例：4.7
		// The imei field is filled with this constant text; no device identifier is read.
		String imei = "imei_disable_device";

		// The app version is a string literal here and does not follow the build's versionName.
		String app_ver = "5.2.5";
		// Locale.toString joins language and country with an underscore, e.g. "ja_JP"; a locale
		// with no country gives just "ja".
		String lang = Locale.getDefault().toString();

		// Arguments are positional and must match MaBaasApi.shopDetail: tscCd follows check_code
		// and the tag list goes last. subscribeOn puts the HTTP call on a new thread; observeOn
		// moves delivery to the main thread, where doOnNext runs before subscriber.onNext, so the
		// install id is stored before the observer sees the result.
		return api.shopDetail(api_code, channel, ver, os_ver, os_disp_size, imei, app_id, app_ver, lang,
				check_code, tscCd, PreferencesManager.getInstallId(), tsuruhaInfoTagList)
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnNext(new MABaasApiCommonResponseAction())
				.subscribe(subscriber);
	}

	// view_click_cm	アクション記録
	public static Subscription execViewClickCommercial(final String actionType, final String actionName,
											 final String actionDetail, final String commercialId,
											 final String channel,
											 Observer<MaBaasApiViewClickCommercialResult> subscriber,
											 ErrorHandler errorHandler){


		// Returns null and sends nothing when either the observer or the error handler is missing.
		if (subscriber == null) {
			return null;
		} else if (errorHandler == null) {
			return null;
		}

		// XML adapter, like most calls in this class.
		MaBaasApi api = getRestAdapter(errorHandler).create(MaBaasApi.class);

		String api_code = "view_click_cm";
		String check_code = CreateMd5.createDigest("imanaraimei_disable_device");
		String app_id = ModuleSettingManager.SHOP_ACCOUNT_APP_ID;
		String ver = "2";
		String os_ver = Build.VERSION.RELEASE;
		String os_disp_size = null;//TODO 画面サイズは取れるようにする 例：4.7
		String imei = "imei_disable_device";

		String app_ver = "5.2.5";
		String lang = Locale.getDefault().toString();

		// commercialId goes in the slot after check_code where most calls send tscCd, and the
		// three action fields follow the install id. A failed request reaches subscriber.onError
		// through errorHandler and never passes through doOnNext, so a failure never touches the
		// stored install id.
		return api.viewClickCommercial(api_code, channel, ver, os_ver, os_disp_size, imei, app_id, app_ver, lang,
				check_code, commercialId, PreferencesManager.getInstallId(), actionType, actionName, actionDetail)
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnNext(new MABaasApiCommonResponseAction())
				.subscribe(subscriber);
	}

	// municipality_list	市区町村一覧
	public static Subscription execMunicipalityList(final String tscCd,
													final String rssNo,
													final String channel,
													Observer<MaBaasApiMunicipalityListResult> subscriber,
													ErrorHandler errorHandler){


		// Guard: a null observer or error handler yields a null Subscription and no request.
		if (subscriber == null) {
			return null;
		} else if (errorHandler == null) {
			return null;
		}

		MaBaasApi api = getRestAdapter(errorHandler).create(MaBaasApi.class);

		String api_code = "municipality_list";
		String check_code = CreateMd5.createDigest("imanaraimei_disable_device");
		String app_id = ModuleSettingManager.SHOP_ACCOUNT_APP_ID;
		String ver = "2";
		String os_ver = Build.VERSION.RELEASE;
		String os_disp_size = null;//TODO 画面サイズは取れるようにする 例：4.7
		String imei = "imei_disable_device";

		String app_ver = "5.2.5";
		String lang = Locale.getDefault().toString();

		// rssNo occupies the slot after check_code and tscCd comes last, the reverse of most
		// calls; swapping them compiles but sends the values under the wrong names.
		return api.municipalityList(api_code, channel, ver, os_ver, os_disp_size, imei, app_id, app_ver, lang,
				check_code, rssNo, PreferencesManager.getInstallId(), tscCd)
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnNext(new MABaasApiCommonResponseAction())
				.subscribe(subscriber);
	}

	// member_info_favorite_shop	お気に入り店舗登録_更新
	public static Subscription execMemberInfoFavoriteShop(final List<String> tsuruhaInfoTags,
														  final String favoriteShopCode,
														  final String tscCd,
														  final String channel,
														  Observer<MaBaasApiMemberInfoFavoriteShopResult> subscriber,
														  ErrorHandler errorHandler){


		// Same null guard as the other exec methods: nothing is sent when subscriber or
		// errorHandler is null.
		if (subscriber == null) {
			return null;
		} else if (errorHandler == null) {
			return null;
		}

		MaBaasApi api = getRestAdapter(errorHandler).create(MaBaasApi.class);

		String api_code = "member_info_favorite_shop";
		String check_code = CreateMd5.createDigest("imanaraimei_disable_device");
		String app_id = ModuleSettingManager.SHOP_ACCOUNT_APP_ID;
		String ver = "2";
		String os_ver = Build.VERSION.RELEASE;
		String os_disp_size = null;//TODO 画面サイズは取れるようにする 例：4.7
		String imei = "imei_disable_device";

		String app_ver = "5.2.5";
		String lang = Locale.getDefault().toString();

		// The tag list and the favorite shop code follow the install id; both are passed through
		// unchanged, including null or an empty list.
		return api.memberInfoFavoriteShop(api_code, channel, ver, os_ver, os_disp_size, imei, app_id, app_ver, lang,
				check_code, tscCd, PreferencesManager.getInstallId(), tsuruhaInfoTags, favoriteShopCode)
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnNext(new MABaasApiCommonResponseAction())
				.subscribe(subscriber);
	}

	// member_info	会員情報登録更新取得
	public static Subscription execMemberInfo(final String couponCode,				//		店舗クーポン発行コード
											  final String lat,						//		現在地緯度
											  final String lon,						//		現在地経度
											  final String loc_accuracy,			//		現在地精度
											  final String tenpoUsid,				//		電話番号
											  final String email,					//		メールアドレス
											  final String nickname,				//		ニックネーム
											  final String name_last,				//		氏名_姓
											  final String name_last_kana,			//		氏名_姓カナ
											  final String name_first,				//		氏名_名
											  final String name_first_kana,			//		氏名_名カナ
											  final String sex,						//		性別
											  final String member_birthday,			//		会員の生年月日
											  final String pref,					//		都道府県
											  final String address,					//		住所
											  final String shopId,					//		店舗ID
											  final String push_v,					//		PUSH通知OKフラグ
											  final String push_ctf,				//		PUSHデバイス
											  final String push_tkn,				//		PUSHトークン
											  final String cstPrefEventFlg,			//		店舗からのイベントフラグ
											  final String cstPrefSaleFlg,			//		店舗からのセールフラグ
											  final String cstPrefTreatFlg,			//		店舗からのトリートフラグ
											  final String cstPrefTeamakeFlg,		//		店舗からの手作り料理フラグ
											  final String tscCd,					//		店コード
											  final String channel,
											  Observer<MaBaasApiMemberInfoResult> subscriber,
											  ErrorHandler errorHandler){


		// Returns null before any work when the observer or error handler is missing.
		if (subscriber == null) {
			return null;
		} else if (errorHandler == null) {
			return null;
		}

		MaBaasApi api = getRestAdapter(errorHandler).create(MaBaasApi.class);

		String api_code = "member_info";
		String check_code = CreateMd5.createDigest("imanaraimei_disable_device");
		String app_id = ModuleSettingManager.SHOP_ACCOUNT_APP_ID;
		String ver = "2";
		String os_ver = Build.VERSION.RELEASE;
		String os_disp_size = null;//TODO 画面サイズは取れるようにする 例：4.7

		String imei = "imei_disable_device";
		String app_ver = "5.2.5";
		String lang = Locale.getDefault().toString();

		// All 23 member fields are forwarded unchanged in the order MaBaasApi.memberInfo declares
		// them; nothing here validates email, birthday, flags or coordinates, so null or empty
		// values reach the server as given. The install id is read at call time, so a value stored
		// by an earlier response is included.
		return api.memberInfo(api_code, channel, ver, os_ver, os_disp_size, imei, app_id, app_ver, lang,
				check_code, tscCd, PreferencesManager.getInstallId(), couponCode, lat, lon, loc_accuracy,
				tenpoUsid, email, nickname, name_last, name_last_kana, name_first, name_first_kana, sex,
				member_birthday, pref, address, shopId, push_v, push_ctf, push_tkn, cstPrefEventFlg, cstPrefSaleFlg, cstPrefTreatFlg, cstPrefTeamakeFlg)
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnNext(new MABaasApiCommonResponseAction())
				.subscribe(subscriber);

	}

	// location	現在地取得
	public static Subscription execGetLocation(final String pref,
											  final String town,
											  final String street,
											  final String lat,
											  final String lon,
											  final String tscCd,
											  final String channel,
											  Observer<MaBaasApiLocationResult> subscriber,
											  ErrorHandler errorHandler){


		// Guard against a missing observer or error handler; the method then returns null.
		if (subscriber == null) {
			return null;
		} else if (errorHandler == null) {
			return null;
		}

		MaBaasApi api = getRestAdapter(errorHandler).create(MaBaasApi.class);

		String api_code = "location";
		String check_code = CreateMd5.createDigest("imanaraimei_disable_device");
		String app_id = ModuleSettingManager.SHOP_ACCOUNT_APP_ID;
		String ver = "2";
		String os_ver = Build.VERSION.RELEASE;
		String os_disp_size = null;//TODO 画面サイズは取れるようにする 例：4.7
		String imei = "imei_disable_device";

		String app_ver = "5.2.5";
		String lang = Locale.getDefault().toString();

		// Address parts and coordinates are strings and are sent as given, after the install id;
		// no parsing or range check happens here.
		return api.getLocation(api_code, channel, ver, os_ver, os_disp_size, imei, app_id, app_ver, lang,
				check_code, tscCd, PreferencesManager.getInstallId(), pref, town, street, lat, lon)
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnNext(new MABaasApiCommonResponseAction())
				.subscribe(subscriber);
	}

	// get_shop_account_user_cd	ショップアカウントユーザコード取得
	public static Subscription execGetShopAccountUserCode(final String tscCd,
															final String channel,
															Observer<MaBaasApiGetShopAccountUserCodeResult> subscriber,
															ErrorHandler errorHandler){


		// A null observer or error handler means no request and a null return.
		if (subscriber == null) {
			return null;
		} else if (errorHandler == null) {
			return null;
		}

		MaBaasApi api = getRestAdapter(errorHandler).create(MaBaasApi.class);

		String api_code = "get_shop_account_user_cd";
		String check_code = CreateMd5.createDigest("imanaraimei_disable_device");
		String app_id = ModuleSettingManager.SHOP_ACCOUNT_APP_ID;
		String ver = "2";
		String os_ver = Build.VERSION.RELEASE;
		String os_disp_size = null;//TODO 画面サイズは取れるようにする 例：4.7
		String imei = "imei_disable_device";

		String app_ver = "5.2.5";
		String lang = Locale.getDefault().toString();

		// Only the shared fields plus tscCd and the install id are sent; this endpoint takes no
		// extra arguments.
		return api.getShopAccountUserCode(api_code, channel, ver, os_ver, os_disp_size, imei, app_id, app_ver, lang,
				check_code, tscCd, PreferencesManager.getInstallId())
					.subscribeOn(Schedulers.newThread())
					.observeOn(AndroidSchedulers.mainThread())
					.doOnNext(new MABaasApiCommonResponseAction())
					.subscribe(subscriber);
	}


	// coupon_view_dl_inc	クーポンVIEW・DL状況の加算
	public static Subscription execCouponViewDownloadIncrement(
			final String action,				//		クーポン内アクション。VIEW（文字列):"VIEW",DL（文字列)："DL"とする
			final String coupon_id,				//		クーポンID
			final String tscCd,					//		店舗コード
			final String channel,
			Observer<MaBaasApiGetCouponDownloadIncrementResult> subscriber,
			ErrorHandler errorHandler){


		// Nothing is sent when subscriber or errorHandler is null.
		if (subscriber == null) {
			return null;
		} else if (errorHandler == null) {
			return null;
		}

		MaBaasApi api = getRestAdapter(errorHandler).create(MaBaasApi.class);

		String api_code = "coupon_view_dl_inc";
		String check_code = CreateMd5.createDigest("imanaraimei_disable_device");
		String app_id = ModuleSettingManager.SHOP_ACCOUNT_APP_ID;
		String ver = "2";
		String os_ver = Build.VERSION.RELEASE;
		String os_disp_size = null;//TODO 画面サイズは取れるようにする 例：4.7
		String imei = "imei_disable_device";

		String app_ver = "5.2.5";
		String lang = Locale.getDefault().toString();

		// action is forwarded unchecked, so any text other than the values the server accepts is
		// still sent and is left to the server to reject.
		return api.couponViewDownloadIncrement(api_code, channel, ver, os_ver, os_disp_size, imei, app_id, app_ver, lang,
				check_code, tscCd, PreferencesManager.getInstallId(), action, coupon_id)
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnNext(new MABaasApiCommonResponseAction())
				.subscribe(subscriber);
	}




	// coupon_count	MAクーポン数、特別カード数取得
	public static Subscription execCouponCountApi(
			final String savedTscCd,
			final String channel,
			Observer<MaBaasApiCouponCountResult> subscriber,
			ErrorHandler errorHandler){


		// Null observer or handler: returns null without building an adapter.
		if (subscriber == null) {
			return null;
		} else if (errorHandler == null) {
			return null;
		}

		MaBaasApi api = getRestAdapter(errorHandler).create(MaBaasApi.class);

		String api_code = "coupon_count";
		String check_code = CreateMd5.createDigest("imanaraimei_disable_device");
		String app_id = ModuleSettingManager.SHOP_ACCOUNT_APP_ID;
		String ver = "2";
		String os_ver = Build.VERSION.RELEASE;
		String os_disp_size = null;//TODO 画面サイズは取れるようにする 例：4.7
		String imei = "imei_disable_device";

		String app_ver = "5.2.5";
		String lang = Locale.getDefault().toString();

		// savedTscCd fills the same slot other calls use for tscCd.
		return api.couponCount(api_code, channel, ver, os_ver, os_disp_size, imei, app_id, app_ver, lang,
				check_code, savedTscCd, PreferencesManager.getInstallId())
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnNext(new MABaasApiCommonResponseAction())
				.subscribe(subscriber);
	}

	// brand_list	ブランド一覧
	public static Subscription execBrandListApi(
			final String tscCd,
			final String channel,
			Observer<MaBaasApiBrandListResult> subscriber,
			ErrorHandler errorHandler){


		// Missing observer or handler stops the call with a null return.
		if (subscriber == null) {
			return null;
		} else if (errorHandler == null) {
			return null;
		}

		MaBaasApi api = getRestAdapter(errorHandler).create(MaBaasApi.class);

		String api_code = "brand_list";
		String check_code = CreateMd5.createDigest("imanaraimei_disable_device");
		String app_id = ModuleSettingManager.SHOP_ACCOUNT_APP_ID;
		String ver = "2";
		String os_ver = Build.VERSION.RELEASE;
		String os_disp_size = null;//TODO 画面サイズは取れるようにする 例：4.7
		String imei = "imei_disable_device";

		String app_ver = "5.2.5";
		String lang = Locale.getDefault().toString();

		// Sends only the shared fields, tscCd and the install id.
		return api.brandList(api_code, channel, ver, os_ver, os_disp_size, imei, app_id, app_ver, lang,
				check_code, tscCd, PreferencesManager.getInstallId())
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnNext(new MABaasApiCommonResponseAction())
				.subscribe(subscriber);
	}

	// geocoding_list	ジオコーディング一覧
	public static Subscription execGeoCodingListApi(
			final String date,
			final String tscCd,
			final String channel,
			Observer<MaBaasApiGeoCodingListResult> subscriber,
			ErrorHandler errorHandler){


		// Guard: null subscriber or errorHandler yields null and no request.
		if (subscriber == null) {
			return null;
		} else if (errorHandler == null) {
			return null;
		}

		MaBaasApi api = getRestAdapter(errorHandler).create(MaBaasApi.class);

		String api_code = "geocoding_list";
		String check_code = CreateMd5.createDigest("imanaraimei_disable_device");
		String app_id = ModuleSettingManager.SHOP_ACCOUNT_APP_ID;
		String ver = "2";
		String os_ver = Build.VERSION.RELEASE;
		String os_disp_size = null;//TODO 画面サイズは取れるようにする 例：4.7
		String imei = "imei_disable_device";

		String app_ver = "5.2.5";
		String lang = Locale.getDefault().toString();

		// date is forwarded as a string after the install id; this method does not check its
		// format.
		return api.geoCodingList(api_code, channel, ver, os_ver, os_disp_size, imei, app_id, app_ver, lang,
				check_code, tscCd, PreferencesManager.getInstallId(), date)
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnNext(new MABaasApiCommonResponseAction())
				.subscribe(subscriber);
	}

	// version	バージョン取得
	public static Subscription execVersionApi(
			final String nowVer,
			final String lat,
			final String lon,
			final String tscCd,
			final String channel,
			Observer<MaBaasApiVersionResult> subscriber,
			ErrorHandler errorHandler){


		// Returns null before any request when the observer or error handler is null.
		if (subscriber == null) {
			return null;
		} else if (errorHandler == null) {
			return null;
		}

		MaBaasApi api = getRestAdapter(errorHandler).create(MaBaasApi.class);

		String api_code = "version";
		String check_code = CreateMd5.createDigest("imanaraimei_disable_device");
		String app_id = ModuleSettingManager.SHOP_ACCOUNT_APP_ID;
		String ver = "2";
		String os_ver = Build.VERSION.RELEASE;
		String os_disp_size = null;//TODO 画面サイズは取れるようにする 例：4.7
		String imei = "imei_disable_device";

		String app_ver = "5.2.5";
		String lang = Locale.getDefault().toString();

		// nowVer, lat and lon follow the install id; nowVer is the caller's value, separate from
		// the app_ver literal also sent.
		return api.version(api_code, channel, ver, os_ver, os_disp_size, imei, app_id, app_ver, lang,
				check_code, tscCd, PreferencesManager.getInstallId(), nowVer, lat, lon)
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnNext(new MABaasApiCommonResponseAction())
				.subscribe(subscriber);
	}

	// token_regist	プッシュトークン店舗登録API
	public static Subscription execTokenRegisterApi(
													final String pushToken,
													final String tscCd,
													final String channel,
													Observer<MaBaasApiTokenRegisterResult> subscriber,
													ErrorHandler errorHandler){


		// A missing observer or error handler means nothing is sent.
		if (subscriber == null) {
			return null;
		} else if (errorHandler == null) {
			return null;
		}

		MaBaasApi api = getRestAdapter(errorHandler).create(MaBaasApi.class);

		String api_code = "token_regist";
		String check_code = CreateMd5.createDigest("imanaraimei_disable_device");
		String app_id = ModuleSettingManager.SHOP_ACCOUNT_APP_ID;
		String ver = "2";
		String os_ver = Build.VERSION.RELEASE;
		String os_disp_size = null;//TODO 画面サイズは取れるようにする 例：4.7
		String imei = "imei_disable_device";

		String app_ver = "5.2.5";
		String lang = Locale.getDefault().toString();

		// pushToken is forwarded as given; a null token still produces a request.
		return api.tokenRegister(api_code, channel, ver, os_ver, os_disp_size, imei, app_id, app_ver, lang,
				check_code, tscCd, PreferencesManager.getInstallId(), pushToken)
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnNext(new MABaasApiCommonResponseAction())
				.subscribe(subscriber);
	}

	// commercial	テレビCM
	public static Subscription execCommercial(
			final String commercialInfoTag,
			final String tscCd,
			final String channel,
			Observer<MaBaasApiCommercialResult> subscriber,
			ErrorHandler errorHandler){


		// Guard against a null observer or handler; no request in that case.
		if (subscriber == null) {
			return null;
		} else if (errorHandler == null) {
			return null;
		}

		MaBaasApi api = getRestAdapter(errorHandler).create(MaBaasApi.class);

		String api_code = "commercial";
		String check_code = CreateMd5.createDigest("imanaraimei_disable_device");
		String app_id = ModuleSettingManager.SHOP_ACCOUNT_APP_ID;
		String ver = "2";
		String os_ver = Build.VERSION.RELEASE;
		String os_disp_size = null;//TODO 画面サイズは取れるようにする 例：4.7
		String imei = "imei_disable_device";

		String app_ver = "5.2.5";
		String lang = Locale.getDefault().toString();

		// commercialInfoTag is the only endpoint-specific field and follows the install id.
		return api.commercial(api_code, channel, ver, os_ver, os_disp_size, imei, app_id, app_ver, lang,
				check_code, tscCd, PreferencesManager.getInstallId(), commercialInfoTag)
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnNext(new MABaasApiCommonResponseAction())
				.subscribe(subscriber);
	}

	// rewrite_install_id	アプリ再インストールのID書き換えAPI
	public static Subscription execRewriteInstallId(
			final String tscCd,
			final String channel,
			Observer<MaBaasApiRewriteInstallIdResult> subscriber,
			ErrorHandler errorHandler){


		// Returns null when subscriber or errorHandler is null.
		if (subscriber == null) {
			return null;
		} else if (errorHandler == null) {
			return null;
		}

		MaBaasApi api = getRestAdapter(errorHandler).create(MaBaasApi.class);

		String api_code = "rewrite_install_id";
		String check_code = CreateMd5.createDigest("imanaraimei_disable_device");
		String app_id = ModuleSettingManager.SHOP_ACCOUNT_APP_ID;
		String ver = "2";
		String os_ver = Build.VERSION.RELEASE;
		String os_disp_size = null;//TODO 画面サイズは取れるようにする 例：4.7
		String imei = "imei_disable_device";

		String app_ver = "5.2.5";
		String lang = Locale.getDefault().toString();

		// Sends the install id currently stored. MABaasApiCommonResponseAction writes a returned
		// id only when the stored one is empty, so a different id in this response is not saved by
		// that action.
		return api.rewriteInstallId(api_code, channel, ver, os_ver, os_disp_size, imei, app_id, app_ver, lang,
				check_code, tscCd, PreferencesManager.getInstallId())
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnNext(new MABaasApiCommonResponseAction())
				.subscribe(subscriber);
	}

	// get_common_resource	共通リソース取得
	public static Subscription execGetCommonResource(
			final String latestDate,
			final String osType,
			final String resourceType,
			final String tscCd,
			final String channel,
			Observer<MaBaasApiGetCommonResourceResult> subscriber,
			ErrorHandler errorHandler){


		// Null observer or error handler: no request, null return.
		if (subscriber == null) {
			return null;
		} else if (errorHandler == null) {
			return null;
		}

		MaBaasApi api = getRestAdapter(errorHandler).create(MaBaasApi.class);

		String api_code = "get_common_resource";
		String check_code = CreateMd5.createDigest("imanaraimei_disable_device");
		String app_id = ModuleSettingManager.SHOP_ACCOUNT_APP_ID;
		String ver = "2";
		String os_ver = Build.VERSION.RELEASE;
		String os_disp_size = null;//TODO 画面サイズは取れるようにする 例：4.7
		String imei = "imei_disable_device";

		String app_ver = "5.2.5";
		String lang = Locale.getDefault().toString();

		// latestDate, osType and resourceType are forwarded as strings after the install id,
		// without checks.
		return api.getCommonResource(api_code, channel, ver, os_ver, os_disp_size, imei, app_id, app_ver, lang,
				check_code, tscCd, PreferencesManager.getInstallId(), latestDate, osType, resourceType)
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnNext(new MABaasApiCommonResponseAction())
				.subscribe(subscriber);
	}

	// member_info_multi_list	多重会員ログイン
	public static Subscription execMemberInfoMulti(
			final String email,
			final String channel,
			Observer<MaBaasApiMemberInfoMultiListResult> subscriber,
			ErrorHandler errorHandler){


		// Guard: returns null and sends nothing when either callback object is missing.
		if (subscriber == null) {
			return null;
		} else if (errorHandler == null) {
			return null;
		}

		MaBaasApi api = getRestAdapter(errorHandler).create(MaBaasApi.class);

		String api_code = "member_info_multi_list";
		String check_code = CreateMd5.createDigest("imanaraimei_disable_device");
		String app_id = ModuleSettingManager.SHOP_ACCOUNT_APP_ID;
		String ver = "2";
		String os_ver = Build.VERSION.RELEASE;
		String os_disp_size = null;//TODO 画面サイズは取れるようにする 例：4.7
		String imei = "imei_disable_device";

		String app_ver = "5.2.5";
		String lang = Locale.getDefault().toString();

		// email takes the slot after check_code where most calls send tscCd; this method has no
		// tscCd parameter.
		return api.memberInfoMultiList(api_code, channel, ver, os_ver, os_disp_size, imei, app_id, app_ver, lang,
				check_code, email, PreferencesManager.getInstallId())
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnNext(new MABaasApiCommonResponseAction())
				.subscribe(subscriber);
	}

	// get_stamp_card	スタンプカード情報取得
	public static Subscription execGetStampCard(
			final String tscCd,
			final String channel,
			Observer<MaBaasApiGetStampCardResult> subscriber,
			ErrorHandler errorHandler){


		// A null observer or handler stops the call before the adapter is built.
		if (subscriber == null) {
			return null;
		} else if (errorHandler == null) {
			return null;
		}

		MaBaasApi api = getRestAdapter(errorHandler).create(MaBaasApi.class);

		String api_code = "get_stamp_card";
		String check_code = CreateMd5.createDigest("imanaraimei_disable_device");
		String app_id = ModuleSettingManager.SHOP_ACCOUNT_APP_ID;
		String ver = "2";
		String os_ver = Build.VERSION.RELEASE;
		String os_disp_size = null;//TODO 画面サイズは取れるようにする 例：4.7
		String imei = "imei_disable_device";

		String app_ver = "5.2.5";
		String lang = Locale.getDefault().toString();

		// Sends the shared fields, tscCd and install id only.
		return api.getStampCard(api_code, channel, ver, os_ver, os_disp_size, imei, app_id, app_ver, lang,
				check_code, tscCd, PreferencesManager.getInstallId())
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnNext(new MABaasApiCommonResponseAction())
				.subscribe(subscriber);
	}

	// get_stamp_rally_card	スタンプラリー情報取得
	public static Subscription execGetStampRallyCard(
			final String tscCd,
			final String channel,
			Observer<MaBaasApiGetStampRallyCardResult> subscriber,
			ErrorHandler errorHandler){


		// Returns null for a missing observer or error handler.
		if (subscriber == null) {
			return null;
		} else if (errorHandler == null) {
			return null;
		}

		MaBaasApi api = getRestAdapter(errorHandler).create(MaBaasApi.class);

		String api_code = "get_stamp_rally_card";
		String check_code = CreateMd5.createDigest("imanaraimei_disable_device");
		String app_id = ModuleSettingManager.SHOP_ACCOUNT_APP_ID;
		String ver = "2";
		String os_ver = Build.VERSION.RELEASE;
		String os_disp_size = null;//TODO 画面サイズは取れるようにする 例：4.7
		String imei = "imei_disable_device";

		String app_ver = "5.2.5";
		String lang = Locale.getDefault().toString();

		// Same field set as execGetStampCard, differing only in api_code.
		return api.getStampRallyCard(api_code, channel, ver, os_ver, os_disp_size, imei, app_id, app_ver, lang,
				check_code, tscCd, PreferencesManager.getInstallId())
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnNext(new MABaasApiCommonResponseAction())
				.subscribe(subscriber);
	}

	// check_in	チェックイン
	public static Subscription execCheckIn(
			final String comment_id,
			final String comment,
			final String comment_stamp_image_id,
			final String lat,
			final String lon,
			final String green_flg,
			final String friend_flg,
			final String accel_flg,
			final String friend_comment_id,
			final String friend_comment,
			final String friend_comment_stamp_image_id,
			final String feel_comment_id,
			final String feel_comment,
			final String feel_comment_stamp_image_id,
			final String tscCd,
			final String channel,
			Observer<MaBaasApiCheckInResult> subscriber,
			ErrorHandler errorHandler){


		// Nothing is sent when subscriber or errorHandler is null.
		if (subscriber == null) {
			return null;
		} else if (errorHandler == null) {
			return null;
		}

		MaBaasApi api = getRestAdapter(errorHandler).create(MaBaasApi.class);

		String api_code = "check_in";
		String check_code = CreateMd5.createDigest("imanaraimei_disable_device");
		String app_id = ModuleSettingManager.SHOP_ACCOUNT_APP_ID;
		String ver = "2";
		String os_ver = Build.VERSION.RELEASE;
		String os_disp_size = null;//TODO 画面サイズは取れるようにする 例：4.7
		String imei = "imei_disable_device";

		String app_ver = "5.2.5";
		String lang = Locale.getDefault().toString();

		// The 14 check-in fields follow the install id in this exact order; each is a string and
		// any of them may be null.
		return api.checkIn(api_code, channel, ver, os_ver, os_disp_size, imei, app_id, app_ver, lang,
				check_code, tscCd, PreferencesManager.getInstallId(),
				comment_id,
				comment,
				comment_stamp_image_id,
				lat,
				lon,
				green_flg,
				friend_flg,
				accel_flg,
				friend_comment_id,
				friend_comment,
				friend_comment_stamp_image_id,
				feel_comment_id,
				feel_comment,
				feel_comment_stamp_image_id)
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnNext(new MABaasApiCommonResponseAction())
				.subscribe(subscriber);
	}

	// stamp_prize_exchange	スタンプカード景品交換
	public static Subscription execExchangeStampPrize(
			final String stamp_card_prize_card_id,
			final String card_prize_id,
			final int exchange_count,
			final String tscCd,
			final String channel,
			Observer<MaBaasApiExchangeStampPrizeResult> subscriber,
			ErrorHandler errorHandler){


		// Guard against a null observer or handler; the return is then null.
		if (subscriber == null) {
			return null;
		} else if (errorHandler == null) {
			return null;
		}

		MaBaasApi api = getRestAdapter(errorHandler).create(MaBaasApi.class);

		String api_code = "stamp_prize_exchange";
		String check_code = CreateMd5.createDigest("imanaraimei_disable_device");
		String app_id = ModuleSettingManager.SHOP_ACCOUNT_APP_ID;
		String ver = "2";
		String os_ver = Build.VERSION.RELEASE;
		String os_disp_size = null;//TODO 画面サイズは取れるようにする 例：4.7
		String imei = "imei_disable_device";

		String app_ver = "5.2.5";
		String lang = Locale.getDefault().toString();

		// exchange_count is an int sent as given, so zero or a negative count is not rejected
		// here.
		return api.exchangeStampPrize(api_code, channel, ver, os_ver, os_disp_size, imei, app_id, app_ver, lang,
				check_code, tscCd, PreferencesManager.getInstallId(), stamp_card_prize_card_id, card_prize_id, exchange_count)
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnNext(new MABaasApiCommonResponseAction())
				.subscribe(subscriber);
	}

	// get_user_individual_coupon	ユーザ指定クーポン一覧取得
	public static Subscription execGetUserIndividualCoupon(
			final String tscCd,											//		クーポン取得店舗コード
			final String lat,											//		現在地緯度
			final String lon,											//		現在地経度
			final String loc_accuracy,									//		現在地精度
			final String couponCode,									//		クーポン発行コード
			final String managedCouponPublishAtr,                       //		管理コードクーポン公開属性
			final String CS_MARRI_DIV,									//		婚姻状態
			final String channel,
			Observer<MaBaasApiGetUserIndividualCouponResult> subscriber,
			ErrorHandler errorHandler){


		// Delegates to the full overload with null for the four profile arguments, so only the
		// marital-status field of the profile set is sent.
		return execGetUserIndividualCoupon(tscCd, lat, lon, loc_accuracy, couponCode, managedCouponPublishAtr, null, null, null, null,
				CS_MARRI_DIV, channel, subscriber, errorHandler);
	}

	// get_user_individual_coupon	ユーザ指定クーポン一覧取得（UNICAプロファイル連動属性付き）
	public static Subscription execGetUserIndividualCoupon(
			final String tscCd,											//		クーポン取得店舗コード
			final String lat,											//		現在地緯度
			final String lon,											//		現在地経度
			final String loc_accuracy,									//		現在地精度
			final String couponCode,									//		クーポン発行コード
			String managedCouponPublishAtr,                             //		管理コードクーポン公開属性
			final String UNICA_CS_X_MOB_UUID,							//		UUID- mob_uuid
			final String CS_GEN_DIV,									//		性別 1.男性 or 2.女性
			final String CS_POSTCODE,									//		郵便番号 ＊半角7桁
			final String CS_EXCD,										//		誕生日（「YYYYMMDD」形式 ）-CS_EXCD
			final String CS_MARRI_DIV,									//		婚姻状態 ""（未回答）,0（配偶者なし）,1（配偶者あり）,2（まもなく結婚）
			final String channel,
			Observer<MaBaasApiGetUserIndividualCouponResult> subscriber,
			ErrorHandler errorHandler){


		// Returns null before any request when the observer or error handler is missing.
		if (subscriber == null) {
			return null;
		} else if (errorHandler == null) {
			return null;
		}

		// XML adapter, same as the other coupon calls.
		MaBaasApi api = getRestAdapter(errorHandler).create(MaBaasApi.class);

		String api_code = "get_user_individual_coupon";
		String check_code = CreateMd5.createDigest("imanaraimei_disable_device");
		String app_id = ModuleSettingManager.SHOP_ACCOUNT_APP_ID;
		String ver = "2";
		String os_ver = Build.VERSION.RELEASE;
		String os_disp_size = null;//TODO 画面サイズは取れるようにする 例：4.7
		String imei_param = "imei_disable_device";

		String app_ver = "5.2.5";
		String lang = Locale.getDefault().toString();

		// Forces the publish attribute to "1" only when both the caller's value and the stored
		// attribute_manage_code are empty. Example: null and "" gives "1"; null and "ABC" leaves
		// it null; "5" and "" stays "5".
		if(TextUtils.isEmpty(managedCouponPublishAtr) && TextUtils.isEmpty(MemberAttributeManager.getValue("attribute_manage_code"))){
			//管理コードがない場合は、１．ページ初回読み込み時
			managedCouponPublishAtr = "1";
		}

		// attribute_manage_code is read again here, at call time, and sent alongside the profile
		// fields; the install id sits between marital status and tscCd, so the order differs from
		// most calls. The last argument is the literal "3".
		return api.getUserIndividualCoupon(api_code, channel, ver, os_ver, os_disp_size, imei_param, app_id, app_ver, lang,
				check_code, UNICA_CS_X_MOB_UUID, CS_GEN_DIV, CS_POSTCODE, CS_EXCD, MemberAttributeManager.getValue("attribute_manage_code"),
				CS_MARRI_DIV, PreferencesManager.getInstallId(), tscCd, lat, lon, loc_accuracy, couponCode,
				managedCouponPublishAtr, "3" )
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnNext(new MABaasApiCommonResponseAction())
				.subscribe(subscriber);
	}

	// download_common_coupon	共通クーポンダウンロードAPI
	public static Subscription execDownloadCommonCoupon(
			final String tscCd,										//		店舗コード
			final String lat,										//		現在地緯度
			final String lon,										//		現在地経度
			final String loc_accuracy,								//		現在地精度
			final String storeDiv,
			final String couponId,									//		クーポンID
			final String channel,
			Observer<MaBaasApiDownloadCommonCouponResult> subscriber,
			ErrorHandler errorHandler){


		// A null subscriber or errorHandler yields a null Subscription and no request.
		if (subscriber == null) {
			return null;
		} else if (errorHandler == null) {
			return null;
		}

		MaBaasApi api = getRestAdapter(errorHandler).create(MaBaasApi.class);

		String api_code = "download_common_coupon";
		String check_code = CreateMd5.createDigest("imanaraimei_disable_device");
		String app_id = ModuleSettingManager.SHOP_ACCOUNT_APP_ID;
		String ver = "2";
		String os_ver = Build.VERSION.RELEASE;
		String os_disp_size = null;//TODO 画面サイズは取れるようにする 例：4.7
		String imei_param = "imei_disable_device";

		String app_ver = "5.2.5";
		String lang = Locale.getDefault().toString();

		// couponId goes in the slot after check_code and tscCd follows the install id;
		// attribute_manage_code is read from MemberAttributeManager at call time, and storeDiv
		// goes last.
		return api.downloadCommonCoupon(api_code, channel, ver, os_ver, os_disp_size, imei_param, app_id, app_ver, lang, check_code, couponId, PreferencesManager.getInstallId(), tscCd, lat, lon, MemberAttributeManager.getValue("attribute_manage_code"), loc_accuracy, storeDiv)
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnNext(new MABaasApiCommonResponseAction())
				.subscribe(subscriber);
	}

	// exchange_common_coupon	共通クーポン交換API
	public static Subscription execExchangeCommonCoupon(
			final String tscCd,									    //		店舗コード
			final String lat,										//		現在地緯度
			final String lon,										//		現在地経度
			final String loc_accuracy,								//		現在地精度
			final String storeDiv,
			final String couponId,									//		クーポンID
			final String channel,
			Observer<MaBaasApiExchangeCommonCouponResult> subscriber,
			ErrorHandler errorHandler){


		// Guard: nothing is sent without both an observer and an error handler.
		if (subscriber == null) {
			return null;
		} else if (errorHandler == null) {
			return null;
		}

		MaBaasApi api = getRestAdapter(errorHandler).create(MaBaasApi.class);

		String api_code = "exchange_common_coupon";
		String check_code = CreateMd5.createDigest("imanaraimei_disable_device");
		String app_id = ModuleSettingManager.SHOP_ACCOUNT_APP_ID;
		String ver = "2";
		String os_ver = Build.VERSION.RELEASE;
		String os_disp_size = null;//TODO 画面サイズは取れるようにする 例：4.7
		String imei_param = "imei_disable_device";

		String app_ver = "5.2.5";
		String lang = Locale.getDefault().toString();

		// Same argument layout as execDownloadCommonCoupon, differing only in api_code and result
		// type.
		return api.exchangeCommonCoupon(api_code, channel, ver, os_ver, os_disp_size, imei_param, app_id, app_ver, lang,
				check_code, couponId, PreferencesManager.getInstallId(), tscCd, lat, lon, MemberAttributeManager.getValue("attribute_manage_code"), loc_accuracy, storeDiv)
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnNext(new MABaasApiCommonResponseAction())
				.subscribe(subscriber);
	}


	// get_user_individual_benefit	ユーザー指定割引取得
	public static Subscription execGetUserIndividualBenefit(
			final String benefitCode,								// 管理コードクーポンコード
			final int prefecture_code,								// 都道府県コード
			final int city_code,									// 市区町村コード
			final String CS_GEN_DIV,								// 性別 1.男性 or 2.女性
			final String CS_POSTCODE,								// 郵便番号 ＊半角7桁
			final String CS_EXCD,									// 誕生日（「YYYYMMDD」形式 ）-CS_EXCD
			final String CS_MARRI_DIV,								// 婚姻状態
			final String storeDiv,
			final String tscCd,										// 店コード
			final String channel,									// アプリチャンネル
			Observer<MaBaasApiGetUserIndividualBenefitResult> subscriber,
			ErrorHandler errorHandler){


		// Returns null without a request when either callback object is null.
		if (subscriber == null) {
			return null;
		} else if (errorHandler == null) {
			return null;
		}

		MaBaasApi api = getRestAdapter(errorHandler).create(MaBaasApi.class);

		String api_code = "get_user_individual_benefit";
		String check_code = CreateMd5.createDigest("imanaraimei_disable_device");
		String app_id = ModuleSettingManager.SHOP_ACCOUNT_APP_ID;
		String ver = "2";
		String os_ver = Build.VERSION.RELEASE;
		String os_disp_size = null;//TODO 画面サイズは取れるようにする 例：4.7
		String imei_param = "imei_disable_device";

		String app_ver = "5.2.5";
		String lang = Locale.getDefault().toString();

		// prefecture_code and city_code are ints sent as given, so 0 reaches the server as "0".
		// attribute_manage_code and storeDiv come right after the install id.
		return api.getUserIndividualBenefit(api_code, channel, ver, os_ver, os_disp_size, imei_param, app_id, app_ver, lang,
				check_code, tscCd, PreferencesManager.getInstallId(), MemberAttributeManager.getValue("attribute_manage_code"), storeDiv,
				benefitCode, prefecture_code, city_code, CS_GEN_DIV, CS_POSTCODE, CS_EXCD, CS_MARRI_DIV)
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnNext(new MABaasApiCommonResponseAction())
				.subscribe(subscriber);
	}

	// get_shop_benefit	店舗割引取得
	public static Subscription execGetShopBenefit(
			final String benefitCode,								// 管理コードクーポンコード
			final String rss_cds,
			final int exclusive_flg,								// 除外フラグ
			final int excd_flg,
			final String shopTscCd,
			final String tscCd,										// 店コード
			final String channel,									// アプリチャンネル
			Observer<MaBaasApiGetShopBenefitResult> subscriber,
			ErrorHandler errorHandler){


		// Missing observer or handler: null return, no request.
		if (subscriber == null) {
			return null;
		} else if (errorHandler == null) {
			return null;
		}

		MaBaasApi api = getRestAdapter(errorHandler).create(MaBaasApi.class);

		String api_code = "get_shop_benefit";
		String check_code = CreateMd5.createDigest("imanaraimei_disable_device");
		String app_id = ModuleSettingManager.SHOP_ACCOUNT_APP_ID;
		String ver = "2";
		String os_ver = Build.VERSION.RELEASE;
		String os_disp_size = null;//TODO 画面サイズは取れるようにする 例：4.7
		String imei_param = "imei_disable_device";

		String app_ver = "5.2.5";
		String lang = Locale.getDefault().toString();

		// Both tscCd (in the shared slot) and shopTscCd (last) are sent, so the shop queried can
		// differ from the caller's own shop code. The two flags are ints passed unchanged.
		return api.getShopBenefit(api_code, channel, ver, os_ver, os_disp_size, imei_param, app_id, app_ver, lang,
				check_code, tscCd, PreferencesManager.getInstallId(),
				benefitCode, rss_cds, exclusive_flg, excd_flg, shopTscCd)
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnNext(new MABaasApiCommonResponseAction())
				.subscribe(subscriber);
	}


	// get_point_prize_list	ポイント景品一覧取得
	public static Subscription execGetPointPrizeList(
			final String tscCd,										// 店コード
			final String channel,									// アプリチャンネル
			Observer<MaBaasApiGetPointPrizeListResult> subscriber,
			ErrorHandler errorHandler){


		// Guard on subscriber and errorHandler; returns null if either is missing.
		if (subscriber == null) {
			return null;
		} else if (errorHandler == null) {
			return null;
		}

		MaBaasApi api = getRestAdapter(errorHandler).create(MaBaasApi.class);

		String api_code = "get_point_prize_list";
		String check_code = CreateMd5.createDigest("imanaraimei_disable_device");
		String app_id = ModuleSettingManager.SHOP_ACCOUNT_APP_ID;
		String ver = "2";
		String os_ver = Build.VERSION.RELEASE;
		String os_disp_size = null;//TODO 画面サイズは取れるようにする 例：4.7
		String imei_param = "imei_disable_device";

		String app_ver = "5.2.5";
		String lang = Locale.getDefault().toString();

		// Only the shared fields, tscCd and install id are sent.
		return api.getPointPrizeList(api_code, channel, ver, os_ver, os_disp_size, imei_param, app_id, app_ver, lang,
				check_code, tscCd, PreferencesManager.getInstallId())
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnNext(new MABaasApiCommonResponseAction())
				.subscribe(subscriber);
	}

	// get_point_history_total	ポイント履歴合計取得
	public static Subscription execGetPointHistoryTotal(
			final String tscCd,									// 店コード
			final String channel,									// アプリチャンネル
			Observer<MaBaasApiGetPointHistoryTotalResult> subscriber,
			ErrorHandler errorHandler){


		// Nothing is sent when the observer or error handler is null.
		if (subscriber == null) {
			return null;
		} else if (errorHandler == null) {
			return null;
		}

		MaBaasApi api = getRestAdapter(errorHandler).create(MaBaasApi.class);

		String api_code = "get_point_history_total";
		String check_code = CreateMd5.createDigest("imanaraimei_disable_device");
		String app_id = ModuleSettingManager.SHOP_ACCOUNT_APP_ID;
		String ver = "2";
		String os_ver = Build.VERSION.RELEASE;
		String os_disp_size = null;//TODO 画面サイズは取れるようにする 例：4.7
		String imei_param = "imei_disable_device";

		String app_ver = "5.2.5";
		String lang = Locale.getDefault().toString();

		// Same field set as execGetPointPrizeList apart from api_code.
		return api.getPointHistoryTotal(api_code, channel, ver, os_ver, os_disp_size, imei_param, app_id, app_ver, lang,
				check_code, tscCd, PreferencesManager.getInstallId())
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnNext(new MABaasApiCommonResponseAction())
				.subscribe(subscriber);
	}

	// get_contact_cd		問い合わせ先コード
	public static Subscription execGetContactCd(
			final String tscCd,									// 店コード
			final String channel,									// アプリチャンネル
			Observer<MaBaasApiGetContactCodeResult> subscriber,
			ErrorHandler errorHandler){


		// Null observer or handler returns null before the adapter is created.
		if (subscriber == null) {
			return null;
		} else if (errorHandler == null) {
			return null;
		}

		MaBaasApi api = getRestAdapter(errorHandler).create(MaBaasApi.class);

		String api_code = "get_contact_cd";
		String check_code = CreateMd5.createDigest("imanaraimei_disable_device");
		String app_id = ModuleSettingManager.SHOP_ACCOUNT_APP_ID;
		String ver = "2";
		String os_ver = Build.VERSION.RELEASE;
		String os_disp_size = null;//TODO 画面サイズは取れるようにする 例：4.7
		String imei_param = "imei_disable_device";

		String app_ver = "5.2.5";
		String lang = Locale.getDefault().toString();

		// Only the shared fields, tscCd and install id.
		return api.getContactCd(api_code, channel, ver, os_ver, os_disp_size, imei_param, app_id, app_ver, lang,
				check_code, tscCd, PreferencesManager.getInstallId())
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnNext(new MABaasApiCommonResponseAction())
				.subscribe(subscriber);
	}


	// レシートアップロード
	public static Subscription execUploadReceipt(
			final HashMap<String, TypedFile> imageFileList,			// 添付ファイル
			final String tscCd,									// 店コード
			final String channel,									// アプリチャンネル
			Observer<MaBaasApiUploadReceiptResult> subscriber,
			ErrorHandler errorHandler){


		// Guard: no upload starts without both an observer and an error handler.
		if (subscriber == null) {
			return null;
		} else if (errorHandler == null) {
			return null;
		}

		// Uses the XML adapter for the upload response.
		MaBaasApi api = getRestAdapter(errorHandler).create(MaBaasApi.class);

		// Unlike the other calls, no api_code is built here and none is passed, so the endpoint is
		// chosen by MaBaasApi.uploadReceipt alone.
		String check_code = CreateMd5.createDigest("imanaraimei_disable_device");
		String app_id = ModuleSettingManager.SHOP_ACCOUNT_APP_ID;
		String ver = "2";
		String os_ver = Build.VERSION.RELEASE;
		String os_disp_size = null;//TODO 画面サイズは取れるようにする 例：4.7
		String imei_param = "imei_disable_device";

		String app_ver = "5.2.5";
		String lang = Locale.getDefault().toString();

		// The map of TypedFile parts is passed as is; its keys and files come from the caller, and
		// an empty map still sends a request.
		return api.uploadReceipt(channel, ver, os_ver, os_disp_size, imei_param, app_id, app_ver, lang,
				check_code, tscCd, PreferencesManager.getInstallId(), imageFileList)
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnNext(new MABaasApiCommonResponseAction())
				.subscribe(subscriber);
	}

	// get_point_history_list	ポイント履歴情報取得
	public static Subscription execGetPointHistoryList(
			final int priod_disp_start,								// 表示開始日
			final int priod_disp_end,								// 表示終了日
			final String tscCd,											// 店コード
			final String channel,									// アプリチャンネル
			Observer<MaBaasApiGetPointHistoryListResult> subscriber,
			ErrorHandler errorHandler){


		// Returns null for a missing observer or error handler.
		if (subscriber == null) {
			return null;
		} else if (errorHandler == null) {
			return null;
		}

		MaBaasApi api = getRestAdapter(errorHandler).create(MaBaasApi.class);

		String api_code = "get_point_history_list";
		String check_code = CreateMd5.createDigest("imanaraimei_disable_device");
		String app_id = ModuleSettingManager.SHOP_ACCOUNT_APP_ID;
		String ver = "2";
		String os_ver = Build.VERSION.RELEASE;
		String os_disp_size = null;//TODO 画面サイズは取れるようにする 例：4.7
		String imei_param = "imei_disable_device";

		String app_ver = "5.2.5";
		String lang = Locale.getDefault().toString();

		// The two period bounds are ints sent unchanged after the install id; no ordering check is
		// made, so start greater than end still reaches the server.
		return api.getPointHistoryList(api_code, channel, ver, os_ver, os_disp_size, imei_param, app_id, app_ver, lang,
				check_code, tscCd, PreferencesManager.getInstallId(), priod_disp_start, priod_disp_end)
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnNext(new MABaasApiCommonResponseAction())
				.subscribe(subscriber);
	}


	// point_prize_exchange	ポイント景品交換
	public static Subscription execPointPrizeExchange(
			final String point_prize_id,									// ポイント景品ID
			final int exchange_num,							// 景品交換枚数
			final String tscCd,										// 店コード
			final String channel,									// アプリチャンネル
			Observer<MaBaasApiPointPrizeExchangeResult> subscriber,
			ErrorHandler errorHandler){


		// Guard against null subscriber or errorHandler.
		if (subscriber == null) {
			return null;
		} else if (errorHandler == null) {
			return null;
		}

		MaBaasApi api = getRestAdapter(errorHandler).create(MaBaasApi.class);

		String api_code = "point_prize_exchange";
		String check_code = CreateMd5.createDigest("imanaraimei_disable_device");
		String app_id = ModuleSettingManager.SHOP_ACCOUNT_APP_ID;
		String ver = "2";
		String os_ver = Build.VERSION.RELEASE;
		String os_disp_size = null;//TODO 画面サイズは取れるようにする 例：4.7
		String imei_param = "imei_disable_device";

		String app_ver = "5.2.5";
		String lang = Locale.getDefault().toString();

		// exchange_num is an int forwarded as given after point_prize_id; zero or negative values
		// are not filtered here.
		return api.pointPrizeExchange(api_code, channel, ver, os_ver, os_disp_size, imei_param, app_id, app_ver, lang,
				check_code, tscCd, PreferencesManager.getInstallId(), point_prize_id, exchange_num)
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnNext(new MABaasApiCommonResponseAction())
				.subscribe(subscriber);
	}


	// save_location	位置情報保存
	public static Subscription execSaveLocation(
			final String lat,										// 緯度
			final String lon,										// 経度
			final String tscCd,										// 店コード
			final String channel,									// アプリチャンネル
			Observer<MaBaasApiSaveLocationResult> subscriber,
			ErrorHandler errorHandler){


		// Nothing is sent when either callback object is null.
		if (subscriber == null) {
			return null;
		} else if (errorHandler == null) {
			return null;
		}

		MaBaasApi api = getRestAdapter(errorHandler).create(MaBaasApi.class);

		String api_code = "save_location";
		String check_code = CreateMd5.createDigest("imanaraimei_disable_device");
		String app_id = ModuleSettingManager.SHOP_ACCOUNT_APP_ID;
		String ver = "2";
		String os_ver = Build.VERSION.RELEASE;
		String os_disp_size = null;//TODO 画面サイズは取れるようにする 例：4.7
		String imei_param = "imei_disable_device";

		String app_ver = "5.2.5";
		String lang = Locale.getDefault().toString();

		// lat and lon are strings forwarded after the install id.
		return api.saveLocation(api_code, channel, ver, os_ver, os_disp_size, imei_param, app_id, app_ver, lang,
				check_code, tscCd, PreferencesManager.getInstallId(), lat, lon)
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnNext(new MABaasApiCommonResponseAction())
				.subscribe(subscriber);
	}


	// push_history	プッシュ履歴API
	public static Subscription execPushHistory(
			final int rec_page,										// 1ページの件数
			final int page_no,										// ページ番号
			final String order,										// 並び順
			final String tscCd,										// 店コード
			final String channel,									// アプリチャンネル
			Observer<MaBaasApiPushHistoryResult> subscriber,
			ErrorHandler errorHandler){


		// Returns null without a request for a missing observer or handler.
		if (subscriber == null) {
			return null;
		} else if (errorHandler == null) {
			return null;
		}

		MaBaasApi api = getRestAdapter(errorHandler).create(MaBaasApi.class);

		String api_code = "push_history";
		String check_code = CreateMd5.createDigest("imanaraimei_disable_device");
		String app_id = ModuleSettingManager.SHOP_ACCOUNT_APP_ID;
		String ver = "2";
		String os_ver = Build.VERSION.RELEASE;
		String os_disp_size = null;//TODO 画面サイズは取れるようにする 例：4.7
		String imei_param = "imei_disable_device";

		String app_ver = "5.2.5";
		String lang = Locale.getDefault().toString();

		// rec_page and page_no are ints and order is a string, all sent unchanged after the
		// install id.
		return api.pushHistory(api_code, channel, ver, os_ver, os_disp_size, imei_param, app_id, app_ver, lang,
				check_code, tscCd, PreferencesManager.getInstallId(), rec_page, page_no, order)
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnNext(new MABaasApiCommonResponseAction())
				.subscribe(subscriber);
	}


	// shop_list	店舗一覧サービスAPI
	public static Subscription execShopList(
			final String selectProducts, // 取扱商品
			final String selectCategory,
			final int direction_type,
			final String wc, // 車椅子対応
			final String sel_plugin_corner,
			final String desired_cord, // ブランドコード
			final String desired_plugin_corner, // コーナーコード
			final String plugin_corner, // コーナーコード
			final int lat,
			final int lon,
			final String loc_accuracy,
			final String category_code,
			final String budget_code,
			final String creek_cds,
			final String municipalities,
			final String destination_cd,
			final String tscCd,					// 店コード
			final String channel,					// アプリチャンネル

			Observer<MaBaasApiShopListResult> subscriber,
			ErrorHandler errorHandler) {

		// Guard: a null observer or error handler means no request and a null return.
		if (subscriber == null) {
			return null;
		} else if (errorHandler == null) {
			return null;
		}

		MaBaasApi api = getRestAdapter(errorHandler).create(MaBaasApi.class);

		String api_code = "shop_list";
		String check_code = CreateMd5.createDigest("imanaraimei_disable_device");
		String app_id = ModuleSettingManager.SHOP_ACCOUNT_APP_ID;
		String ver = "2";
		String os_ver = Build.VERSION.RELEASE;
		String os_disp_size = null;//TODO 画面サイズは取れるようにする 例：4.7
		String imei = "imei_disable_device";

		String app_ver = "5.2.5";
		String lang = Locale.getDefault().toString();

		// The 16 search fields follow the install id in the order MaBaasApi.shopList declares
		// them. lat and lon are ints here, unlike the string coordinates in most other calls, so
		// callers must convert before calling.
		return api.shopList(api_code, channel, ver, os_ver, os_disp_size, imei, app_id, app_ver, lang,
				check_code, tscCd, PreferencesManager.getInstallId(),
				selectProducts,
				selectCategory,
				direction_type,
				wc,
				sel_plugin_corner,
				desired_cord,
				desired_plugin_corner,
				plugin_corner,
				lat,
				lon,
				loc_accuracy,
				category_code,
				budget_code,
				creek_cds,
				municipalities,
				destination_cd)
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnNext(new MABaasApiCommonResponseAction())
				.subscribe(subscriber);
	}



	// app_info	アプリ連動サービス
	public static Subscription execAppInfo(
			final String appCode,
			final String tscCd,					// 店コード
			final String channel,					// アプリチャンネル

			Observer<MaBaasApiAppInfoResult> subscriber,
			ErrorHandler errorHandler) {

		// Null observer or handler stops the call with a null return.
		if (subscriber == null) {
			return null;
		} else if (errorHandler == null) {
			return null;
		}

		MaBaasApi api = getRestAdapter(errorHandler).create(MaBaasApi.class);

		String api_code = "app_info";
		String check_code = CreateMd5.createDigest("imanaraimei_disable_device");
		String app_id = ModuleSettingManager.SHOP_ACCOUNT_APP_ID;
		String ver = "2";
		String os_ver = Build.VERSION.RELEASE;
		String os_disp_size = null;//TODO 画面サイズは取れるようにする 例：4.7
		String imei = "imei_disable_device";

		String app_ver = "5.2.5";
		String lang = Locale.getDefault().toString();

		// appCode is the only endpoint-specific field.
		return api.appInfo(api_code, channel, ver, os_ver, os_disp_size, imei, app_id, app_ver, lang,
				check_code, tscCd, PreferencesManager.getInstallId(), appCode)
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnNext(new MABaasApiCommonResponseAction())
				.subscribe(subscriber);
	}


	// menu_l1	階層メニュー	1階層目の取得
	public static Subscription execMenuL1(
			final String tscCd,					// 店コード
			final String channel,					// アプリチャンネル

			Observer<MaBaasApiMenuL1Result> subscriber,
			ErrorHandler errorHandler) {

		// Returns null before any work when subscriber or errorHandler is missing.
		if (subscriber == null) {
			return null;
		} else if (errorHandler == null) {
			return null;
		}

		MaBaasApi api = getRestAdapter(errorHandler).create(MaBaasApi.class);

		String api_code = "menu_l1";
		String check_code = CreateMd5.createDigest("imanaraimei_disable_device");
		String app_id = ModuleSettingManager.SHOP_ACCOUNT_APP_ID;
		String ver = "2";
		String os_ver = Build.VERSION.RELEASE;
		String os_disp_size = null;//TODO 画面サイズは取れるようにする 例：4.7
		String imei = "imei_disable_device";

		String app_ver = "5.2.5";
		String lang = Locale.getDefault().toString();

		// The first menu level takes no menu id, only the shared fields, tscCd and install id.
		return api.menuL1(api_code, channel, ver, os_ver, os_disp_size, imei, app_id, app_ver, lang,
				check_code, tscCd, PreferencesManager.getInstallId())
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnNext(new MABaasApiCommonResponseAction())
				.subscribe(subscriber);
	}

	// menu_l2	階層メニュー	2階層目の取得
	public static Subscription execMenuL2(
			final String menuID,
			final String tscCd,					// 店コード
			final String channel,					// アプリチャンネル

			Observer<MaBaasApiMenuL2Result> subscriber,
			ErrorHandler errorHandler) {

		// Guard on both callback objects; nothing is sent if either is null.
		if (subscriber == null) {
			return null;
		} else if (errorHandler == null) {
			return null;
		}

		MaBaasApi api = getRestAdapter(errorHandler).create(MaBaasApi.class);

		String api_code = "menu_l2";
		String check_code = CreateMd5.createDigest("imanaraimei_disable_device");
		String app_id = ModuleSettingManager.SHOP_ACCOUNT_APP_ID;
		String ver = "2";
		String os_ver = Build.VERSION.RELEASE;
		String os_disp_size = null;//TODO 画面サイズは取れるようにする 例：4.7
		String imei = "imei_disable_device";

		String app_ver = "5.2.5";
		String lang = Locale.getDefault().toString();

		// menuID selects the parent entry and is sent last.
		return api.menuL2(api_code, channel, ver, os_ver, os_disp_size, imei, app_id, app_ver, lang,
				check_code, tscCd, PreferencesManager.getInstallId(), menuID)
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnNext(new MABaasApiCommonResponseAction())
				.subscribe(subscriber);
	}

	// menu_l3	階層メニュー	3階層目の取得
	public static Subscription execMenuL3(
			final String menuID,
			final String tscCd,					// 店コード
			final String channel,					// アプリチャンネル

			Observer<MaBaasApiMenuL3Result> subscriber,
			ErrorHandler errorHandler) {

		// A missing observer or handler yields null and no request.
		if (subscriber == null) {
			return null;
		} else if (errorHandler == null) {
			return null;
		}

		MaBaasApi api = getRestAdapter(errorHandler).create(MaBaasApi.class);

		String api_code = "menu_l3";
		String check_code = CreateMd5.createDigest("imanaraimei_disable_device");
		String app_id = ModuleSettingManager.SHOP_ACCOUNT_APP_ID;
		String ver = "2";
		String os_ver = Build.VERSION.RELEASE;
		String os_disp_size = null;//TODO 画面サイズは取れるようにする 例：4.7
		String imei = "imei_disable_device";

		String app_ver = "5.2.5";
		String lang = Locale.getDefault().toString();

		// Same layout as execMenuL2 with a different api_code and result type.
		return api.menuL3(api_code, channel, ver, os_ver, os_disp_size, imei, app_id, app_ver, lang,
				check_code, tscCd, PreferencesManager.getInstallId(), menuID)
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnNext(new MABaasApiCommonResponseAction())
				.subscribe(subscriber);
	}

	// menu_l4	階層メニュー	4階層目の取得
	public static Subscription execMenuL4(
			final String menuID,
			final String tscCd,				// 店コード
			final String channel,			// アプリチャンネル

			Observer<MaBaasApiMenuL4Result> subscriber,
			ErrorHandler errorHandler) {

		// Guard: returns null when the observer or error handler is null.
		if (subscriber == null) {
			return null;
		} else if (errorHandler == null) {
			return null;
		}

		MaBaasApi api = getRestAdapter(errorHandler).create(MaBaasApi.class);

		String api_code = "menu_l4";
		String check_code = CreateMd5.createDigest("imanaraimei_disable_device");
		String app_id = ModuleSettingManager.SHOP_ACCOUNT_APP_ID;
		String ver = "2";
		String os_ver = Build.VERSION.RELEASE;
		String os_disp_size = null;//TODO 画面サイズは取れるようにする 例：4.7
		String imei = "imei_disable_device";

		String app_ver = "5.2.5";
		String lang = Locale.getDefault().toString();

		// Same layout as execMenuL2 and execMenuL3; menuID is sent last.
		return api.menuL4(api_code, channel, ver, os_ver, os_disp_size, imei, app_id, app_ver, lang,
				check_code, tscCd, PreferencesManager.getInstallId(), menuID)
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnNext(new MABaasApiCommonResponseAction())
				.subscribe(subscriber);
	}



	// open_push_message	プッシュ開封記録
	public static Subscription execOpenPushMessage(
			final String batch_id,
			final String coupon_id ,
			final String message_type,
			final String push_title,
			final String category,
			final String click_time,
			final String tscCd,					// 店コード
			final String channel,				// アプリチャンネル

			Observer<MaBaasApiOpenPushMessageResult> subscriber,
			ErrorHandler errorHandler) {

		// There is no null guard here, so callers must pass a non-null errorHandler, which goes
		// straight into the adapter builder, and a non-null subscriber.
		MaBaasApi api = getRestAdapter(errorHandler).create(MaBaasApi.class);

		String api_code = "open_push_message";
		String check_code = CreateMd5.createDigest("imanaraimei_disable_device");
		String app_id = ModuleSettingManager.SHOP_ACCOUNT_APP_ID;
		String ver = "2";
		String os_ver = Build.VERSION.RELEASE;
		String os_disp_size = null;//TODO 画面サイズは取れるようにする 例：4.7
		String imei = "imei_disable_device";

		String app_ver = "5.2.5";
		String lang = Locale.getDefault().toString();

		// The six push fields follow the install id; click_time is a string and is forwarded
		// without parsing.
		return api.openPushMessage(api_code, channel, ver, os_ver, os_disp_size, imei, app_id, app_ver, lang,
				check_code, tscCd, PreferencesManager.getInstallId(),
				 batch_id, coupon_id, message_type,push_title, category, click_time)
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnNext(new MABaasApiCommonResponseAction())
				.subscribe(subscriber);
	}


	// common_coupon_view_inc	一般クーポン表示回数
	public static Subscription execCommonCouponViewInc(
			final String tscCd,					// 店コード
			final String channel,				// アプリチャンネル
			final String export_id,
			final int detail_flg,
			final String detail_start_from_id,

			Observer<MaBaasApiCommonCouponViewIncResult> subscriber,
			ErrorHandler errorHandler) {

		// Returns null for a missing observer or error handler.
		if (subscriber == null) {
			return null;
		} else if (errorHandler == null) {
			return null;
		}

		MaBaasApi api = getRestAdapter(errorHandler).create(MaBaasApi.class);

		String api_code = "common_coupon_view_inc";
		String check_code = CreateMd5.createDigest("imanaraimei_disable_device");
		String app_id = ModuleSettingManager.SHOP_ACCOUNT_APP_ID;
		String ver = "2";
		String os_ver = Build.VERSION.RELEASE;
		String os_disp_size = null;//TODO 画面サイズは取れるようにする 例：4.7
		String imei = "imei_disable_device";

		String app_ver = "5.2.5";
		String lang = Locale.getDefault().toString();


		// export_id, detail_flg and detail_start_from_id follow the install id; detail_flg is an
		// int.
		return api.commonCouponViewInc(api_code, channel, ver, os_ver, os_disp_size, imei, app_id, app_ver, lang,
				check_code, tscCd, PreferencesManager.getInstallId(),
				export_id, detail_flg, detail_start_from_id)
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnNext(new MABaasApiCommonResponseAction())
				.subscribe(subscriber);
	}


	// new_shop_list	店舗一覧サービスAPI	JSON版
	public static Subscription execNewShopList(
			final String selectProducts, // 取扱商品
			final String selectCategory,
			final int direction_type,
			final String wc, // 車椅子対応
			final String desired_cord, // ブランドコード
			final String desired_plugin_corner, // コーナーコード
			final String plugin_corner, // コーナーコード
			final int lat,
			final int lon,
			final String loc_accuracy,
			final String category_code,
			final String budget_code,
			final String municipalities,

			final String tscCd,					// 店コード
			final String channel,					// アプリチャンネル

			Observer<MaBaasApiNewShopListResult> subscriber,
			ErrorHandler errorHandler) {

		// Guard: no request without both callback objects.
		if (subscriber == null) {
			return null;
		} else if (errorHandler == null) {
			return null;
		}

		// Uses the JSON adapter, so MaBaasApiNewShopListResult fields are filled from
		// underscore-named keys.
		MaBaasApi api = getRestJsonAdapter(errorHandler).create(MaBaasApi.class);

		String api_code = "new_shop_list";
		String check_code = CreateMd5.createDigest("imanaraimei_disable_device");
		String app_id = ModuleSettingManager.SHOP_ACCOUNT_APP_ID;
		String ver = "2";
		String os_ver = Build.VERSION.RELEASE;
		// os_disp_size is null here too.
		String os_disp_size = null;
		String imei = "imei_disable_device";
		// shop_cd starts as the caller's tscCd and is replaced below when empty.
		String shop_cd = tscCd;
		String app_ver = "5.2.5";
		String lang = Locale.getDefault().toString();

		// TextUtils.isEmpty is true for both null and "", so either case sends "B02" in the
		// shop-code slot; a non-empty tscCd is sent unchanged.
		if(TextUtils.isEmpty(tscCd)){
			shop_cd = "B02";
		}

		// Same search fields as execShopList except sel_plugin_corner, creek_cds and
		// destination_cd, which this call does not send; lat and lon are ints.
		return api.newShopList(api_code, channel, ver, os_ver, os_disp_size, imei, app_id, app_ver, lang,
				check_code, shop_cd, PreferencesManager.getInstallId(),
				selectProducts,
				selectCategory,
				direction_type,
				wc,
				desired_cord,
				desired_plugin_corner,
				plugin_corner,
				lat,
				lon,
				loc_accuracy,
				category_code,
				budget_code,
				municipalities)
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnNext(new MABaasApiCommonResponseAction())
				.subscribe(subscriber);
	}

	// get_shop_search_tag_list	店舗検索タグ一覧取得
	public static Subscription execGetShopSearchTagList(
			final String tscCd,					// 店コード
			final String channel,					// アプリチャンネル
			Observer<MaBaasApiGetShopSearchTagListResult> subscriber,
			ErrorHandler errorHandler) {

		// Returns null without a request when the observer or error handler is null.
		if (subscriber == null) {
			return null;
		} else if (errorHandler == null) {
			return null;
		}

		// JSON adapter, shared only with execNewShopList.
		MaBaasApi api = getRestJsonAdapter(errorHandler).create(MaBaasApi.class);

		String api_code = "get_shop_search_tag_list";
		String check_code = CreateMd5.createDigest("imanaraimei_disable_device");
		String app_id = ModuleSettingManager.SHOP_ACCOUNT_APP_ID;
		String ver = "2";
		String os_ver = Build.VERSION.RELEASE;
		String os_disp_size = null;
		String imei = "imei_disable_device";
		// Starts from the caller's tscCd; replaced with "B02" below when it is null or empty.
		String shop_cd = tscCd;
		String app_ver = "5.2.5";
		String lang = Locale.getDefault().toString();

		// Same empty-code rule as execNewShopList: null or "" becomes "B02".
		if(TextUtils.isEmpty(tscCd)){
			shop_cd = "B02";
		}

		// Only the shared fields, the resolved shop code and install id are sent.
		return api.getShopSearchTagList(api_code, channel, ver, os_ver, os_disp_size, imei,
				app_id, app_ver, lang,
				check_code, shop_cd, PreferencesManager.getInstallId())
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnNext(new MABaasApiCommonResponseAction())
				.subscribe(subscriber);
	}




	/**
	 * Runs on the main thread for each parsed response before the caller's observer sees it; each
	 * exec method attaches a new instance through doOnNext. It ignores null results and any stat
	 * other than "ok", and otherwise adopts a server-issued install id only when none is stored
	 * yet.
	 */
	static class MABaasApiCommonResponseAction implements Action1<MaBaasApiBaseResult> {
		@Override
		public void call(MaBaasApiBaseResult maBaasApiBaseResult) {
			// A null result reaches the observer unchanged; this action just skips it.
			if (maBaasApiBaseResult == null) {
				return;
			} else if (!"ok".equals(maBaasApiBaseResult.stat)) {
				// "ok".equals also treats a null stat as failure, so error responses never store
				// an install id.
				return;
			}

			// Logs the concrete result class name to show which endpoint returned ok.
			LogUtil.d("MABaasApiCommonResponseAction call: " + maBaasApiBaseResult.getClass().getName());

			// Stores the returned id only when the stored one is empty, so the first ok response
			// fixes the id and later ones never overwrite it. Example: stored "" and response "A1"
			// stores "A1"; stored "A1" and response "B2" keeps "A1".
			if (TextUtils.isEmpty(PreferencesManager.getInstallId()) && !TextUtils.isEmpty(maBaasApiBaseResult.installId)) {
				PreferencesManager.setInstallId(maBaasApiBaseResult.installId);
			}
		}
	}


	/**
	 * 共通APIエラーダイアログ表示
	 * @param result	MaBaasApiBaseResultのModel
	 */
	public static void checkApiFailureWithDialog(MaBaasApiBaseResult result, Activity activity) {
		// Builds the message in three cases; an ok result leaves the builder empty so no dialog
		// appears.
		StringBuilder sb = new StringBuilder();
		// A null result means no response body reached the caller, so a fixed no-connection
		// message is used.
		if (result == null) {
			sb.append("通信できませんでした");
		} else if (!"ok".equals(result.stat)) {
			// The server's errorMsg is preferred; an empty or missing one falls back to a generic
			// failure message.
			if (!TextUtils.isEmpty(result.errorMsg)) {
				sb.append(result.errorMsg);
			} else {
				sb.append("通信に失敗しました。");
			}
		} else {
			// The ok case only logs and leaves the message empty.
			LogUtil.d("MaBaasApiUtil#checkApiFailure: stat ok");
		}

		LogUtil.d("MaBaasApiUtil#checkApiFailure: " + sb.toString());
		// An empty message means the result was ok, so the method returns without showing
		// anything.
		if (TextUtils.isEmpty(sb.toString())) {
			return;
		}

		// Shows the message in an alert dialog on the given activity; call it from the main
		// thread, which is where exec observers receive results.
		DialogUtil.showAlertDialog(activity, sb.toString());
	}

	/**
	 * 共通APIエラーMAToast表示
	 * @param result	MaBaasApiBaseResultのModel
	 */
	public static void checkApiFailure(MaBaasApiBaseResult result, Activity activity, CoordinatorLayout coordinatorLayout) {
		// Same message rules as checkApiFailureWithDialog: null result gives the no-connection
		// text, non-ok uses errorMsg or the generic text, ok shows nothing.
		StringBuilder sb = new StringBuilder();
		if (result == null) {
			sb.append("通信できませんでした");
		} else if (!"ok".equals(result.stat)) {
			if (!TextUtils.isEmpty(result.errorMsg)) {
				sb.append(result.errorMsg);
			} else {
				sb.append("通信に失敗しました。");
			}
		} else {
			LogUtil.d("MaBaasApiUtil#checkApiFailure: stat ok");
		}

		LogUtil.d("MaBaasApiUtil#checkApiFailure: " + sb.toString());
		if (TextUtils.isEmpty(sb.toString())) {
			return;
		}

		// Shows the text through MAToast anchored to the given CoordinatorLayout instead of a
		// dialog.
		MAToast.makeText(activity, sb.toString(), 1, coordinatorLayout).show();
	}

	// get_kao_mile_info	カオミール情報取得
	public static Subscription execGetKaoMileInfo(
			final String tscCd,
			final String mobUuid,		// 	UNICAプロファイル連動属性
			final String procDiv,
			final String channel,					// アプリチャンネル
			Observer<MaBaasApiGetKaoMileInfoResult> subscriber,
			ErrorHandler errorHandler) {

		// Returns null before any request when subscriber or errorHandler is null.
		if (subscriber == null) {
			return null;
		} else if (errorHandler == null) {
			return null;
		}

		MaBaasApi api = getRestAdapter(errorHandler).create(MaBaasApi.class);

		String api_code = "get_kao_mile_info";
		String check_code = CreateMd5.createDigest("imanaraimei_disable_device");
		String app_id = ModuleSettingManager.SHOP_ACCOUNT_APP_ID;
		String ver = "2";
		String os_ver = Build.VERSION.RELEASE;
		String os_disp_size = null;//TODO 画面サイズは取れるようにする 例：4.7
		String imei = "imei_disable_device";

		String app_ver = "5.2.5";
		String lang = Locale.getDefault().toString();

		// procDiv fills the slot after check_code where most calls send tscCd, and tscCd and
		// mobUuid follow the install id; keep this order if the parameters change.
		return api.getKaoMileInfo(api_code, channel, ver, os_ver, os_disp_size, imei, app_id, app_ver, lang,
				check_code, procDiv, PreferencesManager.getInstallId(), tscCd, mobUuid)
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnNext(new MABaasApiCommonResponseAction())
				.subscribe(subscriber);

	}


	// get_kao_mile_history_list	カオミール履歴取得
	public static Subscription execGetKaoMileHistoryList(
			final String tscCd,
			final String mobUuid,
			final int priod_disp_start,	//	表示開始日
			final int priod_disp_end,	//	表示終了日
			final String procDiv,
			final String channel,					// アプリチャンネル
			Observer<MaBaasApiGetKaoMileHistoryListResult> subscriber,
			ErrorHandler errorHandler) {

		// Guard: no request without both an observer and an error handler.
		if (subscriber == null) {
			return null;
		} else if (errorHandler == null) {
			return null;
		}

		MaBaasApi api = getRestAdapter(errorHandler).create(MaBaasApi.class);

		String api_code = "get_kao_mile_history_list";
		String check_code = CreateMd5.createDigest("imanaraimei_disable_device");
		String app_id = ModuleSettingManager.SHOP_ACCOUNT_APP_ID;
		String ver = "2";
		String os_ver = Build.VERSION.RELEASE;
		String os_disp_size = null;//TODO 画面サイズは取れるようにする 例：4.7
		String imei = "imei_disable_device";

		String app_ver = "5.2.5";
		String lang = Locale.getDefault().toString();

		// Same leading layout as execGetKaoMileInfo, with the two int period bounds appended after
		// mobUuid.
		return api.getKaoMileHistoryList(api_code, channel, ver, os_ver, os_disp_size, imei, app_id, app_ver, lang,
				check_code, procDiv, PreferencesManager.getInstallId(), tscCd, mobUuid, priod_disp_start, priod_disp_end)
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnNext(new MABaasApiCommonResponseAction())
				.subscribe(subscriber);
	}

	// register_manage_code	管理コード登録
	public static Subscription execRegisterManageCode(
			final String managedCodeId,			// 管理コード
			final String tscCd,					// 店コード
			final String channel,					// アプリチャンネル

			Observer<MaBaasApiRegisterManageCodeResult> subscriber,
			ErrorHandler errorHandler) {

		// Null observer or handler returns null and sends nothing.
		if (subscriber == null) {
			return null;
		} else if (errorHandler == null) {
			return null;
		}

		MaBaasApi api = getRestAdapter(errorHandler).create(MaBaasApi.class);

		String api_code = "register_manage_code";
		String check_code = CreateMd5.createDigest("imanaraimei_disable_device");
		String app_id = ModuleSettingManager.SHOP_ACCOUNT_APP_ID;
		String ver = "2";
		String os_ver = Build.VERSION.RELEASE;
		String os_disp_size = null;//TODO 画面サイズは取れるようにする 例：4.7
		String imei = "imei_disable_device";

		String app_ver = "5.2.5";
		String lang = Locale.getDefault().toString();

		// managedCodeId follows the install id; this call sends the caller's code and does not
		// read the stored attribute_manage_code.
		return api.registerManageCode(api_code, channel, ver, os_ver, os_disp_size, imei, app_id, app_ver, lang,
				check_code, tscCd, PreferencesManager.getInstallId(), managedCodeId)
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnNext(new MABaasApiCommonResponseAction())
				.subscribe(subscriber);
	}

	/**
	 * Pairs each constant with the string code returned by getCode; no method shown in this class
	 * reads it.
	 */
	public static enum PublishTimingType{
		/**
		 * getCode returns "1".
		 */
		MANAGED_CODE_LINKAGE("1"),
		/**
		 * getCode returns "5".
		 */
		CODE_SPECIFICATION("5");

		/**
		 * Set once by the constructor and only read afterwards.
		 */
		private String publishCode;

		private PublishTimingType(String publishCode) {
			this.publishCode = publishCode;
		}

		/**
		 * Returns the string code given to the constant, e.g. CODE_SPECIFICATION.getCode() is "5".
		 */
		public String getCode() {
			return publishCode;
		}
	}


	// publish_coupon	クーポン発行
	public static Subscription execPublishCoupon(
			final String commonCouponId,			// 共通クーポンコード
			final String tscCd,			// クーポン選択した店コード
			final String channel,					// アプリチャンネル
			Observer<MaBaasApiPublishCouponResult> subscriber,
			ErrorHandler errorHandler) {

		// Delegates with a null managed code, so the full overload sends null in that position.
		return execPublishCoupon(commonCouponId, null, tscCd, channel, subscriber, errorHandler);
	}

	// publish_coupon	クーポン発行（管理コードあり）
	public static Subscription execPublishCoupon(
			final String commonCouponId,			// 共通クーポンコード
			final String publishManagedCode,          // 管理コード
			final String tscCd,			// クーポン選択した店コード
			final String channel,					// アプリチャンネル
			Observer<MaBaasApiPublishCouponResult> subscriber,
			ErrorHandler errorHandler) {

		// Returns null without a request when either callback object is missing.
		if (subscriber == null) {
			return null;
		} else if (errorHandler == null) {
			return null;
		}

		MaBaasApi api = getRestAdapter(errorHandler).create(MaBaasApi.class);

		String api_code = "publish_coupon";
		String check_code = CreateMd5.createDigest("imanaraimei_disable_device");
		String app_id = ModuleSettingManager.SHOP_ACCOUNT_APP_ID;
		String ver = "2";
		String os_ver = Build.VERSION.RELEASE;
		String os_disp_size = null;//TODO 画面サイズは取れるようにする 例：4.7
		String imei = "imei_disable_device";

		String app_ver = "5.2.5";
		String lang = Locale.getDefault().toString();


		// The stored attribute_manage_code is read at call time and sent before commonCouponId;
		// the caller's publishManagedCode goes last, so the request can carry both the stored code
		// and a separate caller code.
		return api.publishCoupon(api_code, channel, ver, os_ver, os_disp_size, imei, app_id, app_ver, lang,
				check_code, tscCd, PreferencesManager.getInstallId(), MemberAttributeManager.getValue("attribute_manage_code"), commonCouponId, publishManagedCode)
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnNext(new MABaasApiCommonResponseAction())
				.subscribe(subscriber);
	}

	// 商品検索
	public static Subscription execSearchProduct(
			final String shopCode,
			final String boxCode,
			final String janCode,
			final String productName,
			final int lat,
			final int lon,
			final String channel,					// アプリチャンネル
			final String tscCd,			// 店コード
			Observer<MaBaasApiSearchProductResult> subscriber,
			ErrorHandler errorHandler) {

		// Guard: null subscriber or errorHandler returns null.
		if (subscriber == null) {
			return null;
		} else if (errorHandler == null) {
			return null;
		}

		MaBaasApi api = getRestAdapter(errorHandler).create(MaBaasApi.class);

		// The api_code string does not follow the method name, so search for this literal rather
		// than the method name when tracing the endpoint.
		String api_code = "find_tsuruha_hd_product";
		String check_code = CreateMd5.createDigest("imanaraimei_disable_device");
		String app_id = ModuleSettingManager.SHOP_ACCOUNT_APP_ID;
		String ver = "2";
		String os_ver = Build.VERSION.RELEASE;
		String os_disp_size = null;//TODO 画面サイズは取れるようにする 例：4.7
		String imei = "imei_disable_device";

		String app_ver = "5.2.5";
		String lang = Locale.getDefault().toString();

		// The parameter list takes channel before tscCd, the reverse of most methods here, while
		// the call still sends them in the shared order. lat and lon are ints.
		return api.searchProduct(api_code, channel, ver, os_ver, os_disp_size, imei, app_id, app_ver, lang,
				check_code, tscCd, PreferencesManager.getInstallId(), shopCode, boxCode, janCode, productName, lat, lon)
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnNext(new MABaasApiCommonResponseAction())
				.subscribe(subscriber);
	}

	// 特別カードの取得
	public static Subscription execGetSpecialCardNumber(
			final String custRefCd,
			final String shopComCd,
			final String channel,					// アプリチャンネル
			final String tscCd,			// 店コード
			Observer<MaBaasApiGetSpecialCardNumberResult> subscriber,
			ErrorHandler errorHandler) {

		// There is no null guard here, so subscriber and errorHandler must be non-null;
		// errorHandler goes straight into the adapter builder.
		MaBaasApi api = getRestAdapter(errorHandler).create(MaBaasApi.class);

		String api_code = "get_tsuruha_hd_special_card_number";
		String check_code = CreateMd5.createDigest("imanaraimei_disable_device");
		String app_id = ModuleSettingManager.SHOP_ACCOUNT_APP_ID;
		String ver = "2";
		String os_ver = Build.VERSION.RELEASE;
		String os_disp_size = null;//TODO 画面サイズは取れるようにする 例：4.7
		String imei = "imei_disable_device";

		String app_ver = "5.2.5";
		String lang = Locale.getDefault().toString();

		// custRefCd and shopComCd follow the install id; as with execSearchProduct, channel
		// precedes tscCd in the parameter list.
		return api.getSpecialCardNumber(api_code, channel, ver, os_ver, os_disp_size, imei, app_id, app_ver, lang,
				check_code, tscCd, PreferencesManager.getInstallId(), custRefCd, shopComCd)
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnNext(new MABaasApiCommonResponseAction())
				.subscribe(subscriber);
	}


	// get_user_individual_category_coupon	利用カテゴリクーポン一覧取得
	public static Subscription execGetUserIndividualCategoryCoupon(
			String managedCouponPublishAtr,                             //		管理コードクーポン公開属性
			final String categoryCode,
			final int CS_FAV1_STORE_CD,									//		お気に入り店舗コード
			final String tscCd,
			final String channel,
			Observer<MaBaasApiGetUserIndividualCouponResult> subscriber,
			ErrorHandler errorHandler) {

		// Returns null before any request when the observer or error handler is missing.
		if (subscriber == null) {
			return null;
		} else if (errorHandler == null) {
			return null;
		}

		MaBaasApi api = getRestAdapter(errorHandler).create(MaBaasApi.class);

		String api_code = "get_user_individual_category_coupon";
		String check_code = CreateMd5.createDigest("imanaraimei_disable_device");
		String app_id = ModuleSettingManager.SHOP_ACCOUNT_APP_ID;
		String ver = "2";
		String os_ver = Build.VERSION.RELEASE;
		String os_disp_size = null;
		String imei_param = "imei_disable_device";

		String app_ver = "5.2.5";
		String lang = Locale.getDefault().toString();


		//管理コードがない場合は、１．ページ初回読み込み時
		if(TextUtils.isEmpty(managedCouponPublishAtr) && TextUtils.isEmpty(MemberAttributeManager.getValue("attribute_manage_code"))){
			// Same defaulting as the full coupon call: "1" only when both the caller's value and
			// the stored attribute_manage_code are empty.
			managedCouponPublishAtr = "1";
		}

		// The publish attribute and the literal "3" come right after the install id, then the
		// stored code, then the favorite shop code as an int, with categoryCode last.
		return api.getUserIndividualCategoryCoupon(api_code, channel, ver, os_ver, os_disp_size, imei_param, app_id, app_ver, lang,
				check_code, tscCd, PreferencesManager.getInstallId(), managedCouponPublishAtr, "3",
				MemberAttributeManager.getValue("attribute_manage_code"),
				CS_FAV1_STORE_CD, categoryCode )
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnNext(new MABaasApiCommonResponseAction())
				.subscribe(subscriber);
	}



	// get_user_individual_category_benefit	利用カテゴリ割引一覧取得
	public static Subscription execGetUserIndividualCategoryBenefit(
			final int categoryCode,
			final String CS_POSTCODE,									//		郵便番号 ＊半角7桁
			final String CS_EXCD,										//		誕生日（「YYYYMMDD」形式 ）-CS_EXCD
			final String tscCd,
			final String channel,
			Observer<MaBaasApiGetUserIndividualBenefitResult> subscriber,
			ErrorHandler errorHandler) {

		// Guard: nothing is sent without both callback objects.
		if (subscriber == null) {
			return null;
		} else if (errorHandler == null) {
			return null;
		}

		MaBaasApi api = getRestAdapter(errorHandler).create(MaBaasApi.class);

		String api_code = "get_user_individual_category_benefit";
		String check_code = CreateMd5.createDigest("imanaraimei_disable_device");
		String app_id = ModuleSettingManager.SHOP_ACCOUNT_APP_ID;
		String ver = "2";
		String os_ver = Build.VERSION.RELEASE;
		String os_disp_size = null;
		String imei_param = "imei_disable_device";

		String app_ver = "5.2.5";
		String lang = Locale.getDefault().toString();

		// categoryCode is an int here, unlike the string category code in the coupon variant; the
		// stored attribute_manage_code is read at call time and sent last.
		return api.getUserIndividualCategoryBenefit(api_code, channel, ver, os_ver, os_disp_size, imei_param, app_id, app_ver, lang,
				check_code, tscCd, PreferencesManager.getInstallId(), categoryCode, CS_POSTCODE, CS_EXCD, MemberAttributeManager.getValue("attribute_manage_code"))
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnNext(new MABaasApiCommonResponseAction())
				.subscribe(subscriber);
	}





	// get_kao_mile_campaign_list	カオミールキャンペーン情報の取得
	public static Subscription execGetKaoMileCampaignList(
			final String mobUuid,			//・mobUuid:UNICAプロファイル連動属性
			final String tscCd,
			final String procDiv,
			final String channel,
			Observer<MaBaasApiGetKaoMileCampaignList> subscriber,
			ErrorHandler errorHandler) {

		// Returns null and sends nothing when subscriber or errorHandler is null.
		if (subscriber == null) {
			return null;
		} else if (errorHandler == null) {
			return null;
		}

		MaBaasApi api = getRestAdapter(errorHandler).create(MaBaasApi.class);

		String api_code = "get_kao_mile_campaign_list";
		String check_code = CreateMd5.createDigest("imanaraimei_disable_device");
		String app_id = ModuleSettingManager.SHOP_ACCOUNT_APP_ID;
		String ver = "2";
		String os_ver = Build.VERSION.RELEASE;
		String os_disp_size = null;
		String imei_param = "imei_disable_device";

		String app_ver = "5.2.5";
		String lang = Locale.getDefault().toString();

		// procDiv fills the slot after check_code, and mobUuid then tscCd follow the install id,
		// the reverse of the order in execGetKaoMileInfo.
		return api.getKaoMileCampaignList(api_code, channel, ver, os_ver, os_disp_size, imei_param, app_id, app_ver, lang,
				check_code, procDiv, PreferencesManager.getInstallId(), mobUuid, tscCd)
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnNext(new MABaasApiCommonResponseAction())
				.subscribe(subscriber);
	}


	// get_kao_mile_entry_status_yearly	キャンペーンID単位の登録有無
	public static Subscription execGetKaoMileEntryStatusYearly(
			final String mobUuid,
			final String campaignId,
			final String channel,
			Observer<MaBaasApiGetKaoMileEntryStatusYearly> subscriber,
			ErrorHandler errorHandler) {

		// Null observer or handler stops the call with a null return.
		if (subscriber == null) {
			return null;
		} else if (errorHandler == null) {
			return null;
		}

		MaBaasApi api = getRestAdapter(errorHandler).create(MaBaasApi.class);

		String api_code = "get_kao_mile_entry_status_yearly";
		String check_code = CreateMd5.createDigest("imanaraimei_disable_device");
		String app_id = ModuleSettingManager.SHOP_ACCOUNT_APP_ID;
		String ver = "2";
		String os_ver = Build.VERSION.RELEASE;
		String os_disp_size = null;
		String imei_param = "imei_disable_device";

		String app_ver = "5.2.5";
		String lang = Locale.getDefault().toString();

		// This method has no tscCd parameter; campaignId fills the slot after check_code and
		// mobUuid comes after the install id.
		return api.getKaoMileEntryStatusYearly(api_code, channel, ver, os_ver, os_disp_size, imei_param, app_id, app_ver, lang,
				check_code, campaignId, PreferencesManager.getInstallId(), mobUuid)
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnNext(new MABaasApiCommonResponseAction())
				.subscribe(subscriber);
	}

	// register_kao_mile_campaign	キャンペーンのレコード登録
	public static Subscription execRegisterKaoMileCampaign(
			final String campaignId,			//・campaignId:キャンペーンID
			final String mobUuid,				//・mobUuid:UNICAプロファイル連動属性
			final String tscCd,				//店舗コード
			final String channel,
			Observer<MaBaasApiRegisterKaoMileCampaign> subscriber,
			ErrorHandler errorHandler) {

		// Guard on both callback objects.
		if (subscriber == null) {
			return null;
		} else if (errorHandler == null) {
			return null;
		}

		MaBaasApi api = getRestAdapter(errorHandler).create(MaBaasApi.class);

		String api_code = "register_kao_mile_campaign";
		String check_code = CreateMd5.createDigest("imanaraimei_disable_device");
		String app_id = ModuleSettingManager.SHOP_ACCOUNT_APP_ID;
		String ver = "2";
		String os_ver = Build.VERSION.RELEASE;
		String os_disp_size = null;
		String imei_param = "imei_disable_device";

		String app_ver = "5.2.5";
		String lang = Locale.getDefault().toString();

		// campaignId and mobUuid follow the install id, in that order.
		return api.registerKaoMileCampaign(api_code, channel, ver, os_ver, os_disp_size, imei_param, app_id, app_ver, lang,
				check_code, tscCd, PreferencesManager.getInstallId(), campaignId, mobUuid)
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnNext(new MABaasApiCommonResponseAction())
				.subscribe(subscriber);
	}

	// register_kao_mile_yearly	招待会員VIEW表示回数の登録
	public static Subscription execRegisterKaoMileYearly(
			final String campaignId,			//・campaignId:キャンペーンID
			final String mobUuid,				//・mobUuid:UNICAプロファイル連動属性
			final String tscCd,					// 店舗コード
			final String channel,
			Observer<MaBaasApiRegisterKaoMileYearly> subscriber,
			ErrorHandler errorHandler) {

		// Returns null without a request for a missing observer or error handler.
		if (subscriber == null) {
			return null;
		} else if (errorHandler == null) {
			return null;
		}

		MaBaasApi api = getRestAdapter(errorHandler).create(MaBaasApi.class);

		String api_code = "register_kao_mile_yearly";
		String check_code = CreateMd5.createDigest("imanaraimei_disable_device");
		String app_id = ModuleSettingManager.SHOP_ACCOUNT_APP_ID;
		String ver = "2";
		String os_ver = Build.VERSION.RELEASE;
		String os_disp_size = null;
		String imei_param = "imei_disable_device";

		String app_ver = "5.2.5";
		String lang = Locale.getDefault().toString();

		// Same argument layout as execRegisterKaoMileCampaign, differing only in api_code and
		// result type.
		return api.registerKaoMileYearly(api_code, channel, ver, os_ver, os_disp_size, imei_param, app_id, app_ver, lang,
				check_code, tscCd, PreferencesManager.getInstallId(), campaignId, mobUuid)
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnNext(new MABaasApiCommonResponseAction())
				.subscribe(subscriber);
	}


	// get_address_info	宛先1件取得
	public static Subscription execGetAddressInfo(
			final String addrNo,
			final String tscCd,
			final String channel,
			Observer<MaBaasApiAddressResult> subscriber,
			ErrorHandler errorHandler) {

		// There is no null guard here; callers must supply a non-null errorHandler and subscriber.
		MaBaasApi api = getRestAdapter(errorHandler).create(MaBaasApi.class);

		String api_code = "get_address_info";
		String check_code = CreateMd5.createDigest("imanaraimei_disable_device");
		String app_id = ModuleSettingManager.SHOP_ACCOUNT_APP_ID;
		String ver = "2";
		String os_ver = Build.VERSION.RELEASE;
		String os_disp_size = null;
		String imei_param = "imei_disable_device";

		String app_ver = "5.2.5";
		String lang = Locale.getDefault().toString();

		// addrNo is sent after the install id, followed by a literal empty string as the last
		// argument.
		return api.getAddressInfo(api_code, channel, ver, os_ver, os_disp_size, imei_param, app_id, app_ver, lang,
				check_code, tscCd, PreferencesManager.getInstallId(), addrNo, "")
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnNext(new MABaasApiCommonResponseAction())
				.subscribe(subscriber);
	}


	// register_member_privacy_policies_agreed_date	プライバシーポリシー同意日登録
	public static Subscription execRegisterMemberPrivacyPoliciesAgreedDate(
			final String agreedDate,
			final String tscCd,
			final String channel,
			Observer<MaBaasApiPrivacyAgreedDateResult> subscriber,
			ErrorHandler errorHandler) {

		// Has no null guard, so both errorHandler and subscriber must be non-null when calling.
		MaBaasApi api = getRestAdapter(errorHandler).create(MaBaasApi.class);

		String api_code = "register_member_privacy_policies_agreed_date";
		String check_code = CreateMd5.createDigest("imanaraimei_disable_device");
		String app_id = ModuleSettingManager.SHOP_ACCOUNT_APP_ID;
		String ver = "2";
		String os_ver = Build.VERSION.RELEASE;
		String os_disp_size = null;
		String imei_param = "imei_disable_device";

		String app_ver = "5.2.5";
		String lang = Locale.getDefault().toString();

		// agreedDate is forwarded as a string without format checks.
		return api.registerMemberPolicyAgreedDate(api_code, channel, ver, os_ver, os_disp_size, imei_param, app_id, app_ver, lang,
				check_code, tscCd, PreferencesManager.getInstallId(), agreedDate)
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnNext(new MABaasApiCommonResponseAction())
				.subscribe(subscriber);
	}

	// get_member_privacy_policies_agreed_date	プライバシーポリシー同意日取得
	public static Subscription execGetMemberPrivacyPoliciesAgreedDate(
			final String policyKey,
			final String tscCd,
			final String channel,
			Observer<MaBaasApiGetMemberPolicyDateResult> subscriber,
			ErrorHandler errorHandler) {

		// No null guard here either; pass non-null callback objects.
		MaBaasApi api = getRestAdapter(errorHandler).create(MaBaasApi.class);

		String api_code = "get_member_privacy_policies_agreed_date";
		String check_code = CreateMd5.createDigest("imanaraimei_disable_device");
		String app_id = ModuleSettingManager.SHOP_ACCOUNT_APP_ID;
		String ver = "2";
		String os_ver = Build.VERSION.RELEASE;
		String os_disp_size = null;
		String imei_param = "imei_disable_device";

		String app_ver = "5.2.5";
		String lang = Locale.getDefault().toString();

		// policyKey is the only endpoint-specific field and follows the install id.
		return api.getMemberPolicyAgreedDate(api_code, channel, ver, os_ver, os_disp_size, imei_param, app_id, app_ver, lang,
				check_code, tscCd, PreferencesManager.getInstallId(), policyKey)
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnNext(new MABaasApiCommonResponseAction())
				.subscribe(subscriber);
	}


	// get_kao_mile_campaign_count	カオミールキャンペーン件数取得
	public static Subscription execGetKaoMileCampaignCount(
			final String mobUuid,
			final String tscCd,
			final String procDiv,
			final String channel,
			Observer<MaBaasApiGetKaoMileCampaignCount> subscriber,
			ErrorHandler errorHandler) {

		// No null guard; errorHandler and subscriber must be non-null.
		MaBaasApi api = getRestAdapter(errorHandler).create(MaBaasApi.class);

		String api_code = "get_kao_mile_campaign_count";
		String check_code = CreateMd5.createDigest("imanaraimei_disable_device");
		String app_id = ModuleSettingManager.SHOP_ACCOUNT_APP_ID;
		String ver = "2";
		String os_ver = Build.VERSION.RELEASE;
		String os_disp_size = null;
		String imei_param = "imei_disable_device";

		String app_ver = "5.2.5";
		String lang = Locale.getDefault().toString();

		// Same argument order as execGetKaoMileCampaignList: procDiv after check_code, then
		// mobUuid and tscCd after the install id.
		return api.getKaoMileCampaignCount(api_code, channel, ver, os_ver, os_disp_size, imei_param, app_id, app_ver, lang,
				check_code, procDiv, PreferencesManager.getInstallId(), mobUuid, tscCd)
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnNext(new MABaasApiCommonResponseAction())
				.subscribe(subscriber);
	}


	// multi_exchange_common_coupon	マルチクーポン使用処理
	public static Subscription execExchangeMultiCommonCoupon(
			Activity activity,
			final String tscCd,
			final String channel,
			final String lat,
			final List<CommonCoupon> couponList,
			final String couponIndexList,
			final String couponIdList,
			Observer<MaBaasApiExchangeMultiCommonCouponResult> subscriber,
			ErrorHandler errorHandler) {

		// Turns each coupon into one MultiCommonCouponJsonExchange entry, keeping the list order,
		// so the server receives the coupons in the caller's order. couponList must be non-null;
		// an empty list serializes to "[]" and is still sent.
		List<MultiCommonCouponJsonExchange> commonCouponJsonList = new ArrayList<>();
		// Runs before any guard or adapter work, so the JSON is built even when the request later
		// fails.
		for (CommonCoupon coupon : couponList) {
			// Stays null for every type except "8".
			String shopCode = null;


			// 種別"8"はお気に入り店舗の店コードを付与する
			if (Objects.equals(coupon.couponType, "8")) {
				// Needs a non-null activity whenever any coupon has type "8"; the favorite shop's
				// tscCd is looked up again for each such coupon.
				shopCode = CustomInfo.Companion.getInstance(activity.getApplicationContext()).getFavoriteShop().getTscCd();
			}

			// Filled only for type "7", from that coupon's exchangeId; null otherwise.
			String staffComment = null;
			// Objects.equals lets a null couponType fall through to the null defaults without a
			// NullPointerException.
			if (Objects.equals(coupon.couponType, "7")) {
				staffComment = coupon.exchangeId;
			}

			// couponIndexList and couponIdList are the caller's whole strings and are copied into
			// every entry unchanged. Example: three coupons give three entries, each carrying the
			// same two strings.
			commonCouponJsonList.add(new MultiCommonCouponJsonExchange(
					coupon.commonCouponId,
					coupon.couponType,
					shopCode,
					staffComment,
					couponIndexList,
					couponIdList
			));
		}

		// A plain Gson with no naming policy, so keys are the Java field names of
		// MultiCommonCouponJsonExchange, and null fields are left out of the JSON by Gson's
		// default.
		Gson gson = new Gson();
		String json = gson.toJson(commonCouponJsonList);


		// There is no null guard before the adapter is built, so errorHandler and subscriber must
		// be non-null.
		MaBaasApi api = getRestAdapter(errorHandler).create(MaBaasApi.class);

		String api_code = "multi_exchange_common_coupon";
		String check_code = CreateMd5.createDigest("imanaraimei_disable_device");
		String app_id = ModuleSettingManager.SHOP_ACCOUNT_APP_ID;
		String ver = "2";
		String os_ver = Build.VERSION.RELEASE;
		String os_disp_size = null;
		String imei_param = "imei_disable_device";

		String app_ver = "5.2.5";
		String lang = Locale.getDefault().toString();

		// The whole coupon list travels as one JSON string in the last argument, with lat before
		// it; no lon is sent by this call.
		return api.exchangeMultiCommonCoupon(api_code, channel, ver, os_ver, os_disp_size, imei_param, app_id, app_ver, lang,
				check_code, tscCd, PreferencesManager.getInstallId(), lat, json)
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnNext(new MABaasApiCommonResponseAction())
				.subscribe(subscriber);
	}


}
