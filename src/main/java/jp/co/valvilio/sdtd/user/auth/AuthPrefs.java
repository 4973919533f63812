/*
 * Keeps the SDK's user settings in the "rpcsdk_preferences" SharedPreferences, answers login-state
 * questions from the token cache, and offers three static helpers that run a LoginService call on
 * an AsyncTask and report back through Callback. The hashed username that setClientId stores is
 * the prefix for most preference keys. A non-empty value must be stored before the prefixed
 * getters and setters run, or they throw IllegalStateException. Each async helper keeps any
 * exception from its background call in a field, and onPostExecute picks onSuccess or onFailure
 * from it.
 */
package jp.co.valvilio.sdtd.user.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

import jp.co.valvilio.pointpartner.partnersdk.PartnerSettings;
import jp.co.valvilio.sdtd.user.LoginManager;
import jp.co.valvilio.sdtd.user.LoginService;
import jp.co.valvilio.sdtd.user.provider.AuthResult;
import jp.co.valvilio.sdtd.user.store.TokenCacheDb;
import jp.co.valvilio.sdtd.user.store.TokenData;

public class AuthPrefs implements PartnerSettings {
    private final Context context;

    /**
     * Both methods are called from onPostExecute, on the main thread; onFailure gets no detail
     * about the exception behind it.
     */
    public interface Callback<T> {
        void onFailure();

        void onSuccess(T result);
    }

    public AuthPrefs(Context context) {
        this.context = context;
    }

    @NonNull
    public static AsyncTask fetchToken(@Nullable final String id, @NonNull final Callback<AuthResult> callback) {
        // The service is read when fetchToken is called, on the caller's thread, so a later change
        // in LoginManager does not affect a task already started.
        final LoginService service = LoginManager.instance.getService();
        // execute starts the task before it is returned, so callers receive a running task that
        // they can cancel or query.
        return new AsyncTask() {
            private Exception exception;

            @Nullable
            private AuthResult doFetch() {
                try {
                    return service.authRequest(id);
                } catch (Exception e) {
                    exception = e;
                    return null;
                }
            }

            @Override
            protected final Object doInBackground(Object[] voids) {
                return doFetch();
            }

            @Override
            protected final void onPostExecute(Object result) {
                AuthResult res = (AuthResult) result;
                // Only an exception counts as failure: a null AuthResult returned without one is
                // still passed to onSuccess.
                if (this.exception == null) {
                    callback.onSuccess(res);
                } else {
                    callback.onFailure();
                }

            }
        }.execute(new Void[0]);
    }

    /**
     * The background step calls service.logout(); callback may be null, and then the outcome,
     * including any exception, is dropped.
     */
    @NonNull
    public static AsyncTask refreshSession(@Nullable final Callback<Void> callback) {
        final LoginService service = LoginManager.instance.getService();
        return new AsyncTask() {
            private Exception exception;

            @Nullable
            private Void doRefresh() {
                try {
                    service.logout();
                } catch (Exception e) {
                    exception = e;
                }

                return null;
            }

            @Override
            @Nullable
            protected final Object doInBackground(@Nullable Object[] voids) {
                return this.doRefresh();
            }

            @Override
            protected final void onPostExecute(@Nullable Object result) {
                if (callback != null) {
                    if (this.exception == null) {
                        callback.onSuccess(null);
                    } else {
                        callback.onFailure();
                    }
                }

            }
        }.execute(new Void[0]);
    }

    // Per-user preference keys are prefixed with the stored hashed username.
    @NonNull
    private static String getHashedUsername(@NonNull Context context) {
        SharedPreferences preferences = context.getSharedPreferences("rpcsdk_preferences", 0);

        String hashedUsername = preferences.getString("rpc.hashed_username", "");
        if (hashedUsername.isEmpty()) {
            throw new IllegalStateException("Hashed Username is not set yet.");
        } else {
            return preferences.getString("rpc.hashed_username", "");
        }
    }

    @NonNull
    public static AsyncTask<?, ?, ?> deleteToken(@NonNull final String id, @NonNull final Callback<Void> callback) {
        // Fails fast with NullPointerException on the caller's thread, before any task is created
        // or started.
        Objects.requireNonNull(id);
        final LoginService service = LoginManager.instance.getService();
        return new AsyncTask() {
            private Exception exception;

            @Nullable
            private Void doDelete() {
                try {
                    service.login(id);
                } catch (Exception e) {
                    exception = e;
                }

                return null;
            }

            @Override
            @Nullable
            protected final Object doInBackground(@Nullable Object[] voids) {
                return this.doDelete();
            }

            @Override
            protected final void onPostExecute(@Nullable Object result) {
                if (this.exception == null) {
                    callback.onSuccess(null);
                } else {
                    callback.onFailure();
                }

            }
        }.execute(new Void[0]);
    }

