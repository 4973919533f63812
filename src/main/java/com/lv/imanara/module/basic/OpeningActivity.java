/*
 * Runs the app's launch screen: each onResume before startup completes resets the progress flags,
 * starts a version check whose outcome triggers a common-resource update and a second stage of
 * parallel requests, and starts a background thread that polls the flags every 500 ms. Fetcher and
 * dialog callbacks set volatile flags that the thread reads. When all required flags are set, the
 * thread either finishes after a back press or marks startup complete and routes to an
 * introduction, terms, member registration or the first tab. onPause cancels the requests and
 * stops the thread, so an interrupted startup restarts from scratch on the next onResume.
 */
package com.lv.imanara.module.basic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Toast;

import com.lv.imanara.core.base.logic.CommonResourceUpdater;
import com.lv.imanara.core.base.logic.FloatingAdvertisementFetcher;
import com.lv.imanara.core.base.logic.Logic;
import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.core.base.logic.MAToast;
import com.lv.imanara.core.base.logic.MemberInfoMultiListUpdater;
import com.lv.imanara.core.base.logic.TabBarController;
import com.lv.imanara.core.base.logic.VersionChecker;
import com.lv.imanara.core.base.manager.ModuleSettingManager;
import com.lv.imanara.core.base.manager.PreferencesManager;
import com.lv.imanara.core.base.manager.ShopSearchConditionUtil;
import com.lv.imanara.core.base.manager.WorkerManager;
import com.lv.imanara.core.base.util.CoreUtil;
import com.lv.imanara.core.base.util.DialogUtil;
import com.lv.imanara.core.base.util.FCMUtil;
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil;
import com.lv.imanara.core.base.util.LogUtil;
import com.lv.imanara.core.base.util.NotificationHelper;
import com.lv.imanara.core.model.actor.User;
import com.lv.imanara.core.model.view.component.LVProgressDialog;
import com.lv.imanara.core.module.data.LVLocation;
import com.lv.imanara.core.module.data.ModuleSettingData;
import com.lv.imanara.core.module.data.ShopSearchCondition;
import com.lv.imanara.core.module.data.TabBarItemData;
import com.lv.imanara.custom.amplitude.AmplitudeEventData;
import com.lv.imanara.custom.amplitude.AmplitudeManager;
import com.lv.imanara.custom.amplitude.EventProperty;
import com.lv.imanara.custom.member.common.MemberInfo;
import com.lv.imanara.custom.payment.PaymentSdkWrapper;
import com.lv.imanara.custom.policy.PolicyUtil;
import com.lv.imanara.custom.policy.api.GetPrivacyPolicyDateExecutor;
import com.lv.imanara.custom.shop.manager.ShopSearchTagListManager;
import com.lv.imanara.module.benefits.BenefitRepositoryImpl;
import com.dortalor.R;

import java.util.HashMap;

public class OpeningActivity extends MAActivity {
    /**
     * Screen name reported to Google Analytics in onStart.
     */
    private static final String SCREEN_NAME = "起動画面";
    /**
     * Bundle keys under which onSaveInstanceState stores each progress flag; onCreateCalled and
     * onRestoreInstanceState read the same keys back.
     */
    private static final String STATE_BENEFIT_FETCH_FINISHED = "STATE_BENEFIT_FETCH_FINISHED";
    private static final String STATE_CONNECT_FINISHED = "STATE_CONNECT_FINISHED";
    private static final String STATE_CM_CONNECT_FINISHED = "STATE_CM_CONNECT_FINISHED";
    private static final String STATE_MEMBER_INFO_MULTI_CONNECT_FINISHED = "STATE_MEMBER_INFO_MULTI_CONNECT_FINISHED";
    private static final String STATE_SHOP_SEARCH_TAG_FINISHED = "STATE_SHOP_SEARCH_TAG_FINISHED";
    private static final String STATE_DIALOG_SHOWN = "STATE_DIALOG_SHOWN";
    private static final String STATE_THREAD_STOPPED = "STATE_THREAD_STOPPED";
    private static final String STATE_ALL_PROCESS_FINISHED = "STATE_ALL_PROCESS_FINISHED";
    private static final String STATE_BACK_KEY_PRESSED = "STATE_BACK_KEY_PRESSED";

