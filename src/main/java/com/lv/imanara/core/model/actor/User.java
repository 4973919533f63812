/*
 * Process-wide singleton that gathers the user's local state. Selected items are kept as
 * serialized files, favorite shops and downloaded coupons live in DAOs, and map settings, view
 * states and identifiers are held in PreferencesManager. Member attributes go through
 * MemberAttributeManager. Most methods pass the call straight on, building a new DAO from the
 * given Context each time. checkMyCoupon deletes expired coupons and updates the flag that
 * isDLCoupon later reads. Registering member attributes checks every value locally first, stores
 * them only if all pass, then sends the stored values to the server and closes the activity once
 * the reply arrives.
 */
package com.lv.imanara.core.model.actor;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.lv.imanara.core.base.device.db.dao.DLCouponDao;
import com.lv.imanara.core.base.device.db.dao.FavoriteDao;
import com.lv.imanara.core.base.device.db.dao.MemberAttributeBrandMasterDao;
import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.core.base.manager.ApiConnectManager;
import com.lv.imanara.core.base.manager.MemberAttributeManager;
import com.lv.imanara.core.base.manager.PreferencesManager;
import com.lv.imanara.core.base.util.CoreUtil;
import com.lv.imanara.core.base.util.DialogUtil;
import com.lv.imanara.core.base.util.LogUtil;
import com.lv.imanara.core.base.util.MADateTimeUtil;
import com.lv.imanara.core.base.util.TimeUtil;
import com.lv.imanara.core.cipher.CreateMd5;
import com.lv.imanara.core.maapi.result.entity.BenefitData;
import com.lv.imanara.core.maapi.result.entity.Brand;
import com.lv.imanara.core.maapi.result.entity.Shop;
import com.lv.imanara.core.module.data.InfoData;
import com.lv.imanara.core.module.data.LVLocation;
import com.lv.imanara.core.module.data.MemberAttributeData;
import com.lv.imanara.core.module.data.MemberAttributeToJsonData;
import com.lv.imanara.module.benefits.BenefitRepositoryImpl;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;

import rx.Observable;

/**
 * ユーザデータ<bR/>
 */
public class User {

    //-- 不変データ
    /** 選択された店舗エンティティ */
    public static final String BUFFER_SHOP_FILE_NAME = "selectShopEntity.dat";
    /** 選択されたニュースデータ */
    public static final String BUFFER_NEWS_FILE_NAME = "selectMenuData.dat";

    //-- property.ファイル関係
    /** 選択されたクーポン */
    public static final String BUFFER_DOWNLOADED_LIMITED_COUPON_FILE_NAME = "selectDownloadCoupon.dat";
    /** 選択されたチェックポイント */
    private static final String BUFFER_CHECK_POINT_FILE_NAME = "selectCheckPoint.dat";
    /** 選択特典データ */
    private static final String BUFFER_BENEFIT_FILE_NAME = "selectBenefitData.dat";
    /** 一番近い店舗エンティティ */
    private static final String BUFFER_NEAREST_SHOP_FILE_NAME = "nearestShopEntity.dat";

    /** ユーザ情報 */
    private static final User instance = new User();
    /** 現在位置 */
    private LVLocation currentLocation = new LVLocation();

    /** インスタンス取得 */
    public static User getInstance() {
        // The instance is created when the class loads, so every caller shares the same object and
        // the same current location.
        return instance;
    }
    /** コンストラクタ */
    private User() {
    }

    //-- データ処理
    /**
     * クーポンリミットが過ぎているかチェックする<br/>
     * -6h（6時間前）以内ならセーフ。
     * @param value クーポン時間
     * @return true 期限切れ
     */
    private static boolean checkLimitValueHour(String value) {
        long time = TimeUtil.getRemainTimeMillis(value);
        // Six hours is 1000*60*60*6 = 21,600,000 ms, and a value counts as expired only when it is
        // below -21,600,000. For example, -7 h (-25,200,000) is expired, while -5 h (-18,000,000)
        // is not.
        return time < (-1000 * 60 * 60 * 6);
    }

