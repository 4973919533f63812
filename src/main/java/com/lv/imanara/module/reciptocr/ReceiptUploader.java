/*
 * Writes receipt images to numbered JPEG files in the cache directory and uploads them in one API
 * call, reporting the outcome to a listener. The constructor does the file work synchronously.
 * start() subscribes to MaBaasApiUtil.execUploadReceipt and maps the result to
 * onReceiptUploadFinished or onReceiptUploadFailed. cancel() unsubscribes, so the observer stops
 * receiving results.
 */
package com.lv.imanara.module.reciptocr;

import android.text.TextUtils;

import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.core.base.util.LogUtil;
import com.lv.imanara.core.maapi.MaBaasApiUtil;
import com.lv.imanara.core.maapi.result.MaBaasApiUploadReceiptResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import retrofit.ErrorHandler;
import retrofit.RetrofitError;
import retrofit.mime.TypedFile;

import rx.Observer;
import rx.Subscription;

/**
 * レシートのアップロードを担当するクラス
 */
public class ReceiptUploader {

    private final MAActivity mMAActivity;
    /**
     * Keys are image01, image02 and so on in list order, each mapped to its cached file with type
     * image/jpeg; an image whose file does not exist after writing is left out.
     */
    private final HashMap<String, TypedFile> mFileHashMap;
    private final ReceiptUploadFinishListener mReceiptUploadFinishListener;

    interface ReceiptUploadFinishListener {
        void onReceiptUploadFinished();

        void onReceiptUploadFailed(String errorMessage, String errorCode);
    }

    public ReceiptUploader(MAActivity activity, ArrayList<MAReceiptImage> maReceiptImageList, ReceiptUploadFinishListener receiptUploadFinishListener) {
        this.mMAActivity = activity;

        mReceiptUploadFinishListener = receiptUploadFinishListener;

        //    ファイルをHashMapに登録
        mFileHashMap = new HashMap<>();
        mFileHashMap.clear();

        //前のキャッシュの削除
        for (int i = 0; i < 10; i++) {
            String imageName = "image" + String.format("%02d", i + 1);
            File cahce = new File(activity.getCacheDir(), imageName + ".jpeg");
            cahce.delete();
        }

        for (int i = 0; i < maReceiptImageList.size(); i++) {
            // Index 0 gives image01 and index 9 gives image10; the two-digit padding keeps the
            // names the same as in the cleanup loop above.
            String imageName = "image" + String.format("%02d", i + 1);
            String fileName = imageName + ".jpeg";
            //    一時ファイルを作成
            FileOutputStream outputStream = null;
            try {
                File tempFile = new File(activity.getCacheDir(), fileName);
                // createNewFile returns false when the file already exists, so the exists() check
                // covers both the new and the existing file before the bytes are written.
                tempFile.createNewFile();
                if (tempFile.exists()) {
                    outputStream = new FileOutputStream(tempFile);
                    outputStream.write(maReceiptImageList.get(i).getImageData());
                }
            } catch (IOException e) {
                if (!TextUtils.isEmpty(e.getMessage())) {
                    LogUtil.e("ReceiptUploader: " + e.getMessage());
                }
            } finally {
                try {
                    if (outputStream != null) {
                        outputStream.close();
                    }
                } catch (IOException e) {
                    if (!TextUtils.isEmpty(e.getMessage())) {
                        LogUtil.e("ReceiptUploader: " + e.getMessage());
                    }
                }
            }
            File file = new File(activity.getCacheDir(), fileName);
            if (file.exists()) {
                mFileHashMap.put(imageName, new TypedFile("image/jpeg", file));
            }
        }
    }

    /**
     * Holds the current upload so that start() and cancel() can unsubscribe it; null until start()
     * runs.
     */
    Subscription mReceiptUploadSubscription;

    public void start() {
        // Unsubscribes any earlier run, so a repeated start() leaves only one active observer.
        if (mReceiptUploadSubscription != null) {
            mReceiptUploadSubscription.unsubscribe();
        }

        mReceiptUploadSubscription = MaBaasApiUtil.execUploadReceipt(mFileHashMap, mMAActivity.getWindowId(), mMAActivity.getUserAgent(), new Observer<MaBaasApiUploadReceiptResult>() {
            @Override
            public void onCompleted() {
                LogUtil.d(getClass().getName() + "onCompleted");
            }

            @Override
            public void onError(Throwable errorHandler) {
                LogUtil.d(getClass().getName() + "onError: " + errorHandler.getMessage());
                // Errors pass through the shared API failure check before the listener is told,
                // and this path always reports a null message and code.
                MaBaasApiUtil.checkApiFailure(null, mMAActivity, null);

                //失敗したことを知らせる
                if (mReceiptUploadFinishListener != null) {
                    mReceiptUploadFinishListener.onReceiptUploadFailed(null, null);
                }

            }

            @Override
            public void onNext(MaBaasApiUploadReceiptResult result) {
                LogUtil.d(getClass().getName() + "onNext");

                // Success needs both stat "ok" and rewardResult "SUCCESS". A stat of "ok" with any
                // other rewardResult reports the server's errorMsg and errorCode; a null result or
                // any other stat reports those fields when present, else nulls.
                if (result != null && "ok".equals(result.stat)) {
                    if ("SUCCESS".equals(result.rewardResult)) {
                        if (mReceiptUploadFinishListener != null) {
                            mReceiptUploadFinishListener.onReceiptUploadFinished();
                        }
                    } else {
                        if (mReceiptUploadFinishListener != null) {
                            mReceiptUploadFinishListener.onReceiptUploadFailed(result.errorMsg, result.errorCode);
                        }
                    }
                } else {
                    if (mReceiptUploadFinishListener != null) {
                        mReceiptUploadFinishListener.onReceiptUploadFailed(
                                result != null ? result.errorMsg : null,
                                result != null ? result.errorCode : null);
                    }
                }
            }
        }, new ErrorHandler() {
            @Override
            public Throwable handleError(RetrofitError cause) {
                // Only logs, and returns the Retrofit error unchanged.
                LogUtil.d(getClass().getName() + "handleError: " + cause.getMessage());
                return cause;
            }
        });

    }

    /**
     * Does nothing if start() was never called.
     */
    public void cancel() {
        if (mReceiptUploadSubscription != null) {
            mReceiptUploadSubscription.unsubscribe();
        }
    }

}