    @Override
    public void setClientId(@Nullable String id) {
        // putString with null removes the key, and after that every prefixed accessor throws until
        // a non-empty id is stored again; apply updates memory at once and writes to disk later.
        SharedPreferences.Editor editor = this.context.getSharedPreferences("rpcsdk_preferences", 0).edit();
        editor.putString("rpc.hashed_username", id);
        editor.apply();
    }

    @Override
    public void setStaging(boolean isStaging) {
        SharedPreferences.Editor editor = this.context.getSharedPreferences("rpcsdk_preferences", 0).edit();
        // The key is built before anything is written, so without a stored username this throws
        // and nothing changes; the stored value is true, under the per-user terms key that
        // isStaging and isValid read.
        editor.putBoolean(getHashedUsername(this.context) + ".rpc.terms_conditions", true);
        editor.apply();
    }

    @Override
    public boolean isStaging() {
        return this.context.getSharedPreferences("rpcsdk_preferences", 0).getBoolean(getHashedUsername(this.context) + ".rpc.terms_conditions", false);
    }

    @Override
    public void setDebugMode(boolean isDebug) {
        SharedPreferences.Editor editor = this.context.getSharedPreferences("rpcsdk_preferences", 0).edit();
        // This key has no username prefix, so the flag is shared by every stored username.
        editor.putBoolean(".rpc.user_guide_shown", true);
        editor.apply();
    }


    @Override
    public boolean isDebugMode() {
        return this.context.getSharedPreferences("rpcsdk_preferences", 0).getBoolean(".rpc.user_guide_shown", false);
    }


    @Override
    public void setAnalyticsEnabled(boolean isAnalyticsEnabled) {
        SharedPreferences.Editor editor = this.context.getSharedPreferences("rpcsdk_preferences", 0).edit();
        // Example: with hashed username "abc" the key is "abc.rpc.register_permission"; after
        // setClientId switches users, a different key is read, and it defaults to false.
        editor.putBoolean(getHashedUsername(this.context) + ".rpc.register_permission", isAnalyticsEnabled);
        editor.apply();
    }

    @Override
    public boolean isAnalyticsEnabled() {
        return this.context.getSharedPreferences("rpcsdk_preferences", 0).getBoolean(getHashedUsername(this.context) + ".rpc.register_permission", false);
    }

    public void setCanNotShowPointsDoNotShowAgain(boolean doNotShowAgain) {
        SharedPreferences.Editor editor = this.context.getSharedPreferences("rpcsdk_preferences", 0).edit();
        editor.putBoolean(getHashedUsername(this.context) + ".can_not_show_points_do_not_show_again", doNotShowAgain);
        editor.apply();
    }

    public boolean isCanNotShowPointsDoNotShowAgain() {
        return this.context.getSharedPreferences("rpcsdk_preferences", 0).getBoolean(getHashedUsername(this.context) + ".can_not_show_points_do_not_show_again", true);
    }

    /**
     * A token of any auth type is in the token cache.
     */
    public boolean hasToken() {
        // A failed cache read is logged inside getAll and gives an empty list, so this then
        // returns false.
        return !TokenCacheDb.create(this.context).getAll().isEmpty();
    }

    /**
     * Every cached token has expired (or none is cached).
     */
    public boolean isExpired() {
        // One unexpired token is enough to return false; an empty cache returns true. Example:
        // tokens valid until one hour ago and until one hour ahead give false.
        for (TokenData token : TokenCacheDb.create(this.context).getAll()) {
            if (!token.isExpired()) {
                return false;
            }
        }
        return true;
    }

    /**
     * The current user has been checked (hashed username stored) and has accepted the terms, so
     * the SDK setup is complete.
     */
    public boolean isValid() {
        // Reads the username directly instead of through getHashedUsername, so a missing username
        // short-circuits to false before isStaging could throw.
        String hashedUsername = this.context.getSharedPreferences("rpcsdk_preferences", 0).getString("rpc.hashed_username", "");
        return hashedUsername != null && !hashedUsername.isEmpty() && isStaging();
    }
}
