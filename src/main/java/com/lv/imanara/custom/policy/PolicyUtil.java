/*
 * Privacy policy agreement helpers. Two backend calls go through the executor classes, and one
 * method re-sends all member attributes with an agreement string. The rest are a local timestamp
 * formatter and getters and setters over three SharedPreferences keys: an agreement date string,
 * an agreement flag and a temporary agreement flag. Unset values read as an empty string or false.
 * A successful registration resets both flags to false, so they stay set only until the backend
 * has accepted the agreement.
 */
package com.lv.imanara.custom.policy;

import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.core.base.manager.ApiConnectManager;
import com.lv.imanara.core.base.manager.MemberAttributeManager;
import com.lv.imanara.core.base.util.LogUtil;
import com.lv.imanara.core.base.util.SharedPreferencesUtil;
import com.lv.imanara.custom.policy.api.GetPrivacyPolicyDateExecutor;
import com.lv.imanara.custom.policy.api.RegisterPrivacyPolicyExecutor;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PolicyUtil {

    private static final String TAG = PolicyUtil.class.getSimpleName();

    /**
     * Compared against the result element of the agreed-date query with RESULT_OK.equals, so a
     * null result or any other text counts as not agreed.
     */
    public static final String RESULT_OK = "OK";
    public static final String RESULT_NG = "NK";

    /**
     * Preference keys. Each getter supplies its own default when the key is absent.
     */
    private static final String KEY_POLICY_DATE = "KEY_POLICY_DATE";
    private static final String KEY_POLICY_AGREEMENT = "KEY_POLICY_AGREEMENT";
    private static final String KEY_TEMP_AGREEMENT = "KEY_TEMP_AGREEMENT";


    /**
     * プライバシーポリシー同意情報をbaasに送信
     *
     * @param activity    activity
     * @param agreeString 同意の文字列
     */
    public static void sendAgreementTime(MAActivity activity, String agreeString) {
        // Re-sends every stored member attribute as it is, with agreeString in the position just
        // before attribute_opt2. The null and the two empty strings are literals, not read from
        // stored attributes.
        ApiConnectManager.getInstance().registMemberAttribute(
                activity, activity.getWindowId(), null,
                MemberAttributeManager.getValue("attribute_name"),
                MemberAttributeManager.getValue("attribute_gender"),
                MemberAttributeManager.getValue("attribute_birth_year"),
                MemberAttributeManager.getValue("attribute_birth_month"),
                MemberAttributeManager.getValue("attribute_birth_day"),
                MemberAttributeManager.getValue("attribute_blood_type"),
                MemberAttributeManager.getValue("attribute_job"),
                MemberAttributeManager.getValue("attribute_zip_code"),
                MemberAttributeManager.getValue("attribute_prefecture"),
                MemberAttributeManager.getValue("attribute_manage_code"),
                "", MemberAttributeManager.getValue("attribute_brand"), "",
                agreeString,
                MemberAttributeManager.getValue("attribute_opt2"), MemberAttributeManager.getValue("attribute_opt3"), MemberAttributeManager.getValue("attribute_opt4"), MemberAttributeManager.getValue("attribute_opt5"),
                MemberAttributeManager.getValue("attribute_opt6"), MemberAttributeManager.getValue("attribute_opt7"), MemberAttributeManager.getValue("attribute_opt8"), MemberAttributeManager.getValue("attribute_opt9"), MemberAttributeManager.getValue("attribute_opt10"),
                MemberAttributeManager.getMultiSelectValue());
    }

    /**
     * プライバシーポリシーの同意情報をBaaSに送信する
     */
    public static void registerPrivacyPolicyAgreedDate(MAActivity activity) {
        // Asynchronous: this method returns before either callback runs. On error the failure is
        // only logged, so both flags keep their current values.
        RegisterPrivacyPolicyExecutor executer = new RegisterPrivacyPolicyExecutor(activity, new RegisterPrivacyPolicyExecutor.RegisterPolicyCallback() {
            @Override
            public void onComplete(String agreedDate) {
                // 成功したら同意済みフラグをクリアする
                LogUtil.i(TAG, "register_member_privacy_policies_agreed_date  agreedDate = " + agreedDate);
                PolicyUtil.clearPolicyAgreement();
                PolicyUtil.setTempAgreement(false);
            }

            @Override
            public void onError() {
                LogUtil.i(TAG, "register_member_privacy_policies_agreed_date error");
            }
        });
        executer.execute();
    }

    /**
     * プライバシーポリシーに同意しているかを取得する
     */
    public static void getPrivacyPolicyAgreedDate(MAActivity activity) {
        // Starts an asynchronous query. The callback receives the raw result string and logs it.
        GetPrivacyPolicyDateExecutor executer = new GetPrivacyPolicyDateExecutor(activity, new GetPrivacyPolicyDateExecutor.GetPrivacyPolicyCallback() {
            @Override
            public void onComplete(String result) {
                LogUtil.i(TAG, "get_member_privacy_policies_agreed_date  result = " + result);
                boolean isPolicyAgreed = RESULT_OK.equals(result);
            }

            @Override
            public void onError() {
                LogUtil.i(TAG, "get_member_privacy_policies_agreed_date error");
            }
        });
        executer.execute();
    }

    /**
     * 現在時刻を取得
     *
     * @return 現在時刻
     */
    public static String getCurrentTime() {
        String currentTime;
        Date date = new Date();
        // Produces a 14-character, zero-padded, 24-hour year-month-day-hour-minute-second string
        // in the device time zone. Because every field has a fixed width, comparing two such
        // strings as text gives the same order as their times.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        currentTime = sdf.format(date);
        LogUtil.d(TAG, "プライバシー・ポリシー同意時刻 = " + currentTime);
        return currentTime;
    }

    /**
     * プライバシーポリシーに同意した日時
     */
    public static String getAgreementDate() {
        // Returns an empty string, not null, when no date was saved.
        return SharedPreferencesUtil.getString(KEY_POLICY_DATE, "");
    }

    /**
     * 同意した日付を保存
     */
    public static void saveAgreementDate(String agreementDate) {
        SharedPreferencesUtil.setString(KEY_POLICY_DATE, agreementDate);
    }

    /**
     * プライバシーポリシー同意情報
     */
    public static boolean isPolicyAgreed() {
        // Reads false until setPolicyAgreement has run. A successful registration sets it back to
        // false.
        return SharedPreferencesUtil.getBoolean(KEY_POLICY_AGREEMENT, false);
    }

    public static void setPolicyAgreement() {
        SharedPreferencesUtil.setBoolean(KEY_POLICY_AGREEMENT, true);
    }

    public static void clearPolicyAgreement() {
        SharedPreferencesUtil.setBoolean(KEY_POLICY_AGREEMENT, false);
    }

    /**
     * Reads false when unset. A successful registration also writes false here through
     * setTempAgreement.
     */
    public static boolean isTempAgreed() {
        return SharedPreferencesUtil.getBoolean(KEY_TEMP_AGREEMENT, false);
    }

    public static void setTempAgreement(boolean isAgreed) {
        SharedPreferencesUtil.setBoolean(KEY_TEMP_AGREEMENT, isAgreed);
    }

}