    /**
     * 取得済みクーポン情報を取得<br/>
     * @param context コンテキスト
     * @return 選択されたクーポン
     */
    public Shop getSelectedDownloadedCoupon(Context context) {
        // Casts whatever CoreUtil.loadSerialData reads from this file to Shop, so a file holding
        // any other type fails with a ClassCastException.
        return (Shop) CoreUtil.loadSerialData(context, BUFFER_DOWNLOADED_LIMITED_COUPON_FILE_NAME);
    }

    /**
     * 取得済みクーポン情報を保持<br/>
     * @param context コンテキスト
     * @param shopEntity 選択されたクーポン
     */
    public void setSelectedDownloadedCoupon(Context context, Shop shopEntity) {
        // Each selected-item getter and setter pair shares one file name, so saving here replaces
        // the previously selected coupon.
        CoreUtil.saveSerialData(context, shopEntity, BUFFER_DOWNLOADED_LIMITED_COUPON_FILE_NAME);
    }

    /**
     * 選択されたチェックポイントを取得<br/>
     * @param context コンテキスト
     * @return 選択されたチェックポイント
     */
    public Shop getSelectedCheckPoint(Context context) {
        return (Shop) CoreUtil.loadSerialData(context, BUFFER_CHECK_POINT_FILE_NAME);
    }

    /**
     * 選択されたチェックポイントを保持<br/>
     * @param context コンテキスト
     * @param shopEntity 選択されたチェックポイント
     */
    public void setSelectedCheckPoint(Context context, Shop shopEntity) {
        CoreUtil.saveSerialData(context, shopEntity, BUFFER_CHECK_POINT_FILE_NAME);
    }

    /**
     * 選択されているニュースデータを取得する<br/>
     * @param context コンテキスト
     * @return ニュースデータ
     */
    public InfoData getSelectedNewsData(Context context) {
        return (InfoData) CoreUtil.loadSerialData(context, BUFFER_NEWS_FILE_NAME);
    }

    /**
     * 選択されているニュースデータをセットする<br/>
     * @param context コンテキスト
     * @param info ニュースデータ
     */
    public void setSelectedNewsData(Context context, InfoData info) {
        CoreUtil.saveSerialData(context, info, BUFFER_NEWS_FILE_NAME);
    }

    //----< クーポン
    /**
     * ダウンロードクーポンが存在するかを返す。<br/>
     * @return true クーポン存在
     */
    public boolean isDLCoupon() {
        // Reads the stored flag that checkMyCoupon maintains; it does not query the coupon
        // database.
        return PreferencesManager.getDLCouponFlag();
    }

    //--< 現在情報
    /**
     * 現在位置取得<br/>
     * @return LVLocation 現在位置
     */
    public LVLocation getCurrentLocation() {
        return currentLocation;
    }

    /**
     * 現在位置をセット<br/>
     * @param currentLocation 現在位置
     */
    public void setCurrentLocation(LVLocation currentLocation) {
        // Because the instance is a singleton, the new location is seen by every caller of
        // getInstance.
        this.currentLocation = currentLocation;
    }

    //--< お気に入り
    /**
     * お気に入り登録をしているかを返す<br/>
     * @param context コンテキスト
     * @return true:登録している。false:登録していない
     */
    public boolean isRegisteringFavorites(Context context) {
        // True only when the DAO returns at least one favorite.
        return !(getFavoriteDao(context).selectFavoriteALL().size() <= 0);
    }

    /**
     * お気に入りリスト(店舗)の文字列配列を返す<br/>
     * @param context コンテキスト
     * @return お気に入りリスト。nullならなし。
     */
    public List<String> getFavoriteList(Context context) {
        return getFavoriteDao(context).selectFavoriteALL();
    }

