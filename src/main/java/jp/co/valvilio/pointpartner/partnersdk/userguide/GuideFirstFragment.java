/*
 * First user-guide page: it inflates its layout and wires the next button to the fragment's own
 * onClick. That handler reports action 1 to the host, which moves the pager to page 1.
 */
package jp.co.valvilio.pointpartner.partnersdk.userguide;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import jp.co.valvilio.pointpartner.partnersdk.R;

public final class GuideFirstFragment extends GuideFragment {

  @Override public View onCreateView(final LayoutInflater inflater,
      final ViewGroup container,
      final Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.rpcsdk_fragment_user_guide_1, container,
        false);
    View btnNext = v.findViewById(R.id.rpcsdk_btn_user_guide_next);
    btnNext.setOnClickListener(this);
    return v;
  }

  @Override public void onClick(final View view) {
    if (view.getId() == R.id.rpcsdk_btn_user_guide_next) {
      listener.onPageAction(1);
    }
  }
}
