/*
 * Asks the version API whether the app or its downloaded resources need updating, and turns the
 * reply into one of four listener callbacks. check sends the application's current zip,
 * module-setting and literal file versions, cancelling any earlier check first, and cancel stops
 * the request in flight. A reply with stat "ok" is classified by its status field. Any other
 * reply, or an observer error, ends in onCheckFailed.
 */
package com.lv.imanara.core.base.logic;

import com.lv.imanara.core.maapi.MaBaasApiUtil;
import com.lv.imanara.core.maapi.result.MaBaasApiVersionResult;

import rx.Observer;
import rx.Subscription;

public class VersionChecker {
    /**
     * Every successful check reports hasZipUpdated, which is true when the API's
     * commonResourceUpdate is "1".
     */
    public static interface VersionCheckListener {
        void onChecked(boolean hasZipUpdated);
        void onNewerVersionAvailable(boolean hasZipUpdated);
        void onMustVersionUp(boolean hasZipUpdated);
        void onCheckFailed();
    }

    private final MAActivity mMAActivity;
    private Subscription mVersionApiSubscription;
    /**
     * May be null, so every callback checks it before use.
     */
    private final VersionCheckListener mListener;

    public VersionChecker(MAActivity activity, VersionCheckListener listener) {
        mMAActivity = activity;
        mListener = listener;
    }

    /**
     * Any previous check is cancelled before a new one starts, leaving one version request active
     * per checker.
     */
    public void check() {
        if (mVersionApiSubscription != null) {
            mVersionApiSubscription.unsubscribe();
        }

        // The application context is cast to MAApplication to read the three stored file versions
        // sent with the request.
        mVersionApiSubscription = MaBaasApiUtil.execVersionApi(
                ((MAApplication)mMAActivity.getApplicationContext()).getZipFileVersion(),
                ((MAApplication)mMAActivity.getApplicationContext()).getMouduleSettingFileVersion(),
                ((MAApplication)mMAActivity.getApplicationContext()).getLiteralFileVersion(),
                mMAActivity.getWindowId(),
                mMAActivity.getUserAgent(),
                new Observer<MaBaasApiVersionResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A thrown error goes to checkApiFailure with no result object before the
                        // listener is told the check failed.
                        MaBaasApiUtil.checkApiFailure(null, mMAActivity, null);
                        if (mListener != null) {
                            mListener.onCheckFailed();
                        }
                    }

                    @Override
                    public void onNext(MaBaasApiVersionResult maBaasApiVersionResult) {
                        if (maBaasApiVersionResult != null && "ok".equals(maBaasApiVersionResult.stat)) {
                            // Any value other than "1", including null, counts as no resource
                            // update.
                            boolean hasUpdated = "1".equals(maBaasApiVersionResult.commonResourceUpdate);

                            // Status "1" means a newer version is available and "2" means an
                            // update is required. Anything else, such as "0" or null, is a normal
                            // result.
                            if ("1".equals(maBaasApiVersionResult.status)) {
                                // WARNING
                                if (mListener != null) {
                                    mListener.onNewerVersionAvailable(hasUpdated);
                                }
                            } else if ("2".equals(maBaasApiVersionResult.status)) {
                                // MUST
                                if (mListener != null) {
                                    mListener.onMustVersionUp(hasUpdated);
                                }
                            } else {
                                if (mListener != null) {
                                    mListener.onChecked(hasUpdated);
                                }
                            }
                        } else {
                            MaBaasApiUtil.checkApiFailure(maBaasApiVersionResult, mMAActivity, null);
                            if (mListener != null) {
                                mListener.onCheckFailed();
                            }
                        }
                    }
                },
                error -> error);
    }

    /**
     * Does nothing if check was never called; the subscription field is not cleared afterwards.
     */
    public void cancel() {
        if (mVersionApiSubscription != null)
        {
            mVersionApiSubscription.unsubscribe();
        }
    }
}
