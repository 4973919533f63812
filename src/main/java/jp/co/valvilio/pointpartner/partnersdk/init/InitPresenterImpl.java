/*
 * Drives SDK initialization from the login state and the PartnerSettings flags. refresh may first
 * fetch a token, then decideNextStep picks a screen or a session retry. The view starts child
 * activities, whose results come back through handleResult and are routed by request code. A valid
 * account check stores an MD5-derived client id. completeSetup sets the staging and debug flags
 * before closing, so those flags are the state shared across runs.
 */
package jp.co.valvilio.pointpartner.partnersdk.init;

import android.app.Activity;
import android.content.Intent;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import jp.co.valvilio.pointpartner.barcode.BarcodeManager;
import jp.co.valvilio.pointpartner.partnersdk.PartnerSettings;
import jp.co.valvilio.sdtd.user.LoginManager;
import jp.co.valvilio.sdtd.user.auth.AuthPrefs;

final class InitPresenterImpl implements InitPresenter {

  private final PartnerSettings accountManager;
  private final LoginManager session;
  private final BarcodeManager barcodeClient;
  private final InitView view;

  InitPresenterImpl(final PartnerSettings accountManager,
      final LoginManager session,
      final BarcodeManager barcodeClient,
      final InitView view) {
    this.view = view;
    this.accountManager = accountManager;
    this.session = session;
    this.barcodeClient = barcodeClient;
  }

  /**
   * There are four outcomes. Logged in and staging finishes setup, with a barcode request first if
   * analytics is enabled. Logged in but not staging asks the view to retry the session. Logged out
   * with debug mode opens the login web view. Otherwise the user guide opens.
   */
  final void decideNextStep() {
    if (session.isLoggedIn() && accountManager.isStaging()) {
      if (accountManager.isAnalyticsEnabled()) {
        loadBarcode();
      } else {
        completeSetup();
      }
    } else if (session.isLoggedIn()) {
      view.showProgress();
      view.onRetry();
    } else if (accountManager.isDebugMode()) {
      view.showProgress();
      view.launchLoginWebView();
    } else {
      view.openUserGuide();
    }
  }

  /**
   * Both responses end in completeSetup. Only success clears the analytics flag, so after a failed
   * request a later pass sends the request again.
   */
  private void loadBarcode() {
    final InitPresenterImpl presenter = this;
    barcodeClient.requestMailMagazine(new Response.Listener() {
      @Override public void onResponse(Object response) {
        presenter.accountManager.setAnalyticsEnabled(false);
        presenter.completeSetup();
      }
    }, new Response.ErrorListener() {
      @Override public void onErrorResponse(VolleyError error) {
        presenter.completeSetup();
      }
    });
  }

  /**
   * After this, a logged-in user's next decideNextStep takes the staging branch instead of
   * onRetry.
   */
  private void completeSetup() {
    accountManager.setStaging(true);
    accountManager.setDebugMode(true);
    view.close();
  }

  @Override
  public final void refresh() {
    if (session.isLoggedIn()) {
      // Success and failure both continue to decideNextStep, so a failed token fetch does not
      // stall the flow.
      AuthPrefs.fetchToken("jid", new AuthPrefs.Callback() {
        @Override
        public void onSuccess(final Object o) {
          decideNextStep();
        }

        @Override
        public void onFailure() {
          decideNextStep();
        }
      });
    } else {
      decideNextStep();
    }
  }

  @Override
  public final void handleResult(final int requestCode,
      final int resultCode,
      final Intent data) {
    switch (requestCode) {
      case 1002: // terms and conditions
        if (resultCode == Activity.RESULT_OK) {
          if (accountManager.isAnalyticsEnabled()) {
            loadBarcode();
          } else {
            completeSetup();
          }
        } else {
          // A cancelled terms screen refreshes the session and then finishes the activity.
          view.exitOnError();
        }
        break;
      case 1006: // point card screen
        if (resultCode == Activity.RESULT_OK) {
          view.launchLoginWebView();
        } else {
          view.close();
        }
        break;
      case 1005: // user guide
        if (resultCode == Activity.RESULT_OK) {
          view.showProgress();
          // With no extra the value defaults to 0. Only 1, sent by the guide's login buttons,
          // opens login; any other value, such as register's 2, opens the point card screen.
          int button = data.getIntExtra("rakuten.pointcard.intent.extra.BUTTON", 0);
          // 1 means the user chose to log in
          if (button == 1) {
            view.launchLoginWebView();
          } else {
            view.openPointCardScreen();
          }
        } else {
          view.close();
        }
        break;
      case 1004: // login web view
        if (resultCode == Activity.RESULT_OK) {
          // Registration sends the user back to the login web view. Otherwise the returned code
          // goes to checkUser, whose callback ends in onAccountChecked.
          if (data.getBooleanExtra("register", false)) {
            view.launchLoginWebView();
          } else {
            String jidCode = data.getStringExtra("code");
            view.checkUser(jidCode);
          }
        } else {
          view.close();
        }
      default:
        break;
    }
  }

  @Override
  public final void onAccountChecked(boolean isAccountValid) {
    if (isAccountValid) {
      // If getUserId returns null, md5Hex returns null and that null is stored.
      String clientId = InitCallback.md5Hex(session.getService().getUserId());
      accountManager.setClientId(clientId);
      barcodeClient.setBarcodeId(clientId);
      // A user who is not yet staging must accept terms, and that result returns as 1002.
      if (!accountManager.isStaging()) {
        view.openTermsAndConditions();
      } else {
        view.close();
      }
    } else {
      // Dismissing the error dialog calls onLoginRequested, which reopens login.
      view.showConnectionError();
    }
  }

  @Override
  public void onLoginRequested() {
    view.launchLoginWebView();
  }
}
