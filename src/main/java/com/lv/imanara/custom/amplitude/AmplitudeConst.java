/*
 * Holds the string constants of the analytics layer. These are event names written as English
 * Title Case phrases, property keys such as "Shop_ID", lower-case property values such as "card"
 * or "top", and Japanese labels for app names, launch types, inquiry items and user attributes.
 * Every member is a static final String set from a literal, so each is a compile-time constant
 * that Java copies into the classes that refer to it. Some constants in different groups share one
 * value, so the sent data holds only the string and not which constant produced it.
 */
package com.lv.imanara.custom.amplitude;

public class AmplitudeConst {
    /**
     * Unlike every other member this one is protected, so only code in this package or a subclass
     * can read it.
     */
    protected static final String AMPLITUDE_API_KEY = "YOUR_AMPLITUDE_API_KEY";

    /* アプリ名 */
    public static final String APP_BD_DRUGSTORE = "B＆Dドラッグストア";
    /**
     * The app names are Japanese display strings, one per app. They are compared as exact strings,
     * including the full-width ampersand in the group's first entry.
     */
    public static final String APP_DRUGSTORE_WELLNESS = "ドラッグストアウェルネス";
    public static final String APP_KUSURI_FUKUTARO = "くすりの福太郎";
    public static final String APP_KYORINDO = "杏林堂薬局";
    public static final String APP_LADY_DRUG = "レディ薬局";
    public static final String APP_TSURUHA = "ツルハドラッグ";
    public static final String APP_WANTS = "ウォンツ";

    /* 起動方法 */
    public static final String LAUNCH_TYPE_APP = "アプリ";
    /**
     * Like the app names, the two launch types are Japanese labels rather than Title Case event
     * names.
     */
    public static final String LAUNCH_TYPE_STORE = "ストア";

    /* お問い合わせ */
    public static final String INQUIRE = "Inquire";
    /**
     * INQUIRE is a single English value in the style of the event names, while its four INQUIRE_
     * siblings are Japanese labels, one for each inquiry item.
     */
    public static final String INQUIRE_CONTACT = "お問合せ";
    public static final String INQUIRE_HOW_TO = "使い方";
    public static final String INQUIRE_FAQ = "よくある質問";
    public static final String INQUIRE_APP = "アプリの特徴";

    /* プロパティのキー */
    public static final String PROPERTY_MILE = "Mile";
    /**
     * Property keys in this group use capitalised words joined by underscores, e.g. "Next_Rank".
     * The same style recurs later, for instance "Shop_ID" and "Banner_ID".
     */
    public static final String PROPERTY_NEXT_RANK = "Next_Rank";
    public static final String PROPERTY_RANK = "Rank";

    /* イベント Action 名 */

    public static final String INITIALIZE = "Initialize";

    /**
     * Both route values are Japanese labels. The matching English key, "Route", is PROPERTY_ROUTE
     * in the event-property group near the end of the class.
     */
    public static final String ROUTE_OTHER = "その他";
    public static final String ROUTE_REGISTER = "会員登録";

    /* 会員登録画面: サインアップおよびログイン */
    public static final String FORGOT_ID = "Forgot ID";
    /**
     * The login and sign-up events follow one pattern. Login and sign-up each have a
     * Start/Complete pair, and card-based sign-up comes in three variants (plain, Camera, Manual)
     * plus a separate no-card event.
     */
    public static final String FORGOT_PASSWORD = "Forgot Password";
    public static final String START_LOGIN = "Start Login";
    public static final String COMPLETE_LOGIN = "Complete Login";
    public static final String START_SIGN_UP = "Start Sign Up";
    public static final String COMPLETE_SIGN_UP = "Complete Sign Up";
    public static final String SIGN_UP_COMPLETE_EMAIL = "Sign Up Complete E-mail";
    public static final String SIGN_UP_WITH_CARD = "Sign Up with Card";
    public static final String SIGN_UP_WITH_CARD_CAMERA = "Sign Up with Card Camera";
    public static final String SIGN_UP_WITH_CARD_MANUAL = "Sign Up with Card Manual";
    public static final String SIGN_UP_WITH_NO_CARD = "Sign Up with No Card";

