/*
 * Builds and shows the app's alert dialogs, most of them through the general showAlertDialog,
 * which adds a title, a message and up to three buttons, each only when its value is non-null.
 * Short wrappers look up display text by key through getStr and pass a fixed set of buttons. The
 * favorite-shop and coupon flows run in a set order: a confirm dialog, then a User or API call,
 * then a Handler callback, and only then the result dialog. Favorite registration and removal also
 * send an analytics event. Other helpers open system settings, mail or an in-app browser, or
 * collect HTTP authentication credentials for a WebView.
 */
package com.lv.imanara.core.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.core.base.logic.network.result.ApiGetCouponDlIncResult;
import com.lv.imanara.core.base.manager.ApiConnectManager;
import com.lv.imanara.core.base.manager.IfLiteral;
import com.lv.imanara.core.base.manager.LiteralManager;
import com.lv.imanara.core.base.manager.ModuleSettingManager;
import com.lv.imanara.core.base.manager.PreferencesManager;
import com.lv.imanara.core.maapi.result.entity.Shop;
import com.lv.imanara.core.model.actor.User;
import com.lv.imanara.core.module.data.InternalWebBrowserSetting;
import com.lv.imanara.core.module.data.LVException;
import com.lv.imanara.core.module.data.ModuleSettingData;
import com.lv.imanara.custom.amplitude.AmplitudeEventData;
import com.lv.imanara.custom.amplitude.AmplitudeManager;
import com.lv.imanara.custom.amplitude.EventProperty;
import com.lv.imanara.module.benefits.BenefitRepositoryImpl;
import com.lv.imanara.module.coupon.shop.ShopCouponHtmlActivity;
import com.lv.imanara.yume.info.CustomInfo;

public class DialogUtil implements IfLiteral {

    /**
     * Resolves a text key through the LiteralManager singleton; all labels here come from it
     * except the few texts written inline in this class.
     */
    public static String getStr(final String tag) {
        return LiteralManager.getInstance().getStr(tag);
    }

    public static void showDLCouponNG(final Activity activity) {
        String msg = getStr("dlg_dl_coupon_error_common");
        showAlertDialog(activity, msg);
    }

    public static void showDLCouponNGInvalid(final Activity activity) {
        String msg = getStr("dlg_dl_coupon_error");
        showAlertDialog(activity, msg);
    }

    /**
     * The only single-button wrapper call here that passes a title; it uses the three-argument
     * overload, so the dialog stays cancelable.
     */
    public static void showNoNetworkDialog(final Activity activity) {
        String title = getStr("dlg_network_error_title");
        String msg = getStr("dlg_network_error");
        showAlertDialog(activity, title, msg);
    }

    public static void showNoShopAndItemDialog(final Activity activity) {
        String msg = getStr("dlg_no_search_area");
        showAlertDialog(activity, msg);
    }

    /**
     * Mail sits on the positive button and Q&A on the neutral one, with no negative button; the
     * dialog is cancelable, so back or an outside touch is the only other way to close it.
     */
    public static void showToiawaseDialog(final Context context) {

        AlertDialog.Builder dlgBuilder = new AlertDialog.Builder(context);
        String msg = getStr("dlg_toiawase_title");
        dlgBuilder.setTitle(msg);

        dlgBuilder.setPositiveButton(getStr("button_toiawase_mail"), (dialog, which) -> {
            CoreUtil.sendMail(context,ModuleSettingManager.INQUIRY_MAIL_ADDRESS,"","");
            dialog.dismiss();
        });
        dlgBuilder.setNeutralButton(getStr("button_toiawase_q_a"), (dialog, which) -> {
            // Both the browser title and the value handed to startWebBrowser come from the Q&A
            // module setting's "title" and "redirect_param" keys, and both append flags are off
            // for this page.
            ModuleSettingData moduleSettingData = ModuleSettingManager.getInstance().getQ_and_A();
            InternalWebBrowserSetting webBrowserSetting = new InternalWebBrowserSetting.Builder()
                    .setTitle(moduleSettingData.getString("title"))
                    .setUpButtonEnable(true)
                    .setAppendCID(false)
                    .setAppendImanaraID(false)
                    .setWindowID(null)
                    .create();
            CoreUtil.startWebBrowser(context, null, moduleSettingData.getString("redirect_param"), true, webBrowserSetting);

            dialog.dismiss();
        });
        dlgBuilder.setCancelable(true);
        // Cancelling only dismisses the dialog; neither the mail nor the browser action runs.
        dlgBuilder.setOnCancelListener(dialog -> dialog.dismiss());

        AlertDialog dialog = dlgBuilder.create();
        dialog.show();
    }