    /**
     * お気に入りリストを生成して返す。<br/>
     * @param context コンテキスト
     * @return お気に入りリスト。nullならない。
     */
    public List<String> getNewFavoriteList(Context context) {
        List<String> favlist = getFavoriteDao(context).selectFavoriteALL();
        // A null from the DAO is passed through unchanged, so callers can tell it apart from an
        // empty list.
        if (favlist == null)
            return null;
        else {
            // RxJava collects the elements into a new List and blocks until it is complete, so the
            // caller gets a list separate from the one the DAO returned.
            return Observable.from(favlist).toList().toBlocking().single();
        }
    }

    /**
     * お気に入りリストに店舗を追加する<br/>
     * @param context コンテキスト
     * @param favoriteShop お気に入り店舗
     */
    public void addFavorite(Context context, String favoriteShop) {
        getFavoriteDao(context).insertFavorite(favoriteShop);
    }

    /**
     * お気に入りリストから店舗を削除する<br/>
     * @param context コンテキスト
     * @param shop お気に入り店舗
     */
    public void deleteFavorite(Context context, String shop) {
        getFavoriteDao(context).deleteFavorite(shop);
    }

    /**
     * 現在のお気に入り店舗のIDをサーバにアップデートする<br/>
     * @param type 登録か追加か
     * @param context コンテキスト
     * @param handler ハンドラ
     * @param windowId ウィンドウID
     */
    public void sendCurrentFavoriteShops(String type, Context context, Handler handler, String windowId) {
        // Sends the whole current favorite list along with type, not just the shop that changed;
        // the API reply is delivered to handler.
        List<String> favoriteList = getFavoriteList(context);
        ApiConnectManager.getInstance().sendFavoriteShops(type, favoriteList, handler, windowId);
    }

    /**
     * お気に入りに入っているかを返す<br/>
     * <p>
     * true お気に入りに入っている<br/>
     * false お気に入りに入っていない<br/>
     * </p>
     * @param context コンテキスト
     * @param favorite お気に入り店舗ID
     * @return 結果
     */
    public boolean isFavoriteIn(Context context, String favorite) {
        // Any non-null result from selectFavorite counts as a match.
        return (getFavoriteDao(context).selectFavorite(favorite) != null);
    }

    //-------------< クーポン
    /**
     * クーポンを追加する。<br/>
     * @param shopEntity お店エンティティ
     * @param discountWord 割引キャッチコピー
     * @param cipherCode 暗号化コード
     * @throws IllegalStateException エラー
     */
    public void addDlCoupon(Context context, Shop shopEntity, String discountWord, String cipherCode) throws IllegalStateException {
        LogUtil.i("クーポンを追加する");
        LogUtil.i("discount_word:" + discountWord);
        LogUtil.i("cipher_code:" + cipherCode);
        getDlCouponDao(context).insertDLCoupon(shopEntity, discountWord, cipherCode);
    }

    /**
     * クーポンがDBに存在するか。<br/>
     * @param couponId クーポンID
     * @return true 存在する
     */
    public boolean isDlCoupon(Context context, String couponId) {
        // Uses the same lookup as getDlCoupon and throws the returned Shop away, keeping only
        // whether it exists.
        return null != getDlCoupon(context, couponId);
    }

    /**
     * クーポン情報
     * @param couponId クーポンID
     * @return 店舗情報
     */
    private Shop getDlCoupon(Context context, String couponId) {
        return getDlCouponDao(context).selectDLCoupon(couponId);
    }

    /**
     * お気に入りDAO<br/>
     * @return お気に入りDAO
     */
    private FavoriteDao getFavoriteDao(Context context) {
        // A new DAO is built on every call and bound to the Context passed in.
        return new FavoriteDao(context);
    }

    /**
     * クーポンリストを取得する<br/>
     * @return クーポンリスト
     */
    public List<Shop> getDlShopList(Context context) {
        return getDlCouponDao(context).selectDLCouponAll();
    }

    /**
     * dlCoupon Dao
     * @return DLCouponDao
     */
    private DLCouponDao getDlCouponDao(Context context) {
        return new DLCouponDao(context);
    }

