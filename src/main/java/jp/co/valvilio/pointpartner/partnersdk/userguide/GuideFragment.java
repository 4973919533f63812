/*
 * Base class for the guide pages. On attach it takes the host context as its OnButtonClickListener
 * and rethrows a ClassCastException naming the context if the host doesn't implement it.
 * Subclasses can then call listener from onClick.
 */
package jp.co.valvilio.pointpartner.partnersdk.userguide;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

public abstract class GuideFragment extends Fragment implements View.OnClickListener {

  OnButtonClickListener listener;

  @Override public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    try {
      listener = (OnButtonClickListener) context;
    } catch (ClassCastException e) {
      throw new ClassCastException(context.toString()
          + " must implement RPCUserGuideFragment.OnButtonClickListener");
    }
  }

  /**
   * The host receives page actions: 1 for next, 2 for register, 3 for login.
   */
  interface OnButtonClickListener {
    void onPageAction(final int button);
  }
}