    /* ユーザ情報設定 */
    public static final String USER_PROPERTY_GPS_PERMISSION = "GPS許諾";
    /**
     * Unlike the English event names, these two user attribute names are Japanese strings.
     */
    public static final String USER_PROPERTY_PUSH_PERMISSION = "プッシュ許諾";

    /* 起動要因:プッシュ通知 */
    public static final String START_FROM_PUSH_NOTIFICATION = "Start from Push Notification";

    /* その他 UI */
    public static final String START_APP = "Start App";

    /* 会員情報編集 */
    public static final String EDIT_PROFILE = "Edit Profile";
    /**
     * This group mixes one English event, EDIT_PROFILE, with Japanese product-name and
     * product-code keys and three Japanese labels for the edited item: member info, e-mail and
     * password.
     */
    public static final String PROPERTY_PRODUCT_NAME = "商品名";
    public static final String PROPERTY_PRODUCT_CODE = "商品コード";
    public static final String EDIT_INFO = "会員情報";
    public static final String EDIT_EMAIL = "メールアドレス";
    public static final String EDIT_PASSWORD = "パスワード";

    /* プッシュ通知受信 */
    public static final String RECEIVE_PUSH_NOTIFICATION = "Receive Push Notification";

    /* 来店クーポン関連 */
    public static final String TAP_YUME_COUPON = "Tap Yume Coupon";
    /**
     * Registration of this coupon has Show, Retry, Start, Complete, Remove and Change events.
     * TAP_COPY_NUMBER keeps a lower-case "number" in its value, so it must be matched with that
     * exact casing.
     */
    public static final String SHOW_YUME_COUPON_REGISTRATION = "Show Yume Coupon Registration";
    public static final String SHOW_YUME_COUPON_REGISTRATION_RETRY = "Show Yume Coupon Registration Retry";
    public static final String START_YUME_COUPON_REGISTRATION = "Start Yume Coupon Registration";
    public static final String COMPLETE_YUME_COUPON_REGISTRATION = "Complete Yume Coupon Registration";
    public static final String REMOVE_YUME_COUPON_REGISTRATION = "Remove Yume Coupon Registration";
    public static final String CHANGE_YUME_COUPON_REGISTRATION = "Change Yume Coupon Registration";
    public static final String SHOW_YUME_COUPON = "Show Yume Coupon";
    public static final String RESERVE_YUME_COUPON = "Reserve Yume Coupon";
    public static final String CANCEL_YUME_COUPON = "Cancel Yume Coupon";
    public static final String VIEW_YUME_COUPON_DESCRIPTION = "View Yume Coupon Description";
    public static final String VIEW_YUME_COUPON_LIST = "View Yume Coupon List";
    public static final String VIEW_YUME_COUPON_DETAIL = "View Yume Coupon Detail";
    public static final String TAP_COPY_NUMBER = "Tap Copy number";

    /* 店舗検索 */
    public static final String SEARCH_SHOP = "Search Shop";

    /* メインタブ切り替え */
    public static final String SWITCH_TAB_COUPON = "Switch Tab Coupon";
    /**
     * These two tab events carry the tab in the event name itself, whereas SWITCH_TAB in the
     * coupon-use group is a bare "Switch Tab".
     */
    public static final String SWITCH_TAB_TOPICS = "Switch Tab Topics";

    /* クーポン関連 */
    public static final String USE_COUPON = "Use Coupon";
    /**
     * The source values are lower-case but not uniform: "coupon_list" uses an underscore and
     * "coupon detail" a space. SOURCE_COUPON_LIST equals FAVORITE_SOURCE further down, while
     * PAYMENT_SOURCE_COUPON_LIST is "coupon list" with a space. These three constants therefore
     * give two distinct strings.
     */
    public static final String SOURCE_COUPON_LIST = "coupon_list";
    public static final String SOURCE_COUPON_DETAIL = "coupon detail";
    public static final String SOURCE_MY_PAGE = "mypage";
    public static final String SOURCE_TOP_PAGE = "top";

