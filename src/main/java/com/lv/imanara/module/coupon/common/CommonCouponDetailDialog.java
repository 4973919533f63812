/*
 * Shows the details of one common coupon in a dialog and runs its download and exchange calls
 * against the server. The constructor inflates the layout, fills it from the coupon, wires the
 * footer buttons and picks which buttons are visible from the coupon's state and the module
 * settings, then shows itself. Download and exchange taps start Rx subscriptions held in fields,
 * and successful results update the local coupon database, notify the listener and close the
 * dialog. When an exchange is confirmed for a coupon not yet downloaded, a silent download runs
 * first and hands control back through a Handler message before the exchange call. Both
 * subscriptions are cancelled in onStop.
 */
package com.lv.imanara.module.coupon.common;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.lv.imanara.core.base.device.db.dao.CommonCouponDao;
import com.lv.imanara.core.base.logic.Logic;
import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.core.base.manager.LiteralManager;
import com.lv.imanara.core.base.manager.ModuleSettingManager;
import com.lv.imanara.core.base.util.CoreUtil;
import com.lv.imanara.core.base.util.DialogUtil;
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil;
import com.lv.imanara.core.base.util.LogUtil;
import com.lv.imanara.core.maapi.MaBaasApiUtil;
import com.lv.imanara.core.maapi.result.MaBaasApiDownloadCommonCouponResult;
import com.lv.imanara.core.maapi.result.MaBaasApiExchangeCommonCouponResult;
import com.lv.imanara.core.maapi.result.entity.CommonCoupon;
import com.lv.imanara.core.model.actor.User;
import com.lv.imanara.core.module.data.ModuleSettingData;
import com.dortalor.R;
import com.squareup.picasso.Picasso;

import java.util.HashMap;

import rx.Observer;
import rx.Subscription;

/**
 * Modal coupon detail view. Callers only construct it, because the constructor calls show()
 * itself.
 */
public class CommonCouponDetailDialog extends Dialog {

    /**
     * Host activity. It supplies the window id and user agent sent with every API call, and it
     * backs the Logic navigation used by check-in and the link.
     */
    private final MAActivity mMAActivity;
    /**
     * The coupon on display. downloadCommonCoupon mutates it (downloadId, status), so later reads
     * in this dialog see the downloaded state.
     */
    private final CommonCoupon targetEntity;
    /**
     * May be null, so every use is guarded. It is called just before the dialog dismisses after a
     * successful download or exchange.
     */
    private final OnCouponConditionUpdateListener mOnCouponConditionUpdateListener;
    /**
     * Kept so that onStop can cancel an exchange that is still in flight. Each new exchange
     * overwrites it.
     */
    private Subscription mExchangeCommonCouponSubscription;
    /**
     * Kept so that onStop can cancel a download that is still in flight. Each new download
     * overwrites it.
     */
    private Subscription mDownloadCommonCouponSubscription;

    /**
     * Callback for the owner, signalling that the coupon's stored state changed and any list
     * showing it should refresh.
     */
    public interface OnCouponConditionUpdateListener {
        void onUpdated();
    }

    /**
     * Order matters here. The window feature must be requested before setContentView, and every
     * findViewById call needs the content view. The width is widened to fill the parent only after
     * show() has created the window.
     */
    public CommonCouponDetailDialog(MAActivity context, final CommonCoupon couponEntity, final OnCouponConditionUpdateListener onCouponConditionUpdateListener) {
        super(context);
        mMAActivity = context;
        targetEntity = couponEntity;
        mOnCouponConditionUpdateListener = onCouponConditionUpdateListener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Registers the activity as owner so that getOwnerActivity() can anchor the progress,
        // alert and confirmation dialogs created later.
        setOwnerActivity(context);
        setContentView(R.layout.common_coupon_detail_dialog);
        
        ((TextView)findViewById(R.id.common_coupon_detail_dialog_title)).setText(getStr("header_common_coupon_detail_dialog"));
        
        initColorAndText();
        initContents(couponEntity);
        initFooterButtonController();
        show();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.FILL_PARENT;
        getWindow().setAttributes(lp);
    }

