package com.dortalor;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import com.lv.imanara.core.base.util.CoreUtil;
import com.lv.imanara.core.base.util.LogUtil;
import com.lv.imanara.core.maapi.MaBaasApiUtil;
import com.lv.imanara.core.maapi.result.MaBaasApiTokenRegisterResult;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import rx.Observer;

/**
 * FCMのトークンを取得してプラットフォームに登録する（token_regist）。失敗したら再試行する
 */
public class MAFCMRegistrationWorker extends Worker {
    // 画面を持たないので、ウィンドウIDは MAActivity の既定値と同じにする
    private static final String WINDOW_ID = "B01";
    /**
     * Bounds the token wait and the registration wait separately, so one run can block for up to
     * about 120 seconds.
     */
    private static final long TIMEOUT_SECONDS = 60;

    public MAFCMRegistrationWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        String token;
        try {
            // Tasks.await blocks this worker thread, and a timeout, a failed task or an interrupt
            // all end in a retry.
            token = Tasks.await(FirebaseMessaging.getInstance().getToken(), TIMEOUT_SECONDS, TimeUnit.SECONDS);
        } catch (Exception e) {
            LogUtil.e("MAFCMRegistrationWorker getToken: " + e);
            return Result.retry();
        }
        // A null or empty token is never sent; the worker retries later.
        if (TextUtils.isEmpty(token)) {
            return Result.retry();
        }

        // Only onError or onNext count down, so a call that completes with no result waits out the
        // full timeout.
        final CountDownLatch latch = new CountDownLatch(1);
        final AtomicBoolean registered = new AtomicBoolean(false);
        MaBaasApiUtil.execTokenRegisterApi(token, WINDOW_ID, CoreUtil.getUserAgent(getApplicationContext()),
                new Observer<MaBaasApiTokenRegisterResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e("MAFCMRegistrationWorker token_regist: " + e);
                        latch.countDown();
                    }

                    @Override
                    public void onNext(MaBaasApiTokenRegisterResult result) {
                        // Only a non-null result whose stat is "ok" counts as registered; any
                        // other outcome retries.
                        registered.set(result != null && "ok".equals(result.stat));
                        latch.countDown();
                    }
                },
                error -> error);
        try {
            // The await result is ignored: on timeout registered is still false unless onNext
            // already set it.
            latch.await(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            // An interrupted wait is retried rather than treated as a failure.
            return Result.retry();
        }
        return registered.get() ? Result.success() : Result.retry();
    }
}