    /**
     * 期限が切れたクーポンをDBから削除する<br/>
     */
    public void checkMyCoupon(Context context) {
        // 期限が切れたクーポンを削除する
        DLCouponDao dlCouponDao = new DLCouponDao(context);
        List<Shop> entities = dlCouponDao.selectDLCouponAll();
        int size = entities.size();
        boolean hasValidCoupon = false;
        // With no stored coupons, the flag is cleared and the method returns without any further
        // work.
        if (size <= 0) {
            PreferencesManager.setDLCouponFlag(false);
            return;
        }
        // Walks the coupons in the order the DAO returns them. Expired ones are deleted one at a
        // time, and the loop stops at the first coupon that has not expired, leaving that one and
        // every coupon after it untouched.
        for(Shop shop : entities) {
            if (!checkLimitValueHour(shop.getCouponTo())) {
                hasValidCoupon = true;
                break;
            }
            dlCouponDao.deleteDLCoupon(shop.getCouponId());
        }
        // True only if an unexpired coupon was reached. When all coupons were expired, all were
        // deleted and the flag becomes false.
        PreferencesManager.setDLCouponFlag(hasValidCoupon);
    }

    //-------------< 店舗検索
    /**
     * 地図表示の中心座標を保存する<br/>
     * @param location 位置情報
     */
    public void saveCenterPositionOfShopSearchMap(LVLocation location) {
        // Only latitude and longitude are stored; nothing else in the LVLocation is kept.
        PreferencesManager.setLat(location.getLat());
        PreferencesManager.setLon(location.getLon());
    }

    /**
     * 地図表示の中心座標を読み込む<br/>
     * @return 位置情報
     */
    public LVLocation loadCenterPositionOfShopSearchMap() {
        // Builds a new LVLocation from the stored coordinates each time it is called.
        return new LVLocation(PreferencesManager.getLat(), PreferencesManager.getLon());
    }

    /**
     * 店舗検索地図範囲を保存する<br/>
     * @param range レンジ
     */
    public void saveRangeOfShopSearchMap(int range) {
        PreferencesManager.setRange(range);
    }

    /**
     * 店舗検索地図範囲を読み込む<br/>
     * @return レンジ
     */
    public int loadRangeOfShopSearchMap() {
        return PreferencesManager.getRange();
    }

    /**
     * 店舗検索地図のズームレベルを保存する<br/>
     * @param zoom ZOOM
     */
    public void saveZoomLevelOfShopSearchMap(int zoom) {
        PreferencesManager.setZoomLevel(zoom);
    }

    /**
     * 店舗検索結果ビュー表示の最後の状態を読み込む
	 * @return 表示最後の状態
	 */
	public boolean getSavedCurrentStateOfShopSearchResultView() {
		return PreferencesManager.getCurrentStateOfShopSearchResultView();
	}

    /**
     * 店舗検索結果ビュー表示の最後の状態を保存する<br/>
     * @param isExpanded 表示最後の状態
     */
	public void setSavedCurrentStateOfShopSearchResultView(boolean isExpanded) {
		PreferencesManager.setCurrentStateOfShopSearchResultView(isExpanded);
	}

    /**
     * 店舗検索ソートビュー表示の最後の状態を読み込む
     * @return 表示最後の状態
     */
    public boolean getSavedCurrentStateOfShopSearchConditionView() {
        return PreferencesManager.getCurrentStateOfShopSearchConditionView();
    }

    /**
     * 店舗検索ソートビュー表示の最後の状態を保存する<br/>
     * @param isExpanded 表示最後の状態
     */
    public void setSavedCurrentStateOfShopSearchConditionView(boolean isExpanded) {
        PreferencesManager.setCurrentStateOfShopSearchConditionView(isExpanded);
    }

    /**
     * 店舗検索地図のズームレベルを読み込む
     * @return ズームレベル
     */
    public float loadZoomLevelOfShopSearchMap() {
        // Zoom is saved as an int but read back as a float.
        return PreferencesManager.getZoomLevel();
    }

