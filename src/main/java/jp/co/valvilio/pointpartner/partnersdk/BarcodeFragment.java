/*
 * Drives a barcode card screen through a two-step fetch, a device compatibility check and then the
 * barcode number. Each callback ends in updateViews, which picks one of four panels from the
 * latest request and the shared BarcodeManager state. Statuses read here are -1 (unknown), 0, 1
 * (blacklisted) and 2 (graylisted). A compatibility result of 0 or 2 moves on to the number, and
 * any other result clears it. After a successful fetch, a Handler reruns it at the holder's renew
 * time, and refresh clicks reach the host through BarcodeHost once a fetch succeeds.
 */
package jp.co.valvilio.pointpartner.partnersdk;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.VolleyError;

import jp.co.valvilio.pointpartner.barcode.BarcodeManager;
import jp.co.valvilio.pointpartner.barcode.BarcodeNumberHolder;
import jp.co.valvilio.pointpartner.barcode.CompatibilityChecker;
import jp.co.valvilio.pointpartner.partnersdk.utility.ConnectivityReceiver;
import jp.co.valvilio.sdtd.user.auth.AuthPrefs;

public final class BarcodeFragment extends Fragment implements BarcodeNumberHolder.BarcodeNumberCallback, CompatibilityChecker.CompatibilityCallback, View.OnClickListener, RPCPointCardLayout.CardListener, ConnectivityReceiver.Listener {

    /**
     * Host activity, set in onAttach, which throws if the activity does not implement BarcodeHost;
     * it is never null after attach.
     */
    private BarcodeHost listener;
    private RPCPointCardLayout cardLayout;
    private View spinnerView;
    private View missingView;
    private View blacklistView;
    /**
     * Set by both refresh buttons and cleared only in onSuccess. After failures it stays set, so
     * the next successful fetch, even a timed one, notifies the host.
     */
    private boolean refreshPending;
    /**
     * The one dialog currently shown. showDialog dismisses it before showing another, so dialogs
     * never stack.
     */
    private Dialog dialog;

    private ConnectivityReceiver connectivityReceiver;

    /**
     * Created with no looper argument, so it posts to the looper of the thread that builds the
     * fragment. It carries only the refresh runnable, which is why
     * removeCallbacksAndMessages(null) can clear it wholesale.
     */
    private Handler handler = new Handler();
    /**
     * The latest compatibility or barcode request; its delivery state decides whether updateViews
     * shows the spinner.
     */
    private Request request;

    private void showErrorDialog(final int resourceId) {
        showAlertDialog(null, getString(resourceId));
    }

    private void showDialog(AlertDialog.Builder builder) {
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = builder.show();
    }

