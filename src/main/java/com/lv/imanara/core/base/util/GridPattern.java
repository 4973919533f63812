package com.lv.imanara.core.base.util;

/**
 * グリッド表示のパターン（項目数と行数・列数）
 */
public class GridPattern {

    private final int count;
    private final int rows;
    private final int cols;

    /**
     * Stored as given. Nothing checks that rows × cols covers count.
     */
    public GridPattern(int count, int rows, int cols) {
        this.count = count;
        this.rows = rows;
        this.cols = cols;
    }

    public int getCount() {
        return count;
    }

    public int getRows() {
        return rows;
    }

    public int getCols() {
        return cols;
    }
}
