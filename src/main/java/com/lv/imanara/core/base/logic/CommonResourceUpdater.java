package com.lv.imanara.core.base.logic;

import android.content.Context;
import android.text.TextUtils;

import com.lv.imanara.core.base.device.LocalStorage;
import com.lv.imanara.core.base.manager.PreferencesManager;
import com.lv.imanara.core.base.util.LogUtil;
import com.lv.imanara.core.maapi.MaBaasApiUtil;
import com.lv.imanara.core.maapi.result.MaBaasApiGetCommonResourceResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 共通リソース（html.zip・モジュール設定・文言）の更新
 * get_common_resource で更新のあるリソースのURLを受け取り、ダウンロードしてアプリ内ストレージに置く。
 * 進捗は2段階（API応答、ダウンロード完了）で onProceed を呼ぶ。
 */
public class CommonResourceUpdater {

    /**
     * On success onProceed fires twice, after the API reply and after the downloads, and then
     * onSucceeded fires. Any failure goes to onFailed instead.
     */
    public interface CommonResourceFetchedListener {
        void onProceed();
        void onSucceeded();
        void onFailed(Throwable t);
    }

    private static final String ZIP_FILE_NAME = "html.zip";
    private static final String SETTING_FILE_NAME = "module_setting.json";
    private static final String LITERAL_FILE_NAME = "literal.json";

    private final MAActivity mMAActivity;
    private final CommonResourceFetchedListener mListener;
    private Subscription mGetCommonResourceSubscription;
    private Subscription mDownloadSubscription;

    public CommonResourceUpdater(MAActivity activity, CommonResourceFetchedListener listener) {
        mMAActivity = activity;
        mListener = listener;
    }

    public void execute() {
        // This cancels first so an earlier request or download cannot deliver to the listener
        // after a repeat execute.
        cancel();
        MAApplication application = (MAApplication) mMAActivity.getApplicationContext();
        // The current file versions are sent so that only changed resources come back with a URL.
        mGetCommonResourceSubscription = MaBaasApiUtil.execGetCommonResource(
                application.getZipFileVersion(),
                application.getMouduleSettingFileVersion(),
                application.getLiteralFileVersion(),
                mMAActivity.getWindowId(),
                mMAActivity.getUserAgent(),
                new Observer<MaBaasApiGetCommonResourceResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mListener.onFailed(e);
                    }

                    @Override
                    public void onNext(MaBaasApiGetCommonResourceResult result) {
                        if (result != null && "ok".equals(result.stat)) {
                            mListener.onProceed();
                            download(result);
                        } else {
                            MaBaasApiUtil.checkApiFailure(result, mMAActivity, null);
                            // A null result gives an IOException with a null message.
                            mListener.onFailed(new IOException(result == null ? null : result.errorMsg));
                        }
                    }
                },
                error -> error);
    }

    public void cancel() {
        if (mGetCommonResourceSubscription != null) {
            mGetCommonResourceSubscription.unsubscribe();
        }
        if (mDownloadSubscription != null) {
            mDownloadSubscription.unsubscribe();
        }
    }

    private void download(final MaBaasApiGetCommonResourceResult result) {
        final Context context = mMAActivity.getApplicationContext();
        mDownloadSubscription = Observable.fromCallable(() -> {
            // URLが入っているリソースだけ更新がある
            if (!TextUtils.isEmpty(result.zipFileUrl)) {
                save(context, result.zipFileUrl, ZIP_FILE_NAME);
                LocalStorage.deCompress(context, ZIP_FILE_NAME);
                PreferencesManager.setZipFileVersion(MAApplication.getZipFileVersion(context));
            }
            // An exception in an earlier step skips the later resources. Files already saved stay.
            if (!TextUtils.isEmpty(result.settingUrl)) {
                save(context, result.settingUrl, SETTING_FILE_NAME);
            }
            if (!TextUtils.isEmpty(result.literalUrl)) {
                save(context, result.literalUrl, LITERAL_FILE_NAME);
            }
            return true;
        })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(done -> {
                    // The second onProceed marks the download step done. Both callbacks run on the
                    // main thread.
                    mListener.onProceed();
                    mListener.onSucceeded();
                }, mListener::onFailed);
    }

    /**
     * URLの内容をアプリ内ストレージのファイルに保存する
     */
    private static void save(Context context, String url, String fileName) throws IOException {
        LogUtil.d("CommonResourceUpdater download:" + url);
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Any status other than 200, including other 2xx codes, fails the whole update.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + ":" + url);
            }
            File target = new File(context.getFilesDir(), fileName);
            // The download is written to a .tmp file first, so a broken transfer leaves the
            // previous target untouched.
            File tmp = new File(context.getFilesDir(), fileName + ".tmp");
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(tmp)) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            }
            // If the rename fails, the temp file is removed and the old target stays as it was.
            if (!tmp.renameTo(target)) {
                tmp.delete();
                throw new IOException("rename failed:" + fileName);
            }
        } finally {
            connection.disconnect();
        }
    }
}
