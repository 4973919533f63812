package com.lv.imanara.module.codereader;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.barcode.Barcode;
import com.lv.imanara.core.base.util.LogUtil;

/**
 * Generic tracker which is used for tracking or reading a barcode (and can really be used for
 * any type of item).  This is used to receive newly detected items, add a graphical representation
 * to an overlay, update the graphics as the item changes, and remove the graphics when the item
 * goes away.
 */
public class BarcodeGraphicTracker extends Tracker<Barcode> {
    private final GraphicOverlay<BarcodeGraphic> mOverlay;
    private final BarcodeGraphic mGraphic;
    private final OnBarcodeDetectListener mListener;

    /**
     * Each tracker owns one graphic, and it adds and removes only that graphic on the shared
     * overlay.
     */
    BarcodeGraphicTracker(
            GraphicOverlay<BarcodeGraphic> overlay,
            BarcodeGraphic graphic,
            OnBarcodeDetectListener listener) {
        mOverlay = overlay;
        mGraphic = graphic;
        mListener = listener;
    }

    /**
     * Start tracking the detected item instance within the item overlay.
     */
    @Override
    public void onNewItem(int id, Barcode item) {
        LogUtil.d("BarcodeGraphicTracker#onNewItem");
        // The tracker id is stored on the graphic so the overlay can tell the graphics of several
        // tracked codes apart.
        mGraphic.setId(id);
        mOverlay.add(mGraphic);

        // コードの読み込み結果を通知する
        mListener.onDetectBarcode(item.displayValue);
    }

    /**
     * Update the position/characteristics of the item within the overlay.
     */
    @Override
    public void onUpdate(Detector.Detections<Barcode> detectionResults, Barcode item) {
        LogUtil.d("BarcodeGraphicTracker#onUpdate");
        mGraphic.updateItem(item);
    }

    /**
     * Hide the graphic when the corresponding item was not detected.  This can happen for
     * intermediate frames temporarily (e.g., if the item was momentarily blocked from
     * view).
     */
    @Override
    public void onMissing(Detector.Detections<Barcode> detectionResults) {
        LogUtil.d("BarcodeGraphicTracker#onMissing");
        // Removes the graphic while the item is missing. onUpdate only updates the graphic and
        // does not add it back to the overlay.
        mOverlay.remove(mGraphic);
    }

    /**
     * Called when the item is assumed to be gone for good. Remove the graphic annotation from
     * the overlay.
     */
    @Override
    public void onDone() {
        LogUtil.d("BarcodeGraphicTracker#onDone");
        mOverlay.remove(mGraphic);
    }

    /**
     * コードの読み込み結果を受け取るためのインタフェース
     */
    public interface OnBarcodeDetectListener {
        void onDetectBarcode(final String value);
    }
}