    //-------------< クーポン
    /**
     * クーポンは前に取得したお気に入りの買い物クーポンの数
     * @return クーポンの数
     */
    public int getFavoriteShopCouponNum() {
        return PreferencesManager.getFavoriteCount();
    }

    /**
     * 前に取得したお気に入りの買い物クーポンの数を設定する。
     */
    public void setFavoriteShopCouponNum(int num) {
        PreferencesManager.setFavoriteCount(num);
    }

    //--< 最新状態処理
    /**
     * 店舗エンティティを取得する。<br/>
     * @param context コンテキスト
     * @return 店舗エンティティ
     */
    public Shop getSelectedShopEntity(Context context) {
        return (Shop) CoreUtil.loadSerialData(context, BUFFER_SHOP_FILE_NAME);
    }

    /**
     * 店舗エンティティをセットする<br/>
     * @param context コンテキスト
     * @param shopEntity 店舗エンティティ
     */
    public void setSelectedShopEntity(Context context, Shop shopEntity) {
        CoreUtil.saveSerialData(context, shopEntity, BUFFER_SHOP_FILE_NAME);
    }

    /** 一番近い店舗エンティティ */
    public Shop getNearestShopEntity(Context context) {
        return (Shop) CoreUtil.loadSerialData(context, BUFFER_NEAREST_SHOP_FILE_NAME);
    }

    /** 一番近い店舗エンティティをセット */
    public void setNearestShopEntity(Context context, Shop shopEntity){
        CoreUtil.saveSerialData(context, shopEntity, BUFFER_NEAREST_SHOP_FILE_NAME);
    }

    /**
     * IMANARAID更新
     */
    public void refreshImanaraID () {
        String installId = PreferencesManager.getInstallId();
        // Without an install ID, no new ID is made and any stored ImanaraID stays as it was.
        if (installId == null || installId.length() == 0) {
            return;
        }
        String imanaraId;
        // Taking the current JST time in milliseconds means each refresh produces a different ID.
        long   millis = MADateTimeUtil.nowJSTDateTime().getMillis();

        // The millis are appended to the install ID as text before hashing; for example, install
        // ID "abc" at 1000 ms hashes "abc1000".
        imanaraId = CreateMd5.createDigest(installId + millis);
        PreferencesManager.setImanaraID(imanaraId);
    }

    /**
     * imanaraIDを返す<br/>
     * @return imanaraID。存在しない場合は生成する。
     */
    public String getImanaraId() {
        // When the stored ID is empty, one is generated first. If there is no install ID, the
        // refresh does nothing and the empty value is returned.
        if (PreferencesManager.getImanaraId().length() == 0) {
            User.getInstance().refreshImanaraID();
        }
        return PreferencesManager.getImanaraId();
    }

    /**
     * Install-IDからCIDを作る<br/>
     * @return CID
     */
    public String getCID() {
        // The same install ID always gives the same CID, unlike the ImanaraID, which changes on
        // each refresh because it includes the time.
        return CreateMd5.createDigest(PreferencesManager.getInstallId());
    }

    /**
     * 会員属性をローカルに登録して、サーバに送信する<br/>
     * @param activity アクティビティ
     * @param bufferMap 会員属性MAP
     */
    public void updateMemberAttribute(final MAActivity activity, HashMap<String, String> bufferMap) {
        LogUtil.e("reg:updateMemberAttribute");
        // ローカル登録に成功したらサーバに送り、応答後に画面を閉じる
        if (null != bufferMap && updateLocalMemberAttribute(bufferMap)) {
            // 登録フラグを変える
            PreferencesManager.setRegisterAttribute(true);
            LogUtil.e("上書き処理");
            // new Handler(callback) binds to the Looper of the thread calling this method, and the
            // callback runs there when the server reply is posted. Returning false lets the
            // Handler's own handleMessage see the message too.
            updateServerMemberAttribute(activity, new Handler(message -> {
                // 特典を更新
                BenefitRepositoryImpl.getInstance(activity).fetchAll(result -> {}, activity);
                // 次アプリを開いた時に特典を更新させる
                PreferencesManager.setLastAppBenefitsUpdateDate(null);

                // The activity closes only after the server reply arrives, so the screen stays
                // open while the request is pending.
                activity.finish();
                return false;
            }));
        } else {
            LogUtil.e("reg:updateMemberAttribute");
            // Reached when bufferMap is null or any key fails local checks. In that case nothing
            // is stored, nothing is sent, and the activity stays open.
            DialogUtil.showAlertDialog(activity, "登録に失敗しました");
        }
    }