    /* 店舗詳細 */
    public static final String SHOP_SOURCE_MAP = "Map";
    /**
     * The shop-detail sources are capitalised ("Favorite"), while the flyer sources below are
     * lower-case ("favorite"). The same word therefore yields two different strings depending on
     * the group.
     */
    public static final String SHOP_SOURCE_FAVORITE = "Favorite";
    public static final String SHOP_SOURCE_SEARCH = "Search";

    /* フライヤー */
    public static final String VIEW_FLYER = "View Flyer";
    /**
     * FLYER_SOURCE_GENERAL has the same value, "general", as COUPON_GENERAL below.
     */
    public static final String TAP_FLYER_LIST = "Tap Flyer List";
    public static final String FLYER_SOURCE_GENERAL = "general";
    public static final String FLYER_SOURCE_FAVORITE = "favorite";

    /* 会員登録種別 */
    public static final String REGISTER_CARD = "card";          // カードあり
    /**
     * These lower-case registration values differ from the Title Case events SIGN_UP_WITH_CARD and
     * SIGN_UP_WITH_NO_CARD, which name the same two cases.
     */
    public static final String REGISTER_NO_CARD = "no card";    // カードなし

    /* クーポン利用関連 */
    public static final String TAP_VISIT_COUPON = "Tap Visit Coupon";
    /**
     * The five COUPON_ kind values are lower-case. The two visit kinds join words with an
     * underscore ("visit_general"), while the others are single words.
     */
    public static final String SWITCH_TAB = "Switch Tab";
    public static final String DELETE_ALL_COUPON_IN_LIST = "Delete All Coupon in List";
    public static final String COUPON_GENERAL = "general";      // 汎用クーポン
    public static final String COUPON_SPECIFIC = "specific";    // お届けクーポン
    public static final String COUPON_VISIT_GENERAL = "visit_general";      // 来店汎用クーポン
    public static final String COUPON_VISIT_SPECIFIC = "visit_specific";    // 来店該当クーポン
    public static final String COUPON_SHOP = "shop";            // 施設クーポン

    /* トピックス */
    public static final String VIEW_TOP_PAGE = "View Top Page";
    /**
     * This group holds the tutorial start, complete and skip events, several Tap and View events,
     * and the Banner_Name and URL keys. It also holds the Social_Platform key with four platform
     * values whose casing differs: only "Instagram" starts with a capital letter.
     */
    public static final String START_VIEWING_TUTORIAL = "Start Viewing Tutorial";
    public static final String COMPLETE_VIEWING_TUTORIAL = "Complete Viewing Tutorial";
    public static final String SKIP_TUTORIAL = "Skip Tutorial";
    public static final String VIEW_BANNER_DETAIL = "View Banner Detail";
    public static final String PROPERTY_BANNER_NAME = "Banner_Name";
    public static final String VIEW_HEALTH_NAVI = "View Health Navi";
    public static final String PROPERTY_URL = "URL";
    public static final String TAP_SELF_SKIN_MEASUREMENT = "Tap Self Skin Measurement";
    public static final String TAP_SOFINA_SKIN_ID = "Tap Sofina Skin id";
    public static final String TAP_BEAUTY_ADVICE = "Tap Beauty Advice";
    public static final String TAP_PAYMENT = "Tap Payment";
    public static final String TAP_MESSAGES_FROM_ADVISER = "Tap Messages from adviser";
    public static final String TAP_COSMETIC_PURCHASE_LIST = "Tap Cosmetic purchase list";
    public static final String TAP_HADA_PASHA = "Tap hadapasha";
    public static final String TAP_LISSAGE_HARI_TECH = "Tap Lissage HARI-TECH";
    public static final String VIEW_ATHLETE_CH = "View Athlete Ch";
    public static final String VIEW_KAO_MILEAGE = "View Kao Mileage";
    public static final String VIEW_R_POINT_CARD = "View R Point Card";
    public static final String VIEW_SNS = "View SNS";
    public static final String PROPERTY_SOCIAL_PLATFORM = "Social_Platform";
    public static final String SNS_FACEBOOK = "facebook";
    public static final String SNS_INSTAGRAM = "Instagram";
    public static final String SNS_TWITTER = "twitter";
    public static final String SNS_LINE = "line";

