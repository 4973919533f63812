/*
 * Starts the receipt camera screen for a result and reloads the calling activity's contents when
 * that screen returns with request code 40000, whatever the result code.
 */
package com.lv.imanara.module.reciptocr;

import android.content.Intent;

import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.core.base.logic.MAOnActivityResultCallback;

public class ReceiptOCRReader
        implements MAOnActivityResultCallback {

    /**
     * レシート読み取りを実行
     */
    public static void readReceipt(MAActivity activity) {
        activity.startActivityForResult(new Intent(activity, OCRCameraActivity.class), 40000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data, MAActivity activity) {
        if (40000 == requestCode) {
            activity.onReloadContents();
        }
    }

}
