package com.lv.imanara.core.model.view.component;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 段階ごとに進む進捗ダイアログ（proceed で step ずつ進む）
 */
public class LVProgressDialog {
    private final ProgressDialog mProgressDialog;
    private final int mStep;

    /**
     * With max 100 and step 25, four proceed calls fill the bar; the user cannot cancel the
     * dialog.
     */
    public LVProgressDialog(Context context, String title, String message, int max, int step) {
        mStep = step;
        mProgressDialog = new ProgressDialog(context);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.setTitle(title);
        if (message != null) {
            mProgressDialog.setMessage(message);
        }
        mProgressDialog.setMax(max);
        mProgressDialog.setCancelable(false);
    }

    public void show() {
        mProgressDialog.show();
    }

    /**
     * 1段階進める
     */
    public void proceed() {
        mProgressDialog.incrementProgressBy(mStep);
    }

    public void hide() {
        // Calling hide when the dialog is not shown does nothing.
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }
}
