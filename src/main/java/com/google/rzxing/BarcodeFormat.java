package com.google.rzxing;

/**
 * Barcode formats an encoder can be asked for; BarcodeUtils accepts only CODE_128.
 */
public enum BarcodeFormat {
    /** Code 128 1D format. */
    CODE_128
}
