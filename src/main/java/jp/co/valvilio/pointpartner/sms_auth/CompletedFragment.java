/*
 * Shows the final screen of the SMS auth flow and hands its completion button tap to the host
 * Activity, which must implement CompletedListener. The listener is captured in onAttach and
 * called from the button's click handler.
 */
package jp.co.valvilio.pointpartner.sms_auth;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import jp.co.valvilio.pointpartner.partnersdk.R;

/**
 * SMSAuth feature - CompletedFragment
 */
public final class CompletedFragment extends Fragment {

    private CompletedListener listener;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        // Casting here makes a host without CompletedListener fail as soon as the fragment
        // attaches, with an IllegalArgumentException naming the host class, rather than later on a
        // tap.
        try {
            listener = (CompletedListener) context;
        } catch (ClassCastException e) {
            throw new IllegalArgumentException(context.getClass().getName()
                    + " does not implement " + CompletedListener.class.getName());
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.rpcsdk_sms_auth_fragment_completed,
                container, false);

        Button completeButton = rootView.findViewById(R.id.sms_auth_btn_complete);
        completeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                listener.onCompleted();
            }
        });

        return rootView;
    }
}