    /* プッシュ通知 */
    public static final String VIEW_PUSH_DETAIL = "View Push Detail";
    /**
     * The push-detail properties use the underscore key style, e.g. "Push_ID". PROPERTY_CATEGORY
     * and PROPERTY_PERMIT are single words.
     */
    public static final String PROPERTY_CATEGORY = "Category";
    public static final String PROPERTY_PERMIT = "Permit";
    public static final String PROPERTY_PUSH_ID = "Push_ID";

    /* カオマイル */
    public static final String START_KAO_MILEAGE_ENTRY_CAMPAIGN = "Start Kao Mileage Entry Campaign";
    /**
     * The entry events come in Start/Complete pairs for two entry kinds, Campaign and Annual.
     * CAMPAIGN_NAME lacks the PROPERTY_ prefix but is a key in the same "Campaign_Name" style.
     */
    public static final String COMPLETE_KAO_MILEAGE_ENTRY_CAMPAIGN = "Complete Kao Mileage Entry Campaign";
    public static final String START_KAO_MILEAGE_ENTRY_ANNUAL = "Start Kao Mileage Entry Annual";
    public static final String COMPLETE_KAO_MILEAGE_ENTRY_ANNUAL = "Complete Kao Mileage Entry Annual";
    public static final String VIEW_KAO_MILEAGE_DESCRIPTION = "View Kao Mileage Description";
    public static final String VIEW_KAO_MILEAGE_CAMPAIGN_DETAIL = "View Kao Mileage Campaign Detail";
    public static final String VIEW_KAO_MILEAGE_HISTORY = "View Kao Mileage History";
    public static final String CAMPAIGN_NAME = "Campaign_Name";
    public static final String PROPERTY_TYPE = "Type";
    public static final String PROPERTY_POINT = "Point";
    public static final String PROPERTY_COUNT = "Count";

    /* マイページ、ユーザー属性 */
    public static final String USER_PROPERTY_RANK = "ランク";
    /**
     * The attributes here are Japanese names. The two VALUE_ constants give the linked and
     * not-linked values for the registration attribute as fixed Japanese labels rather than a
     * boolean.
     */
    public static final String USER_PROPERTY_POINT = "保有ポイント数";
    public static final String USER_PROPERTY_EXPIRE = "ポイント有効期限";
    public static final String USER_PROPERTY_KAO_RANK = "花王ランク";
    public static final String USER_PROPERTY_KAO_MILE = "花王マイル数";
    public static final String USER_PROPERTY_KAO_NEXT_RANK = "花王次ランクまで";
    public static final String USER_PROPERTY_REGIST_MEMBER_DATE = "アプリ会員登録日時";
    public static final String USER_PROPERTY_REGIST_RAKUTEN = "楽天会員登録";
    public static final String VALUE_USER_PROPERTY_RAKUTEN_LINKED = "登録あり";
    public static final String VALUE_USER_PROPERTY_RAKUTEN_NOT_LINKED = "登録なし";