    /**
     * メンバ属性オブジェクトを取得する
     * @param context コンテキスト
     * @param key キー
     * @return 会員属性データ
     */
    private MemberAttributeData getMemberAttribute(Context context, String key) {
        // Combines the key's property, its current stored value and its master data into one
        // object.
        return new MemberAttributeData(
                MemberAttributeManager.getProperty(key),
                MemberAttributeManager.getValue(key),
                MemberAttributeManager.getMasterData(context, key));
    }

    /**
     * 会員登録をバッファからローカル登録する<br/>
     * @param attribute 会員属性MAP
     * @return 問題なければ<code>true</code>/エラーがあれば<code>false</code>
     */
    private boolean updateLocalMemberAttribute(HashMap<String, String> attribute) {
        LogUtil.e("reg:---------------------");
        // Decoded inputs are staged in values so that nothing is written until every key has
        // passed.
        HashMap<String, String> values = new HashMap<>();
        try {
            List<String> keyList = MemberAttributeManager.getKeyList();
            // Multi-select keys are appended to the same list, so they go through the same
            // required, decoding and overwrite checks as single keys.
            keyList.addAll(MemberAttributeManager.getMultiSelectKeyList());
        	for (String key : keyList) {
        		String bufferString = attribute.get(key);
        		if(bufferString==null){
        			// A key missing from the map is treated as empty text, which fails only when
        			// that key is required.
        			bufferString = "";
        		}
				LogUtil.e( "reg:bufferString:" + bufferString);
                // 必須なのに、ないはずはない
                if (MemberAttributeManager.isNecessaryFromAttribute(key)
                        && TextUtils.isEmpty(bufferString)) {
                    // This exception, like any other raised in the loop, including a decoding
                    // failure, is caught below and makes the method return false.
                    throw new Exception("必須なのに、値が無い！:" + key + ":" + bufferString);
                }
                // デコードする
                String resultString = URLDecoder.decode(bufferString, "UTF-8");
                // 上書き設定でなければ、新規登録じゃない時.
				if (!MemberAttributeManager.isUpdateFromAttribute(key)) {
					// For keys that may not be overwritten, the check passes when the stored value
					// is empty or equals the decoded input. For example, stored "1" with input "1"
					// passes, while input "2" throws.
					String value = MemberAttributeManager.getValue(key);
					if (!TextUtils.isEmpty(value) && !value.equals(resultString)) {
						throw new Exception("既存値があるのに、上書き:" + key + ":" + resultString + ":old:" + value);
					}
				}
                // The decoded form is what gets stored; for example, input "a%20b" or "a+b"
                // becomes "a b".
                values.put(key, resultString);
            }
        } catch (Exception e) {
        	LogUtil.e("登録失敗:" + e.toString());
            e.printStackTrace();
            return false;
        }
        // 新たに再設定
        for(String key : values.keySet()){
        	LogUtil.e("登録する:" + key + ":" + values.get(key));
        	// Writes happen only after the whole loop has succeeded, so a failure leaves every
        	// stored attribute unchanged.
        	MemberAttributeManager.setValue(key, values.get(key));
        }
        return true;
    }

