package jp.co.valvilio.pointpartner.partnersdk;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import jp.co.valvilio.sdtd.user.LoginManager;

/**
 * Shows the user's total points above the barcode.
 */
public final class PointsFragment extends Fragment implements RPCPointRequest.OnPointListener {

    private AuthCallback host;
    private TextView pointsView;
    private RPCPointRequest request;

    /**
     * Fails at attach, not on the first callback, when the host cannot receive onAuthFailed.
     */
    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        if (context instanceof AuthCallback) {
            host = (AuthCallback) context;
        } else {
            throw new IllegalArgumentException(context.getClass().getName()
                    + " does not implement " + AuthCallback.class.getName());
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rpcsdk_fragment_points, container, false);
        pointsView = view.findViewById(R.id.rpcsdk_points_value);
        return view;
    }

    /**
     * When logged out the host is told at once and request stays null, so onStop has nothing to
     * cancel.
     */
    @Override
    public void onStart() {
        super.onStart();
        try {
            request = RPCManager.INSTANCE.getPointInformation(this);
        } catch (RPCNotLoggedInException e) {
            host.onAuthFailed();
        }
    }

    /**
     * Cancelling here means no listener call reaches a stopped fragment, whose views may already
     * be gone.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (request != null) {
            request.cancel();
            request = null;
        }
    }

    /**
     * pointsView is set in onCreateView, and callbacks arrive only between onStart and onStop.
     */
    @Override
    public void onSuccess(final int points) {
        pointsView.setText(getString(R.string.rpcsdk_points_format, PointCache.formatPoints(points)));
    }

    @Override
    public void onError() {
        // ログインが切れていれば初期化をやり直す
        if (!LoginManager.instance.isLoggedIn()) {
            host.onAuthFailed();
        } else {
            pointsView.setText(R.string.rpcsdk_points_error);
        }
    }

    /**
     * Implemented by the host activity: the user's login is no longer valid.
     */
    interface AuthCallback {
        void onAuthFailed();
    }
}
