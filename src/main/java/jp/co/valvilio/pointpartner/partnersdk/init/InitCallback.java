/*
 * Passes the outcome of an AuthPrefs call on to the owning activity's presenter as an
 * account-check result. It also holds the MD5 helper that the presenter uses to derive a client
 * id.
 */
package jp.co.valvilio.pointpartner.partnersdk.init;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import jp.co.valvilio.sdtd.user.auth.AuthPrefs;

/**
 * <p>Callback after deleting token</p>
 */
class InitCallback implements AuthPrefs.Callback {

    private RPCInitActivity activity;

    InitCallback(final RPCInitActivity activity) {
        this.activity = activity;
    }

    /**
     * Hashes the text's bytes in the platform default charset. Each digest byte becomes two hex
     * digits via %02X and the whole string is then lowercased, so the result is 32 lowercase
     * characters. Null input gives null, and a missing MD5 algorithm gives an empty string.
     */
    static String md5Hex(String text) {
        if (text == null) return null;

        try {
            MessageDigest digest = MessageDigest.getInstance("md5");
            digest.update(text.getBytes());
            byte[] digestBytes = digest.digest();
            StringBuilder builder = new StringBuilder();
            for (byte b : digestBytes) {
                builder.append(String.format("%02X", b));
            }
            return builder.toString().toLowerCase();

        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }

    @Override
    public void onSuccess(Object result) {
        onSuccess();
    }

    public void onSuccess() {
        activity.presenter.onAccountChecked(true);
    }

    @Override
    public void onFailure() {
        activity.presenter.onAccountChecked(false);
    }
}
