package com.lv.imanara.module.codereader;

import android.content.Intent;
import android.text.TextUtils;

import com.google.android.gms.vision.barcode.Barcode;
import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.core.base.logic.MACommonResourceHtmlActivity;
import com.lv.imanara.core.base.logic.MAOnActivityResultCallback;
import com.lv.imanara.core.base.util.LogUtil;
import com.lv.imanara.custom.stocksearch.CustomScanProductBarcodeActivity;
import com.lv.imanara.module.stamp.ExplicitCheckInExecutor;

import java.util.HashMap;
import java.util.Map;

/**
 * コードリーダ画面（BarcodeCaptureActivity）を起動し、読み取ったコードを受け取る.
 * チェックイン用に読んだQRコードはチェックインに、それ以外は表示中のHTML画面に渡す.
 */
public class CodeReader implements MAOnActivityResultCallback {

    /**
     * These codes tell the reads apart. Results carrying any other request code are ignored.
     */
    private static final int REQUEST_CODE_READ_BARCODE = 30000;
    private static final int REQUEST_CODE_READ_QR_CODE = 30001;
    private static final int REQUEST_CODE_READ_QR_CODE_FOR_CHECK_IN = 30002;

    // BarcodeCaptureActivity が読み取った値を入れるキー
    private static final String EXTRA_CODE_READER_RESULT = "CODE_READER_RESULT";
    // HTML画面に渡すときのキー
    private static final String KEY_CODE_READER_RESULT = "code_reader_result";

    /**
     * バーコードを読み取る
     */
    public static void readBarcode(MAActivity activity) {
        // Bitmask of formats. The reader is limited to EAN-13 and EAN-8.
        startReader(activity, Barcode.EAN_13 | Barcode.EAN_8, REQUEST_CODE_READ_BARCODE);
    }

    /**
     * QRコードを読み取る
     */
    public static void readQRCode(MAActivity activity) {
        startReader(activity, Barcode.QR_CODE, REQUEST_CODE_READ_QR_CODE);
    }

    /**
     * チェックイン用のQRコードを読み取る
     */
    public static void readQRCodeForCheckIn(MAActivity activity) {
        startReader(activity, Barcode.QR_CODE, REQUEST_CODE_READ_QR_CODE_FOR_CHECK_IN);
    }

    /**
     * 商品バーコードを読み取る（読み取った後は商品検索画面へ進む）
     */
    public static void customScanProductBarcode(MAActivity activity) {
        // Not started for a result, so nothing from it comes back to onActivityResult.
        activity.startActivity(new Intent(activity, CustomScanProductBarcodeActivity.class));
    }

    private static void startReader(MAActivity activity, int codeFormat, int requestCode) {
        Intent intent = new Intent(activity, BarcodeCaptureActivity.class);
        intent.putExtra(BarcodeCaptureActivity.EXTRA_CODE_FORMAT, codeFormat);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data, MAActivity activity) {
        if (requestCode != REQUEST_CODE_READ_BARCODE
                && requestCode != REQUEST_CODE_READ_QR_CODE
                && requestCode != REQUEST_CODE_READ_QR_CODE_FOR_CHECK_IN) {
            return;
        }
        // BarcodeCaptureActivity は読み取れた時も RESULT_CANCELED を返すので、結果コードではなく値の有無で判断する
        String code = data != null ? data.getStringExtra(EXTRA_CODE_READER_RESULT) : null;
        LogUtil.d("CodeReader onActivityResult requestCode:" + requestCode + " code:" + code);
        // A missing or empty value, for example when the reader is left without reading, does
        // nothing.
        if (TextUtils.isEmpty(code)) {
            return;
        }

        if (requestCode == REQUEST_CODE_READ_QR_CODE_FOR_CHECK_IN) {
            // Created on first use and kept on the activity for later check-ins.
            if (activity.mExplicitCheckInExecutor == null) {
                activity.mExplicitCheckInExecutor = new ExplicitCheckInExecutor(activity);
            }
            activity.mExplicitCheckInExecutor.checkIn(code);
        } else if (activity instanceof MACommonResourceHtmlActivity) {
            Map<String, Object> map = new HashMap<>();
            // The page receives the value under the key code_reader_result.
            map.put(KEY_CODE_READER_RESULT, code);
            ((MACommonResourceHtmlActivity) activity).executeJavaScriptFunction(map);
        }
    }
}
