package com.google.rzxing.oned;

import com.google.rzxing.BarcodeFormat;
import com.google.rzxing.EncodeHintType;
import com.google.rzxing.WriterException;
import com.google.rzxing.common.BitMatrix;

import java.util.EnumMap;
import java.util.Map;

/**
 * Code 128 writer; the encoding itself is done by the zxing core library's Code128Writer.
 */
public final class Code128Writer {

    /**
     * Only CODE_128 is accepted. The hint map is rebuilt with zxing's own enum keys before the
     * encoding is handed to zxing.
     */
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height,
                            Map<EncodeHintType, ?> hints) throws WriterException {
        if (format != BarcodeFormat.CODE_128) {
            throw new IllegalArgumentException("Can only encode CODE_128, but got " + format);
        }
        // The hint keys carry the same names as zxing's own
        Map<com.google.zxing.EncodeHintType, Object> zxingHints =
                new EnumMap<>(com.google.zxing.EncodeHintType.class);
        // A null hint map becomes an empty zxing map rather than null.
        if (hints != null) {
            for (Map.Entry<EncodeHintType, ?> hint : hints.entrySet()) {
                // Keys are matched by enum name, so valueOf throws IllegalArgumentException for a
                // key with no zxing counterpart.
                zxingHints.put(com.google.zxing.EncodeHintType.valueOf(hint.getKey().name()), hint.getValue());
            }
        }
        // Contents that Code 128 cannot hold throw IllegalArgumentException
        return new BitMatrix(new com.google.zxing.oned.Code128Writer().encode(
                contents, com.google.zxing.BarcodeFormat.CODE_128, width, height, zxingHints));
    }
}
