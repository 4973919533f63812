/*
 * Carries the SMS auth API's reply, filled by Gson from the JSON keys named in each SerializedName
 * and read back through plain getters and setters. It implements Serializable, so it can be put in
 * a Bundle or Intent extra.
 */
package jp.co.valvilio.pointpartner.sms_auth;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * SMSAuth API - AuthResponse
 */
public class AuthResponse implements Serializable {

    @SerializedName("result_status")
    private String resultStatus;
    @SerializedName("auth_status")
    private String authStatus;
    @SerializedName("lock_type")
    private String lockType;

    public final String getResultStatus() {
        return resultStatus;
    }

    public final void setResultStatus(String resultStatus) {
        this.resultStatus = resultStatus;
    }

    public final String getAuthStatus() {
        return authStatus;
    }

    public final void setAuthStatus(String authStatus) {
        this.authStatus = authStatus;
    }

    public final String getLockType() {
        return lockType;
    }

    public final void setLockType(String lockType) {
        this.lockType = lockType;
    }

}
