package com.lv.imanara.module.reciptocr;

/**
 * 撮影したレシート画像（JPEG）1枚
 */
public class MAReceiptImage {
    /**
     * The array is kept as given, not copied, so later changes by the caller show through.
     */
    private final byte[] mImageData;

    public MAReceiptImage(byte[] imageData) {
        mImageData = imageData;
    }

    public byte[] getImageData() {
        return mImageData;
    }
}
