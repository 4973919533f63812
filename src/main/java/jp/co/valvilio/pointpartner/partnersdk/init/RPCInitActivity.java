/*
 * Hosts the initialization screen and builds its presenter from AuthPrefs settings and the
 * LoginManager and BarcodeManager singletons. Each InitView method either starts a child activity
 * under request code 1002, 1004, 1005 or 1006, whose result onActivityResult hands to the
 * presenter, or runs an AuthPrefs call that reports back to the presenter. The presenter field is
 * package-visible, so InitCallback can reach it.
 */
package jp.co.valvilio.pointpartner.partnersdk.init;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import jp.co.valvilio.pointpartner.barcode.BarcodeManager;
import jp.co.valvilio.pointpartner.partnersdk.R;
import jp.co.valvilio.pointpartner.partnersdk.RPCManager;
import jp.co.valvilio.pointpartner.partnersdk.userguide.RPCUserGuideActivity;
import jp.co.valvilio.pointpartner.partnersdk.web.RPCTermsAndConditionsRPCWebViewActivity;
import jp.co.valvilio.sdtd.user.LoginManager;
import jp.co.valvilio.sdtd.user.auth.AuthPrefs;
import jp.co.valvilio.sdtd.user.ui.LoginWebViewActivity;

/**
 * This activity does both of the SDK initialization and activation.
 */
public class RPCInitActivity extends FragmentActivity implements InitView {

  /**
   * delegates controlling the whole initialization process to the presenter
   */
  InitPresenter presenter;

  private View progressView;

  @Override
  protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {

    // Every result is forwarded; request codes the presenter does not know fall through to its
    // default case.
    presenter.handleResult(requestCode, resultCode, data);

  }

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.rpcsdk_activity_init);

    progressView = findViewById(R.id.rpcsdk_init_progress);

    // Initialize InitPresenter
    this.presenter =
        new InitPresenterImpl(new AuthPrefs(getApplicationContext()),
            LoginManager.instance,
            BarcodeManager.instance,
            this);

    // Starting the flow only on first creation keeps it from being restarted when the activity is
    // recreated from saved state.
    if (savedInstanceState == null) {
      presenter.refresh();
    }
  }

  @Override
  public final void launchLoginWebView() {
    Intent intent = new LoginWebViewActivity.IntentBuilder(this)
        .setAuthAlias("jid_web")
        .setTitle(getString(R.string.rpcsdk_r_point_card_title))
        .build();

    // The result returns as 1004, carrying either a register flag or a code for checkUser.
    startActivityForResult(intent, 1004);
  }

  @Override
  public final void checkUser(String jidCode) {
    // InitCallback turns the success or failure of this call into onAccountChecked(true) or
    // onAccountChecked(false).
    AuthPrefs.deleteToken(jidCode, new InitCallback(this));
  }

  @Override
  public final void openTermsAndConditions() {
    Intent intent = new Intent(this, RPCTermsAndConditionsRPCWebViewActivity.class);
    startActivityForResult(intent, 1002);
  }

  @Override
  public final void openUserGuide() {
    Intent intent = new Intent(this, RPCUserGuideActivity.class);
    startActivityForResult(intent, 1005);
  }

  @Override
  public final void openPointCardScreen() {
    final Intent intent = RPCManager.INSTANCE.newRegisterIntent(this);
    // On RESULT_OK the presenter opens the login web view; otherwise it closes.
    startActivityForResult(intent, 1006);
  }

  @Override
  public final void onRetry() {
    final RPCInitActivity activity = this;
    // The outcome is ignored. Either way refresh runs decideNextStep again on whatever session
    // state the call left.
    AuthPrefs.refreshSession(new AuthPrefs.Callback() {
      @Override
      public void onSuccess(final Object o) {
        activity.presenter.refresh();
      }

      @Override
      public void onFailure() {
        activity.presenter.refresh();
      }
    });
  }

  @Override
  public final void exitOnError() {
    final RPCInitActivity activity = this;
    // The session refresh runs before finish on either outcome.
    AuthPrefs.refreshSession(new AuthPrefs.Callback() {
      @Override
      public void onSuccess(final Object o) {
        activity.finish();
      }

      @Override
      public void onFailure() {
        activity.finish();
      }
    });
  }

  @Override
  public final void close() {
    finish();
  }

  @Override
  public final void showProgress() {
    progressView.setVisibility(View.VISIBLE);
  }

  @Override
  public final void showConnectionError() {
    // Skips the dialog when the activity is already finishing, since it could not be shown for a
    // window that is going away.
    if (!isFinishing()) {
      AlertDialog.Builder builder =
          new AlertDialog.Builder(this, R.style.RPCSDKTheme_Dialog_Alert);
      builder.setMessage(R.string.rpcsdk_connot_connext_message);
      builder.setPositiveButton(android.R.string.ok, null);
      final RPCInitActivity activity = this;
      // This fires for the OK button and for any other dismissal, so the user always ends up at
      // login.
      builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
        @Override public void onDismiss(final DialogInterface dialog) {
          activity.presenter.onLoginRequested();
        }
      });
      builder.show();
    }
  }
}