    /**
     * Tells the user that notification settings are changed in the device's settings app; the
     * positive button opens the system app-details screen for the package name written inline
     * below.
     */
    public static void showGCMSettingDlg(final Context context) {

        AlertDialog.Builder dlgBuilder = new AlertDialog.Builder(context);
        dlgBuilder.setMessage("通知設定の変更はお使いの端末の設定アプリより行ってください。");
        dlgBuilder.setNegativeButton(getStr("button_close"), (dialog, which) -> {
            dialog.dismiss();
        });
        dlgBuilder.setCancelable(true);
        dlgBuilder.setOnCancelListener(dialog -> dialog.dismiss());

        dlgBuilder.setPositiveButton("設定アプリを開く", (dialog, which) -> {
            Intent intent = new Intent();
            // ACTION_APPLICATION_DETAILS_SETTINGS reads its target from a "package:" URI, so the
            // scheme is prefixed to the package name.
            intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + "jp.co.tsuruhahd.tsuruhadrug"));
            context.startActivity(intent);
            dialog.dismiss();
        });

        AlertDialog dialog = dlgBuilder.create();
        dialog.show();
    }

    /**
     * Not cancelable, so back and outside touches are ignored and the user must pick update or
     * cancel; the effect of each button rests entirely on the caller's listeners.
     */
    public static void showNormalVersionUpDialog(final MAActivity activity, final DialogInterface.OnClickListener clickListenerUpdate, final DialogInterface.OnClickListener clickListenerCancel){

        String msg = getStr("dlg_new_version");
        String buttonMsg = getStr("button_new_version");

        showAlertDialog(activity,null, msg, buttonMsg, clickListenerUpdate, getStr("button_cancel"), clickListenerCancel, null, null, false);
    }


    /**
     * Same layout as the normal version-up dialog, but it uses the "dlg_new_version_exit" message
     * and a "button_exit" label; what exiting does is left to clickListenerCancel.
     */
    public static void showForceVersionUpDialog(final MAActivity activity, final DialogInterface.OnClickListener clickListenerUpdate, final DialogInterface.OnClickListener clickListenerCancel){

        String msg = getStr("dlg_new_version_exit");
        String buttonMsg = getStr("button_new_version");

        showAlertDialog(activity,null, msg, buttonMsg, clickListenerUpdate, getStr("button_exit"), clickListenerCancel, null, null, false);
    }

    /**
     * On OK, the favorite is removed locally first, then the stored favorite shop and access token
     * are cleared if they match, and then the current list is sent. The notice dialog appears only
     * in the Handler callback, and its OK button finishes the activity.
     */
    public static void showFavoriteDelDlg(final String umtag, final Activity activity, final String shopId) {
        DialogInterface.OnClickListener okListener = (dialog, which) -> {

            User.getInstance().deleteFavorite(activity.getApplicationContext(), shopId);

            CustomInfo customInfo = CustomInfo.Companion.getInstance(activity);
            // The null checks keep equals from running on a missing id or a missing favorite shop;
            // only an exact id match clears both stored values.
            if( shopId!=null
                    && customInfo.getFavoriteShop()!=null
                    && shopId.equals(customInfo.getFavoriteShop().getShopId()) ) {
                customInfo.setFavoriteShop( null );
                customInfo.setAccessToken(null);
            }
            // The Handler is created inside a click listener, so it uses that thread's Looper and
            // the notice dialog is shown on the same thread; returning true marks the message as
            // handled.
            User.getInstance().sendCurrentFavoriteShops(umtag, activity.getApplicationContext(), new Handler(msg -> {
                // コールバック:お知らせ
                DialogInterface.OnClickListener listener = (dialog1, which1) -> {
                    dialog1.dismiss();
                    activity.finish();
                };
                showOKDialog(activity, getStr("dlg_favorite_del_ok"), listener);
                return true;
            }), CoreUtil.getUserAgent(activity));
            // Logged as a completed removal right after the send starts, without waiting for the
            // callback; the cancel path logs the same event with Complete=false.
            sendAddFavoriteEvent(activity,shopId,false,true);
        };
        DialogInterface.OnClickListener cancelListener = (dialog, which) -> {
            dialog.dismiss();
            sendAddFavoriteEvent(activity,shopId,false,false);
        };
        showOKCancelAndMessageDialog(activity, getStr("dlg_favorite_del"), okListener, cancelListener);
    }

    /**
     * If shopId is already a favorite, the method shows an "already registered" alert and returns.
     * Otherwise OK adds the shop locally, sends the list, refetches all benefits in the callback
     * and then shows the completion dialog; closeListener is attached only to that dialog's OK
     * button.
     */
    public static void showFavoriteAddDlg(final String umtag, final Activity activity, final String shopId, final DialogInterface.OnClickListener closeListener) {
        // すでに登録済み？
        if (User.getInstance().isFavoriteIn(activity.getApplicationContext(), shopId)) {
            showAlertDialog(activity, getStr("dlg_favorite_reg_exist"));
            return;
        }

        // 登録ボタンのクリック動作を定義したリスナ
        DialogInterface.OnClickListener okListener = (dialog, which) -> {
            // 登録実施
            LogUtil.e("追加する店舗ID:" + shopId);
            User.getInstance().addFavorite(activity.getApplicationContext(), shopId);
            User.getInstance().sendCurrentFavoriteShops(umtag, activity.getApplicationContext(), new Handler(msg -> {
                // コールバック:特典を再取得してからお知らせのダイアログを表示
                MAActivity maActivity = (MAActivity) activity;
                BenefitRepositoryImpl.getInstance(maActivity).fetchAll(result -> {
                    // The stored last benefits update date is reset to null after each fetch,
                    // whatever the fetch result, and before the completion dialog.
                    PreferencesManager.setLastAppBenefitsUpdateDate(null);
                    showOKDialog(activity, getStr("dlg_favorite_reg_ok"), closeListener);

                }, maActivity);
                return true;
            }), CoreUtil.getUserAgent(activity));
            sendAddFavoriteEvent(activity,shopId,true,true);
        };
        DialogInterface.OnClickListener cancelListener = (dialog, which) -> {
            dialog.dismiss();
            sendAddFavoriteEvent(activity,shopId,true,false);
        };
        showOKCancelAndMessageDialog(activity, getStr("dlg_favorite_reg"), okListener, cancelListener);
    }

    /**
     * The event name is chosen by isTypeRegistration; for example, true with isComplete=false
     * sends "Registrate Favorite Shop" with Complete=false. Shop_Name comes from the currently
     * selected shop entity, not from a lookup by shopId.
     */
    private static void sendAddFavoriteEvent(Context activity,String shopId,boolean isTypeRegistration , boolean isComplete){
        EventProperty eventProperty = new EventProperty();

        eventProperty.addEventProperty("Shop_Name",User.getInstance().getSelectedShopEntity(activity).getCompanyName());
        eventProperty.addEventProperty("Shop_ID",shopId);
        eventProperty.addEventProperty("Complete",isComplete);

        String typeEventName = isTypeRegistration ? "Registrate Favorite Shop" : "Remove Favorite Shop Registration"; //登録か削除かどっち
        AmplitudeEventData amplitudeEventData = new AmplitudeEventData(typeEventName,eventProperty);
        AmplitudeManager.getInstance().sendEvent(amplitudeEventData);
    }

    /**
     * Same registration flow as showFavoriteAddDlg but without analytics events.
     */
    public static void showInductionFavoriteAddDlg(final String umtag, final Activity activity, final String shopId, final DialogInterface.OnClickListener closeListener) {
        // すでに登録済み？
        if (User.getInstance().isFavoriteIn(activity.getApplicationContext(), shopId)) {
            showAlertDialog(activity, getStr("dlg_favorite_reg_exist"));
            return;
        }

        // 登録ボタンのクリック動作を定義したリスナ
        DialogInterface.OnClickListener okListener = (dialog, which) -> {
            // 登録実施
            LogUtil.e("追加する店舗ID:" + shopId);
            User.getInstance().addFavorite(activity.getApplicationContext(), shopId);
            // Same sequence as in showFavoriteAddDlg, with the same MAActivity requirement, but no
            // analytics event on either button.
            User.getInstance().sendCurrentFavoriteShops(umtag, activity.getApplicationContext(), new Handler(msg -> {
                // コールバック:特典を再取得してからお知らせのダイアログを表示
                MAActivity maActivity = (MAActivity) activity;
                BenefitRepositoryImpl.getInstance(maActivity).fetchAll(result -> {
                    PreferencesManager.setLastAppBenefitsUpdateDate(null);
                    showOKDialog(activity, getStr("dlg_favorite_reg_ok"), closeListener);

                }, maActivity);
                return true;
            }), CoreUtil.getUserAgent(activity));
        };
        DialogInterface.OnClickListener cancelListener = (dialog, which) -> {
            dialog.dismiss();
        };
        showOKCancelAndMessageDialog(activity, getStr("dlg_favorite_reg"), okListener, cancelListener);
    }


    // クーポン取得APIのインクリメント 実行
    private static void connectCouponDlInc(final String umtag, final Activity activity) {
        // コールバック
        Handler handler = new Handler(msg -> {
            // The Handler gets the API result in msg.obj. Any Throwable, including a failed cast,
            // a missing shop or the LVException thrown for an unknown outcome, ends in the generic
            // coupon error dialog. A null result returns without showing any dialog.
            Shop shop;
            try {
                ApiGetCouponDlIncResult result = (ApiGetCouponDlIncResult) msg.obj;

                // 空だったら何もしない(ほんとは例外にするべきか)
                if (result == null)
                    return true;

                // The selected shop is read again when the result arrives, so it reflects the
                // selection at callback time rather than at request time.
                shop = User.getInstance().getSelectedShopEntity(activity.getApplicationContext());

                LogUtil.d("DialogUtil : connectCouponDlInc : shop = " + shop);
                // 成功
                if ("1".equals(result.getResult())) {

                    LogUtil.d("DialogUtil : connectCouponDlInc : getUser() = " + User.getInstance());

                    // ユーザー個人でのダウンロードクーポンのインクリメント計算
                    User.getInstance().addDlCoupon(activity.getApplicationContext(), shop, shop.getDiscountWord(), result.getCipherCode());
                    // 選択店舗のDLクーポンの暗号コードに ダウンロードしてもらったものを 設定
                    shop.setCipherCode(result.getCipherCode());
                    // ダウンロード直後の時刻
                    shop.setLastUpd(MADateTimeUtil.convertToJSTYyyyMMddHHmm4Japanese(MADateTimeUtil.nowJSTDateTime()));
                    // Saved back only after the cipher code and download time are set on the shop,
                    // so the stored selected coupon carries both.
                    User.getInstance().setSelectedDownloadedCoupon(activity.getApplicationContext(), shop);
                    // 自分のクーポン優先順位/ソート
                    User.getInstance().checkMyCoupon(activity.getApplicationContext());

                    // 表示するダイアログを定義
                    DialogInterface.OnClickListener closeListener = (dialog, which) -> {
                        // The next screen gets RESPONSE=2, and this activity finishes right after
                        // starting it, so back does not return here.
                        Intent intent = new Intent(activity, ShopCouponHtmlActivity.class);
                        intent.putExtra("RESPONSE", 2);
                        activity.startActivityForResult(intent, 0);
                        dialog.dismiss();
                        activity.finish();
                    };
                    // ダイアログを表示
                    showOKDialog(activity, getStr("dlg_get_coupon"), closeListener);
                } else if ("301".equals(result.getError_code())) {
                    // 無効なクーポンです。
                    showDLCouponNGInvalid(activity);
                } else {
                    // 想定外。自分で投げてキャッチする。
                    throw new LVException();
                }
            } catch (Throwable t) {
                // 何か起こったことを意味するダイアログを表示
                showDLCouponNG(activity);
            }
            // Returns true for every message, so the Handler never passes a message on, even after
            // an error dialog.
            return true;
        });

        // 選択中の店舗クーポンを取得する
        Shop shop = User.getInstance().getSelectedShopEntity(activity.getApplicationContext());
        // クーポンのインクリメントを処理するという情報を通知
        ApiConnectManager.getInstance().incGetCoupon(umtag, activity, shop.getCouponId(), handler);
    }

    // クーポン取得の確認ダイアログ（開始日時が未来かどうかで文言を切り替える）
    public static void showDlOKDlg(final String umtag, final Activity activity) {

        String msg;
        // Picks the wording by whether the selected coupon's start value, parsed by
        // convertFromJSTyyyyMMddHHmm, is still in the future: "type1" when the start has passed,
        // "type2" when it lies ahead.
        boolean isFuture = MADateTimeUtil.isFutureDateTime(MADateTimeUtil.convertFromJSTyyyyMMddHHmm(User.getInstance().getSelectedShopEntity(activity.getApplicationContext()).getCouponFrom()));
        if(!isFuture){
            msg = getStr( "dlg_dl_coupon_type1" );
        } else {
            msg = getStr( "dlg_dl_coupon_type2" );
        }

        showOKCancelAndMessageDialog(activity, msg
                , (dialog, which) -> {

                    // Only OK starts the download increment request; its result dialog follows
                    // from the Handler in connectCouponDlInc.
                    connectCouponDlInc(umtag, activity);


                    // 「OK」ボタンを押したときの処理
                }, (dialog, which) -> {
                    dialog.dismiss();
                    // 「キャンセル」ボタンを押したときの処理
                });
    }


    /**
     * A single OK alert whose cancelable flag is set explicitly to true.
     */
    public static void showWidgetAlertDlg( final Activity activity, final String msg) {
        showAlertDialog(activity, msg, true);
    }

    public static void showAlertDialog(Activity activity, String title,String msg) {
        showAlertDialog(activity, title,msg, getStr("button_ok"), null, null, null, null, null, true);
    }

    public static void showAlertDialog(Activity activity, String msg, boolean cancelable) {
        showAlertDialog(activity, null, msg, getStr("button_ok"), null, null, null, null, null, cancelable);
    }

    public static void showAlertDialog(Activity activity, String msg) {
        showAlertDialog(activity, null, msg, getStr("button_ok"), null, null, null, null, null, true);
    }

    public static void showOKDialog(Activity activity, String msg, DialogInterface.OnClickListener closeListener) {
        showAlertDialog(activity, null, msg, getStr("button_ok"), closeListener, null, null, null, null, true);
    }

    /**
     * Passes "" rather than null as the title, so setTitle runs with an empty string, unlike the
     * three-argument showOKDialog, which skips the title.
     */
    public static void showOKDialog(Activity activity, String msg, DialogInterface.OnClickListener closeListener, boolean cancelable) {
        showAlertDialog(activity, "", msg, getStr("button_ok"), closeListener, null, null, null, null, cancelable);
    }

    /**
     * Also passes an empty title; OK and cancel keys come from the literal table, and the dialog
     * is cancelable.
     */
    public static void showOKCancelAndMessageDialog (Activity activity, String msg, DialogInterface.OnClickListener closeListener, DialogInterface.OnClickListener cancelListener) {
        showAlertDialog(activity, "", msg, getStr("button_ok"), closeListener, getStr("button_cancel"), cancelListener, null, null, true);
    }

    /**
     * Every button label is optional; a null label leaves that button out, while a null listener
     * with a label gives a button that only closes the dialog.
     */
    public static void showAlertDialog(Activity activity, String title, String msg, String positiveLabel,
                                       DialogInterface.OnClickListener positiveListener, String negativeLabel,
                                       DialogInterface.OnClickListener negativeListener, String neutralLabel,
                                       DialogInterface.OnClickListener neutralListener, boolean cancelable) {

        AlertDialog.Builder dlgBuilder =
                new AlertDialog.Builder(activity);

        if (title != null) {
            dlgBuilder.setTitle(title);
        }

        if (msg != null) {
            dlgBuilder.setMessage(msg);
        }

        if (positiveLabel != null) {
            dlgBuilder.setPositiveButton(positiveLabel, positiveListener);
        }

        if (negativeLabel != null) {
            dlgBuilder.setNegativeButton(negativeLabel, negativeListener);
        }

        if (neutralLabel != null) {
            dlgBuilder.setNeutralButton(neutralLabel, neutralListener);
        }

        // When false, back and outside touches do nothing, so only a button closes the dialog;
        // every wrapper here supplies at least a positive label.
        dlgBuilder.setCancelable(cancelable);

        AlertDialog dialog = dlgBuilder.create();
        dialog.show();
    }


    /**
     * Builds a vertical form with a username field and a password field. OK stores the entered
     * values in the WebView for host and realm and proceeds the auth request; Cancel cancels it.
     */
    public static void showHttpAuthDialog(final Activity activity, final WebView webView, final HttpAuthHandler handler, final String host, final String realm, final String title, final String username, final String password) {
        // create inflate layout
        LinearLayout mLayout = new LinearLayout(activity);
        mLayout.setOrientation(LinearLayout.VERTICAL);

        TextView mTextUserName = new TextView(activity);
        mTextUserName.setText("username");
        final EditText mEditUserName = new EditText(activity);

        TextView mTextPassword = new TextView(activity);
        mTextPassword.setText("password");
        final EditText mEditPassword = new EditText(activity);

        mLayout.addView(mTextUserName);
        mLayout.addView(mEditUserName);
        mLayout.addView(mTextPassword);
        mLayout.addView(mEditPassword);

        // create ok/cancel dialog
        DialogInterface.OnClickListener mOKListener = (dialog, which) -> {
            String userName = mEditUserName.getText().toString();
            String password1 = mEditPassword.getText().toString();
            // The credentials are saved for this host and realm before proceed is called on the
            // handler.
            webView.setHttpAuthUsernamePassword(host, realm, userName, password1);
            handler.proceed(userName, password1);
        };
        DialogInterface.OnClickListener mCancelListener = (dialog, which) -> {
            handler.cancel();
        };

        AlertDialog.Builder dlgBuilder = new AlertDialog.Builder(activity);
        dlgBuilder.setTitle("Basic Authentication");
        dlgBuilder.setView(mLayout);
        // Not cancelable, so the handler always gets exactly one of proceed or cancel, through one
        // of the two buttons.
        dlgBuilder.setCancelable(false);
        dlgBuilder.setPositiveButton("OK", mOKListener);
        dlgBuilder.setNegativeButton("Cancel", mCancelListener);
        AlertDialog dialog = dlgBuilder.create();
        dialog.show();
    }

    /**
     * ImanaraID再発行の確認ダイアログ
     */
    public static void showRefreshImanaraID(final Activity activity){

        DialogInterface.OnClickListener okListener = (dialog, which) -> {
            // The ID is refreshed synchronously, before the completion dialog is built.
            User.getInstance().refreshImanaraID();
            // コールバック:お知らせ
            DialogInterface.OnClickListener listener = (dialog1, which1) -> {
                dialog1.dismiss();
            };
            showOKDialog(activity, getStr("label_refresh_imanara_id_complete"), listener);

        };

        DialogInterface.OnClickListener cancelListener = (dialog, which) -> {
            dialog.dismiss();
        };
        showOKCancelAndMessageDialog(activity, getStr("label_refresh_imanara_id_confirm"), okListener, cancelListener);
    }

    /**
     * Opens the system app-details screen for this app's own package, built with Uri.fromParts;
     * the negative button only closes the dialog.
     */
    public static void showLocationPermissionDeniedDialog(Context context){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("現在位置情報が利用できません。現在位置情報を利用するには、設定画面より権限を許可してください。");
        builder.setPositiveButton("設定画面を開く", (dialog, which) -> {
            Intent i = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            i.setData(Uri.fromParts("package", context.getPackageName(), null));
            context.startActivity(i);
        });
        builder.setNegativeButton("今はしない", (dialog, which) -> { });
        // show() creates and displays the dialog in one call; cancelable is left at the builder
        // default.
        builder.show();
    }



}