    /* マイページ */
    public static final String VIEW_MY_PAGE = "View My Page";
    /**
     * This value has no "View" prefix, unlike every other VIEW_ constant in the class, so the sent
     * string is "Registrate R Point Card".
     */
    public static final String VIEW_REGISTRATE_R_POINT_CARD = "Registrate R Point Card";
    public static final String VIEW_SHOP_DETAIL = "View Shop Detail";
    public static final String PROPERTY_SHOP_ID = "Shop_ID";
    public static final String PROPERTY_SHOP_NAME = "Shop_Name";
    public static final String VIEW_SHOP_DETAIL_MORE = "View Shop Detail More";
    public static final String VIEW_COUPON_DETAILS = "View Coupon Details";
    /**
     * "Coupon ID" and "Coupon ID List" use spaces, unlike the underscore keys such as "Shop_ID"
     * and "Coupon_Name" in the same group.
     */
    public static final String PROPERTY_COUPON_ID = "Coupon ID";
    public static final String PROPERTY_EXPIRATION_DATE = "Expiration Date";
    public static final String ADD_FAVORITE_COUPON = "Add Favorite Coupon";
    public static final String FAVORITE_SOURCE = "coupon_list";
    public static final String DELETE_FAVORITE_COUPON = "Delete Favorite Coupon";
    public static final String VIEW_POINT_CARD = "View Point Card";
    public static final String VIEW_POINT_HISTORY = "View Point History";
    public static final String SEARCH_PRODUCT = "Search Product";
    public static final String REGISTRATE_FAVORITE_SHOP = "Registrate Favorite Shop";
    public static final String REMOVE_FAVORITE_SHOP_REGISTRATION = "Remove Favorite Shop Registration";
    public static final String DISPLAY_QR_CODE = "Display QR Code";
    public static final String VIEW_COUPON_LIST = "View Coupon List";
    public static final String PROPERTY_COUPON_NAME = "Coupon_Name";
    public static final String PROPERTY_MAKER_NAME = "Maker_Name";
    public static final String VIEW_COUPON_LIST_TO_USE = "View Coupon List To Use";
    public static final String ADD_COUPON_LIST_TO_USE = "Add Coupon List To Use";
    public static final String PROPERTY_COUPON_ID_LIST = "Coupon ID List";
    /**
     * PAYMENT_SOURCE_TOP has the same value, "top", as SOURCE_TOP_PAGE in the coupon group.
     */
    public static final String PAYMENT_SOURCE_COUPON_LIST = "coupon list";
    public static final String PAYMENT_SOURCE_TOP = "top";
    public static final String USE_ALL_COUPON_IN_LIST = "Use All Coupon in List";
    public static final String LOGOUT_RAKUTEN = "Logout Rakuten";
    public static final String LOGOUT = "Logout";

    /* ユーザー属性プロパティ名 */
    public static final String PROPERTY_COMPLETE = "Complete";

    /* イベントプロパティ名 */
    public static final String PROPERTY_SOURCE = "Source";
    /**
     * The generic keys mix single words ("Source", "Genre", "Route", "Content") with underscore
     * pairs ("Banner_ID", "Tab_Name", "Content_ID").
     */
    public static final String PROPERTY_BANNER_ID = "Banner_ID";
    public static final String PROPERTY_GENRE = "Genre";
    public static final String PROPERTY_ROUTE = "Route";
    public static final String PROPERTY_FLOATING_NAME = "Floating_Name";
    public static final String PROPERTY_TAB_NAME = "Tab_Name";
    public static final String PROPERTY_CONTENT_ID = "Content_ID";
    public static final String PROPERTY_CONTENT_NAME = "Content_Name";
    public static final String PROPERTY_CONTENT = "Content";

    //お知らせ回遊
    public static final String VIEW_GROUP_APPS = "View Group Apps";
    /**
     * NOTICE_INFO is the lower-case value "info" placed among the Title Case information events.
     * NOTICE_COUPON at the end of the class is the other notice value, "coupon".
     */
    public static final String VIEW_INFORMATION_LIST = "View Information List";
    public static final String VIEW_INFORMATION_SHOP_LIST = "View Information Shop List";
    public static final String NOTICE_INFO = "info";
    public static final String VIEW_INFORMATION_SHOP_DETAIL = "View Information Shop Detail";
    public static final String VIEW_INFORMATION_DETAIL = "View Information Detail";

    //エコポイント回遊
    public static final String VIEW_FLOATING = "View Floating";
    /**
     * This value spells "registration" in lower case, so it differs from a fully Title Case
     * spelling.
     */
    public static final String COMPLETE_REGISTRATION_R_POINT_CARD = "Complete registration R Point Card";
    public static final String VIEW_UNILEVER_ECO_POINT_PROGRAM = "View Unilever Eco Point Program";


    //リモート通知回遊
    public static final String VIEW_ESHOP = "View E-shop";
    /**
     * Each destination has its own "View ..." event name, such as "View E-shop" with a hyphen, so
     * the destination is part of the event string.
     */
    public static final String VIEW_FLOATING_DETAIL = "View Floating Detail";
    public static final String VIEW_SAKE_SHOP = "View Sake-shop";
    public static final String VIEW_PUSH_LIST = "View Push List";
    public static final String VIEW_OKUSURITECHO = "View Okusuritecho";
    public static final String VIEW_OTHER = "View Other";

    // ブランドのNoticeタイプ定数 notice
    public static final String NOTICE_COUPON = "coupon";

}
