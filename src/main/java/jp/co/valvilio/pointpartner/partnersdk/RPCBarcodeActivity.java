/*
 * Shows the user's points, a banner and a scannable barcode, but only after login is confirmed.
 * onCreate refreshes the token when the user is logged in and then routes: a valid session shows
 * the content, and otherwise a fresh launch starts the init activity, whose result either shows
 * the content or finishes. Tapping the content toggles full brightness, which a delayed runnable
 * resets after twenty seconds and which also drops when focus is lost or the activity stops. An
 * auth failure from the points fragment removes the content and runs init again.
 */
package jp.co.valvilio.pointpartner.partnersdk;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import java.util.HashMap;
import java.util.Map;

import jp.co.valvilio.pointpartner.partnersdk.init.RPCInitActivity;
import jp.co.valvilio.sdtd.analytics.AnalyticsManager;
import jp.co.valvilio.sdtd.user.LoginManager;
import jp.co.valvilio.sdtd.user.auth.AuthPrefs;

/**
 * A barcode display activity. Alone, this component checks whether the user is logged in, and if
 * not, it displays a login screen.
 */
public class RPCBarcodeActivity extends AppCompatActivity
        implements View.OnClickListener, BarcodeFragment.BarcodeHost, PointsFragment.AuthCallback {

    private static final int INIT_REQUEST = 1002;
    private static final String BARCODE_TAG = "barcode";

    /**
     * Posted twenty seconds after a boost. It also clears the flag, so the next tap toggles from
     * the normal state.
     */
    private final Runnable resetBrightness = new Runnable() {
        @Override public void run() {
            brightnessBoosted = false;
            applyBrightness(false);
        }
    };

    private Handler handler = new Handler();
    /**
     * needsInit is true only for a fresh launch, so a recreated activity does not open a second
     * init screen.
     */
    private boolean brightnessBoosted, needsInit = false;

    final void routeByLogin() {

        final AuthPrefs prefs = new AuthPrefs(this);

        // All three must hold: a logged-in user, a stored token, and a token that has not expired.
        // Otherwise init starts only on a fresh launch, and a recreated activity stays hidden
        // until onActivityResult shows the content.
        if (LoginManager.instance.isLoggedIn()
                && prefs.hasToken()
                && !prefs.isExpired()) {

            showContent();

        } else if (needsInit) {

            startActivityForResult(new Intent(this, RPCInitActivity.class), INIT_REQUEST);

        }
    }

    /*
     * If the stored authorization is valid, show the points, banner and barcode;
     * otherwise restart initialization.
     */
    private void showContent() {
        final AuthPrefs prefs = new AuthPrefs(this);

        // isValid is checked again here because this method is also reached from onActivityResult,
        // not only from routeByLogin.
        if (prefs.isValid()) {
            findViewById(R.id.rpcsdk_main_activity).setVisibility(View.VISIBLE);

            final FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction;

            transaction = fm.beginTransaction();
            // The points and banner fragments are replaced on every call, so each showing loads
            // them anew.
            transaction.replace(R.id.frag_points, new PointsFragment());
            transaction.replace(R.id.rpcsdk_banner_container, new BannerFragment());
            transaction.commitAllowingStateLoss();

            final SharedPreferences preferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);
            final String pref = "rpc.barcode.rakuten.cash.info";
            // The snackbar is shown by default and stays until its close action stores false under
            // this key. After that it does not appear again for this app package.
            if (preferences.getBoolean(pref, true)) {
                final FrameLayout cashLayout = (FrameLayout) findViewById(R.id.snackbar_rakuten_cash);
                cashLayout.setVisibility(View.VISIBLE);
                final Snackbar snackbar = Snackbar.make(cashLayout, R.string.rpcsdk_rakuten_cash_snackbar, Snackbar.LENGTH_INDEFINITE);
                snackbar.addCallback(new BaseTransientBottomBar.BaseCallback<Snackbar>() {
                    @Override
                    public void onDismissed(Snackbar snackbar, int event) {
                        super.onDismissed(snackbar, event);
                        // The container is made visible only for the snackbar and is hidden again
                        // when the snackbar is dismissed by any means.
                        cashLayout.setVisibility(View.GONE);
                    }
                });

                TextView snackbarTextView = (TextView) snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
                snackbarTextView.setMaxLines(4);
                snackbarTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);

                TextView actionTextView = (TextView) snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_action);
                actionTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                actionTextView.setTypeface(actionTextView.getTypeface(), Typeface.BOLD);
                snackbar.setAction(R.string.rpcsdk_close, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SharedPreferences.Editor editor = getSharedPreferences(getPackageName(), MODE_PRIVATE).edit();
                        editor.putBoolean(pref, false);
                        editor.apply();
                        snackbar.dismiss();
                    }
                });
                snackbar.setActionTextColor(getResources().getColor(R.color.rpcsdk_white));
                snackbar.show();
            }
            // The tag check keeps a second call, such as one after init returns, from replacing
            // the barcode fragment and from logging a second page view.
            if (fm.findFragmentByTag(BARCODE_TAG) == null) {
                transaction = fm.beginTransaction();
                transaction.replace(R.id.frag_barcode, new BarcodeFragment(), BARCODE_TAG);
                transaction.commitAllowingStateLoss();

                final Map<String, Object> params = new HashMap<>();
                params.put("pgn", "barcode");
                AnalyticsManager.createEvent("pv", params).send();
            }
            setResult(Activity.RESULT_OK);

        } else {
            // The stored auth is not valid, so init runs again and its result comes back through
            // onActivityResult.
            startActivityForResult(new Intent(this, RPCInitActivity.class), INIT_REQUEST);
        }
    }

    @Override public void onAuthFailed() {
        // Empty fragments replace all three slots, so nothing from the failed session stays
        // attached while init runs again.
        findViewById(R.id.rpcsdk_main_activity).setVisibility(View.GONE);
        final FragmentManager fm = getSupportFragmentManager();

        FragmentTransaction transaction;
        transaction = fm.beginTransaction();
        transaction.replace(R.id.frag_points, new Fragment());
        transaction.replace(R.id.rpcsdk_banner_container, new Fragment());
        transaction.replace(R.id.frag_barcode, new Fragment());
        // commitAllowingStateLoss is used because this can run from an async auth callback
        // after state may already be saved, like the commits in showContent.
        transaction.commitAllowingStateLoss();

        startActivityForResult(new Intent(this, RPCInitActivity.class), INIT_REQUEST);

    }

    @Override public void onReloadRequested() {
        // A reload always boosts, unlike a tap, which toggles, and it restarts the twenty-second
        // reset.
        brightnessBoosted = true;
        applyBrightness(brightnessBoosted);
    }

    @Override
    public void finish() {
        super.finish();
        // Clearing the manager's point cache means the next point request cannot reuse the total
        // cached during this session.
        RPCManager.INSTANCE.getPointCache().clear();
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            case INIT_REQUEST:
                // Only the login state is checked here. showContent then checks the stored auth
                // itself and may start init again.
                if (LoginManager.instance.isLoggedIn()) {
                    runOnUiThread(new Runnable() {
                        @Override public void run() {
                            showContent();
                        }
                    });
                } else {
                    finish();
                }
                break;

            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override public void onClick(View view) {

        final int id = view.getId();
        // Tapping either the background or the barcode area toggles the boost.
        if (id == R.id.rpcsdk_main_activity || id == R.id.rpcsdk_barcode_container) {
            brightnessBoosted = !brightnessBoosted;
            applyBrightness(brightnessBoosted);
        } else if (id == R.id.rpcsdk_btn_main_close) {
            finish();
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {

        // FLAG_SECURE is set before any content exists, so the barcode screen never appears in
        // screenshots or in the recent-apps thumbnail.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.rpcsdk_activity_mycard);
        setFinishOnTouchOutside(false);

        findViewById(R.id.rpcsdk_main_activity).setOnClickListener(this);
        findViewById(R.id.rpcsdk_barcode_container).setOnClickListener(this);
        findViewById(R.id.rpcsdk_btn_main_close).setOnClickListener(this);

        // A null bundle means a fresh launch, and only then is init allowed and the launch click
        // event sent.
        if (savedInstanceState == null) {
            needsInit = true;
            final Map<String, Object> params = new HashMap<>();
            params.put("cp.target", "launch");
            AnalyticsManager.createEvent("click", params).send();
        } else {
            needsInit = false;
        }

        // The content stays hidden until routing decides, and showContent is the only place that
        // reveals it.
        findViewById(R.id.rpcsdk_main_activity).setVisibility(View.GONE);

        if (LoginManager.instance.isLoggedIn()) {
            // Routing waits for the token refresh and runs whether it succeeds or fails, because
            // routeByLogin checks the token itself.
            AuthPrefs.fetchToken("jid", new AuthPrefs.Callback() {
                @Override
                public void onSuccess(Object authToken) {
                    routeByLogin();
                }

                @Override
                public void onFailure() {
                    routeByLogin();
                }
            });
        } else {
            routeByLogin();
        }
    }

    @Override protected void onStop() {
        super.onStop();
        // Removing all callbacks drops any pending reset, and then brightness is restored
        // directly.
        handler.removeCallbacksAndMessages(null);
        brightnessBoosted = false;
        applyBrightness(false);
    }

    @Override public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (!hasFocus) {
            // Reset brightness when the window loses focus.
            brightnessBoosted = false;
            applyBrightness(false);
        }
    }

    private void applyBrightness(boolean boost) {
        final Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // A value of 1 is full brightness, and BRIGHTNESS_OVERRIDE_NONE hands control back to the
        // system setting.
        lp.screenBrightness = boost ? 1 : WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        window.setAttributes(lp);

        // Any pending reset is removed first, so repeated boosts restart the twenty-second timer
        // instead of stacking. A call without a boost leaves no reset pending.
        handler.removeCallbacks(resetBrightness);
        if (boost) handler.postDelayed(resetBrightness, 20 * 1000);
    }
}