	/**
	 * サーバーに会員情報を送信する
	 * @param context コンテキスト
	 * @param handler ハンドラ
	 */
    public void updateServerMemberAttribute(MAActivity context, Handler handler) {
        // Values are read from MemberAttributeManager at call time, so the server receives what is
        // stored, not the caller's map. They are passed by position, with empty strings fixed in
        // two slots, and that order has to match registMemberAttribute's parameter list.
        ApiConnectManager.getInstance().registMemberAttribute(
                context,
                context.getWindowId() ,
                handler,
                MemberAttributeManager.getValue("attribute_name"),
                MemberAttributeManager.getValue("attribute_gender"),
                MemberAttributeManager.getValue("attribute_birth_year"),
                MemberAttributeManager.getValue("attribute_birth_month"),
                MemberAttributeManager.getValue("attribute_birth_day"),
                MemberAttributeManager.getValue("attribute_blood_type"),
                MemberAttributeManager.getValue("attribute_job"),
                MemberAttributeManager.getValue("attribute_zip_code"),
                MemberAttributeManager.getValue("attribute_prefecture"),
                MemberAttributeManager.getValue("attribute_manage_code"),
				"",
                MemberAttributeManager.getValue("attribute_brand"),
				"",
                MemberAttributeManager.getValue("attribute_opt1"),
                MemberAttributeManager.getValue("attribute_opt2"),
                MemberAttributeManager.getValue("attribute_opt3"),
                MemberAttributeManager.getValue("attribute_opt4"),
                MemberAttributeManager.getValue("attribute_opt5"),
                MemberAttributeManager.getValue("attribute_opt6"),
                MemberAttributeManager.getValue("attribute_opt7"),
                MemberAttributeManager.getValue("attribute_opt8"),
                MemberAttributeManager.getValue("attribute_opt9"),
                MemberAttributeManager.getValue("attribute_opt10"),
                MemberAttributeManager.getMultiSelectValue()
        );
    }

    /**
     * 会員属性のJSON文字列を取得する
     * @param context コンテキスト
     * @return 会員属性オブジェクト(JSON化された)
     */
    public MemberAttributeToJsonData getMemberAttributeJsonString(Context context) {
        MemberAttributeToJsonData data = new MemberAttributeToJsonData();
        // Mirrors the flag that updateMemberAttribute sets after a successful local save.
        data.register = PreferencesManager.isRegisterAttribute();
        // Only keys from getKeyList get an entry each; multi-select values are added afterwards as
        // a single map.
        for (String key : MemberAttributeManager.getKeyList()) {
            MemberAttributeData attrData = getMemberAttribute(context, key);
            data.member_attribute_data.put(key, attrData);
        }
        data.member_attribute_multi_data.putAll(MemberAttributeManager.getMultiSelectMap());
        return data;
    }

    /**
     * boolean: バッファフラグの状態を返す<br/>
     * 会員登録がされているかどうか
     * @return fag 結果
     */
    public boolean isMemberAttributeRegister() {
        return PreferencesManager.isRegisterAttribute();
    }

    /** ブランドマスターを設定する。 */
    public void setBrandMaster(Context context, List<Brand> master) {
        // A null or empty list returns without creating the DAO, so the stored master is left
        // unchanged.
        if (master != null && master.size() != 0) {
            new MemberAttributeBrandMasterDao(context).insertMemberAttributeMaster(master);
        }
    }

    //-----------------< 特典処理
    /**
     * 選択された特典情報を取得する<br/>
     * @param context コンテキスト
     * @return 選択特典データ
     */
    public BenefitData getSelectedBenefitData(Context context) {
        // Follows the same file-backed pattern as the other selected items: one file, replaced on
        // each set, and cast on each load.
        return (BenefitData) CoreUtil.loadSerialData(context, BUFFER_BENEFIT_FILE_NAME);
    }

    /**
     * 選択された特典情報をセットする<br/>
     * @param context コンテキスト
     * @param benefitData 選択特典データ
     */
    public void setSelectedBenefitData(Context context, BenefitData benefitData) {
        CoreUtil.saveSerialData(context, benefitData, BUFFER_BENEFIT_FILE_NAME);
    }

}
