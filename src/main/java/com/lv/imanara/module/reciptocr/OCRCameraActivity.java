/*
 * Camera screen that takes a receipt photo and uploads it. Tapping the floating button asks
 * CameraUtil to autofocus and then take a picture, with this activity as the callback.
 * onPictureTaken asks whether to send; confirming passes the bytes to uploadReceipt, which hides
 * the controls, shows the progress layout and starts a ReceiptUploader whose listener shows a
 * result dialog and then finishes the activity. The image list, the visibility of the controls and
 * the toolbar subtitle change together, and updateToolbarSubtitle reads the progress layout's
 * visibility, so it must run after that visibility changes.
 */
package com.lv.imanara.module.reciptocr;

import android.app.Dialog;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.core.base.manager.LiteralManager;
import com.lv.imanara.core.base.manager.ModuleSettingManager;
import com.lv.imanara.core.base.util.CoreUtil;
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil;
import com.lv.imanara.core.base.util.LogUtil;
import com.lv.imanara.core.base.util.SharedPreferencesUtil;
import com.dortalor.R;

import java.util.ArrayList;

/**
 * Implements Camera.PictureCallback so that CameraUtil.takePicture can deliver the captured bytes
 * straight to onPictureTaken.
 */
public class OCRCameraActivity
        extends MAActivity
        implements Camera.PictureCallback {

    private CameraView mCameraView = null;
    private View mProgressLayout = null;

    private Toolbar mToolbar;
    private ImageButton mImageButton;
    private FloatingActionButton mFab;
    private ReceiptUploader mReceiptUploader;
    /**
     * Images waiting to be sent. It is replaced with a fresh empty list after redo, after each
     * result dialog and when pausing during an upload, and it is set to null in onDestroy.
     */
    private ArrayList<MAReceiptImage> mMAReceiptImageList;

    private static final String SCREEN_NAME = "レシート読み取り";

    /**
     * Kept so that onPause can close the tutorial if it is still open; it holds the last dialog
     * built, even after that dialog has been dismissed.
     */
    private AlertDialog mTutorialDialog;


    @Override
    protected void onCreateCalled(Bundle savedInstanceState) {
        setContentView(R.layout.activity_ocrcamera);

        addTabBar();
        setToolbarTitleTextColor();
        mMAReceiptImageList = new ArrayList<MAReceiptImage>();

        mToolbar = (Toolbar) findViewById(R.id.tool_bar);
        mToolbar.setTitle(getStr("header_receipt_ocr"));
        mToolbar.inflateMenu(R.menu.menu_ocr_camera);
        mToolbar.getMenu().findItem(R.id.action_tutorial).setTitle(getStr("receipt_ocr_tutorial_title"));
        // Only the tutorial item is handled; returning false passes any other item on to default
        // handling.
        mToolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.action_tutorial) {
                GoogleAnalyticsUtil.send(getApplicationContext(), "TAPPED_RECEIPT_OCR_HINT");
                showTutorialDialog();
                return true;
            }
            return false;
        });

        mFab = (FloatingActionButton) findViewById(R.id.fab);
        mFab.setOnClickListener(v -> {
            // Focuses first and shoots from the focus callback, so the picture is taken after
            // focusing ends; the success flag is not checked.
            CameraUtil.getInstance().requestAutoFous((success, camera) -> {
                CameraUtil.getInstance().takePicture(this);
            });
        });

        mImageButton = (ImageButton) findViewById(R.id.button_flash);
        mImageButton.setOnClickListener(view -> {
            Camera.Parameters parameters = CameraUtil.getInstance().getmCamera().getParameters();
            // Any flash mode other than torch, including null, counts as off, so a tap in that
            // state turns the torch on.
            if (!"torch".equals(parameters.getFlashMode())) {
                CameraUtil.getInstance().lightOn();
                mImageButton.setImageResource(R.drawable.ic_flash_on_white_24dp);
            } else {
                CameraUtil.getInstance().lightOff();
                mImageButton.setImageResource(R.drawable.ic_flash_off_white_24dp);
            }
        });

        mCameraView = (CameraView) findViewById(R.id.view_camera);
        mCameraView.setOnClickListener(view -> {
            // Tapping the preview refocuses without taking a picture; with a null callback nothing
            // follows the focus.
            CameraUtil.getInstance().requestAutoFous(null);
        });

        mProgressLayout = findViewById(R.id.progress_layout);
        mProgressLayout.setBackgroundColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_BACKGROUND));

        // Starts in the idle state, with the tutorial item and capture controls visible and
        // progress hidden, then syncs the subtitle to that state.
        showToolbarMenu();
        showFabAndFlash();
        hideProgressBar();


        updateToolbarSubtitle();

        //カメラ表示中は画面を点灯したままにする
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Hands the default display to CameraUtil before onResume starts the preview.
        CameraUtil.getInstance().setDisplay(getWindowManager().getDefaultDisplay());
    }

    /**
     * Stores the seen flag so that shouldShowTutorialDialog returns false on later resumes; the
     * close button, cancel, tapping the content and dismissTutorialDialog all call this.
     */
    private void onCloseTutorialDialog() {
        SharedPreferencesUtil.setBoolean("key_ocr_tutorial_has_shown", true);
    }

    /**
     * The subtitle follows the progress layout rather than an upload flag: a visible layout shows
     * the sending text, and any other state clears it.
     */
    private void updateToolbarSubtitle() {
        if (mToolbar != null) {
            if (mProgressLayout != null && mProgressLayout.getVisibility() == View.VISIBLE) {
                mToolbar.setSubtitle("レシートを送信しています");
            } else {
                mToolbar.setSubtitle("");
            }
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Resyncs the subtitle after the framework restores view state.
        updateToolbarSubtitle();
    }

    @Override
    protected void onStart() {
        super.onStart();

        GoogleAnalyticsUtil.sendScreen(getApplicationContext(), SCREEN_NAME);
    }

    @Override
    protected void onResume() {
        super.onResume();

        updateToolbarSubtitle();

        // The preview restarts on every resume, because pausing returns the screen to the capture
        // state.
        CameraUtil.getInstance().startPreview();

        // Shown automatically until the seen flag is stored; pausing while it is open also stores
        // the flag through dismissTutorialDialog.
        if (shouldShowTutorialDialog()) {
            showTutorialDialog();
        }
    }

    private boolean shouldShowTutorialDialog() {
        return !SharedPreferencesUtil.getBoolean("key_ocr_tutorial_has_shown", false);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Leaving the screen unsubscribes the running upload, so its finish or fail dialog never
        // appears for that attempt; its images are dropped and the controls come back for a new
        // shot. The progress bar is then hidden below.
        if (mReceiptUploader != null) {
            mReceiptUploader.cancel();
            mMAReceiptImageList = new ArrayList<MAReceiptImage>();
            showToolbarMenu();
            showFabAndFlash();
        }

        dismissTutorialDialog();
        // Runs even when no upload was active, so the progress layout is hidden on every pause.
        hideProgressBar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mCameraView = null;
        mMAReceiptImageList = null;
    }

    /**
     * The camera calls this after takePicture, and its preview has stopped by then, which is why
     * the redo and cancel paths call startPreview again.
     */
    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage(LiteralManager.getInstance().getStr("receipt_ocr_continue"));
        alertDialogBuilder.setPositiveButton(LiteralManager.getInstance().getStr("receipt_ocr_ok"), (dialog, which) -> {
            // Turns the torch off before sending, because the flash button is hidden while the
            // upload runs.
            CameraUtil.getInstance().lightOff();
            uploadReceipt(data);
            dialog.dismiss();
        });
        alertDialogBuilder.setNegativeButton(LiteralManager.getInstance().getStr("receipt_ocr_redo"), (dialog, which) -> {
            // Redo empties the list, while the cancel path below only restarts the preview and
            // leaves the list unchanged.
            mMAReceiptImageList = new ArrayList<MAReceiptImage>();                //    リストを初期化
            updateToolbarSubtitle();
            CameraUtil.getInstance().startPreview();
            dialog.dismiss();

        });
        alertDialogBuilder.setCancelable(true).setOnCancelListener(dialog -> {
            updateToolbarSubtitle();
            CameraUtil.getInstance().startPreview();
            dialog.dismiss();
        });

        Dialog dialog = alertDialogBuilder.create();
        dialog.show();
    }

    private void uploadReceipt(byte[] data) {
        hideToolbarMenu();
        hideFabAndFlash();
        showProgressBar();

        // Must follow showProgressBar so that the subtitle switches to the sending text.
        updateToolbarSubtitle();

        // The new shot is appended to the shared list, and the uploader is built over the whole
        // list, so every image added since the last reset is written out and sent.
        mMAReceiptImageList.add(new MAReceiptImage(data));
        // Stored in a field so that onPause can cancel this upload; once it is cancelled, neither
        // listener method runs.
        mReceiptUploader = new ReceiptUploader(OCRCameraActivity.this, mMAReceiptImageList, new ReceiptUploader.ReceiptUploadFinishListener() {
            @Override
            public void onReceiptUploadFinished() {
                LogUtil.d("ReceiptUploadFinishListener onReceiptUploadFinished");

                // Success and failure end the same way: any dismissal resets the list and
                // controls, and finish() returns to the caller, which ReceiptOCRReader handles by
                // reloading contents.
                new AlertDialog.Builder(OCRCameraActivity.this).setMessage(LiteralManager.getInstance().getStr("receipt_ocr_send_succeeded")).setNeutralButton("OK", (dialog, id) -> {
                    dialog.dismiss();

                    mMAReceiptImageList = new ArrayList<MAReceiptImage>();
                    showToolbarMenu();
                    showFabAndFlash();
                    hideProgressBar();

                    updateToolbarSubtitle();

                    finish();
                }).setCancelable(true).setOnCancelListener(dialog -> {
                    dialog.dismiss();

                    mMAReceiptImageList = new ArrayList<MAReceiptImage>();
                    showToolbarMenu();
                    showFabAndFlash();
                    hideProgressBar();

                    updateToolbarSubtitle();

                    finish();
                }).create().show();

            }

            @Override
            public void onReceiptUploadFailed(String message, String errorCode) {
                LogUtil.d("ReceiptUploadFinishListener onReceiptUploadFailed: message: " + message + " errorCode: " + errorCode);

                StringBuilder messageStb = new StringBuilder();
                // Codes 306 and 307 show the server message alone. Other failures show the generic
                // failed text, with the message in parentheses when there is one: message
                // "timeout" with code "12" gives the literal followed by " (timeout)", and
                // onError's nulls give the literal alone.
                if ("306".equals(errorCode) || "307".equals(errorCode)) {
                    messageStb.append(message);
                } else {
                    messageStb.append(LiteralManager.getInstance().getStr("receipt_ocr_send_failed"));

                    if (message == null) {
                        messageStb.append("");
                    } else {
                        messageStb.append(" (" + message + ")");
                    }
                }

                new AlertDialog.Builder(OCRCameraActivity.this).setMessage(messageStb.toString()).setNeutralButton("OK", (dialog, id) -> {
                    dialog.dismiss();

                    mMAReceiptImageList = new ArrayList<MAReceiptImage>();
                    showToolbarMenu();
                    showFabAndFlash();
                    hideProgressBar();

                    updateToolbarSubtitle();

                    finish();
                }).setCancelable(true).setOnCancelListener(dialog -> {
                    dialog.dismiss();

                    mMAReceiptImageList = new ArrayList<MAReceiptImage>();
                    showToolbarMenu();
                    showFabAndFlash();
                    hideProgressBar();

                    updateToolbarSubtitle();

                    finish();
                }).create().show();
            }
        });
        // A new uploader is created and started for every picture sent.
        mReceiptUploader.start();
    }

    private void showToolbarMenu() {
        if (mToolbar != null) {
            mToolbar.getMenu().findItem(R.id.action_tutorial).setVisible(true);
        }
    }

    private void hideToolbarMenu() {
        if (mToolbar != null) {
            mToolbar.getMenu().findItem(R.id.action_tutorial).setVisible(false);
        }
    }

    /**
     * INVISIBLE keeps the buttons' layout space while they are hidden, whereas hideProgressBar
     * uses GONE, which removes the progress layout from layout.
     */
    private void hideFabAndFlash() {
        if (mFab != null) {
            mFab.setVisibility(View.INVISIBLE);
        }

        if (mImageButton != null) {
            mImageButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Both the FAB and the flash button are made visible again here.
     */
    private void showFabAndFlash() {
        if (mFab != null) {
            mFab.setVisibility(View.VISIBLE);
        }
        if (mImageButton != null) {
            mImageButton.setVisibility(View.VISIBLE);
        }
    }

    private void showProgressBar() {
        if (mProgressLayout != null) {
            mProgressLayout.setVisibility(View.VISIBLE);
        }
    }

    private void hideProgressBar() {
        if (mProgressLayout != null) {
            mProgressLayout.setVisibility(View.GONE);
        }
    }

    private void showTutorialDialog() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View tutorialDialogView = inflater.inflate(R.layout.tutorial_dialog, null);
        // Tapping anywhere on the tutorial content closes it and also records it as seen.
        tutorialDialogView.setOnClickListener(v ->{
            dismissTutorialDialog();
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getStr("receipt_ocr_tutorial_title"))
                .setIcon(R.drawable.ic_photo_camera_black_24dp)
                .setView(tutorialDialogView)
                .setNeutralButton(getStr("button_close"), (dialog, id) -> {
                    onCloseTutorialDialog();
                    dialog.dismiss();
                }).setCancelable(true).setOnCancelListener(dialog -> {
                    onCloseTutorialDialog();
                    dialog.dismiss();
                });

        mTutorialDialog = builder.create();
        mTutorialDialog.show();
    }

    /**
     * Null only before the first tutorial is built. Otherwise it stores the seen flag and
     * dismisses the dialog, which has no effect on one already closed.
     */
    private void dismissTutorialDialog() {
        if (mTutorialDialog != null) {
            onCloseTutorialDialog();
            mTutorialDialog.dismiss();
        }
    }

}
