/*
 * Second guide page: it picks which buttons to show from whether the RPCManager session is valid.
 * Clicks map to action 2 for register and action 3 for either login button, and the host turns
 * these into its result.
 */
package jp.co.valvilio.pointpartner.partnersdk.userguide;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import jp.co.valvilio.pointpartner.partnersdk.R;
import jp.co.valvilio.pointpartner.partnersdk.RPCManager;

public final class GuideSecondFragment extends GuideFragment {

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.rpcsdk_fragment_user_guide_2, container, false);
    View btnRegister, btnLogin;
    // Arrange buttons based on user state
    if (RPCManager.INSTANCE.isSessionValid()) {
        v.findViewById(R.id.rpcsdk_btn_user_guide_register).setVisibility(View.GONE);
        v.findViewById(R.id.rpcsdk_btn_user_guide_login).setVisibility(View.GONE);
        btnRegister = btnLogin = v.findViewById(R.id.rpcsdk_btn_user_guide_login_only);
        btnLogin.setVisibility(View.VISIBLE);
    } else {
        // Without a session, register and login get listeners; the login-only button keeps its
        // layout state.
        btnRegister = v.findViewById(R.id.rpcsdk_btn_user_guide_register);
        btnRegister.setOnClickListener(this);
        btnLogin = v.findViewById(R.id.rpcsdk_btn_user_guide_login);
    }
    btnLogin.setOnClickListener(this);
    return v;
  }

  @Override
  public void onClick(View view) {
    int id = view.getId();
    // login_only reports the same action 3 as login.
    if (id == R.id.rpcsdk_btn_user_guide_register) {
      listener.onPageAction(2);
    } else if (id == R.id.rpcsdk_btn_user_guide_login
        || id == R.id.rpcsdk_btn_user_guide_login_only) {
      listener.onPageAction(3);
    }
  }
}