    /**
     * Current fetchers, kept so onPause and a repeated start can cancel the previous run before a
     * new one begins.
     */
    private VersionChecker mVersionChecker;
    private CommonResourceUpdater mCommonResourceUpdater;
    private FloatingAdvertisementFetcher mFloatingAdvertisementFetcher;
    private MemberInfoMultiListUpdater mMemberInfoMultiFetcher;

    /**
     * Progress dialog for the common-resource update; getCommonResource creates it, and it is
     * hidden on success, on failure or in onPause.
     */
    private LVProgressDialog mLVProgressDialog;

    /**
     * Completion flags written by callbacks and read by the waiting thread; volatile makes each
     * write visible to that thread without locking.
     */
    private volatile boolean mBenefitFetchFinished = false;
    private volatile boolean mConnectFinished = false;
    private volatile boolean mCMConnectFinished = false;
    private volatile boolean mMemberInfoMultiConnectFinished = false;
    private volatile boolean mShopSearchTagFinished = false;
    /**
     * Starts true; each dialog method sets it false, and the waiting thread holds until a dialog
     * button that restores it is pressed.
     */
    private volatile boolean mDialogShown = true;
    /**
     * Set by onPause so the running waiting thread returns without navigating.
     */
    private volatile boolean mThreadStopped = false;
    /**
     * Set by the waiting thread just before transNextActivity; it is the only flag onResume does
     * not reset, so once true a resumed or recreated instance skips the whole startup sequence.
     */
    private volatile boolean allProcessFinished = false;
    /**
     * Read once by the waiting thread after all work is done, to choose finish over navigation.
     */
    private volatile boolean backKeyPressed = false;
    /**
     * Most recently started waiting thread; an older thread compares itself to this after each
     * sleep and exits once it has been replaced.
     */
    private volatile Thread mWaitingThread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opening);
    }

    @Override
    public void onCreateCalled(Bundle savedInstanceState) {
        LogUtil.d("OpeningActivity onCreateCalled");
        enableToolbarUpButton(false);
        hideTabBar();
        // Restoring matters mainly for allProcessFinished, because onResume overwrites every other
        // flag whenever that one is false.
        if (savedInstanceState != null) {
            LogUtil.d("OpeningActivity onCreateCalled savedInstanceState not null");
            mBenefitFetchFinished = savedInstanceState.getBoolean(STATE_BENEFIT_FETCH_FINISHED);
            mConnectFinished = savedInstanceState.getBoolean(STATE_CONNECT_FINISHED);
            mCMConnectFinished = savedInstanceState.getBoolean(STATE_CM_CONNECT_FINISHED);
            mMemberInfoMultiConnectFinished = savedInstanceState.getBoolean(STATE_MEMBER_INFO_MULTI_CONNECT_FINISHED);
            mDialogShown = savedInstanceState.getBoolean(STATE_DIALOG_SHOWN);
            mThreadStopped = savedInstanceState.getBoolean(STATE_THREAD_STOPPED);
            allProcessFinished = savedInstanceState.getBoolean(STATE_ALL_PROCESS_FINISHED);
            backKeyPressed = savedInstanceState.getBoolean(STATE_BACK_KEY_PRESSED);
            mShopSearchTagFinished = savedInstanceState.getBoolean(STATE_SHOP_SEARCH_TAG_FINISHED);
        }
        // Runs on each creation, including recreation from saved state, so the Start App event is
        // sent once per activity instance and before onResume starts the startup sequence.
        privacyPolicyInit();
        PaymentSdkWrapper.setUserData(this);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // By the Android lifecycle this runs after onStart and before onResume, so these values
        // are what onResume checks.
        super.onRestoreInstanceState(savedInstanceState);
        LogUtil.d("OpeningActivity onRestoreInstanceState");
        if (savedInstanceState != null) {
            mBenefitFetchFinished = savedInstanceState.getBoolean(STATE_BENEFIT_FETCH_FINISHED);
            mConnectFinished = savedInstanceState.getBoolean(STATE_CONNECT_FINISHED);
            mCMConnectFinished = savedInstanceState.getBoolean(STATE_CM_CONNECT_FINISHED);
            mMemberInfoMultiConnectFinished = savedInstanceState.getBoolean(STATE_MEMBER_INFO_MULTI_CONNECT_FINISHED);
            mDialogShown = savedInstanceState.getBoolean(STATE_DIALOG_SHOWN);
            mThreadStopped = savedInstanceState.getBoolean(STATE_THREAD_STOPPED);
            allProcessFinished = savedInstanceState.getBoolean(STATE_ALL_PROCESS_FINISHED);
            backKeyPressed = savedInstanceState.getBoolean(STATE_BACK_KEY_PRESSED);
            mShopSearchTagFinished = savedInstanceState.getBoolean(STATE_SHOP_SEARCH_TAG_FINISHED);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        LogUtil.d("OpeningActivity onSaveInstanceState");
        // Saves every flag so a recreated instance can tell whether startup already completed.
        outState.putBoolean(STATE_BENEFIT_FETCH_FINISHED, mBenefitFetchFinished);
        outState.putBoolean(STATE_CONNECT_FINISHED, mConnectFinished);
        outState.putBoolean(STATE_CM_CONNECT_FINISHED, mCMConnectFinished);
        outState.putBoolean(STATE_MEMBER_INFO_MULTI_CONNECT_FINISHED, mMemberInfoMultiConnectFinished);
        outState.putBoolean(STATE_DIALOG_SHOWN, mDialogShown);
        outState.putBoolean(STATE_THREAD_STOPPED, mThreadStopped);
        outState.putBoolean(STATE_ALL_PROCESS_FINISHED, allProcessFinished);
        outState.putBoolean(STATE_BACK_KEY_PRESSED, backKeyPressed);
        outState.putBoolean(STATE_SHOP_SEARCH_TAG_FINISHED, mShopSearchTagFinished);
    }

    @Override
    protected void onStart() {
        super.onStart();
        GoogleAnalyticsUtil.sendScreen(getApplicationContext(), SCREEN_NAME);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 実行すべき処理が終わっていないなら処理実行
        if (!allProcessFinished) {
            // Partial progress is never reused: onPause cancelled the requests, so every flag
            // returns to its initial value and all work is requested again.
            mBenefitFetchFinished = false;
            mConnectFinished = false;
            mCMConnectFinished = false;
            mMemberInfoMultiConnectFinished = false;
            mDialogShown = true;
            mThreadStopped = false;
            backKeyPressed = false;
            mShopSearchTagFinished = false;
            startFirstStageProcesses();
            // The waiting thread, too, runs only while processing is unfinished. After completion,
            // navigation is left to onActivityResult.
            startWaitingProcesses();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels each outstanding request; onResume resets all flags and restarts the work, so a
        // half-finished run is simply dropped.
        BenefitRepositoryImpl.getInstance(this).cancel();
        if (mVersionChecker != null)
            mVersionChecker.cancel();
        if (mCommonResourceUpdater != null)
            mCommonResourceUpdater.cancel();
        if (mFloatingAdvertisementFetcher != null)
            mFloatingAdvertisementFetcher.cancel();
        if (mMemberInfoMultiFetcher != null)
            mMemberInfoMultiFetcher.cancel();
        if (mLVProgressDialog != null)
            mLVProgressDialog.hide();
        ShopSearchTagListManager.getInstance().cancel();
        // The current waiting thread sees this after its next sleep, within about 500 ms, and
        // returns.
        mThreadStopped = true;
    }

    /**
     * First stage: starts the asynchronous version check, whose listener drives everything that
     * follows, then resets the shop-search state synchronously while the check runs.
     */
    private void startFirstStageProcesses() {
        LogUtil.d("OpeningActivity startFirstStageProcesses");

        // バージョンアップがあれば実施する
        getVersionUp();

        // ShopSearchCondition初期化
        User.getInstance().saveCenterPositionOfShopSearchMap(new LVLocation());
        // Replaces both the temporary and the current shop search condition with a fresh default,
        // and the two calls below clear the saved view state of the condition and result screens.
        ShopSearchConditionUtil.setTemporaryShopSearchCondition(new ShopSearchCondition());
        ShopSearchConditionUtil.overwriteCurrentShopSearchConditionByTemporaryShopSearchCondition();
        User.getInstance().setSavedCurrentStateOfShopSearchConditionView(false);
        User.getInstance().setSavedCurrentStateOfShopSearchResultView(false);

        // Only a logged-in member is flagged for the senior flow; logged-out users are left
        // unchanged.
        MemberInfo memberInfo = MemberInfo.Companion.getInstance(this);
        if (memberInfo.loginStatus() == MemberInfo.LoginStatus.Login) {
            memberInfo.setNeedSeniorFlow(true);
        }
    }

    /**
     * Cancels any earlier checker first. A passing or failed check starts the second stage at
     * once; a newer optional version waits for the dialog's later button; a mandatory update sets
     * no completion flag, so the waiting thread never navigates.
     */
    private void getVersionUp() {
        LogUtil.d("OpeningActivity getVersionUp");
        if (mVersionChecker != null)
            mVersionChecker.cancel();
        mVersionChecker = new VersionChecker(this, new VersionChecker.VersionCheckListener() {
            @Override
            public void onChecked(boolean shouldUpdateCommonResource) {
                LogUtil.d("OpeningActivity VersionChecker onChecked shouldCommonResourceUpdate: " + shouldUpdateCommonResource);
                // バージョンチェックが完了した
                // 最低バージョンを満たしていれば、第2段階の処理へ移る
                startSecondStageProcesses();
                // 共通リソースの更新があれば更新する
                if (shouldUpdateCommonResource) {
                    getCommonResource();
                } else {
                    mConnectFinished = true;
                }
            }

            @Override
            public void onNewerVersionAvailable(boolean shouldUpdateCommonResource) {
                LogUtil.d("OpeningActivity VersionChecker onNewerVersionAvailable shouldCommonResourceUpdate: " + shouldUpdateCommonResource);
                // 通常のバージョンアップのアラートを表す
                showNormalVersionUpDialog();
                // 共通リソースの更新があれば更新する
                if (shouldUpdateCommonResource) {
                    getCommonResource();
                } else {
                    mConnectFinished = true;
                }
            }

            @Override
            public void onMustVersionUp(boolean shouldUpdateCommonResource) {
                LogUtil.d("OpeningActivity VersionChecker onMustVersionUp shouldCommonResourceUpdate: " + shouldUpdateCommonResource);
                // 強制バージョンアップを表す
                showForceVersionUpDialog();
            }

            @Override
            public void onCheckFailed() {
                LogUtil.d("OpeningActivity VersionChecker onCheckFailed");
                // A failed check does not block startup: it continues as if the version were
                // acceptable and no resource update were due.
                mConnectFinished = true;
                startSecondStageProcesses();
            }
        });
        mVersionChecker.check();
    }

    private void getCommonResource() {
        LogUtil.d("OpeningActivity getCommonResource");
        // A new dialog is created on each call; onProceed advances it through proceed() as the
        // updater reports progress.
        mLVProgressDialog = new LVProgressDialog(OpeningActivity.this, getStr("lbl_update_progress"), null, 100, 50);
        mLVProgressDialog.show();
        if (mCommonResourceUpdater != null)
            mCommonResourceUpdater.cancel();
        mCommonResourceUpdater = new CommonResourceUpdater(this, new CommonResourceUpdater.CommonResourceFetchedListener() {
            @Override
            public void onProceed() {
                LogUtil.d("OpeningActivity CommonResourceUpdater onProceed");
                mLVProgressDialog.proceed();
            }

            @Override
            public void onSucceeded() {
                LogUtil.d("OpeningActivity CommonResourceUpdater onSucceeded");
                mLVProgressDialog.hide();
                mConnectFinished = true;
            }

            // On failure a toast shows the error but mConnectFinished stays false, so the waiting
            // thread keeps polling until onPause stops it and the next onResume retries the whole
            // sequence.
            @Override
            public void onFailed(Throwable t) {
                LogUtil.d("OpeningActivity CommonResourceUpdater onFailed" + t);
                mLVProgressDialog.hide();
                MAToast.makeText(OpeningActivity.this, getStr("dlg_update_data_false") + (t != null ? t.toString() : ""), Toast.LENGTH_LONG).show();
            }
        });
        mCommonResourceUpdater.execute();
    }

    /**
     * Second stage, run once the version does not block startup. It starts member info, floating
     * advertisement, shop search tag and benefit requests together, and each callback sets its own
     * flag; FCM registration is queued to a worker and is not waited for.
     */
    private void startSecondStageProcesses() {
        LogUtil.d("OpeningActivity startSecondStageProcesses");
        registerFCM();
        getMemberInfoMulti();
        getFloatingAdvertisement();
        ShopSearchTagListManager.getInstance().requestShopSearchTag(this, () -> mShopSearchTagFinished = true);
        showLogEnabledToast();

        BenefitRepositoryImpl benefitRepository = BenefitRepositoryImpl.getInstance(this);
        // The flag is set whatever finished reports, so a failed benefit fetch still lets startup
        // continue.
        benefitRepository.fetchAll(finished -> {
            LogUtil.d("OpeningActivity BenefitFetch finished:" + finished);
            mBenefitFetchFinished = true;
        }, this);
    }

    private void registerFCM() {
        LogUtil.d("OpeningActivity registerFCM");
        Context context = this;
        // Without Google Play services registration is skipped; no flag depends on it.
        if (FCMUtil.isGooglePlayServicesAvailable(context)) {
            WorkerManager.enqueueMAFCMRegistrationWorker(context);
        }
    }

    private void getMemberInfoMulti() {
        LogUtil.d("OpeningActivity getMemberInfoMulti");
        if (mMemberInfoMultiFetcher != null)
            mMemberInfoMultiFetcher.cancel();
        mMemberInfoMultiFetcher = new MemberInfoMultiListUpdater(this, new MemberInfoMultiListUpdater.MemberInfoMultiListUpdateListener() {
            @Override
            public void onSucceeded() {
                LogUtil.d("OpeningActivity getMemberInfoMulti MemberInfoMultiListUpdater onSucceeded");
                mMemberInfoMultiConnectFinished = true;
            }

            @Override
            public void onFailed() {
                LogUtil.d("OpeningActivity getMemberInfoMulti MemberInfoMultiListUpdater onFailed");
                // Failure leaves mMemberInfoMultiConnectFinished false, so the waiting thread
                // cannot proceed even after the dialog closes; only a restart from onResume can
                // complete startup.
                showAppFinishDialog();
            }
        });
        mMemberInfoMultiFetcher.start();
    }

    private void getFloatingAdvertisement() {
        LogUtil.d("OpeningActivity getMemberInfoMulti getFloatingAdvertisement");
        // Cleared here as well as in onResume so the flag always refers to the fetch started
        // below.
        mCMConnectFinished = false;
        if (mFloatingAdvertisementFetcher != null)
            mFloatingAdvertisementFetcher.cancel();
        mFloatingAdvertisementFetcher = new FloatingAdvertisementFetcher(this,() -> {
            LogUtil.d("OpeningActivity FloatingAdvertisementFetcher onFetchFinished");
            mCMConnectFinished = true;
        });
        mFloatingAdvertisementFetcher.fetch();
    }

    private void showAppFinishDialog() {
        // The waiting thread is held while the alert is open; OK restores the flag and moves the
        // task to the background, which by the Android lifecycle triggers onPause.
        mDialogShown = false;
        DialogUtil.showAlertDialog(this, null, getStr("app_initialize_ng"), "OK", (dialog, which) -> {
            mDialogShown = true;
            dialog.dismiss();
            moveTaskToBack(true);
        }, null, null, null, null, false);
    }

    private void showNormalVersionUpDialog() {
        mDialogShown = false;
        // The first button opens Google Play and leaves mDialogShown false. The second dismisses
        // the dialog, releases the waiting thread and only then starts the second stage, which
        // onNewerVersionAvailable does not start itself.
        DialogUtil.showNormalVersionUpDialog(OpeningActivity.this,
                (dialog, which) -> {
                    CoreUtil.startGooglePlay(OpeningActivity.this);
                    moveTaskToBack(true);
                },
                (dialog, which) -> {
                    mDialogShown = true;
                    dialog.dismiss();
                    startSecondStageProcesses();
                });
    }

    private void showForceVersionUpDialog() {
        mDialogShown = false;
        // Neither button lets startup continue: both move the task to the background, and since
        // onMustVersionUp sets no mConnectFinished, the waiting thread would not navigate even
        // with mDialogShown restored.
        DialogUtil.showForceVersionUpDialog(this,
                (dialog, which) -> {
                    CoreUtil.startGooglePlay(OpeningActivity.this);
                    moveTaskToBack(true);
                },
                (dialog, which) -> {
                    mDialogShown = true;
                    dialog.dismiss();
                    moveTaskToBack(true);
                });
    }

    /**
     * Background poller that turns the flags into navigation. Flags are checked before each sleep,
     * so work that is already done exits at once, and an InterruptedException is only logged while
     * the loop continues.
     */
    private void startWaitingProcesses() {
        Runnable r = () -> {
            LogUtil.e("待ち処理:" + mConnectFinished + ":" + mDialogShown + ":" + mCMConnectFinished
                    + ":" + mMemberInfoMultiConnectFinished + ":" + mBenefitFetchFinished + ":" + mShopSearchTagFinished);
            // The benefit flag counts only while BenefitRepositoryImpl reports an all-fetch
            // listener. Example: connect, CM, member info and tag flags true, mDialogShown true,
            // no listener registered and mBenefitFetchFinished false, so the condition is false
            // and the loop is skipped.
            while (!mConnectFinished || !mCMConnectFinished || !mDialogShown
                    || !mMemberInfoMultiConnectFinished || !mShopSearchTagFinished || (BenefitRepositoryImpl.getInstance(this).hasOnAllFetchFinishListener() && !mBenefitFetchFinished)) {
                LogUtil.e("次の画面遷移処理:" + mConnectFinished + ":" + mDialogShown + ":" + mCMConnectFinished
                        + ":" + mMemberInfoMultiConnectFinished + ":" + mBenefitFetchFinished + ":" + mShopSearchTagFinished);
                try {
                    Thread.sleep(500);
                    // onPause sets mThreadStopped, so this thread ends without navigating. The
                    // next onResume starts a fresh waiting thread, which also ends this one.
                    if (mThreadStopped || mWaitingThread != Thread.currentThread())
                        return;
                } catch (InterruptedException e) {
                    // An interrupt does not end the thread; only the stop and replacement checks
                    // do, and the message is logged only when it is non-empty.
                    if (!TextUtils.isEmpty(e.getMessage()))
                        LogUtil.e("OpeningActivity: " + e.getMessage());
                }
            }
            // Checked after the wait, so a back press during startup finishes the activity instead
            // of navigating, even when all work succeeded.
            if (backKeyPressed) {
                finish();
            } else {
                allProcessFinished = true;
                // Runs on this background thread, not the UI thread; only the member-registration
                // branch switches with runOnUiThread.
                transNextActivity();
            }
        };
        Thread waitingThread = new Thread(r);
        mWaitingThread = waitingThread;
        waitingThread.start();
    }

    /**
     * Takes the first destination that applies, in this order: introduction, terms of use, member
     * attribute editor, first tab. onActivityResult calls it again after an introduction or terms
     * screen returns OK, so each pass can move further along the chain.
     */
    private void transNextActivity() {
        // True when the preference reports the introduction as not yet displayed. onActivityResult
        // sets that preference before calling back here, so both introduction branches fail on the
        // second pass.
        final boolean isIntroductionAlreadyDisplayed = !PreferencesManager.getIsIntroductionAlreadyDisplayed();
        // Any type other than native or commonResource, including the none returned without
        // opening settings, skips straight to the terms check.
        if ("native".equals(getIntroductionType()) && isIntroductionAlreadyDisplayed) {
            NativeIntroductionUtil.startNativeIntroduction(this);
        } else if ("commonResource".equals(getIntroductionType()) && isIntroductionAlreadyDisplayed) {
            Intent intentIntroduction = new Intent(this, IntroductionActivity.class);
            // The native introduction's code, so the tutorial branch in onActivityResult takes both.
            startActivityForResult(intentIntroduction, NativeIntroductionUtil.REQUEST_CODE);
        } else if (shouldShowSettingTerms() && PreferencesManager.isAgreedToTerms()) {

            // Reached only when the opening setting enables terms and
            // PreferencesManager.isAgreedToTerms() returns true; with CLEAR_TOP, a
            // TermsOfUseActivity already in the task has the activities above it closed instead of
            // a new one being stacked.
            Intent intentTermOfUse = new Intent(this, TermsOfUseActivity.class);
            intentTermOfUse.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityForResult(intentTermOfUse, TermsOfUseActivity.REQUEST_CODE);
        } else if (shouldShowRegisterMember() && PreferencesManager.getIsRegisterMemberAlreadyDisplayed()) {
            // Switched to the UI thread because this method also runs on the waiting thread; the
            // extra marks the call as coming from the opening screen, and this activity finishes
            // right after.
            runOnUiThread(() -> {
                HashMap<String, String> extras = new HashMap<>();
                extras.put("KEY_CALL_FROM_OPENING", "true");
                new Logic(this).transMemberAttributeEditor(extras);
                finish();
            });
        } else {
            // Default route: the notification channel is created first, then the first tab bar
            // item is opened as if tapped. The tab list must not be empty, or get(0) throws.
            NotificationHelper.createDefaultNotificationChannel(getApplicationContext());
            ModuleSettingManager manager = ModuleSettingManager.getInstance();
            TabBarController.onTappedBottomNavigationItem((TabBarItemData) manager.getTabBarItemDataList().get(0), this);
            finish();
        }
    }

    /**
     * Returns the opening setting's showIntroduction value, or none when no opening settings
     * exist.
     */
    private String getIntroductionType() {
        ModuleSettingData opening = ModuleSettingManager.getInstance().getOpening();
        if (opening == null) {
            return "none";
        }
        return opening.getString("showIntroduction");
    }

    /**
     * Without opening settings, neither terms nor member registration is shown.
     */
    private boolean shouldShowSettingTerms() {
        ModuleSettingData opening = ModuleSettingManager.getInstance().getOpening();
        if (opening == null) {
            return false;
        }
        return opening.getBoolean("show_terms");
    }

    /**
     * Same null rule as shouldShowSettingTerms, written as one expression.
     */
    private boolean shouldShowRegisterMember() {
        ModuleSettingData opening = ModuleSettingManager.getInstance().getOpening();
        return opening != null && opening.getBoolean("regist_member_attribute");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The press is only recorded and still passed to super; onResume clears it, so a press
        // before a pause does not carry into the restarted startup.
        if (keyCode == KeyEvent.KEYCODE_BACK)
            backKeyPressed = true;
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.d("OpeningActivity onActivityResult");
        super.onActivityResult(requestCode, resultCode, data);
        // 以下はアプリ内のActivityからの呼び出し

        // Tutorial
        if (requestCode == NativeIntroductionUtil.REQUEST_CODE) {
            // Marked displayed whether the tutorial was completed, skipped or cancelled, so it is
            // not offered again.
            PreferencesManager.setIsIntroductionAlreadyDisplayed(true);
            if (resultCode == Activity.RESULT_OK) {
                LogUtil.d("Tutorial finished");
                if(data != null){
                    int maxPage = data.getIntExtra("tutorial_page_max", 0);
                    int currentPage = data.getIntExtra("tutorial_page", 0);

                    // Pages are zero-based. With tutorial_page_max 5, page 4 counts as completed,
                    // and page 1 is a skip reported with Source 2. Missing extras default both to
                    // 0, and since 0 >= -1 that counts as completed.
                    if (currentPage >= maxPage-1) {
                        // 最終
                        AmplitudeManager.getInstance().sendEvent(new AmplitudeEventData("Complete Viewing Tutorial"));
                    } else {
                        // スキップ
                        EventProperty instance = new EventProperty();
                        instance.addEventProperty("Source", String.valueOf(currentPage + 1));
                        AmplitudeManager.getInstance().sendEvent(new AmplitudeEventData("Skip Tutorial", instance));
                    }
                }
                // Re-enters routing; both introduction branches now fail, so the terms check comes
                // next.
                transNextActivity();
            } else {
                // A cancelled tutorial ends this screen without routing anywhere.
                finish();
            }

            // 利用規約
        } else if (requestCode == TermsOfUseActivity.REQUEST_CODE) {
            // Only an OK result continues routing; any other result finishes this screen.
            if (resultCode == Activity.RESULT_OK) {
                LogUtil.d("TermOfUse finished");
                transNextActivity();
            } else {
                finish();
            }
        }
    }

    /**
     * Chooses how the Start App event is sent. Logged-out users go through the prior-agreement
     * path after the local agreement is cleared. A member with a local agreement has it cleared,
     * gets the normal event and has the agreed date registered through PolicyUtil. Any other
     * member is resolved by a server query.
     */
    private void privacyPolicyInit() {
        MemberInfo memberInfo = MemberInfo.Companion.getInstance(this);
        if (memberInfo.loginStatus() != MemberInfo.LoginStatus.Login) {
            PolicyUtil.clearPolicyAgreement();
            AmplitudeManager.getInstance().sendEventPriorPolicyAgreement(new AmplitudeEventData("Start App"));

        } else if (PolicyUtil.isPolicyAgreed()) {
            PolicyUtil.clearPolicyAgreement();
            AmplitudeManager.getInstance().sendEvent(new AmplitudeEventData("Start App"));
            PolicyUtil.registerPrivacyPolicyAgreedDate(this);

        } else {
            // Asynchronous, and the waiting thread does not wait for it; only an OK result counts
            // as agreed, and any other result or an error falls back to the prior-agreement path.
            GetPrivacyPolicyDateExecutor executor = new GetPrivacyPolicyDateExecutor(this,
                    new GetPrivacyPolicyDateExecutor.GetPrivacyPolicyCallback() {
                        @Override
                        public void onComplete(String result) {
                            LogUtil.i("get_member_privacy_policies_agreed_date  result = " + result);
                            if ("OK".equals(result)) {
                                AmplitudeManager.getInstance().sendEvent(new AmplitudeEventData("Start App"));
                            } else {
                                AmplitudeManager.getInstance().sendEventPriorPolicyAgreement(new AmplitudeEventData("Start App"));
                            }
                        }

                        @Override
                        public void onError() {
                            LogUtil.i("get_member_privacy_policies_agreed_date error");
                            AmplitudeManager.getInstance().sendEventPriorPolicyAgreement(new AmplitudeEventData("Start App"));
                        }
                    }
            );
            executor.execute();
        }
    }

    private void showLogEnabledToast() {
    }
}