    private void showAlertDialog(String title, String message) {
        showDialog(new AlertDialog.Builder(getContext(), R.style.RPCSDKTheme_Dialog_Alert)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.rpcsdk_close, null));
    }

    private void showPointsNotUsableDialog(boolean withCheckBox) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.RPCSDKTheme_Dialog_Alert)
                .setTitle(R.string.rpcsdk_dialog_points_not_usable_title)
                .setPositiveButton(R.string.rpcsdk_option_close, null)
                .setNegativeButton(R.string.rpcsdk_option_contact_us, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("https://pointcard.example/link/help/ask3/?scid=wi_rpc_app_help_ppb_p"));
                        startActivity(intent);
                    }
                });

        // With the checkbox, the text comes from the custom layout instead of setMessage.
        if (withCheckBox) {
            builder.setView(R.layout.rpcsdk_dialog_points_not_usable);
        } else {
            builder.setMessage(R.string.rpcsdk_dialog_points_not_usable_message);
        }

        // The dialog's custom view is inflated only when the dialog is shown, so the checkbox is
        // looked up after showDialog through the new dialog field.
        showDialog(builder);
        if (withCheckBox) {
            CheckBox checkbox = dialog.findViewById(R.id.checkbox_points_not_usable_dont_show);
            checkbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A checked box stores false. onSuccess shows this dialog on its own only
                    // while the preference is true, so ticking the box stops those automatic
                    // dialogs and unticking brings them back.
                    boolean isChecked = ((CheckBox) v).isChecked();
                    new AuthPrefs(getContext()).setCanNotShowPointsDoNotShowAgain(!isChecked);
                }
            });
        }
    }

    private void requestBarcode() {
        request = BarcodeManager.instance.getCompatibilityChecker().fetchCompatibility(this);
    }

    /**
     * When compatibility is known, the number is fetched at once. Otherwise the compatibility
     * check runs first, and onCompatibilityResult returns here for statuses 0 and 2.
     */
    private void loadBarcode() {
        // -1: compatibility not known yet
        if (BarcodeManager.instance.getCompatibilityChecker().getCachedStatus() != -1) {
            request = BarcodeManager.instance.getBarcodeNumberHolder().fetchBarcodeNumber(BarcodeFragment.this);
        } else {
            requestBarcode();
        }
    }

    private void updateViews() {
        // Priority order: an undelivered request shows only the spinner, even if an older number
        // exists. Next, a missing number shows the missing or blacklist panel, and only otherwise
        // is the card shown.
        if (request != null && !request.hasHadResponseDelivered()) {
            spinnerView.setVisibility(View.VISIBLE);
            missingView.setVisibility(View.GONE);
            cardLayout.setVisibility(View.GONE);
            blacklistView.setVisibility(View.GONE);
        } else if (BarcodeManager.instance.getBarcodeNumberHolder().getBarcodeNumber() == null) {
            spinnerView.setVisibility(View.GONE);
            missingView.setVisibility(View.GONE);
            cardLayout.setVisibility(View.GONE);
            if (BarcodeManager.instance.getCompatibilityChecker().getCachedStatus() != 1) { // 1: device is blacklisted
                missingView.setVisibility(View.VISIBLE);
                blacklistView.setVisibility(View.GONE);
            } else {
                blacklistView.setVisibility(View.VISIBLE);

                String messageFromCache = BarcodeManager.instance.getCompatibilityChecker().getCachedMessage();
                TextView blacklistTxtView = blacklistView.findViewById(R.id.blacklist_txt);
                String lineSeparator = System.getProperty("line.separator");

                // An empty or null message uses the built-in text, text containing a line
                // separator is shown as plain text, and anything else is parsed as HTML, so
                // "a<br>b" renders on two lines.
                if (TextUtils.isEmpty(messageFromCache)) {
                    blacklistTxtView.setText(R.string.rpcsdk_barcode_device_black_message);
                } else if (messageFromCache.contains(lineSeparator)) {
                    blacklistTxtView.setText(messageFromCache);
                } else {
                    blacklistTxtView.setText(Html.fromHtml(messageFromCache));
                }
            }
        } else {
            spinnerView.setVisibility(View.GONE);
            missingView.setVisibility(View.GONE);
            blacklistView.setVisibility(View.GONE);
            cardLayout.setVisibility(View.VISIBLE);

            BarcodeNumberHolder holder = BarcodeManager.instance.getBarcodeNumberHolder();
            String barcodeNumber = holder.getBarcodeNumber();
            cardLayout.setBarcodeNumber(barcodeNumber);
            boolean pointsUsable = holder.isUsable();
            cardLayout.setPointsUsable(pointsUsable);
        }
    }

    private void scheduleRefresh() {
        // Clearing first keeps at most one refresh pending, whichever caller runs this.
        handler.removeCallbacksAndMessages(null);
        // The delay is renewAfter minus now, for example 60000 ms for a number renewing in one
        // minute. A past renew time gives a negative delay, which Handler treats as zero, so the
        // refresh runs right away.
        long renewAfter = BarcodeManager.instance.getBarcodeNumberHolder().getRenewAfter();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadBarcode();
                updateViews();
            }
        }, renewAfter - System.currentTimeMillis());
    }

    @Override
    public void onSuccess() {
        scheduleRefresh();
        updateViews();

        // The automatic dialog appears only while the preference is true. The card's own button
        // shows the version without the checkbox through onPointsNotUsableClicked.
        if (!BarcodeManager.instance.getBarcodeNumberHolder().isUsable()
                && new AuthPrefs(getContext()).isCanNotShowPointsDoNotShowAgain()) {
            showPointsNotUsableDialog(true);
        }
        // The host hears about a user refresh only after it succeeds, and only once per pending
        // flag.
        if (refreshPending) {
            listener.onReloadRequested();
            refreshPending = false;
        }
    }

    @Override
    public void onCompatibilityResult(final int status, final String message) {
        switch (status) {
            // Graylisted devices get a warning, using the server message when it is non-empty, and
            // then continue into case 0.
            case 2: // graylisted
                showAlertDialog(
                        getString(R.string.rpcsdk_barcode_dialog_device_gray_title),
                        TextUtils.isEmpty(message) ? getString(R.string.rpcsdk_barcode_dialog_device_gray_message) : message);
                // note the fall through
            case 0:
                // Without a number a fetch starts; an existing number only needs its renew timer.
                if (BarcodeManager.instance.getBarcodeNumberHolder().getBarcodeNumber() == null) {
                    loadBarcode();
                } else {
                    scheduleRefresh();
                }
                break;
            default:
                // Any other status wipes the number, so updateViews falls to the blacklist or
                // missing panel, depending on the cached status.
                BarcodeManager.instance.getBarcodeNumberHolder().clear();
        }

        updateViews();
    }

    @Override
    public void onResultError(final String errorCode) {
        // Clock and banned-user errors drop the stored number. Any other code keeps it and only
        // reports a system error.
        if ("CLIENT_CLOCK".equals(errorCode)) {
            BarcodeManager.instance.getBarcodeNumberHolder().clear();
            showErrorDialog(R.string.rpcsdk_barcode_dialog_clock_error);
        } else if ("PERSONA_NON_GRATA".equals(errorCode)) {
            BarcodeManager.instance.getBarcodeNumberHolder().clear();
            showDialog(new AlertDialog.Builder(getContext(), R.style.RPCSDKTheme_Dialog_Alert)
                    .setMessage(getString(R.string.rpcsdk_barcode_dialog_persona_non_grata))
                    .setPositiveButton(R.string.rpcsdk_close, null)
                    .setNegativeButton(R.string.rpcsdk_click_for_details, new HelpDialogClickListener(this)));
        } else {
            showErrorDialog(R.string.rpcsdk_barcode_dialog_system_error);
        }

        updateViews();
    }

    @Override
    public void onError(final VolleyError error) {
        // Marks the request delivered so updateViews leaves the spinner state after an error.
        request.markDelivered();
        // Auth failures pass without a dialog, and no number is cleared here.
        if (!(error instanceof AuthFailureError)) {
            showErrorDialog(R.string.rpcsdk_barcode_dialog_no_network_error);
        }

        updateViews();
    }

    @Override
    public void onPointsNotUsableClicked() {
        showPointsNotUsableDialog(false);
    }

    @Override
    public void onBarcodeNumberError(final VolleyError error) {
        // Marked delivered for the same reason as in onError, so the spinner ends.
        request.markDelivered();
        // Auth failures and HTTP 401 clear the number, and 404 shows the system error. 503 shows a
        // maintenance dialog that only its button can dismiss. Any other status, such as 500, or
        // no response at all shows the network error.
        if (error instanceof AuthFailureError) {
            BarcodeManager.instance.getBarcodeNumberHolder().clear();
        } else if (error.networkResponse != null) {
            if (error.networkResponse.statusCode == 401) {
                BarcodeManager.instance.getBarcodeNumberHolder().clear();
            } else if (error.networkResponse.statusCode == 404) {
                showErrorDialog(R.string.rpcsdk_barcode_dialog_system_error);
            } else {
                if (error.networkResponse.statusCode == 503) {
                    showDialog(new AlertDialog.Builder(getContext(), R.style.RPCSDKTheme_Dialog_Alert)
                            .setTitle(R.string.rpcsdk_barcode_dialog_maintenance_title)
                            .setMessage(R.string.rpcsdk_barcode_dialog_maintenance_message)
                            .setCancelable(false)
                            .setNegativeButton(getString(R.string.rpcsdk_option_close), null));
                } else {
                    showErrorDialog(R.string.rpcsdk_barcode_dialog_no_network_error);
                }
            }
        } else {
            showErrorDialog(R.string.rpcsdk_barcode_dialog_no_network_error);
        }

        updateViews();
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);

        // Failing here keeps listener non-null for onSuccess.
        if (context instanceof BarcodeHost) {
            listener = (BarcodeHost) context;
        } else {
            throw new IllegalArgumentException(context.getClass().getName()
                    + " does not implement " + BarcodeHost.class.getName());
        }
    }

    @Override
    public void onRefreshClicked() {
        // Goes through loadBarcode, so a known compatibility status is reused and only the number
        // is fetched; updateViews then reflects the new request.
        loadBarcode();
        updateViews();
        refreshPending = true;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rpcsdk_btn_barcode_missing_refresh) {
            // Unlike the card's refresh, the missing-panel button always reruns the compatibility
            // check first.
            requestBarcode();
            updateViews();
            refreshPending = true;
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rpcsdk_fragment_barcode, container, false);

        cardLayout = view.findViewById(R.id.barcode_card);
        cardLayout.setListener(this);
        spinnerView = view.findViewById(R.id.barcode_spinner);
        missingView = view.findViewById(R.id.barcode_missing);
        view.findViewById(R.id.rpcsdk_btn_barcode_missing_refresh).setOnClickListener(this);
        blacklistView = view.findViewById(R.id.barcode_blacklisted);

        return view;
    }

    @Override
    public void onConnectivityChanged(boolean connected) {
        // The connected flag is ignored. Statuses 0 and 2 reschedule the refresh from the stored
        // renew time, -1 restarts the compatibility check, and any other status only redraws.
        int cachedStatus = BarcodeManager.instance.getCompatibilityChecker().getCachedStatus();
        if (cachedStatus == 0 || cachedStatus == 2) {
            scheduleRefresh();
        } else if (cachedStatus == -1) {
            requestBarcode();
        }
        updateViews();
    }

    @Override
    public void onStart() {
        super.onStart();

        // The null check avoids a double registration; onStop unregisters the receiver and nulls
        // it.
        if (connectivityReceiver == null) {
            connectivityReceiver = new ConnectivityReceiver(this);
            getContext().registerReceiver(connectivityReceiver,
                    new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }

        // restart a request that onStop cancelled before its response arrived
        if (request != null && request.isCanceled() && !request.hasHadResponseDelivered()) {
            // With no earlier request nothing is fetched here, and the first fetch comes from
            // onConnectivityChanged or a refresh button.
            loadBarcode();
        }

        updateViews();
    }

    @Override
    public void onStop() {
        super.onStop();

        if (connectivityReceiver != null) {
            getContext().unregisterReceiver(connectivityReceiver);
            connectivityReceiver = null;
        }

        // cancel the pending barcode refresh
        handler.removeCallbacksAndMessages(null);

        // A request that is cancelled but undelivered is what onStart looks for when restarting
        // the fetch.
        if (request != null) {
            request.cancel();
        }
    }

    /**
     * Implemented by the host activity; onReloadRequested fires after a refresh the user asked for
     * succeeds.
     */
    interface BarcodeHost {
        void onReloadRequested();
    }

}
