package com.lv.imanara.module.coupon.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lv.imanara.core.base.device.db.dao.CommonCouponDao;
import com.lv.imanara.core.base.manager.LiteralManager;
import com.lv.imanara.core.base.manager.ModuleSettingManager;
import com.lv.imanara.core.base.util.CoreUtil;
import com.lv.imanara.core.base.util.MADateTimeUtil;
import com.lv.imanara.core.maapi.result.entity.CommonCoupon;
import com.dortalor.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import org.joda.time.DateTime;

/**
 * 会員クーポンの一覧セルと詳細ダイアログに共通の表示処理、端末に保存したクーポンの確認
 */
public class CommonCouponUtils {

    // タイトルの表示先
    private static final int TITLE_TYPE_LIST = 0;

    /**
     * Static helpers only.
     */
    private CommonCouponUtils() {
    }

    /**
     * 端末にダウンロード済みで、まだ引き換えていない有効期限内のクーポンがあるか
     */
    public static boolean existsUnusedCouponsInDB(Context context) {
        for (CommonCoupon coupon : new CommonCouponDao(context).selectDLCommonCouponAll()) {
            // Stops at the first match. An empty DB gives false.
            if (!coupon.isExchanged() && !coupon.isExpired()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 端末にダウンロード済みで、使える（有効期限内で有効化済みの）クーポンがあるか
     */
    public static boolean existsActiveCouponsInDB(Context context) {
        for (CommonCoupon coupon : new CommonCouponDao(context).selectDLCommonCouponAll()) {
            // Unlike existsUnusedCouponsInDB, an exchanged coupon counts here if it is active and
            // unexpired.
            if (!coupon.isExpired() && coupon.isActiveAsBoolean()) {
                return true;
            }
        }
        return false;
    }

    /**
     * クーポン画像. 端末に保存した画像があればそれを、なければURLから読み込む.
     * 引き換え済み・売り切れのクーポンは画像にカバーをかける
     */
    public static void initCommonCouponImage(Context context, ImageView imageView, FrameLayout coverFrame,
                                             ProgressBar progressBar, CommonCoupon coupon) {
        // coverFrame may be null; the image is still set.
        if (coverFrame != null) {
            if (isUnavailable(coupon)) {
                coverFrame.setVisibility(View.VISIBLE);
                // Half-transparent white: alpha 0x80 of 0xff.
                coverFrame.setBackgroundColor(Color.argb(0x80, 0xff, 0xff, 0xff));
            } else {
                coverFrame.setVisibility(View.GONE);
            }
        }

        // Stored bytes come first. If they fail to decode (null bitmap), the URL is used.
        if (coupon.commonCouponImageByteArray != null && coupon.commonCouponImageByteArray.length > 0) {
            Bitmap bitmap = BitmapFactory.decodeByteArray(coupon.commonCouponImageByteArray, 0, coupon.commonCouponImageByteArray.length);
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
                hideProgress(progressBar);
                return;
            }
        }

        // With no URL, the placeholder is shown and nothing is loaded from the network.
        if (TextUtils.isEmpty(coupon.commonCouponImageUrl)) {
            imageView.setImageResource(R.drawable.no_image_common_coupon);
            hideProgress(progressBar);
            return;
        }

        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        // The progress bar is hidden on success and on error. On error the placeholder is shown.
        Picasso.with(context)
                .load(coupon.commonCouponImageUrl)
                .error(R.drawable.no_image_common_coupon)
                .into(imageView, new Callback() {
                    @Override
                    public void onSuccess() {
                        hideProgress(progressBar);
                    }

                    @Override
                    public void onError() {
                        hideProgress(progressBar);
                    }
                });
    }

    private static void hideProgress(ProgressBar progressBar) {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * タイトル. type 0 は一覧セル（2行まで）、それ以外は詳細ダイアログ
     */
    public static void initCommonCouponTitle(int type, TextView textView, CommonCoupon coupon) {
        String title = coupon.commonCouponTitle;
        // An inactive coupon shows inactiveTitle when one is set, otherwise the normal title.
        if (!coupon.isActiveAsBoolean() && !TextUtils.isEmpty(coupon.inactiveTitle)) {
            title = coupon.inactiveTitle;
        }
        textView.setText(title);
        // Only 0 means the list cell. Any other value is treated as the dialog.
        if (type == TITLE_TYPE_LIST) {
            textView.setMaxLines(2);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setTextColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_TEXT));
        } else {
            textView.setTextColor(getDialogContentsTextColor(coupon));
        }
    }

    /**
     * 有効期限. ダウンロード済みなら利用期限（expire_limit）、未ダウンロードなら掲載終了日（close_date）.
     * 23:59 までの期限は日付だけを出す
     */
    public static void initCommonCouponCloseDate(TextView textView, CommonCoupon coupon) {
        // A downloaded coupon with an empty expireLimit falls back to closeDate.
        String date = coupon.isDownloaded() && !TextUtils.isEmpty(coupon.expireLimit) ? coupon.expireLimit : coupon.closeDate;
        DateTime dateTime = MADateTimeUtil.convertFromJSTyyyyMMddHHmmss(date);
        // A missing or unparsable date hides the field.
        if (dateTime == null) {
            textView.setVisibility(View.GONE);
            return;
        }
        // E.g. a limit at 23:59 shows only the date; 18:00 shows the date and the time.
        String text = "2359".equals(dateTime.toString("HHmm")) ?
                MADateTimeUtil.convertToJSTPresentationDateString(dateTime) :
                MADateTimeUtil.convertToJSTPresentationDateTimeString(dateTime);
        textView.setVisibility(View.VISIBLE);
        textView.setText("有効期限：" + text);
        textView.setTextColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_TEXT_SUB));
    }

    /**
     * 引き換え状況・残り枚数. 出すものがなければ INVISIBLE にする
     */
    public static void initCommonCouponDownloadCount(TextView textView, CommonCoupon coupon) {
        String text = null;
        // Order matters: exchanged first, then sold out, then the remaining count. Sold out and
        // the count apply only to coupons not yet downloaded.
        if (coupon.isExchanged()) {
            text = LiteralManager.getInstance().getStr("common_coupon_exchange_status_label");
        } else if (coupon.isSold() && !coupon.isDownloaded()) {
            text = LiteralManager.getInstance().getStr("common_coupon_sold_out");
        } else if (coupon.maxSheet > 0 && !coupon.isDownloaded()) {
            // E.g. maxSheet 100 and downloadCount 97 give 残り3枚. More downloads than sheets give 0.
            // maxSheet 0 shows no count.
            text = "残り" + Math.max(coupon.maxSheet - coupon.downloadCount, 0) + "枚";
        }
        if (TextUtils.isEmpty(text)) {
            // INVISIBLE keeps the view's space, unlike GONE.
            textView.setVisibility(View.INVISIBLE);
            return;
        }
        textView.setVisibility(View.VISIBLE);
        textView.setText(text);
        textView.setTextColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_ACCENT));
    }

    /**
     * 個別ページのクーポンにだけアイコンを出す
     */
    public static void initCommonCouponIndividualIcon(ImageView imageView, CommonCoupon coupon) {
        boolean individual = CommonCoupon.COUPON_TYPE_INDIVIDUAL.equals(coupon.couponType)
                || CommonCoupon.COUPON_TYPE_INDIVIDUAL_AND_ACTIVATE_BY_CHECK_IN.equals(coupon.couponType);
        imageView.setVisibility(individual ? View.VISIBLE : View.GONE);
    }

    /**
     * バーコード. 端末に保存した画像、画像URL、バーコードの値の順に使う. どれもなければ出さない
     */
    public static void initCommonCouponBarcode(Context context, ImageView imageView, CommonCoupon coupon) {
        // If the stored bytes fail to decode, the URL and then the value are tried.
        if (coupon.barcodeImageByteArray != null && coupon.barcodeImageByteArray.length > 0) {
            Bitmap bitmap = BitmapFactory.decodeByteArray(coupon.barcodeImageByteArray, 0, coupon.barcodeImageByteArray.length);
            if (bitmap != null) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageBitmap(bitmap);
                return;
            }
        }
        if (!TextUtils.isEmpty(coupon.barcodeImageUrl)) {
            imageView.setVisibility(View.VISIBLE);
            // Unlike the coupon image, no placeholder is set for a load error.
            Picasso.with(context).load(coupon.barcodeImageUrl).into(imageView);
        } else if (!TextUtils.isEmpty(coupon.barcode)) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageBitmap(CoreUtil.createBarcodeImage(coupon.barcode));
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * 詳細ダイアログの本文の色. 使えないクーポンは薄い色にする
     */
    public static int getDialogContentsTextColor(CommonCoupon coupon) {
        return isUnavailable(coupon) ?
                CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_TEXT_SUB) :
                CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_TEXT);
    }

    // 引き換え済み、またはダウンロードしていない売り切れのクーポン
    private static boolean isUnavailable(CommonCoupon coupon) {
        // The same rule drives the cover in initCommonCouponImage and the pale dialog text.
        return coupon.isExchanged() || (coupon.isSold() && !coupon.isDownloaded());
    }
}
