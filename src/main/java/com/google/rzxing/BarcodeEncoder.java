package com.google.rzxing;

import com.google.rzxing.common.BitMatrix;

import java.util.Map;

/**
 * Implemented by BarcodeUtils, which accepts only CODE_128.
 */
public interface BarcodeEncoder {
    BitMatrix encode(String contents,
                     BarcodeFormat format,
                     int width,
                     int height,
                     Map<EncodeHintType, ?> hints) throws WriterException;
}
