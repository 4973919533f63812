/*
 * Shows the audit-locked screen and forwards a tap on its link image to the hosting context, which
 * must implement AuditLockedListener or onAttach throws. A stop followed by a start reports
 * onResume to the listener once, so the host hears about each return to the screen but not the
 * first start.
 */
package jp.co.valvilio.pointpartner.sms_auth.locked;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import jp.co.valvilio.pointpartner.partnersdk.R;

/**
 * Fragment shown when the user is audit locked.
 */
public final class UserAuditLockedFragment extends Fragment implements View.OnClickListener {
    /**
     * Set by onStop, so only a start that follows a stop calls listener.onResume, never the first
     * start.
     */
    private boolean resumeNeeded = false;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.rpcsdk_sms_auth_fragment_user_audit_locked, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.sms_auth_image_audit_locked_link).setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Cleared right after notifying, so several starts without a stop between them report at
        // most once.
        if (resumeNeeded) {
            listener.onResume();
            resumeNeeded = false;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        resumeNeeded = true;
    }

    public interface AuditLockedListener {
        void onLinkClicked();

        void onResume();
    }

    /**
     * Null until onAttach runs; onClick and onStart assume the fragment is already attached.
     */
    private AuditLockedListener listener;

    @Override
    public void onClick(View v) {
        listener.onLinkClicked();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface fails fast here with the class names in the
        // message, instead of failing later on the first click.
        try {
            this.listener = (AuditLockedListener) context;
        }
        catch (ClassCastException e) {
            throw new IllegalArgumentException(context.getClass().getName() + " does not implement " + AuditLockedListener.class.getName());
        }
    }
}
