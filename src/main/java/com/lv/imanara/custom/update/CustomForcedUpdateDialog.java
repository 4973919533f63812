/*
 * Builds a forced-update dialog that cannot be cancelled by a back press or an outside tap. Each
 * button dismisses the dialog and moves the hosting activity's task to the background. The update
 * button opens Google Play first. When a card number was given, the dialog also shows it as a
 * barcode image and as text, beside a clock that refreshes every second.
 */
package com.lv.imanara.custom.update;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.core.base.util.CoreUtil;
import com.lv.imanara.core.base.util.MADateTimeUtil;
import com.dortalor.R;

import java.util.Timer;
import java.util.TimerTask;

public class CustomForcedUpdateDialog extends DialogFragment {

    /**
     * Card number shown in the barcode area; null or empty skips that area entirely.
     */
    private final String mCardNumber;

    public CustomForcedUpdateDialog(final String cardNumber) {
        super();
        mCardNumber = cardNumber;
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View customView = inflater.inflate(R.layout.custom_dialog_forced_update, null, false);
        alertBuilder.setView(customView);

        Dialog dialog = alertBuilder.create();
        // The dialog has been created but not shown yet, so the title feature can still be
        // removed. With the transparent background below, only the custom layout's own look
        // remains.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();

        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // Set on the fragment rather than the dialog, so back presses and outside taps are ignored
        // and the two buttons are the only way to close it.
        setCancelable(false);
        initControls(customView);
        return dialog;
    }

    private void initControls(View view) {
        //ボタン設定
        //【OK】押下時
        Button positiveButton = view.findViewById(R.id.btn_read_policy);
        MAActivity activity = (MAActivity) getActivity();

        // If the fragment is no longer attached, no click listeners are set and the barcode area
        // is left unfilled.
        if (activity == null) {
            return;
        }

        positiveButton.setOnClickListener((view1) -> dismissAndClose(activity));

        //【更新】押下時
        Button negativeButton = view.findViewById(R.id.btn_confirm);

        // Opens the store first, then runs the same dismiss-and-background step as the OK button.
        negativeButton.setOnClickListener((view1) -> {
            CoreUtil.startGooglePlay(activity);
            dismissAndClose(activity);
        });

        // 【カードバーコードエリア】
        showBarcodeArea(view);
    }

    /**
     * カードバーコードエリアの表示.
     * @param view カスタムダイアログ
     */
    private void showBarcodeArea(final View view) {
        // With no card number, the barcode image, number text and clock keep whatever the layout
        // gives them.
        if (TextUtils.isEmpty(mCardNumber)) {
            return;
        }

        final ImageView imageView = (ImageView) view.findViewById(R.id.custom_dialog_update_barcode_image);
        imageView.setImageBitmap(CoreUtil.createBarcodeImage(mCardNumber));

        final TextView cardNumberTextView = (TextView) view.findViewById(R.id.custom_dialog_update_barcode_text);
        cardNumberTextView.setText(mCardNumber);

        // タイマーテキストを表示し、秒表示を実行
        final TextView counterTextView = (TextView) view.findViewById(R.id.custom_dialog_update_timer_text);
        // The timer is never cancelled, so it keeps ticking after dismissal. setText is posted
        // from the timer's thread to the UI thread.
        new Timer().scheduleAtFixedRate(new TimerTask() {
            // With zero delay and a 1000 ms period, the clock text appears at once and then
            // updates each second.
            @Override
            public void run() {
                counterTextView.post(() -> counterTextView.setText(MADateTimeUtil.nowJSTTimeFormat()));
            }
        }, 0, 1000);
    }

    /**
     * dismiss always runs; moving the task back is skipped only when no activity was captured.
     */
    private void dismissAndClose(MAActivity activity){
        dismiss();

        if (activity == null) {
            return;
        }

        // Passing true sends the whole task behind other apps, whatever activity is at its root,
        // instead of finishing the activity.
        activity.moveTaskToBack(true);
    }
}
