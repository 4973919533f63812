/*
 * Shows the locked-user screen from its layout and has no listener or other behavior.
 */
package jp.co.valvilio.pointpartner.sms_auth.locked;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import jp.co.valvilio.pointpartner.partnersdk.R;

/**
 * Fragment shown when the user is locked.
 */
public final class UserLockedFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the fragment framework.
        return inflater.inflate(R.layout.rpcsdk_sms_auth_fragment_user_locked, container, false);
    }
}
