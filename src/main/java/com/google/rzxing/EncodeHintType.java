package com.google.rzxing;

/**
 * Keys of the hints map handed to an encoder; each key expects its own value type, such as a
 * String for CHARACTER_SET. BarcodeUtils builds the map as an EnumMap, so each hint appears at
 * most once.
 */
public enum EncodeHintType {
    /*
     * Specifies what degree of error correction to use.
     * 指定条码的纠错等级
     */
    ERROR_CORRECTION,
    /*
     * Specifies what character encoding to use where applicable (type String)
     * 指定编码格式，如字符编码
     */
    CHARACTER_SET,
    /*
     * Specify DataMatrix shape.
     * DataMatrix码形状
     */
    DATA_MATRIX_SHAPE,
    /*
     * Specifies minimal dimensions size of encoded image for DataMatrix codes
     */
    @Deprecated
    MIN_SIZE,
    /*
     * Specifies maximum dimensions size of encoded image for DataMatrix codes
     */
    @Deprecated
    MAX_SIZE,
    /*
     * Specifies margin, in pixels, to use when generating the barcode.
     * 对应各种编码格式的空白边
     */
    MARGIN,
    /*
     * Specifies whether to use compact mode for PDF417
     * 指定PDF417进行压缩
     */
    PDF417_COMPACT,
    /*
     * Specifies what compaction mode to use for PDF417
     */
    PDF417_COMPACTION,
    /*
     * Specifies the minimum and maximum number of rows and columns for PDF417
     * PDF417码的尺寸
     */
    PDF417_DIMENSIONS,
    /*
     * Specifies the required number of layers for an Aztec code
     * Aztec码的层数
     */
    AZTEC_LAYERS,
    /*
     * Specifies exactly which version of QR code to generate.
     * QR码版本
     */
    QR_VERSION
}
