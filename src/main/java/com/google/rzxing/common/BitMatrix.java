package com.google.rzxing.common;

/**
 * Encoded barcode modules as a 2D grid; get(x, y) is true for a dark module. Wraps the matrix of
 * the zxing core library.
 */
public final class BitMatrix {

    private final com.google.zxing.common.BitMatrix matrix;

    /**
     * The matrix is held by reference, not copied, so later changes to it show through.
     */
    public BitMatrix(com.google.zxing.common.BitMatrix matrix) {
        this.matrix = matrix;
    }

    public int getWidth() {
        return matrix.getWidth();
    }

    public int getHeight() {
        return matrix.getHeight();
    }

    /**
     * x is the column and y the row, both zero-based. No bounds are checked here.
     */
    public boolean get(int x, int y) {
        return matrix.get(x, y);
    }
}
