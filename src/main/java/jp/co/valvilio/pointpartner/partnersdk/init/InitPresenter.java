package jp.co.valvilio.pointpartner.partnersdk.init;

import android.content.Intent;

import jp.co.valvilio.pointpartner.partnersdk.Refreshable;

/**
 * Coordinates the init flow for an InitView. A refresh call starts or restarts the flow.
 */
interface InitPresenter extends Refreshable {

  /**
   * A handler for init parts need to do things when navigates to another activity and returns
   *
   * @param requestCode a request identifier
   * @param resultCode a request response status
   * @param intent an intent handler for a request
   */
  void handleResult(final int requestCode, final int resultCode, final Intent intent);

  /**
   * A callback after the user's account check is completed
   *
   * @param isAccountValid whether the account check succeeded
   */
  void onAccountChecked(final boolean isAccountValid);

  /**
   * Called when the user should be asked to log in again
   */
  void onLoginRequested();
}