    /**
     * Cancels pending download and exchange calls when the dialog stops, so that their callbacks
     * no longer dismiss progress dialogs or show results for a closed dialog.
     */
    @Override
    protected void onStop() {
        super.onStop();
        LogUtil.d("CommonCouponDetailDialog onStop");
        if (mDownloadCommonCouponSubscription != null) {
            mDownloadCommonCouponSubscription.unsubscribe();
        }
        if (mExchangeCommonCouponSubscription != null) {
            mExchangeCommonCouponSubscription.unsubscribe();
        }
    }

    /**
     * Sends the exchange request with the download id, the coupon type, the entered code (null
     * unless exchangeType is 2) and the current location. ECC000 and ECC101 both mark the coupon
     * exchanged locally, then close the dialog after the user taps OK. ECC100, ECC102, ECC999 and
     * any unknown code show an alert and leave the dialog open. A null result or a stat other than
     * "ok" goes to checkApiFailure.
     */
    private void exchange(String downloadId, String code) {
        final ProgressDialog progressDialog = new ProgressDialog(getOwnerActivity());
        progressDialog.setMessage("通信中");
        // Not cancellable, so the user cannot dismiss the spinner; only the callback below removes
        // it.
        progressDialog.setCancelable(false);
        progressDialog.show();
        
        mExchangeCommonCouponSubscription = MaBaasApiUtil.execExchangeCommonCoupon(downloadId,
                                                    targetEntity.couponType,
                                                    code,
                                                    User.getInstance().getCurrentLocation().getLat(),
                                                    User.getInstance().getCurrentLocation().getLon(),
                                                    mMAActivity.getWindowId(),
                                                    mMAActivity.getUserAgent(),
                new Observer<MaBaasApiExchangeCommonCouponResult>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(final MaBaasApiExchangeCommonCouponResult result) {
                // The spinner is dismissed first, so every branch below starts without it.
                progressDialog.dismiss();
                if (result != null && "ok".equals(result.stat)) {
                    if ("ECC000".equals(result.result)) {
                        // The local database is updated before the OK message appears, so the
                        // stored state changes whether or not the user taps OK.
                        exchangeCommonCoupon(targetEntity.commonCouponId, targetEntity.couponType, targetEntity.exchangeId);
                        DialogUtil.showOKDialog(getOwnerActivity(), getStr("common_coupon_exchange_result_ok"), new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Notifies the owner before dismissing, so the list refresh is
                                // triggered while this dialog still exists.
                                if (mOnCouponConditionUpdateListener != null) {
                                    mOnCouponConditionUpdateListener.onUpdated();
                                }
                                dismiss();
                            }
                        }, false);
                    } else if ("ECC100".equals(result.result)) {
                        DialogUtil.showAlertDialog(getOwnerActivity(), getStr("common_coupon_connect_ng_ecc100"));
                    } else if ("ECC101".equals(result.result)) {
                        // ECC101 takes the same local-state and close path as ECC000, with its own
                        // message.
                        exchangeCommonCoupon(targetEntity.commonCouponId, targetEntity.couponType, targetEntity.exchangeId);
                        DialogUtil.showOKDialog(getOwnerActivity(), getStr("common_coupon_connect_ng_ecc101"), new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (mOnCouponConditionUpdateListener != null) {
                                    mOnCouponConditionUpdateListener.onUpdated();
                                }
                                dismiss();
                            }
                        }, false);
                    } else if ("ECC102".equals(result.result)) {
                        DialogUtil.showAlertDialog(getOwnerActivity(), getStr("common_coupon_connect_ng_ecc102"));
                    } else if ("ECC999".equals(result.result)) {
                        DialogUtil.showAlertDialog(getOwnerActivity(), getStr("common_coupon_connect_ng_ecc999"));
                    } else {
                        // Unknown result codes reuse the ECC999 message.
                        DialogUtil.showAlertDialog(getOwnerActivity(), getStr("common_coupon_connect_ng_ecc999"));
                    }                
                } else {
                    // Reached for a null result or a non-"ok" stat; checkApiFailure gets the raw
                    // result to decide what to report.
                    MaBaasApiUtil.checkApiFailure(result, getOwnerActivity(), null);
                }
            }

            @Override
            public void onError(Throwable e) {
                // On a transport error the spinner is dismissed and the subscription released.
                // checkApiFailure is called with null, and a short toast is shown in addition.
                progressDialog.dismiss();
                if (mExchangeCommonCouponSubscription != null) {
                    mExchangeCommonCouponSubscription.unsubscribe();
                }
                MaBaasApiUtil.checkApiFailure(null, getOwnerActivity(), null);
                Toast.makeText(getOwnerActivity(), getStr("common_coupon_connect_failure"), Toast.LENGTH_SHORT).show();
            }
        }, e -> e);
    }

    /**
     * Requests a download of the coupon. On DCC000 or DCC100 the coupon is stored locally, and
     * then a Message carrying the result is sent to h, either immediately or after the user taps
     * OK when showOkDialog is true. The download button passes true. The exchange flow passes
     * false, so the exchange follows at once. DCC101, DCC102, DCC999, unknown codes and null
     * results only show an alert and never message h, so a queued exchange does not run.
     */
    private void download(final Handler h, final boolean showOkDialog) {
        final ProgressDialog progressDialog = new ProgressDialog(getOwnerActivity());
        progressDialog.setMessage("通信中");
        progressDialog.setCancelable(false);
        progressDialog.show();
        
        mDownloadCommonCouponSubscription = MaBaasApiUtil.execDownloadCommonCoupon(targetEntity.commonCouponId,
                                                        targetEntity.couponType,
                                                        targetEntity.exchangeId,
                                                        User.getInstance().getCurrentLocation().getLat(),
                                                        User.getInstance().getCurrentLocation().getLon(),
                                                        mMAActivity.getWindowId(),
                                                        mMAActivity.getUserAgent(),
                new Observer<MaBaasApiDownloadCommonCouponResult>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(final MaBaasApiDownloadCommonCouponResult result) {
                progressDialog.dismiss();
                // A null result is handled here and returns, so checkApiFailure below only ever
                // receives a non-null result.
                if (result == null) {
                    DialogUtil.showAlertDialog(getOwnerActivity(), getStr("common_coupon_connect_ng_dcc999"));
                    return;
                }
                if (result != null && "ok".equals(result.stat)) {
                    if ("DCC000".equals(result.result)) {
                        // This also sets targetEntity.downloadId, which actionExchange reads when
                        // the exchange follows this download.
                        downloadCommonCoupon(targetEntity, result.commonCouponDownloadId);

                        if (showOkDialog) {
                            DialogUtil.showOKDialog(getOwnerActivity(), getStr("common_coupon_download_result_ok"), new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Message.obtain takes a pooled message. The result rides in
                                    // obj, although neither handler in this class reads it.
                                    Message message = Message.obtain();
                                    message.obj = result;
                                    h.sendMessage(message);
                                }
                            }, false);

                        } else {
                            Message message = Message.obtain();
                            message.obj = result;
                            h.sendMessage(message);
                        }

                    } else if ("DCC100".equals(result.result)) {
                        // DCC100 stores the coupon and signals h just like DCC000, differing only
                        // in the message text.
                        downloadCommonCoupon(targetEntity, result.commonCouponDownloadId);

                        if (showOkDialog) {
                            DialogUtil.showOKDialog(getOwnerActivity(), getStr("common_coupon_connect_ng_dcc100"), new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Message message = Message.obtain();
                                    message.obj = result;
                                    h.sendMessage(message);
                                }
                            }, false);
                        } else {
                            Message message = Message.obtain();
                            message.obj = result;
                            h.sendMessage(message);
                        }
                    } else if ("DCC101".equals(result.result)) {
                        DialogUtil.showAlertDialog(getOwnerActivity(), getStr("common_coupon_connect_ng_dcc101"));
                    } else if ("DCC102".equals(result.result)) {
                        DialogUtil.showAlertDialog(getOwnerActivity(), getStr("common_coupon_connect_ng_dcc102"));
                    } else if ("DCC999".equals(result.result)) {
                        DialogUtil.showAlertDialog(getOwnerActivity(), getStr("common_coupon_connect_ng_dcc999"));
                    } else {
                        DialogUtil.showAlertDialog(getOwnerActivity(), getStr("common_coupon_connect_ng_dcc999"));
                    }
                } else {
                    MaBaasApiUtil.checkApiFailure(result, getOwnerActivity(), null);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Same error handling as exchange. h is not messaged here, so the caller's
                // follow-up never runs on failure.
                progressDialog.dismiss();
                if (mDownloadCommonCouponSubscription != null) {
                    mDownloadCommonCouponSubscription.unsubscribe();
                }
                MaBaasApiUtil.checkApiFailure(null, getOwnerActivity(), null);
                Toast.makeText(getOwnerActivity(), getStr("common_coupon_connect_failure"), Toast.LENGTH_SHORT).show();
            }
        }, e -> e);
    }

    /**
     * Chooses the visible footer buttons. All buttons are hidden first and close is shown, then
     * each button that appears hides close again. Inactive coupons get check-in only. Exchange
     * types 1 and 2 apply three independent checks, and any other type leaves only close. Example:
     * type 1, not downloaded, not sold, not expired, with both settings true, shows download and
     * now-use with close hidden. A downloaded, unexchanged, unexpired coupon shows exchange alone,
     * since the other two require not downloaded.
     */
    private void initButtonVisibility(final View downloadButton,
                                      final View exchangeButton,
                                      final View nowUseButton,
                                      final View closeButton,
                                      final View checkInButton) {
        ModuleSettingData oneCouponList = ModuleSettingManager.getInstance().getCommonCouponList();
        // Without module settings it returns before touching any button, so the layout's own
        // visibilities stay.
        if (oneCouponList == null) {
            return;
        }

        // Both flags come from the common coupon list module settings and gate only the download
        // and now-use buttons.
        boolean nowUseButtonEnable = oneCouponList.getBoolean("show_exchange_befor_download_button");
        boolean downloadButtonEnable = oneCouponList.getBoolean("show_download_button");

        checkInButton.setVisibility(View.GONE);
        downloadButton.setVisibility(View.GONE);
        exchangeButton.setVisibility(View.GONE);
        nowUseButton.setVisibility(View.GONE);
        closeButton.setVisibility(View.VISIBLE);

        LogUtil.d("taro: exchange type: " + targetEntity.exchangeType);
        LogUtil.d("taro: isDownloaded: " + targetEntity.isDownloaded());
        LogUtil.d("taro: isExchanged: " + targetEntity.isExchanged());
        LogUtil.d("taro: isExpired: " + targetEntity.isExpired());
        LogUtil.d("taro: isSoldOut: " + targetEntity.isSold());

        LogUtil.d("taro: downloadButtonEnable: " + downloadButtonEnable);
        LogUtil.d("taro: downloadAndExchangeButtonEnable: " + nowUseButtonEnable);

        // Inactive coupons only offer the check-in button
        if (!targetEntity.isActiveAsBoolean()) {
            checkInButton.setVisibility(View.VISIBLE);
            closeButton.setVisibility(View.GONE);
            return;
        }
        checkInButton.setVisibility(View.GONE);

        if (targetEntity.exchangeType == 1 ||
                targetEntity.exchangeType == 2) {

            // Download needs a not-yet-downloaded, unsold, unexpired coupon and the
            // show_download_button setting.
            if (!targetEntity.isDownloaded()
                     && !targetEntity.isSold()
                     && !targetEntity.isExpired()
                     && downloadButtonEnable) {
                downloadButton.setVisibility(View.VISIBLE);
                LogUtil.d("taro show DL Button");
                closeButton.setVisibility(View.GONE);
            }
            
            // Exchange ignores the sold state and both settings. A downloaded, unexchanged,
            // unexpired coupon can always be exchanged.
            if (targetEntity.isDownloaded()
                    && !targetEntity.isExchanged() && !targetEntity.isExpired()) {
                exchangeButton.setVisibility(View.VISIBLE);
                LogUtil.d("taro show Exchange Button");
                closeButton.setVisibility(View.GONE);
            }

            // Now-use covers download plus exchange in one step, so it has the same preconditions
            // as download, adds not-exchanged, and uses its own setting.
            if (!targetEntity.isDownloaded()
                    && !targetEntity.isExchanged()
                    && !targetEntity.isSold()
                    && !targetEntity.isExpired()
                    && nowUseButtonEnable) {
                nowUseButton.setVisibility(View.VISIBLE);
                closeButton.setVisibility(View.GONE);
            }
        } 
    }

    /**
     * Wires the close icon and the five footer buttons, setting their literal labels, accent text
     * color and click handlers. Visibility is decided last, once all five views are in hand.
     */
    private void initFooterButtonController() {
        ImageButton closeIconButton = (ImageButton) findViewById(R.id.dialog_common_coupon_close_button);
        closeIconButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                dismiss();
            }
        });
        
        final Button downloadBtn = (Button) findViewById(R.id.button_download);
        final Button exchangeBtn = (Button) findViewById(R.id.button_exchange);
        final Button nowUseBtn = (Button) findViewById(R.id.button_download_and_exchange);
        final Button closeBtn = (Button) findViewById(R.id.button_back);
        final Button checkInBtn = (Button) findViewById(R.id.button_check_in);
        
        downloadBtn.setText(getStr("common_coupon_dialog_download_button"));
        exchangeBtn.setText(getStr("common_coupon_dialog_exchange_button"));
        nowUseBtn.setText(getStr("common_coupon_dialog_now_use_button"));
        closeBtn.setText(getStr("button_close"));
        checkInBtn.setText(getStr("checkin_button"));
        int accentColor = CoreUtil.createColorCode(ModuleSettingManager.COLOR_ACCENT);
        downloadBtn.setTextColor(accentColor);
        exchangeBtn.setTextColor(accentColor);
        nowUseBtn.setTextColor(accentColor);
        closeBtn.setTextColor(accentColor);
        checkInBtn.setTextColor(accentColor);

        downloadBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                // The analytics label is couponType and commonCouponId joined by an underscore;
                // for example, type "A" and id "15" give "A_15".
                GoogleAnalyticsUtil.send(v.getContext().getApplicationContext(),
                                            "TAPPED_C_COUPON_DL_BUTTON",
                                            targetEntity.couponType + "_" + targetEntity.commonCouponId);
                // Block repeated taps for a few seconds
                downloadBtn.setEnabled(false);
                // The button comes back after 3000 ms on a timer, whether or not the download has
                // finished by then.
                new Handler().postDelayed(new Runnable() {
                    
                    @Override
                    public void run() {
                        downloadBtn.setEnabled(true);
                    }
                }, 3000);
                // The handler fires only after a DCC000 or DCC100 result and the user's OK tap. It
                // then notifies the owner and closes this dialog. Handler(Callback) binds to the
                // looper of the click thread, the UI thread.
                download(new Handler(new Handler.Callback() {
                    
                    @Override
                    public boolean handleMessage(Message msg) {
                        if (mOnCouponConditionUpdateListener != null) {
                            mOnCouponConditionUpdateListener.onUpdated();
                        }
                        dismiss();
                        return true;
                    }
                }), true);
            }
        });

        
        exchangeBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                GoogleAnalyticsUtil.send(v.getContext().getApplicationContext(),
                                            "TAPPED_C_COUPON_EXCHANGED_BUTTON",
                                            targetEntity.couponType + "_" + targetEntity.commonCouponId);
                // Opens the confirmation dialog. The exchange itself only starts from its positive
                // button.
                showExchangeDialog(exchangeBtn);
            }
        });

        nowUseBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                GoogleAnalyticsUtil.send(v.getContext().getApplicationContext(),
                                            "TAPPED_C_COUPON_EXCHANGED_BUTTON",
                                            targetEntity.couponType + "_" + targetEntity.commonCouponId);
                // Takes the same confirmation path as exchange and passes exchangeBtn, so the
                // 3-second disable applies to the exchange button. Because this button only shows
                // for undownloaded coupons, the confirmation routes through a download first.
                showExchangeDialog(exchangeBtn);
            }
        });
        
        closeBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                dismiss();
            }
        });

        checkInBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                GoogleAnalyticsUtil.send(v.getContext().getApplicationContext(),
                        "TAPPED_C_COUPON_CHECKIN",
                        targetEntity.couponType + "_" + targetEntity.commonCouponId);

                // Check-in starts with an empty parameter map, and the dialog closes straight away
                // without waiting for its outcome.
                new Logic(mMAActivity).checkIn(new HashMap<String, String>());
                dismiss();
            }
        });

        // Must run after the buttons are looked up, since it only receives these five views.
        initButtonVisibility(downloadBtn, exchangeBtn, nowUseBtn, closeBtn, checkInBtn);
    }
    
    /**
     * Builds the yes/no confirmation. The EditText is always created, but it is attached only for
     * exchangeType 2, the only type whose code actionExchange reads. The negative button does
     * nothing beyond closing. The positive button disables the exchange button for 3 seconds. It
     * then either runs a silent download (no OK dialog) whose handler starts the exchange, or
     * exchanges directly when the coupon is already downloaded.
     */
    private void showExchangeDialog(final Button exchangeBtn) {
        final EditText editText = new EditText(getContext());
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        
        AlertDialog.Builder builder = new AlertDialog.Builder(getOwnerActivity());
        // Exchange type 2 requires the user to enter a code
        if (targetEntity.exchangeType == 2) {
            builder.setView(editText);
        }
        builder.setMessage(getStr("common_coupon_exchange_confirmation_text"));
        builder.setNegativeButton("いいえ", null);
        builder.setPositiveButton("はい", new DialogInterface.OnClickListener() {
            
            @Override
            public void onClick(DialogInterface dialog, int which) {
                
                if (exchangeBtn != null) {
                    exchangeBtn.setEnabled(false);
                    new Handler().postDelayed(new Runnable() {
                        
                        @Override
                        public void run() {
                            exchangeBtn.setEnabled(true);
                        }
                    }, 3000);
                }
                
                // Download first if needed, then exchange
                if (!targetEntity.isDownloaded()) {
                    download(new Handler(new Handler.Callback() {
                        
                        @Override
                        public boolean handleMessage(Message msg) {
                            actionExchange(editText);
                            // Returning false passes the message on to the Handler's own
                            // handleMessage, which does nothing for a plain Handler.
                            return false;
                        }
                    }), false);
                } else {
                    actionExchange(editText);
                }
            }
        });

        AlertDialog alertDialog = builder.create();
        // The keyboard is requested as soon as the dialog shows, including for types without a
        // code field.
        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        alertDialog.show();
    }
    
    /**
     * Reads the code only for exchangeType 2. An empty or null code shows an alert and makes no
     * server call. Every other type sends a null code. The download id comes from targetEntity,
     * which a preceding download in the same flow has just updated.
     */
    private void actionExchange(EditText editText) {
        String exchangeCode = null;
        if (targetEntity.exchangeType == 2) {
            exchangeCode = editText.getText().toString();
            LogUtil.e("exchange_code:" + exchangeCode);
            if (TextUtils.isEmpty(exchangeCode)) {
                DialogUtil.showAlertDialog(getOwnerActivity(), "利用番号が入力されていません");
                return;
            }
        
        }
        exchange(targetEntity.downloadId, exchangeCode);
    }

    /**
     * Marks the stored coupon exchanged, keyed by the commonCouponId, couponType and exchangeId
     * triple.
     */
    private void exchangeCommonCoupon(String commonCouponId, String couponType, String exchangeId) {
        CommonCouponDao dao = new CommonCouponDao(getContext());
        dao.updateExchangeCommonCoupon(commonCouponId, couponType, exchangeId);
    }
    
    /**
     * Normalizes a null or empty download id to "", then writes it and status 1 into the passed
     * coupon, which here is always targetEntity, so this dialog sees the change. The row is
     * deleted before the insert, so a repeat download replaces the stored record instead of adding
     * a second one with the same key.
     */
    private void downloadCommonCoupon(CommonCoupon coupon, String downloadId) {
        if (TextUtils.isEmpty(downloadId)) {
            downloadId = "";
        }
        CommonCouponDao dao = new CommonCouponDao(getContext());
        coupon.downloadId = downloadId;
        coupon.status = 1;
        dao.deleteDLCommonCoupon(coupon.commonCouponId, coupon.couponType, coupon.exchangeId);
        dao.insertDLCommonCoupon(coupon);
    }
    
    
    /**
     * Applies configured theme colors. The header uses the main background with main text color,
     * the body and footer use the normal background, and the footer border uses the frame color.
     */
    private void initColorAndText() {
        int baseTextColor = CoreUtil.createColorCode(ModuleSettingManager.COLOR_MAIN_BACKGROUND);
        LinearLayout headerLayout = (LinearLayout)findViewById(R.id.dialog_header_common_coupon);
        headerLayout.setBackgroundColor(baseTextColor);
        ((TextView)findViewById(R.id.common_coupon_detail_dialog_title)).setTextColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_MAIN_TEXT));
        LinearLayout contentsLayout = (LinearLayout)this.findViewById(R.id.dialog_base_linearlayout);
        contentsLayout.setBackgroundColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_BACKGROUND));
        View f = findViewById(R.id.dialog_footer_border);
        f.setBackgroundColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_FRAME));
        LinearLayout footerLayout = (LinearLayout)findViewById(R.id.dialog_footer_common_coupon);
        footerLayout.setBackgroundColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_BACKGROUND));
    }

    /**
     * Fills the content area from the coupon. Inactive coupons swap the coupon image for the
     * inactive image and the main text for inactiveText, and they hide the notice, link, barcode
     * and inner border. Text colors come from CommonCouponUtils, with the link and notice
     * overrides applied below.
     */
    private void initContents(final CommonCoupon couponEntity) {
        if (couponEntity.isExchanged()) {
            findViewById(R.id.exchange_after_imageView).setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the stamp's space in the layout, so the rest of the
            // content does not shift between exchanged and unexchanged coupons.
            findViewById(R.id.exchange_after_imageView).setVisibility(View.INVISIBLE);
        }
        ImageView couponImageView = (ImageView)findViewById(R.id.dialog_common_coupon_image);
        couponImageView.setTag(couponEntity.commonCouponImageUrl);
        CommonCouponUtils.initCommonCouponImage(getContext(), couponImageView, ((FrameLayout)findViewById(R.id.dialog_item_cover_frame)),
                (ProgressBar)findViewById(R.id.dialog_image_load_progress), couponEntity);

        ImageView inactiveImageView = (ImageView)findViewById(R.id.dialog_inactive_image);
        if (couponEntity.isActiveAsBoolean()) {
            couponImageView.setVisibility(View.VISIBLE);
            inactiveImageView.setVisibility(View.GONE);
        } else {
            couponImageView.setVisibility(View.GONE);
            inactiveImageView.setVisibility(View.VISIBLE);

            // The bundled drawable is used when no inactive image URL is set, and through error()
            // when loading that URL fails.
            if (TextUtils.isEmpty(couponEntity.inactiveImage)) {
                Picasso.with(getOwnerActivity()).load(R.drawable.inactive_image).into(inactiveImageView);
            } else {
                Picasso.with(getOwnerActivity()).load(couponEntity.inactiveImage).error(R.drawable.inactive_image).into(inactiveImageView);
            }
        }

        ImageView individualIconImageView = (ImageView)findViewById(R.id.common_coupon_individual_icon);
        CommonCouponUtils.initCommonCouponIndividualIcon(individualIconImageView, couponEntity);

        TextView commonCouponTitle = (TextView)findViewById(R.id.dialog_common_coupon_title);
        CommonCouponUtils.initCommonCouponTitle(1, commonCouponTitle, couponEntity);

        TextView downloadCountView = (TextView) findViewById(R.id.dialog_common_coupon_download_count);
        CommonCouponUtils.initCommonCouponDownloadCount(downloadCountView, couponEntity);
        // A hidden download count is turned from INVISIBLE into GONE so that it takes no space in
        // this dialog.
        if (downloadCountView.getVisibility() == View.INVISIBLE) {
            downloadCountView.setVisibility(View.GONE);
        }
        
        TextView closeDate = (TextView)findViewById(R.id.dialog_common_coupon_close_date);
        CommonCouponUtils.initCommonCouponCloseDate(closeDate, couponEntity);

        TextView commonCouponTextView;
        if (couponEntity.isActiveAsBoolean()) {
            commonCouponTextView = insertTextViewContents(R.id.dialog_common_coupon_text, couponEntity.commonCouponText);
        } else {
            commonCouponTextView = insertTextViewContents(R.id.dialog_common_coupon_text, couponEntity.inactiveText);
        }
        TextView commonCouponNoticsTitle = insertTextViewContents(R.id.dialog_common_coupon_notics_title, "ご利用条件");

        View v = findViewById(R.id.common_coupon_detaild_dialog_inner_border);
        if (v != null) {
            v.setBackgroundColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_BORDER));
        }

        // The notice title shows only when notice text exists. The inactive check below can still
        // hide it.
        if (TextUtils.isEmpty(couponEntity.noticeText)) {
            commonCouponNoticsTitle.setVisibility(View.GONE);
        } else {
            commonCouponNoticsTitle.setVisibility(View.VISIBLE);
        }

        if (!couponEntity.isActiveAsBoolean()) {
            v.setVisibility(View.GONE);
            commonCouponNoticsTitle.setVisibility(View.GONE);
        }

        TextView commonCouponNoticsTextView = insertTextViewContents(R.id.dialog_common_coupon_notics, couponEntity.noticeText);

        if (!couponEntity.isActiveAsBoolean()) {
            commonCouponNoticsTextView.setVisibility(View.GONE);
        }

        TextView commonCouponOutlineTextView = (TextView) findViewById(R.id.dialog_common_coupon_outline);
        commonCouponOutlineTextView.setVisibility(View.GONE);
        
        // An empty URL hides this view through insertTextViewContents. The listener below is still
        // attached, but it cannot be tapped while the view is gone.
        TextView commonCouponUrl =  insertTextViewContents(R.id.common_coupon_url, couponEntity.url);

        // Underline the link text
        if (!TextUtils.isEmpty(couponEntity.url)) {
            String u = couponEntity.url;
            Spannable content = Spannable.Factory.getInstance().newSpannable(u);
            UnderlineSpan us = new UnderlineSpan();
            // The underline spans the whole string, from index 0 to its length.
            content.setSpan(us, 0, u.length(), content.getSpanFlags(us));
            commonCouponUrl.setText(content, TextView.BufferType.SPANNABLE);
        }
        commonCouponUrl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                GoogleAnalyticsUtil.send(v.getContext().getApplicationContext(),
                                            "TAPPED_C_COUPON_DETAIL_LINK",
                                            couponEntity.couponType + "_" + couponEntity.commonCouponId);
                Logic mLogic = new Logic(mMAActivity);
                HashMap<String, String> params = new HashMap<String, String>();
                // Opens the URL through Logic's web content transition with an empty title.
                params.put("PARAM_KEY_OUTSIDE_URL", couponEntity.url);
                params.put("PARAM_KEY_OUTSIDE_TITLE", "");
                mLogic.transWebContents(params);
            }
        });
        
        if (!couponEntity.isActiveAsBoolean()) {
            commonCouponUrl.setVisibility(View.GONE);
        }

        // One color, derived from the coupon's state, serves the main text, outline and category
        // name, and the link too unless the coupon is exchanged.
        int textColor = CommonCouponUtils.getDialogContentsTextColor(couponEntity);
        commonCouponTextView.setTextColor(textColor);
        commonCouponOutlineTextView.setTextColor(textColor);

        if (couponEntity.isExchanged()) {
            commonCouponUrl.setTextColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_ACCENT));
        } else {
            commonCouponUrl.setTextColor(textColor);
        }

        if (commonCouponNoticsTitle != null) {
            // Notices get the content color only when the coupon is both exchanged and sold. Every
            // other case uses the sub text color.
            if (couponEntity.isExchanged() && couponEntity.isSold()) {
                commonCouponNoticsTitle.setTextColor(textColor);
                commonCouponNoticsTextView.setTextColor(textColor);

            } else {
                int textSubColor = CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_TEXT_SUB);
                commonCouponNoticsTitle.setTextColor(textSubColor);
                commonCouponNoticsTextView.setTextColor(textSubColor);
            }
        }

        ImageView barcodeView = (ImageView) findViewById(R.id.common_coupon_barcode_image);
        barcodeView.setTag(couponEntity.barcodeImageUrl);
        // The barcode URL is set as the view's tag before CommonCouponUtils loads the barcode.
        // Inactive coupons then hide it.
        CommonCouponUtils.initCommonCouponBarcode(getContext(), barcodeView, couponEntity);
        if (!couponEntity.isActiveAsBoolean()) {
            barcodeView.setVisibility(View.GONE);
        }
        
        TextView categoryNameTextView = insertTextViewContents(R.id.dialog_common_coupon_category_name, couponEntity.categoryName);
        categoryNameTextView.setTextColor(textColor);
    }

    // Sets the text, or hides the view when the text is empty
    private TextView insertTextViewContents(final int id, final String contents) {
        // The view is returned whether it was filled or hidden, so callers can still restyle or
        // hide it.
        TextView c = (TextView)findViewById(id);
        if (!TextUtils.isEmpty(contents)) {
            c.setText(contents);
        } else {
            c.setVisibility(View.GONE);
        }
        return c;
    }
    
    /**
     * Looks up user-facing text by key from LiteralManager. A few labels in this class are instead
     * hard-coded literals.
     */
    private String getStr(String r) {
    	return LiteralManager.getInstance().getStr(r);
    }
}
